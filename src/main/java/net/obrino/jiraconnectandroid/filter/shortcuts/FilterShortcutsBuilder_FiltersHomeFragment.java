/*
 * Dagger module that declares the subcomponent able to inject FilterShortcutsFragment. It binds
 * the subcomponent's builder into the map of fragment injector factories, keyed by the fragment's
 * class, which is where AndroidSupportInjection.inject finds it.
 */
package net.obrino.jiraconnectandroid.filter.shortcuts;

import androidx.fragment.app.Fragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = FilterShortcutsBuilder_FiltersHomeFragment.FilterShortcutsFragmentSubcomponent.class
)
public abstract class FilterShortcutsBuilder_FiltersHomeFragment {
  /**
   * Private constructor: the module is only read for its bindings and is never instantiated.
   */
  private FilterShortcutsBuilder_FiltersHomeFragment() {}

  @Binds
  @IntoMap
  @FragmentKey(FilterShortcutsFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(
      FilterShortcutsFragmentSubcomponent.Builder builder);

  /**
   * The subcomponent installs FilterShortcutsInjectionHelper, so its Presenter binding and the
   * fragment it needs are available inside this graph.
   */
  @Subcomponent(
      modules = FilterShortcutsBuilder.FilterShortcutsInjectionHelper.class
  )
  public interface FilterShortcutsFragmentSubcomponent extends AndroidInjector<FilterShortcutsFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<FilterShortcutsFragment> {}
  }
}
