/*
 * Registers HomeActivity with Dagger Android: the subcomponent's builder is bound into the
 * activity-keyed map of injector factories, and AndroidInjection.inject(this) looks up that map to
 * inject the activity.
 */
package net.obrino.jiraconnectandroid.home;

import android.app.Activity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents = HomeBuilder_BindMainActivity.HomeActivitySubcomponent.class)
public abstract class HomeBuilder_BindMainActivity {
  /**
   * Never instantiated; Dagger uses only the annotations and the abstract binding.
   */
  private HomeBuilder_BindMainActivity() {}

  @Binds
  @IntoMap
  @ActivityKey(HomeActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(HomeActivitySubcomponent.Builder builder);

  @Subcomponent(
      modules = {
          HomeBuilder.HomeInjectionHelper.class
      }
  )
  public interface HomeActivitySubcomponent extends AndroidInjector<HomeActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<HomeActivity> {}
  }
}
