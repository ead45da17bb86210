/*
 * Generated from bindBaseFragment, it provides a subcomponent for BaseFragment, with its builder
 * placed in the support-fragment injector map under the BaseFragment key.
 */
package net.obrino.jiraconnectandroid.jiraconnect.arch.injection;

import androidx.fragment.app.Fragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

import net.obrino.jiraconnectandroid.core.xmlUi.BaseFragment;

@Module(
    subcomponents = BuildersModule_BindBaseFragment.BaseFragmentSubcomponent.class
)
public abstract class BuildersModule_BindBaseFragment {
  private BuildersModule_BindBaseFragment() {}

  /**
   * Because the key is the exact class, a fragment of some other type finds no factory here even
   * if it extends BaseFragment.
   */
  @Binds
  @IntoMap
  @FragmentKey(BaseFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(BaseFragmentSubcomponent.Builder builder);

  @Subcomponent
  public interface BaseFragmentSubcomponent extends AndroidInjector<BaseFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<BaseFragment> {
    }
  }
}
