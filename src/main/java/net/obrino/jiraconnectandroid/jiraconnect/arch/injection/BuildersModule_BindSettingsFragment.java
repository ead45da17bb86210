/*
 * Makes SettingsFragment injectable through the AndroidX fragment injector map. The module
 * declares a child subcomponent and binds its builder there under the SettingsFragment class key.
 */
package net.obrino.jiraconnectandroid.jiraconnect.arch.injection;

import androidx.fragment.app.Fragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

import net.obrino.jiraconnectandroid.jiraconnect.SettingsFragment;

@Module(subcomponents = BuildersModule_BindSettingsFragment.SettingsFragmentSubcomponent.class)
public abstract class BuildersModule_BindSettingsFragment {
  private BuildersModule_BindSettingsFragment() {}

  /**
   * Lookup uses the fragment's exact class, so a subclass of SettingsFragment would need its own
   * entry.
   */
  @Binds
  @IntoMap
  @FragmentKey(SettingsFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(
      SettingsFragmentSubcomponent.Builder builder);

  @Subcomponent
  public interface SettingsFragmentSubcomponent extends AndroidInjector<SettingsFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<SettingsFragment> {}
  }
}
