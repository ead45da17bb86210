/*
 * Registers an injector for DashboardsActivity with dagger.android by binding its subcomponent
 * builder into the Activity injector map under the activity's class.
 */
package com.fenbenia.dashboards.common.di;

import android.app.Activity;

import com.fenbenia.dashboards.DashboardsActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = DashboardUIModule_BindDashboardsActivity.DashboardsActivitySubcomponent.class
)
public abstract class DashboardUIModule_BindDashboardsActivity {
  private DashboardUIModule_BindDashboardsActivity() {
  }

  @Binds
  @IntoMap
  @ActivityKey(DashboardsActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(
      DashboardsActivitySubcomponent.Builder builder);

  /**
   * An AndroidInjector for the activity. Its Builder serves as the AndroidInjector.Factory bound
   * above and creates a subcomponent for each injection.
   */
  @Subcomponent
  public interface DashboardsActivitySubcomponent extends AndroidInjector<DashboardsActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<DashboardsActivity> {
    }
  }
}
