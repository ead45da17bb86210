/*
 * Registers SingleAccountLoginActivity for injection. A child subcomponent is attached to the
 * installing component, and its builder is bound into the activity map keyed by
 * SingleAccountLoginActivity.class.
 */
package net.obrino.jiraconnectandroid.jiraconnect.arch.injection;

import android.app.Activity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

import net.obrino.jiraconnectandroid.jiraconnect.arch.ui.login.SingleAccountLoginActivity;

@Module(subcomponents = BuildersModule_BindSingleAccountLoginActivity.SingleAccountLoginActivitySubcomponent.class)
public abstract class BuildersModule_BindSingleAccountLoginActivity {
  private BuildersModule_BindSingleAccountLoginActivity() {}

  /**
   * The Builder can be bound as AndroidInjector.Factory because AndroidInjector.Builder implements
   * that factory interface.
   */
  @Binds
  @IntoMap
  @ActivityKey(SingleAccountLoginActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(
      SingleAccountLoginActivitySubcomponent.Builder builder);

  @Subcomponent
  public interface SingleAccountLoginActivitySubcomponent extends AndroidInjector<SingleAccountLoginActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<SingleAccountLoginActivity> {}
  }
}
