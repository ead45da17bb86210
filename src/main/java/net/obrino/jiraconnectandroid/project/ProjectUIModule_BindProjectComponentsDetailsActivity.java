/*
 * Declares a Dagger subcomponent that injects ProjectComponentDetailsActivity and binds its
 * builder into a map of Activity injector factories. dagger.android consults that map to inject
 * the activity. The class only holds declarations.
 */
package net.obrino.jiraconnectandroid.project;

import android.app.Activity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

import net.obrino.jiraconnectandroid.project.components.details.ProjectComponentDetailsActivity;

@dagger.Module(
    subcomponents = ProjectUIModule_BindProjectComponentsDetailsActivity.ProjectComponentDetailsActivitySubcomponent.class)
public abstract class ProjectUIModule_BindProjectComponentsDetailsActivity {
  private ProjectUIModule_BindProjectComponentsDetailsActivity() {}

  @Binds
  @IntoMap
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(
      ProjectComponentDetailsActivitySubcomponent.Builder builder);

  @Subcomponent
  public interface ProjectComponentDetailsActivitySubcomponent extends AndroidInjector<ProjectComponentDetailsActivity> {
    abstract class Builder extends AndroidInjector.Builder<ProjectComponentDetailsActivity> {}
  }
}
