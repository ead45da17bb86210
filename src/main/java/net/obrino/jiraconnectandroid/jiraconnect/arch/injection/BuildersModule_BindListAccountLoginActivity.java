/*
 * Hooks ListAccountLoginActivity into activity injection. A child subcomponent is declared on the
 * module, and its builder is bound into the class-keyed activity injector map as an
 * AndroidInjector.Factory.
 */
package net.obrino.jiraconnectandroid.jiraconnect.arch.injection;

import android.app.Activity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

import net.obrino.jiraconnectandroid.jiraconnect.arch.ui.login.ListAccountLoginActivity;

@Module(subcomponents = BuildersModule_BindListAccountLoginActivity.ListAccountLoginActivitySubcomponent.class)
public abstract class BuildersModule_BindListAccountLoginActivity {
  private BuildersModule_BindListAccountLoginActivity() {}

  /**
   * The Builder parameter is bound, not called. Dagger supplies it from the subcomponent declared
   * on the module and stores it under ListAccountLoginActivity.class.
   */
  @Binds
  @IntoMap
  @ActivityKey(ListAccountLoginActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(
      ListAccountLoginActivitySubcomponent.Builder builder);

  @Subcomponent
  public interface ListAccountLoginActivitySubcomponent extends AndroidInjector<ListAccountLoginActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<ListAccountLoginActivity> {}
  }
}
