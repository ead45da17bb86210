/*
 * Generated from bindBasePickerActivity, it registers a subcomponent injecting BasePickerActivity
 * and binds its builder into the activity injector map.
 */
package net.obrino.jiraconnectandroid.jiraconnect.arch.injection;

import android.app.Activity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

import net.obrino.jiraconnectandroid.jiraconnect.arch.ui.BasePickerActivity;

@Module(
    subcomponents = BuildersModule_BindBasePickerActivity.BasePickerActivitySubcomponent.class
)
public abstract class BuildersModule_BindBasePickerActivity {
  private BuildersModule_BindBasePickerActivity() {}

  /**
   * The ActivityKey entry matches only activities whose runtime class is BasePickerActivity; other
   * picker activities rely on their own modules.
   */
  @Binds
  @IntoMap
  @ActivityKey(BasePickerActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(BasePickerActivitySubcomponent.Builder builder);

  @Subcomponent
  public interface BasePickerActivitySubcomponent extends AndroidInjector<BasePickerActivity> {
    /**
     * The subclass is empty; Dagger implements it.
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<BasePickerActivity> {
    }
  }
}
