/*
 * Dagger module that registers an injector subcomponent for AssetsActivity. The dagger.android
 * framework finds that activity's injector by looking up its class in a map of injector factories.
 */
package com.fenbenia.assets.di;

import android.app.Activity;

import com.fenbenia.assets.AssetsActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = AssetsUIModule_BindAssetsActivity.AssetsActivitySubcomponent.class
)
public abstract class AssetsUIModule_BindAssetsActivity {
  private AssetsUIModule_BindAssetsActivity() {
  }

  /**
   * This map entry, keyed by the AssetsActivity class, is how the framework locates the builder.
   * Without it, no injector factory exists for that activity.
   */
  @Binds
  @IntoMap
  @ActivityKey(AssetsActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(AssetsActivitySubcomponent.Builder builder);

  @Subcomponent
  public interface AssetsActivitySubcomponent extends AndroidInjector<AssetsActivity> {
    /**
     * Dagger generates the concrete builder, which takes the activity instance and builds the
     * subcomponent.
     */
    abstract class Builder extends AndroidInjector.Builder<AssetsActivity> {
    }
  }
}
