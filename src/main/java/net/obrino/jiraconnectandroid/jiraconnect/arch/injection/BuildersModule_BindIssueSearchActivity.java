/*
 * Registers IssueSearchActivity with activity injection by declaring a child subcomponent and
 * binding its builder, typed as AndroidInjector.Factory, into the map keyed by activity class.
 */
package net.obrino.jiraconnectandroid.jiraconnect.arch.injection;

import android.app.Activity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

import net.obrino.jiraconnectandroid.issue.search.IssueSearchActivity;

@Module(subcomponents = BuildersModule_BindIssueSearchActivity.IssueSearchActivitySubcomponent.class)
public abstract class BuildersModule_BindIssueSearchActivity {
  private BuildersModule_BindIssueSearchActivity() {}

  /**
   * A dispatching injector looks this entry up by the running activity's class. Without it,
   * injecting IssueSearchActivity finds no factory and fails.
   */
  @Binds
  @IntoMap
  @ActivityKey(IssueSearchActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(
      IssueSearchActivitySubcomponent.Builder builder);

  @Subcomponent
  public interface IssueSearchActivitySubcomponent extends AndroidInjector<IssueSearchActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<IssueSearchActivity> {}
  }
}
