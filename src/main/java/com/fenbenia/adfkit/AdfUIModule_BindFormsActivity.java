/*
 * Registers a Dagger subcomponent for FormsActivity and binds its builder into the activity-keyed
 * map of injector factories, which lets dagger.android inject FormsActivity.
 */
package com.fenbenia.adfkit;

import android.app.Activity;

import com.fenbenia.adfkit.details.FormsActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = AdfUIModule_BindFormsActivity.FormsActivitySubcomponent.class
)
public abstract class AdfUIModule_BindFormsActivity {
  private AdfUIModule_BindFormsActivity() {
  }

  /**
   * The builder is exposed as an AndroidInjector.Factory under FormsActivity's class key, and
   * Dagger generates the binding.
   */
  @Binds
  @IntoMap
  @ActivityKey(FormsActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(FormsActivitySubcomponent.Builder builder);

  @Subcomponent
  public interface FormsActivitySubcomponent extends AndroidInjector<FormsActivity> {
    abstract class Builder extends AndroidInjector.Builder<FormsActivity> {
    }
  }
}
