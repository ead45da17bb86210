/*
 * Generated from bindCreateIssueActivity, it adds CreateIssueActivity to the activity injector map
 * through a subcomponent and its builder.
 */
package net.obrino.jiraconnectandroid.jiraconnect.arch.injection;

import android.app.Activity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

import net.obrino.jiraconnectandroid.jiraconnect.CreateIssueActivity;

@Module(
    subcomponents = BuildersModule_BindCreateIssueActivity.CreateIssueActivitySubcomponent.class
)
public abstract class BuildersModule_BindCreateIssueActivity {
  private BuildersModule_BindCreateIssueActivity() {}

  /**
   * Binding the builder rather than a built subcomponent means a new subcomponent is made for
   * every activity instance injected.
   */
  @Binds
  @IntoMap
  @ActivityKey(CreateIssueActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(CreateIssueActivitySubcomponent.Builder builder);

  /**
   * The subcomponent does members injection only and adds no bindings of its own.
   */
  @Subcomponent
  public interface CreateIssueActivitySubcomponent extends AndroidInjector<CreateIssueActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<CreateIssueActivity> {
    }
  }
}
