/*
 * Acts as the Host for the user, settings and feedback fragments, while also being a child that
 * needs its own Host. Every navigator request from those fragments is passed upward: it resolves
 * its own Host through FragmentUtils.onHost and asks for one combined Navigator, passing itself.
 * So the same object is returned from all three getters.
 */
package net.obrino.jiraconnectandroid.profile.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import net.obrino.jiraconnectandroid.core.utils.android.FragmentUtils;
import net.obrino.jiraconnectandroid.profile.R;
import net.obrino.jiraconnectandroid.profile.feedback.FeedbackFragment;
import net.obrino.jiraconnectandroid.profile.setting.ProfileSettingsFragment;
import net.obrino.jiraconnectandroid.profile.user.ProfileUserFragment;

public class ProfileHomeFragment extends Fragment implements ProfileUserFragment.Host,
    ProfileSettingsFragment.Host, FeedbackFragment.Host {

    public interface Host {

        /**
         * Merges the three child Navigator interfaces, so a single implementation can satisfy each
         * getter below.
         */
        interface Navigator extends ProfileUserFragment.Navigator, ProfileSettingsFragment.Navigator,
            FeedbackFragment.Navigator {

        }

        /**
         * The caller passes this ProfileHomeFragment instance as the argument on every request.
         */
        Navigator getProfileHomeSubmodulesNavigator(ProfileHomeFragment profileHome);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Opts in to options-menu callbacks. No menu methods are overridden in this class.
        setHasOptionsMenu(true);
    }

    @Nullable
    @Override
    public View onCreateView(
        LayoutInflater inflater, @Nullable ViewGroup container,
        @Nullable Bundle savedInstanceState
    ) {
        return inflater.inflate(R.layout.profile_home_fragment, container, false);
    }

    @Override
    public ProfileUserFragment.Navigator getProfileUserNavigator() {
        // Looked up on each call rather than cached, so it follows whichever host the fragment is
        // currently attached to.
        return FragmentUtils.onHost(this, Host.class).getProfileHomeSubmodulesNavigator(this);
    }

    @Override
    public ProfileSettingsFragment.Navigator getProfileSettingNavigator() {
        return FragmentUtils.onHost(this, Host.class).getProfileHomeSubmodulesNavigator(this);
    }

    @Override
    public FeedbackFragment.Navigator getFeedbackNavigator() {
        return FragmentUtils.onHost(this, Host.class).getProfileHomeSubmodulesNavigator(this);
    }

}
