package net.obrino.jiraconnectandroid.profile.setting;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.Nullable;

import dagger.android.support.AndroidSupportInjection;

import java.util.Arrays;

import javax.inject.Inject;
import javax.inject.Provider;

import net.obrino.jiraconnectandroid.core.utils.ExactViewModelFactory;
import net.obrino.jiraconnectandroid.core.utils.android.FragmentUtils;
import net.obrino.jiraconnectandroid.profile.R;
import net.obrino.jiraconnectandroid.profile.core.PreferenceHost;
import net.obrino.jiraconnectandroid.profile.core.PreferencesDynamicFragment;
import net.obrino.jiraconnectandroid.profile.core.PreferencesDynamicPresenter;
import net.obrino.jiraconnectandroid.profile.core.navigatable.NavigatablePreference;
import net.obrino.jiraconnectandroid.profile.core.navigatable.NavigatablePreferenceFactory;
import net.obrino.jiraconnectandroid.profile.core.navigatable.NavigatablePreferenceViewFactory;
import net.obrino.jiraconnectandroid.profile.core.pickable.PickablePreference;
import net.obrino.jiraconnectandroid.profile.core.pickable.PickablePreferenceFromConfigurationFactory;
import net.obrino.jiraconnectandroid.profile.core.pickable.PickablePreferenceViewFactory;
import net.obrino.jiraconnectandroid.profile.core.viewroots.SectionPreferencesRootViewFactory;

/**
 * The settings section of the profile: the app language and the way to the push notification
 * settings, which the host's navigator opens.
 */
public class ProfileSettingsFragment extends PreferencesDynamicFragment<ProfileSettingConfigurations> {

    public interface Host {
        Navigator getProfileSettingNavigator();
    }

    public interface Navigator {
        void navigateNotificationSettings(ProfileSettingsFragment from);
    }

    @Inject
    Provider<PreferencesDynamicPresenter<ProfileSettingConfigurations>> presenterProvider;

    public ProfileSettingsFragment() {
    }

    @Override
    public void onAttach(Context context) {
        AndroidSupportInjection.inject(this);
        super.onAttach(context);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setPreferencesPresenter(ExactViewModelFactory.createInScopeOf(this, presenterProvider));
        setPreferencesViewRoot(new SectionPreferencesRootViewFactory(getString(R.string.settings)));
        setHostsMapper(configurations -> Arrays.asList(
            new PreferenceHost(
                getString(R.string.language),
                PickablePreference.class,
                new PickablePreferenceFromConfigurationFactory<>(configurations::languageConfig),
                new PickablePreferenceViewFactory(picker -> picker.show(requireActivity()))
            ),
            new PreferenceHost(
                getString(R.string.push_notifications),
                NavigatablePreference.class,
                new NavigatablePreferenceFactory(),
                new NavigatablePreferenceViewFactory(() -> FragmentUtils.onHost(this, Host.class)
                    .getProfileSettingNavigator()
                    .navigateNotificationSettings(this))
            )
        ));
    }
}
