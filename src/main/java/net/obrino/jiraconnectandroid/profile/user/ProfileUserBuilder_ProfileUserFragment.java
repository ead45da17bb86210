/*
 * Registers a subcomponent for ProfileUserFragment. Its builder is bound into the fragment-keyed
 * injector factory map, so injecting a ProfileUserFragment finds this entry and builds the
 * subcomponent with ScopeModule installed.
 */
package net.obrino.jiraconnectandroid.profile.user;

import androidx.fragment.app.Fragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = {ProfileUserBuilder_ProfileUserFragment.ProfileUserFragmentSubcomponent.class})
public abstract class ProfileUserBuilder_ProfileUserFragment {
    // The private constructor keeps this class a holder of module declarations only.
    private ProfileUserBuilder_ProfileUserFragment() {}

    @Binds
    @IntoMap
    @FragmentKey(ProfileUserFragment.class)
    abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(ProfileUserFragmentSubcomponent.Builder builder);

    @Subcomponent(modules = {ProfileUserBuilder.ScopeModule.class})
    public interface ProfileUserFragmentSubcomponent extends AndroidInjector<ProfileUserFragment> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<ProfileUserFragment> {}
    }
}
