/*
 * Declares a Dagger subcomponent that injects ProjectPickerFragment and binds its builder into a
 * map of androidx Fragment injector factories, which dagger.android consults when injecting that
 * fragment.
 */
package net.obrino.jiraconnectandroid.project;

import androidx.fragment.app.Fragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

import net.obrino.jiraconnectandroid.project.picker.ProjectPickerFragment;

@dagger.Module(
    subcomponents = ProjectUIModule_BindProjectPickerFragment.ProjectPickerFragmentSubcomponent.class)
public abstract class ProjectUIModule_BindProjectPickerFragment {
  private ProjectUIModule_BindProjectPickerFragment() {}

  @Binds
  @IntoMap
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(
      ProjectPickerFragmentSubcomponent.Builder builder);

  @Subcomponent
  public interface ProjectPickerFragmentSubcomponent extends AndroidInjector<ProjectPickerFragment> {
    abstract class Builder extends AndroidInjector.Builder<ProjectPickerFragment> {}
  }
}
