/*
 * Generated from bindActivityStreamActivity, it registers a subcomponent able to inject
 * ActivityStreamActivity and files its builder in the activity injector map.
 */
package net.obrino.jiraconnectandroid.jiraconnect.arch.injection;

import android.app.Activity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

import net.obrino.jiraconnectandroid.jiraconnect.activitystream.ActivityStreamActivity;

@Module(
    subcomponents = BuildersModule_BindActivityStreamActivity.ActivityStreamActivitySubcomponent.class
)
public abstract class BuildersModule_BindActivityStreamActivity {
  private BuildersModule_BindActivityStreamActivity() {}

  /**
   * ActivityKey places this entry in the map for android.app.Activity types, separate from the
   * support-fragment map used by FragmentKey.
   */
  @Binds
  @IntoMap
  @ActivityKey(ActivityStreamActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(ActivityStreamActivitySubcomponent.Builder builder);

  @Subcomponent
  public interface ActivityStreamActivitySubcomponent extends AndroidInjector<ActivityStreamActivity> {
    /**
     * The builder receives the activity through seedInstance before build.
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<ActivityStreamActivity> {
    }
  }
}
