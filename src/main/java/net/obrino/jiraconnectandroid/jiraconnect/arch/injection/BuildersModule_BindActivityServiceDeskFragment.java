/*
 * Generated from bindActivityServiceDeskFragment, it declares a subcomponent that injects
 * ServiceDeskFragment and adds its builder to the fragment injector map under the
 * ServiceDeskFragment class.
 */
package net.obrino.jiraconnectandroid.jiraconnect.arch.injection;

import androidx.fragment.app.Fragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

import net.obrino.jiraconnectandroid.jiraconnect.serviceDesk.ServiceDeskFragment;

@Module(
    subcomponents = BuildersModule_BindActivityServiceDeskFragment.ServiceDeskFragmentSubcomponent.class
)
public abstract class BuildersModule_BindActivityServiceDeskFragment {
  private BuildersModule_BindActivityServiceDeskFragment() {}

  @Binds
  @IntoMap
  @FragmentKey(ServiceDeskFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(ServiceDeskFragmentSubcomponent.Builder builder);

  @Subcomponent
  public interface ServiceDeskFragmentSubcomponent extends AndroidInjector<ServiceDeskFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<ServiceDeskFragment> {
    }
  }
}
