/*
 * Lets MultiPickerActivity be injected. The module names a child subcomponent for it, and a @Binds
 * method places that subcomponent's builder into the activity map keyed by
 * MultiPickerActivity.class.
 */
package net.obrino.jiraconnectandroid.jiraconnect.arch.injection;

import android.app.Activity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

import net.obrino.jiraconnectandroid.jiraconnect.jiraFields.MultiPickerActivity;

@Module(subcomponents = BuildersModule_BindMultiPickerActivity.MultiPickerActivitySubcomponent.class)
public abstract class BuildersModule_BindMultiPickerActivity {
  private BuildersModule_BindMultiPickerActivity() {}

  /**
   * The wildcard Factory type lets builders for different activity types share one map value type.
   */
  @Binds
  @IntoMap
  @ActivityKey(MultiPickerActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(
      MultiPickerActivitySubcomponent.Builder builder);

  @Subcomponent
  public interface MultiPickerActivitySubcomponent extends AndroidInjector<MultiPickerActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<MultiPickerActivity> {}
  }
}
