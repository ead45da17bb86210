/*
 * Makes IssueDetailActivity injectable. The module attaches a child subcomponent to whichever
 * component installs it, and the binding exposes that subcomponent's builder as an
 * AndroidInjector.Factory in the activity map keyed by IssueDetailActivity.class.
 */
package net.obrino.jiraconnectandroid.jiraconnect.arch.injection;

import android.app.Activity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

import net.obrino.jiraconnectandroid.jiraconnect.arch.ui.issue_details.IssueDetailActivity;

@Module(subcomponents = BuildersModule_BindIssueDetailActivity.IssueDetailActivitySubcomponent.class)
public abstract class BuildersModule_BindIssueDetailActivity {
  private BuildersModule_BindIssueDetailActivity() {}

  @Binds
  @IntoMap
  @ActivityKey(IssueDetailActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(
      IssueDetailActivitySubcomponent.Builder builder);

  @Subcomponent
  public interface IssueDetailActivitySubcomponent extends AndroidInjector<IssueDetailActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<IssueDetailActivity> {}
  }
}
