/*
 * Declares a subcomponent that injects ProfileSettingsFragment using ScopeModule, and binds that
 * subcomponent's builder into the map of fragment injector factories keyed by
 * ProfileSettingsFragment's class, which is how an injection request for that fragment finds it.
 */
package net.obrino.jiraconnectandroid.profile.setting;

import androidx.fragment.app.Fragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ProfileSettingsBuilder_ProfileSettingFragment.ProfileSettingsFragmentSubcomponent.class)
public abstract class ProfileSettingsBuilder_ProfileSettingFragment {
  /**
   * This class has no instances, so only its annotations matter.
   */
  private ProfileSettingsBuilder_ProfileSettingFragment() {}

  @Binds
  @IntoMap
  @FragmentKey(ProfileSettingsFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(ProfileSettingsFragmentSubcomponent.Builder builder);

  @Subcomponent(modules = ProfileSettingsBuilder.ScopeModule.class)
  public interface ProfileSettingsFragmentSubcomponent extends AndroidInjector<ProfileSettingsFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<ProfileSettingsFragment> {}
  }
}
