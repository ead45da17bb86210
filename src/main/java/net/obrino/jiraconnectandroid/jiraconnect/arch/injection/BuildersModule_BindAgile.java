/*
 * Generated from bindAgile, it adds an injector for AgileHostFragment to the support-fragment
 * injector map, backed by a subcomponent with no modules of its own.
 */
package net.obrino.jiraconnectandroid.jiraconnect.arch.injection;

import androidx.fragment.app.Fragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

import net.obrino.jiraconnectandroid.agile.ui.AgileHostFragment;

@Module(
    subcomponents = BuildersModule_BindAgile.AgileHostFragmentSubcomponent.class
)
public abstract class BuildersModule_BindAgile {
  private BuildersModule_BindAgile() {}

  /**
   * The builder is bound as the map value; the key is the fragment class, not the method name.
   */
  @Binds
  @IntoMap
  @FragmentKey(AgileHostFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(AgileHostFragmentSubcomponent.Builder builder);

  @Subcomponent
  public interface AgileHostFragmentSubcomponent extends AndroidInjector<AgileHostFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<AgileHostFragment> {
    }
  }
}
