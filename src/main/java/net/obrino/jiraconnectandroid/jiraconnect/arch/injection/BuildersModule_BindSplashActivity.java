/*
 * Declares a child subcomponent for SplashActivity and exposes its builder through the activity
 * injector map keyed by SplashActivity.class, so the activity can be injected by class lookup.
 */
package net.obrino.jiraconnectandroid.jiraconnect.arch.injection;

import android.app.Activity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

import net.obrino.jiraconnectandroid.jiraconnect.arch.ui.splash.SplashActivity;

@Module(subcomponents = BuildersModule_BindSplashActivity.SplashActivitySubcomponent.class)
public abstract class BuildersModule_BindSplashActivity {
  private BuildersModule_BindSplashActivity() {}

  @Binds
  @IntoMap
  @ActivityKey(SplashActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(
      SplashActivitySubcomponent.Builder builder);

  @Subcomponent
  public interface SplashActivitySubcomponent extends AndroidInjector<SplashActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<SplashActivity> {}
  }
}
