/*
 * Declares a subcomponent that injects DebugPreferencesFragment using the settings ScopeModule,
 * and binds its builder into the fragment injector-factory map under DebugPreferencesFragment's
 * class. Because that module is shared, the debug fragment gets a presenter over
 * ProfileSettingConfigurations, just like the settings fragment.
 */
package net.obrino.jiraconnectandroid.profile.setting;

import androidx.fragment.app.Fragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

import net.obrino.jiraconnectandroid.profile.debug.DebugPreferencesFragment;

@Module(subcomponents = ProfileSettingsBuilder_DebugPreferencesFragment.DebugPreferencesFragmentSubcomponent.class)
public abstract class ProfileSettingsBuilder_DebugPreferencesFragment {
  /**
   * This class is never instantiated, so only its annotations are read.
   */
  private ProfileSettingsBuilder_DebugPreferencesFragment() {}

  @Binds
  @IntoMap
  @FragmentKey(DebugPreferencesFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(DebugPreferencesFragmentSubcomponent.Builder builder);

  @Subcomponent(modules = ProfileSettingsBuilder.ScopeModule.class)
  public interface DebugPreferencesFragmentSubcomponent extends AndroidInjector<DebugPreferencesFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<DebugPreferencesFragment> {}
  }
}
