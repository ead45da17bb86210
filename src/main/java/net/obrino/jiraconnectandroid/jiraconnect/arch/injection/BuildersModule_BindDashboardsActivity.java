/*
 * Generated from bindDashboardsActivity, which despite its name covers a fragment: the
 * subcomponent injects DashboardsFragment and its builder sits in the support-fragment injector
 * map.
 */
package net.obrino.jiraconnectandroid.jiraconnect.arch.injection;

import androidx.fragment.app.Fragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

import net.obrino.jiraconnectandroid.jiraconnect.DashboardsFragment;

@Module(
    subcomponents = BuildersModule_BindDashboardsActivity.DashboardsFragmentSubcomponent.class
)
public abstract class BuildersModule_BindDashboardsActivity {
  private BuildersModule_BindDashboardsActivity() {}

  /**
   * FragmentKey rather than ActivityKey follows from the returned type, DashboardsFragment, not
   * from the method name.
   */
  @Binds
  @IntoMap
  @FragmentKey(DashboardsFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(DashboardsFragmentSubcomponent.Builder builder);

  @Subcomponent
  public interface DashboardsFragmentSubcomponent extends AndroidInjector<DashboardsFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<DashboardsFragment> {
    }
  }
}
