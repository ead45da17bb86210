/*
 * Gives IssueSwipeActivity its own child subcomponent and binds that subcomponent's builder into
 * the activity injector map under IssueSwipeActivity.class, so the activity can be member-injected
 * by class lookup.
 */
package net.obrino.jiraconnectandroid.jiraconnect.arch.injection;

import android.app.Activity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

import net.obrino.jiraconnectandroid.jiraconnect.IssueSwipeActivity;

@Module(subcomponents = BuildersModule_BindIssueSwipeActivity.IssueSwipeActivitySubcomponent.class)
public abstract class BuildersModule_BindIssueSwipeActivity {
  private BuildersModule_BindIssueSwipeActivity() {}

  @Binds
  @IntoMap
  @ActivityKey(IssueSwipeActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(
      IssueSwipeActivitySubcomponent.Builder builder);

  /**
   * Inherits every binding of the parent component. The builder seeds it with the
   * IssueSwipeActivity instance before it injects that instance.
   */
  @Subcomponent
  public interface IssueSwipeActivitySubcomponent extends AndroidInjector<IssueSwipeActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<IssueSwipeActivity> {}
  }
}
