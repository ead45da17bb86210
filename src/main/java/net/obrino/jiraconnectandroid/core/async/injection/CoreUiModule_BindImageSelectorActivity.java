/*
 * Dagger-Android wiring for ImageSelectorActivity. It declares a subcomponent that injects that
 * activity and binds the subcomponent's Builder into the map of injector factories keyed by
 * activity class, so a dispatching injector can find it when the activity requests injection.
 */
package net.obrino.jiraconnectandroid.core.async.injection;

import android.app.Activity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

import net.obrino.jiraconnectandroid.core.ui.image.ImageSelectorActivity;

@dagger.Module(subcomponents = CoreUiModule_BindImageSelectorActivity.ImageSelectorActivitySubcomponent.class)
public abstract class CoreUiModule_BindImageSelectorActivity {
  /**
   * Private constructor: the class only carries binding declarations and is never instantiated.
   */
  private CoreUiModule_BindImageSelectorActivity() {}

  @Binds
  @IntoMap
  @ActivityKey(ImageSelectorActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(
      ImageSelectorActivitySubcomponent.Builder builder);

  @Subcomponent
  public interface ImageSelectorActivitySubcomponent extends AndroidInjector<ImageSelectorActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<ImageSelectorActivity> {}
  }
}
