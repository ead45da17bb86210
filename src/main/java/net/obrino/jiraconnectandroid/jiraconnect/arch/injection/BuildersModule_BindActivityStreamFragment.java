/*
 * Generated from bindActivityStreamFragment, it supplies the injector for ActivityStreamFragment
 * through a subcomponent whose builder enters the support-fragment injector map.
 */
package net.obrino.jiraconnectandroid.jiraconnect.arch.injection;

import androidx.fragment.app.Fragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

import net.obrino.jiraconnectandroid.jiraconnect.activitystream.ActivityStreamFragment;

@Module(
    subcomponents = BuildersModule_BindActivityStreamFragment.ActivityStreamFragmentSubcomponent.class
)
public abstract class BuildersModule_BindActivityStreamFragment {
  private BuildersModule_BindActivityStreamFragment() {}

  /**
   * The entry is keyed by ActivityStreamFragment.class, so only fragments of exactly that class
   * use this factory.
   */
  @Binds
  @IntoMap
  @FragmentKey(ActivityStreamFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(ActivityStreamFragmentSubcomponent.Builder builder);

  @Subcomponent
  public interface ActivityStreamFragmentSubcomponent extends AndroidInjector<ActivityStreamFragment> {
    /**
     * AndroidInjector.Builder's create passes the fragment to seedInstance and then builds the
     * subcomponent that injects it.
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<ActivityStreamFragment> {
    }
  }
}
