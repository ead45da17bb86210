/*
 * Declares a Dagger subcomponent that injects VersionsFragment and binds its builder into a map of
 * androidx Fragment injector factories, through which dagger.android injects that fragment.
 */
package net.obrino.jiraconnectandroid.project;

import androidx.fragment.app.Fragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

import net.obrino.jiraconnectandroid.project.versions.VersionsFragment;

@dagger.Module(
    subcomponents = ProjectUIModule_BindProjectVersionsFragment.VersionsFragmentSubcomponent.class)
public abstract class ProjectUIModule_BindProjectVersionsFragment {
  private ProjectUIModule_BindProjectVersionsFragment() {}

  @Binds
  @IntoMap
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(
      VersionsFragmentSubcomponent.Builder builder);

  @Subcomponent
  public interface VersionsFragmentSubcomponent extends AndroidInjector<VersionsFragment> {
    abstract class Builder extends AndroidInjector.Builder<VersionsFragment> {}
  }
}
