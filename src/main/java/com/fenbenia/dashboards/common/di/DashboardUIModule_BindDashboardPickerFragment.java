/*
 * Registers an injector for DashboardPickerFragment with dagger.android. The subcomponent builder
 * is bound into a map of AndroidInjector factories keyed by the fragment class, so a fragment can
 * be injected by looking up its own class.
 */
package com.fenbenia.dashboards.common.di;

import androidx.fragment.app.Fragment;

import com.fenbenia.dashboards.picker.DashboardPickerFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = DashboardUIModule_BindDashboardPickerFragment.DashboardPickerFragmentSubcomponent.class
)
public abstract class DashboardUIModule_BindDashboardPickerFragment {
  /**
   * Private so that the module, which only declares bindings, is never instantiated.
   */
  private DashboardUIModule_BindDashboardPickerFragment() {
  }

  @Binds
  @IntoMap
  @ClassKey(DashboardPickerFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(
      DashboardPickerFragmentSubcomponent.Builder builder);

  @Subcomponent
  public interface DashboardPickerFragmentSubcomponent extends AndroidInjector<DashboardPickerFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<DashboardPickerFragment> {
    }
  }
}
