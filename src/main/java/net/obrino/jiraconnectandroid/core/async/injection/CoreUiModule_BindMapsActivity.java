/*
 * Dagger-Android wiring that registers an injector for MapsActivity: a subcomponent does the
 * injection, and its Builder is added to the activity-keyed map of injector factories.
 */
package net.obrino.jiraconnectandroid.core.async.injection;

import android.app.Activity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

import net.obrino.jiraconnectandroid.core.ui.maps.MapsActivity;

@dagger.Module(subcomponents = CoreUiModule_BindMapsActivity.MapsActivitySubcomponent.class)
public abstract class CoreUiModule_BindMapsActivity {
  private CoreUiModule_BindMapsActivity() {}

  @Binds
  @IntoMap
  @ActivityKey(MapsActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(
      MapsActivitySubcomponent.Builder builder);

  @Subcomponent
  public interface MapsActivitySubcomponent extends AndroidInjector<MapsActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<MapsActivity> {}
  }
}
