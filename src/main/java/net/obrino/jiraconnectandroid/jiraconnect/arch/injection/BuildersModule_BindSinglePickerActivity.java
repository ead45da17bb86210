/*
 * Lets SinglePickerActivity receive injected members. The module declares a child subcomponent,
 * and a @Binds entry places its builder in the class-keyed activity injector map.
 */
package net.obrino.jiraconnectandroid.jiraconnect.arch.injection;

import android.app.Activity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

import net.obrino.jiraconnectandroid.jiraconnect.jiraFields.SinglePickerActivity;

@Module(subcomponents = BuildersModule_BindSinglePickerActivity.SinglePickerActivitySubcomponent.class)
public abstract class BuildersModule_BindSinglePickerActivity {
  private BuildersModule_BindSinglePickerActivity() {}

  /**
   * Stored under SinglePickerActivity.class. The dispatching injector reads this key from the
   * activity being injected and calls the builder to create the subcomponent.
   */
  @Binds
  @IntoMap
  @ActivityKey(SinglePickerActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(
      SinglePickerActivitySubcomponent.Builder builder);

  @Subcomponent
  public interface SinglePickerActivitySubcomponent extends AndroidInjector<SinglePickerActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<SinglePickerActivity> {}
  }
}
