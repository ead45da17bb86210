/*
 * Declares a child subcomponent for SSOLoginActivity and binds its builder into the activity
 * injector map under SSOLoginActivity.class, so that activity's injected members come from the
 * parent component's graph.
 */
package net.obrino.jiraconnectandroid.jiraconnect.arch.injection;

import android.app.Activity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

import net.obrino.jiraconnectandroid.jiraconnect.arch.ui.login.web.SSOLoginActivity;

@Module(subcomponents = BuildersModule_BindSSOLoginActivity.SSOLoginActivitySubcomponent.class)
public abstract class BuildersModule_BindSSOLoginActivity {
  private BuildersModule_BindSSOLoginActivity() {}

  @Binds
  @IntoMap
  @ActivityKey(SSOLoginActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(
      SSOLoginActivitySubcomponent.Builder builder);

  /**
   * One subcomponent instance injects one SSOLoginActivity. It carries no scope annotation of its
   * own.
   */
  @Subcomponent
  public interface SSOLoginActivitySubcomponent extends AndroidInjector<SSOLoginActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<SSOLoginActivity> {}
  }
}
