/*
 * Wires ProfilePreferencesFragment into Android fragment injection by declaring a subcomponent
 * that uses ScopeModule and binding that subcomponent's builder into the injector-factory map
 * under the fragment's class, so an injection request for the fragment finds this builder by
 * class.
 */
package net.obrino.jiraconnectandroid.profile.preferences;

import androidx.fragment.app.Fragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ProfilePreferencesBuilder_ProfilePreferencesFragment.ProfilePreferencesFragmentSubcomponent.class)
public abstract class ProfilePreferencesBuilder_ProfilePreferencesFragment {
  /**
   * The private constructor prevents instances, so only the annotations on this class are used.
   */
  private ProfilePreferencesBuilder_ProfilePreferencesFragment() {}

  @Binds
  @IntoMap
  @FragmentKey(ProfilePreferencesFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(ProfilePreferencesFragmentSubcomponent.Builder builder);

  @Subcomponent(modules = ProfilePreferencesBuilder.ScopeModule.class)
  public interface ProfilePreferencesFragmentSubcomponent extends AndroidInjector<ProfilePreferencesFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<ProfilePreferencesFragment> {}
  }
}
