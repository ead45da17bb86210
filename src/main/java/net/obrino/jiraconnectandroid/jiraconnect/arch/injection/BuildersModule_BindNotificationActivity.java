/*
 * Registers NotificationActivity for injection by declaring a child subcomponent and binding its
 * builder, as an AndroidInjector.Factory, into the activity injector map under the
 * NotificationActivity class key.
 */
package net.obrino.jiraconnectandroid.jiraconnect.arch.injection;

import android.app.Activity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

import net.obrino.jiraconnectandroid.jiraconnect.arch.ui.notifications.NotificationActivity;

@Module(subcomponents = BuildersModule_BindNotificationActivity.NotificationActivitySubcomponent.class)
public abstract class BuildersModule_BindNotificationActivity {
  private BuildersModule_BindNotificationActivity() {}

  @Binds
  @IntoMap
  @ActivityKey(NotificationActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(
      NotificationActivitySubcomponent.Builder builder);

  @Subcomponent
  public interface NotificationActivitySubcomponent extends AndroidInjector<NotificationActivity> {
    /**
     * Extends AndroidInjector.Builder, which takes the activity through seedInstance before build.
     * Dagger implements this class for the subcomponent.
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<NotificationActivity> {}
  }
}
