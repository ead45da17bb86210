/*
 * Shows a titled feedback section with two tappable rows, one to report a problem and one to rate
 * the app. The view is a shared section-container layout into which one navigatable preference
 * widget per row is inflated. Taps are not handled here but forwarded to the Navigator of whatever
 * Host FragmentUtils.onHost resolves for this fragment.
 */
package net.obrino.jiraconnectandroid.profile.feedback;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import net.obrino.jiraconnectandroid.core.utils.android.FragmentUtils;
import net.obrino.jiraconnectandroid.profile.R;

public class FeedbackFragment extends Fragment {

    public interface Host {
        Navigator getFeedbackNavigator();
    }

    public interface Navigator {
        void navigateReportProblem();
        void navigateRateApp();
    }

    @Nullable
    @Override
    public View onCreateView(
        LayoutInflater inflater, @Nullable ViewGroup container,
        @Nullable Bundle savedInstanceState
    ) {
        View root = inflater.inflate(R.layout.section_container_layout, container, false);
        ((TextView) root.findViewById(R.id.section_container_title)).setText(R.string.feedback);
        // Rows go into this inner list view, not into root, so they appear under the section
        // title.
        ViewGroup sectionContainer = root.findViewById(R.id.section_container_list);

        // Inflated with container only for layout params and attachToRoot false, which is why it
        // is added to sectionContainer explicitly below.
        View reportProblem = inflater.inflate(R.layout.navigatable_preference_widget, container,
                false);
        ((TextView) reportProblem.findViewById(R.id.navigatable_preference_name))
                .setText(R.string.report_a_problem);
        // The host is resolved inside the lambda, so the lookup happens on every click, not when
        // the view is built.
        reportProblem.setOnClickListener(
                v -> FragmentUtils.onHost(this, Host.class).getFeedbackNavigator()
                        .navigateReportProblem());

        sectionContainer.addView(reportProblem);

        View rateApp = inflater.inflate(R.layout.navigatable_preference_widget, container,
                false);

        rateApp.setOnClickListener(
                v -> FragmentUtils.onHost(this, Host.class).getFeedbackNavigator()
                        .navigateRateApp());

        ((TextView) rateApp.findViewById(R.id.navigatable_preference_name))
                .setText(R.string.i_like_app);

        // Rows appear in the order they are added: report a problem first, then rate the app.
        sectionContainer.addView(rateApp);
        return root;
    }

}
