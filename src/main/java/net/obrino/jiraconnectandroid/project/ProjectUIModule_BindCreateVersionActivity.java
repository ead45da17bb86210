/*
 * Declares a Dagger subcomponent that injects CreateVersionActivity and binds its builder into a
 * map of Activity injector factories, so dagger.android can find an injector for that activity.
 * The class only carries declarations and is never instantiated.
 */
package net.obrino.jiraconnectandroid.project;

import android.app.Activity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

import net.obrino.jiraconnectandroid.project.versions.create.CreateVersionActivity;

@dagger.Module(
    subcomponents = ProjectUIModule_BindCreateVersionActivity.CreateVersionActivitySubcomponent.class)
public abstract class ProjectUIModule_BindCreateVersionActivity {
  private ProjectUIModule_BindCreateVersionActivity() {}

  @Binds
  @IntoMap
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(
      CreateVersionActivitySubcomponent.Builder builder);

  @Subcomponent
  public interface CreateVersionActivitySubcomponent extends AndroidInjector<CreateVersionActivity> {
    /**
     * Abstract so that Dagger supplies the implementation that creates the subcomponent for a
     * given CreateVersionActivity.
     */
    abstract class Builder extends AndroidInjector.Builder<CreateVersionActivity> {}
  }
}
