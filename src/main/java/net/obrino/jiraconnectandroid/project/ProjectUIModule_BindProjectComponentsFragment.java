/*
 * Declares a Dagger subcomponent that injects ComponentsFragment and binds its builder into a map
 * of androidx Fragment injector factories, through which dagger.android injects that fragment.
 */
package net.obrino.jiraconnectandroid.project;

import androidx.fragment.app.Fragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

import net.obrino.jiraconnectandroid.project.components.ComponentsFragment;

@dagger.Module(subcomponents = ProjectUIModule_BindProjectComponentsFragment.ComponentsFragmentSubcomponent.class)
public abstract class ProjectUIModule_BindProjectComponentsFragment {
  private ProjectUIModule_BindProjectComponentsFragment() {}

  /**
   * The map holds androidx Fragment factories, not Activity ones, so it is resolved where
   * fragments are injected.
   */
  @Binds
  @IntoMap
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(
      ComponentsFragmentSubcomponent.Builder builder);

  @Subcomponent
  public interface ComponentsFragmentSubcomponent extends AndroidInjector<ComponentsFragment> {
    abstract class Builder extends AndroidInjector.Builder<ComponentsFragment> {}
  }
}
