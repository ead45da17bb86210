/*
 * Registers WorkFragment with AndroidX fragment injection. A child subcomponent is declared here,
 * and its builder is bound into the Fragment injector map under WorkFragment.class.
 */
package net.obrino.jiraconnectandroid.jiraconnect.arch.injection;

import androidx.fragment.app.Fragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

import net.obrino.jiraconnectandroid.agile.work.WorkFragment;

@Module(subcomponents = BuildersModule_BindWorkFragment.WorkFragmentSubcomponent.class)
public abstract class BuildersModule_BindWorkFragment {
  private BuildersModule_BindWorkFragment() {}

  @Binds
  @IntoMap
  @FragmentKey(WorkFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(
      WorkFragmentSubcomponent.Builder builder);

  /**
   * Built for each injection request; it injects the given WorkFragment using bindings of the
   * parent component.
   */
  @Subcomponent
  public interface WorkFragmentSubcomponent extends AndroidInjector<WorkFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<WorkFragment> {}
  }
}
