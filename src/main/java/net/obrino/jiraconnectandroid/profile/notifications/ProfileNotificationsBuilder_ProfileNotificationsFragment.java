/*
 * Declares the subcomponent that injects ProfileNotificationsFragment. Its builder is bound into
 * Dagger's map of injector factories keyed by the fragment class, which is how
 * AndroidSupportInjection.inject finds it during onAttach.
 */
package net.obrino.jiraconnectandroid.profile.notifications;

import androidx.fragment.app.Fragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ProfileNotificationsBuilder_ProfileNotificationsFragment.ProfileNotificationsFragmentSubcomponent.class)
public abstract class ProfileNotificationsBuilder_ProfileNotificationsFragment {
  /**
   * Private constructor, because the class only carries binding declarations.
   */
  private ProfileNotificationsBuilder_ProfileNotificationsFragment() {}

  @Binds
  @IntoMap
  @ClassKey(ProfileNotificationsFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(
      ProfileNotificationsFragmentSubcomponent.Builder builder);

  /**
   * Installs ScopeModule, so the presenter binding exists only inside this subcomponent.
   */
  @Subcomponent(modules = ProfileNotificationsBuilder.ScopeModule.class)
  public interface ProfileNotificationsFragmentSubcomponent
      extends AndroidInjector<ProfileNotificationsFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<ProfileNotificationsFragment> {}
  }
}
