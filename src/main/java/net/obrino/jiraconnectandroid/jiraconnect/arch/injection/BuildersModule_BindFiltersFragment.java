/*
 * Wires FiltersFragment into fragment injection. The module declares a child subcomponent for it
 * and puts that subcomponent's builder into the AndroidX Fragment injector map under the
 * FiltersFragment class key, where a dispatching injector finds it, builds the subcomponent and
 * fills the fragment's injected members.
 */
package net.obrino.jiraconnectandroid.jiraconnect.arch.injection;

import androidx.fragment.app.Fragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

import net.obrino.jiraconnectandroid.filter.filters.FiltersFragment;

@Module(subcomponents = BuildersModule_BindFiltersFragment.FiltersFragmentSubcomponent.class)
public abstract class BuildersModule_BindFiltersFragment {
  private BuildersModule_BindFiltersFragment() {}

  @Binds
  @IntoMap
  @FragmentKey(FiltersFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(
      FiltersFragmentSubcomponent.Builder builder);

  @Subcomponent
  public interface FiltersFragmentSubcomponent extends AndroidInjector<FiltersFragment> {
    /**
     * The builder receives the fragment instance first, then builds the subcomponent that injects
     * that instance.
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<FiltersFragment> {}
  }
}
