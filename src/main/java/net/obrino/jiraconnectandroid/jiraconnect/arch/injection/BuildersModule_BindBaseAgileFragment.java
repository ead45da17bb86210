/*
 * Generated from bindBaseAgileFragment, whose method name differs from its type: the subcomponent
 * here injects PlanFragment, and its builder is filed under the PlanFragment key.
 */
package net.obrino.jiraconnectandroid.jiraconnect.arch.injection;

import androidx.fragment.app.Fragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

import net.obrino.jiraconnectandroid.agile.plan.PlanFragment;

@Module(
    subcomponents = BuildersModule_BindBaseAgileFragment.PlanFragmentSubcomponent.class
)
public abstract class BuildersModule_BindBaseAgileFragment {
  private BuildersModule_BindBaseAgileFragment() {}

  /**
   * Lookups use the fragment's runtime class, so a PlanFragment instance finds this factory
   * regardless of the module's name.
   */
  @Binds
  @IntoMap
  @FragmentKey(PlanFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(PlanFragmentSubcomponent.Builder builder);

  @Subcomponent
  public interface PlanFragmentSubcomponent extends AndroidInjector<PlanFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<PlanFragment> {
    }
  }
}
