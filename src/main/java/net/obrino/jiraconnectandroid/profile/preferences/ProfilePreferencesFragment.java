package net.obrino.jiraconnectandroid.profile.preferences;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.Nullable;

import dagger.android.support.AndroidSupportInjection;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Provider;

import net.obrino.jiraconnectandroid.core.utils.ExactViewModelFactory;
import net.obrino.jiraconnectandroid.profile.PickableConfiguration;
import net.obrino.jiraconnectandroid.profile.R;
import net.obrino.jiraconnectandroid.profile.core.Entity;
import net.obrino.jiraconnectandroid.profile.core.PreferenceHost;
import net.obrino.jiraconnectandroid.profile.core.PreferencesDynamicFragment;
import net.obrino.jiraconnectandroid.profile.core.PreferencesDynamicPresenter;
import net.obrino.jiraconnectandroid.profile.core.pickable.PickablePreference;
import net.obrino.jiraconnectandroid.profile.core.pickable.PickablePreferenceFromConfigurationFactory;
import net.obrino.jiraconnectandroid.profile.core.pickable.PickablePreferenceViewFactory;
import net.obrino.jiraconnectandroid.profile.core.viewroots.SectionPreferencesRootViewFactory;

/**
 * The preferences section of the profile: default project, default service desk project (only
 * where service desk is available), default agile board and default dashboard, each picked from
 * the server's options.
 */
public class ProfilePreferencesFragment extends PreferencesDynamicFragment<ProfilePreferenceConfigurations> {

    @Inject
    Provider<PreferencesDynamicPresenter<ProfilePreferenceConfigurations>> preferencesPresenter;

    @Inject
    JSDInfoProvider jsdInfoProvider;

    public ProfilePreferencesFragment() {
    }

    @Override
    public void onAttach(Context context) {
        AndroidSupportInjection.inject(this);
        super.onAttach(context);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setPreferencesPresenter(ExactViewModelFactory.createInScopeOf(this, preferencesPresenter));
        setPreferencesViewRoot(new SectionPreferencesRootViewFactory(getString(R.string.preferences)));
        setHostsMapper(configurations -> {
            List<PreferenceHost> hosts = new ArrayList<>();
            hosts.add(pickableHost(R.string.default_project, configurations::defaultProjectConfig));
            if (jsdInfoProvider.isJSDEnabled()) {
                hosts.add(pickableHost(R.string.default_jsd_project, configurations::defaultJSDProject));
            }
            hosts.add(pickableHost(R.string.agile_boards, configurations::defaultAgileBoard));
            hosts.add(pickableHost(R.string.dashboards, configurations::defaultDashboard));
            return hosts;
        });
    }

    private PreferenceHost pickableHost(int titleRes, Provider<PickableConfiguration<Entity>> configuration) {
        return new PreferenceHost(
            getString(titleRes),
            PickablePreference.class,
            new PickablePreferenceFromConfigurationFactory<>(configuration),
            new PickablePreferenceViewFactory(picker -> picker.show(requireActivity()))
        );
    }
}
