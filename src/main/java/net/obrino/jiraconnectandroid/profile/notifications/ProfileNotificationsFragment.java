/*
 * Shows one toggle per notification field. Dagger injects a presenter provider when the fragment
 * attaches. onCreate then configures the base PreferencesDynamicFragment with a presenter, a
 * scrollable root view, and a mapper from the configurations object to PreferenceHosts.
 * onActivityCreated sets the screen title.
 */
package net.obrino.jiraconnectandroid.profile.notifications;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.Nullable;

import dagger.android.support.AndroidSupportInjection;

import io.reactivex.Observable;

import javax.inject.Inject;
import javax.inject.Provider;

import net.obrino.jiraconnectandroid.core.utils.ExactViewModelFactory;
import net.obrino.jiraconnectandroid.profile.R;
import net.obrino.jiraconnectandroid.profile.core.PreferenceHost;
import net.obrino.jiraconnectandroid.profile.core.PreferencesDynamicFragment;
import net.obrino.jiraconnectandroid.profile.core.PreferencesDynamicPresenter;
import net.obrino.jiraconnectandroid.profile.core.toggle.TogglePreference;
import net.obrino.jiraconnectandroid.profile.core.toggle.TogglePreferenceViewFactory;
import net.obrino.jiraconnectandroid.profile.core.viewroots.ScrollablePreferencesRootViewFactory;

public class ProfileNotificationsFragment
    extends PreferencesDynamicFragment<ProfileNotificationConfigurations> {

    @Inject
    Provider<PreferencesDynamicPresenter<ProfileNotificationConfigurations>> presenterProvider;

    public ProfileNotificationsFragment() {
    }

    @Override
    public void onAttach(Context context) {
        // Injection has to happen before onCreate, which reads presenterProvider.
        AndroidSupportInjection.inject(this);
        super.onAttach(context);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Hands over the provider itself rather than a presenter, leaving ExactViewModelFactory to
        // decide when to call it.
        setPreferencesPresenter(ExactViewModelFactory.createInScopeOf(this, presenterProvider));
        setPreferencesViewRoot(new ScrollablePreferencesRootViewFactory());
        // Maps each NotificationField, in list order, to a PreferenceHost built from its name, the
        // TogglePreference type, a factory bound to that field, and a toggle view factory.
        // blockingGet turns the Observable into a List synchronously on the calling thread. For
        // example, three fields give three hosts, and an empty list gives none.
        setHostsMapper(notificationHandlingDynamicObject -> Observable
            .fromIterable(notificationHandlingDynamicObject.notificationFields())
            .map(notificationField -> new PreferenceHost(
                notificationField.getFieldName(),
                TogglePreference.class,
                new NotificationFieldPreferenceFactory(notificationField),
                new TogglePreferenceViewFactory()
            ))
            .toList()
            .blockingGet()
        );
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // requireActivity throws IllegalStateException if the fragment is not attached to an
        // activity.
        requireActivity().setTitle(R.string.push_notifications);
    }
}
