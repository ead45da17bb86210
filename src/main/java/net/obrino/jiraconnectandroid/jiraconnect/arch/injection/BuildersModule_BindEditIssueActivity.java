/*
 * Lets EditIssueActivity receive its dependencies through a child subcomponent declared on the
 * module. The binding below hands that subcomponent's builder to the activity injector map, so an
 * injector that dispatches on the activity's class can build the subcomponent and inject the
 * activity.
 */
package net.obrino.jiraconnectandroid.jiraconnect.arch.injection;

import android.app.Activity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

import net.obrino.jiraconnectandroid.jiraconnect.EditIssueActivity;

@Module(subcomponents = BuildersModule_BindEditIssueActivity.EditIssueActivitySubcomponent.class)
public abstract class BuildersModule_BindEditIssueActivity {
  private BuildersModule_BindEditIssueActivity() {}

  /**
   * Stored under the EditIssueActivity.class key. A duplicate key in the same map makes the graph
   * fail to build.
   */
  @Binds
  @IntoMap
  @ActivityKey(EditIssueActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(
      EditIssueActivitySubcomponent.Builder builder);

  @Subcomponent
  public interface EditIssueActivitySubcomponent extends AndroidInjector<EditIssueActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<EditIssueActivity> {}
  }
}
