/*
 * Declares a Dagger subcomponent that injects DetailsActivity and binds its builder into a map of
 * Activity injector factories. dagger.android uses that map to inject the activity.
 */
package net.obrino.jiraconnectandroid.project;

import android.app.Activity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

import net.obrino.jiraconnectandroid.project.details.DetailsActivity;

@dagger.Module(
    subcomponents = ProjectUIModule_BindDetailsActivity.DetailsActivitySubcomponent.class)
public abstract class ProjectUIModule_BindDetailsActivity {
  private ProjectUIModule_BindDetailsActivity() {}

  @Binds
  @IntoMap
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(
      DetailsActivitySubcomponent.Builder builder);

  @Subcomponent
  public interface DetailsActivitySubcomponent extends AndroidInjector<DetailsActivity> {
    /**
     * Left abstract so Dagger implements it, creating the subcomponent for each DetailsActivity it
     * injects.
     */
    abstract class Builder extends AndroidInjector.Builder<DetailsActivity> {}
  }
}
