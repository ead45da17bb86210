/*
 * Builds the "details" section of the issue detail list by turning the entries of the issue
 * section whose heading matches the localized details string into row view models. getItems looks
 * that section up with getDetailsSection, maps each entry through getViewModelForEntry, and emits
 * the result as one list behind a leading separator. The key of each entry picks the row type, and
 * status rows get a click handler that opens the transition picker. getTabForSection links the
 * section to the tab whose title matches the same localized string.
 */
package net.obrino.jiraconnectandroid.jiraconnect.arch.ui.issue_details.list.factory;

import io.reactivex.Observable;
import io.reactivex.subjects.Subject;

import java.util.ArrayList;
import java.util.List;

import net.obrino.jiraconnectandroid.jiraconnect.IssueEntry;
import net.obrino.jiraconnectandroid.jiraconnect.IssueSection;
import net.obrino.jiraconnectandroid.jiraconnect.MyApplication;
import net.obrino.jiraconnectandroid.jiraconnect.R;
import net.obrino.jiraconnectandroid.jiraconnect.arch.interactor.IssueInteractor;
import net.obrino.jiraconnectandroid.jiraconnect.arch.model.Tab;
import net.obrino.jiraconnectandroid.jiraconnect.arch.ui.issue_details.list.viewmodels.IViewModel;
import net.obrino.jiraconnectandroid.jiraconnect.arch.ui.issue_details.list.viewmodels.MultiPickerTitleValueIconViewModel;
import net.obrino.jiraconnectandroid.jiraconnect.arch.ui.issue_details.list.viewmodels.SeparatorViewModel;
import net.obrino.jiraconnectandroid.jiraconnect.arch.ui.issue_details.list.viewmodels.SinglePickerTitleValueIconViewModel;
import net.obrino.jiraconnectandroid.jiraconnect.arch.ui.issue_details.list.viewmodels.TitleValueIconViewModel;
import net.obrino.jiraconnectandroid.jiraconnect.arch.utils.Router;
import net.obrino.jiraconnectandroid.model.Issue;

public class DetailsSectionFactory extends SectionFactory {

    /**
     * Created on the first getItems call and reused on every later one, so each emission hands out
     * this same instance, cleared and refilled.
     */
    private List<IViewModel> list;

    public DetailsSectionFactory(int priority) {
        super(priority);
    }

    public DetailsSectionFactory(int priority, Subject<Router> routerSubject, IssueInteractor issueInteractor) {
        super(priority, routerSubject, issueInteractor);
    }

    @Override
    protected Observable<List<IViewModel>> getItems(Issue issue) {
        // Lazy creation followed by clear means a second call rebuilds the rows from scratch
        // instead of appending to the first call's rows.
        if (list == null) {
            list = new ArrayList<>();
        }
        list.clear();
        // The separator goes in before the lookup, so an issue with no details section still emits
        // a one-element list holding only it.
        list.add(new SeparatorViewModel());

        // A null result means no heading matched, and the loop below is skipped.
        IssueSection issueSection = getDetailsSection(issue.getIssueSections());

        if (issueSection != null) {

            for (int i = 0; i < issueSection.getEntries().size(); i++) {
                IViewModel viewModel = getViewModelForEntry(issueSection.getEntries().get(i), issue);
                // A null here is the skipped "key" entry, and it is left out rather than added as
                // an empty row.
                if (viewModel != null) {
                    list.add(viewModel);
                }
            }
        }

        return Observable.just(list);
    }

    /**
     * Chooses the row type from the entry key through an if/else chain, so only the first matching
     * branch applies, and returns null just for the entry whose key equals the localized "key"
     * string.
     */
    private IViewModel getViewModelForEntry(IssueEntry entry, Issue issue) {
        TitleValueIconViewModel viewModel;

        // The key match ignores case, so an entry titled "KEY" is dropped as well.
        if (entry.getKey().equalsIgnoreCase(MyApplication.getStringByRes(R.string.key))) {
            return null;
        }

        // Unmatched keys keep this plain row, and the status branch also decorates this instance
        // instead of replacing it.
        viewModel = new TitleValueIconViewModel();

        if (isEntryMatch(entry, R.string.issue_type)) {
            viewModel = new SinglePickerTitleValueIconViewModel("issuetype", "id");
            viewModel.setIconRounded(false);

        } else if (isEntryMatch(entry, R.string.priority)) {
            viewModel = new SinglePickerTitleValueIconViewModel("priority", "name");

        } else if (isEntryMatch(entry, R.string.status)) {
            // The status row is only made tappable: tapping opens the transition picker through
            // the interactor passed to the listener, and nothing happens when the issue has no
            // transitions.
            viewModel.setFieldKey(MyApplication.getStringByRes(R.string.status));
            viewModel.setIconRounded(false);
            viewModel.setOnClickListener((context, iss, utilities, issueInteractor) -> {
                if (!issue.getTransitions().isEmpty()) {
                    issueInteractor.showTransitionPicker(context, iss);
                }
            });
        } else if (isEntryMatch(entry, R.string.fix_versions)) {
            viewModel = new MultiPickerTitleValueIconViewModel("fixVersions", "name");

        } else if (isEntryMatch(entry, R.string.affected_versions)) {
            viewModel = new MultiPickerTitleValueIconViewModel("versions", "name");

        } else if (isEntryMatch(entry, R.string.security)) {
                viewModel = new SinglePickerTitleValueIconViewModel("security", "name");

        } else if (isEntryMatch(entry, R.string.resolution)) {
                viewModel = new SinglePickerTitleValueIconViewModel("resolution", "id");

        } else if (isEntryMatch(entry, R.string.components)) {
            viewModel = new MultiPickerTitleValueIconViewModel("components", "name");

        } else if (isEntryMatch(entry, R.string.labels)) {
            viewModel = new TitleValueIconViewModel();
        }

        // Whichever branch ran, the row shows the entry's image URL, its key as the title and its
        // value.
        viewModel
                .setImage(entry.getImageURL())
                .setTitle(entry.getKey())
                .setValue(entry.getValue());

        return viewModel;
    }

    /**
     * Returns the first section whose heading matches case-insensitively, or null when none does;
     * the sections list itself must not be null.
     */
    private IssueSection getDetailsSection(List<IssueSection> sections) {

        for (int i = 0; i < sections.size(); i++) {

            if (sections.get(i).getSectionHeading().equalsIgnoreCase(MyApplication.getStringByRes(R.string.details))) {
                return sections.get(i);
            }
        }

        return null;
    }

    /**
     * Emits every tab whose title equals the localized details string regardless of case, and
     * emits nothing when no title matches.
     */
    protected Observable<Tab> getTabForSection() {
        return Observable.fromIterable(this.tabs)
                .filter(tab -> {
                    return MyApplication.getStringByRes(R.string.details).equalsIgnoreCase(tab.getTitle());
                });
    }
}
