/*
 * Declares a Dagger subcomponent that injects OuterFragmentActivity and binds its builder into a
 * map of Activity injector factories, through which dagger.android finds the injector for that
 * activity.
 */
package net.obrino.jiraconnectandroid.project;

import android.app.Activity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

import net.obrino.jiraconnectandroid.project.outer.OuterFragmentActivity;

@dagger.Module(
    subcomponents = ProjectUIModule_BindOuterFragmentActivity.OuterFragmentActivitySubcomponent.class)
public abstract class ProjectUIModule_BindOuterFragmentActivity {
  private ProjectUIModule_BindOuterFragmentActivity() {}

  @Binds
  @IntoMap
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(
      OuterFragmentActivitySubcomponent.Builder builder);

  @Subcomponent
  public interface OuterFragmentActivitySubcomponent extends AndroidInjector<OuterFragmentActivity> {
    abstract class Builder extends AndroidInjector.Builder<OuterFragmentActivity> {}
  }
}
