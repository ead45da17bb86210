/*
 * Declares a Dagger subcomponent that injects ProjectVersionDetailsActivity and binds its builder
 * into a map of Activity injector factories. dagger.android looks up that map to inject the
 * activity.
 */
package net.obrino.jiraconnectandroid.project;

import android.app.Activity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

import net.obrino.jiraconnectandroid.project.versions.details.ProjectVersionDetailsActivity;

@dagger.Module(
    subcomponents = ProjectUIModule_BindProjectVersionDetailsActivity.ProjectVersionDetailsActivitySubcomponent.class)
public abstract class ProjectUIModule_BindProjectVersionDetailsActivity {
  private ProjectUIModule_BindProjectVersionDetailsActivity() {}

  @Binds
  @IntoMap
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(
      ProjectVersionDetailsActivitySubcomponent.Builder builder);

  @Subcomponent
  public interface ProjectVersionDetailsActivitySubcomponent extends AndroidInjector<ProjectVersionDetailsActivity> {
    /**
     * Abstract so that Dagger writes the implementation that builds the subcomponent for a given
     * ProjectVersionDetailsActivity.
     */
    abstract class Builder extends AndroidInjector.Builder<ProjectVersionDetailsActivity> {}
  }
}
