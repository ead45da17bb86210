/*
 * Wires ReportBoardFragment into AndroidX fragment injection. A child subcomponent is declared for
 * it, and its builder is bound into the Fragment injector map keyed by ReportBoardFragment.class.
 */
package net.obrino.jiraconnectandroid.jiraconnect.arch.injection;

import androidx.fragment.app.Fragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

import net.obrino.jiraconnectandroid.agile.ui.fragments.ReportBoardFragment;

@Module(subcomponents = BuildersModule_BindReportFragment.ReportBoardFragmentSubcomponent.class)
public abstract class BuildersModule_BindReportFragment {
  private BuildersModule_BindReportFragment() {}

  /**
   * FragmentKey comes from the support package and the map value uses the androidx Fragment type,
   * so this entry serves AndroidX fragments, not platform ones.
   */
  @Binds
  @IntoMap
  @FragmentKey(ReportBoardFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(
      ReportBoardFragmentSubcomponent.Builder builder);

  @Subcomponent
  public interface ReportBoardFragmentSubcomponent extends AndroidInjector<ReportBoardFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<ReportBoardFragment> {}
  }
}
