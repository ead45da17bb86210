/*
 * Declares a child subcomponent for MasterActivity and registers its builder in the activity
 * injector map keyed by MasterActivity.class, so that activity gets its injected members from the
 * parent graph.
 */
package net.obrino.jiraconnectandroid.jiraconnect.arch.injection;

import android.app.Activity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

import net.obrino.jiraconnectandroid.jiraconnect.MasterActivity;

@Module(subcomponents = BuildersModule_BindMasterActivity.MasterActivitySubcomponent.class)
public abstract class BuildersModule_BindMasterActivity {
  private BuildersModule_BindMasterActivity() {}

  @Binds
  @IntoMap
  @ActivityKey(MasterActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(
      MasterActivitySubcomponent.Builder builder);

  /**
   * Members-injects one MasterActivity and sees every binding of the component that installs this
   * module.
   */
  @Subcomponent
  public interface MasterActivitySubcomponent extends AndroidInjector<MasterActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<MasterActivity> {}
  }
}
