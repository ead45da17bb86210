/*
 * Builds the issue-links section: a separator, a header, and then one tappable row for each link,
 * each opening the linked issue. getItems wraps the issue's link list, and transformData turns it
 * into rows through transformIssueLink, then collects them into a single list. An issue without
 * links emits nothing, so no section appears. getTabForSection links this section to no tab.
 */
package net.obrino.jiraconnectandroid.jiraconnect.arch.ui.issue_details.list.factory;

import android.content.Intent;

import io.reactivex.Observable;
import io.reactivex.subjects.Subject;

import java.util.List;

import net.obrino.jiraconnectandroid.jiraconnect.MyApplication;
import net.obrino.jiraconnectandroid.jiraconnect.R;
import net.obrino.jiraconnectandroid.jiraconnect.arch.interactor.IssueInteractor;
import net.obrino.jiraconnectandroid.jiraconnect.arch.model.Tab;
import net.obrino.jiraconnectandroid.jiraconnect.arch.ui.issue_details.IssueDetailActivity;
import net.obrino.jiraconnectandroid.jiraconnect.arch.ui.issue_details.list.viewmodels.HeaderViewModel;
import net.obrino.jiraconnectandroid.jiraconnect.arch.ui.issue_details.list.viewmodels.IViewModel;
import net.obrino.jiraconnectandroid.jiraconnect.arch.ui.issue_details.list.viewmodels.SeparatorViewModel;
import net.obrino.jiraconnectandroid.jiraconnect.arch.ui.issue_details.list.viewmodels.TitleValueIconViewModel;
import net.obrino.jiraconnectandroid.jiraconnect.arch.utils.Router;
import net.obrino.jiraconnectandroid.model.Issue;
import net.obrino.jiraconnectandroid.model.IssueLink;

class LinksSectionFactory extends SectionFactory {

    public LinksSectionFactory(int priority) {
        super(priority);
    }

    public LinksSectionFactory(int priority, Subject<Router> routerSubject, IssueInteractor issueInteractor) {
        super(priority, routerSubject, issueInteractor);
    }

    @Override
    protected Observable<List<IViewModel>> getItems(Issue issue) {
        return Observable.just(issue.getIssueLinks())
                .flatMap(this::transformData);
    }

    private Observable<List<IViewModel>> transformData(List<IssueLink> links) {
        // Returning empty here means neither the separator nor the header shows up for an issue
        // without links.
        if (links.isEmpty()) {
            return Observable.empty();
        }

        // Each startWith puts its item before everything upstream, so the later separator ends up
        // first: for two links the list is separator, header, link, link.
        return Observable.fromIterable(links)
                .flatMap(this::transformIssueLink)
                .startWith(new HeaderViewModel(MyApplication.getStringByRes(R.string.issue_links)))
                .startWith(new SeparatorViewModel())
                .toList()
                .toObservable();
    }

    /**
     * Builds one row for a link: its image is the subtask drawable, its title is the type's
     * outward or inward phrase, and its value is the other issue's key.
     */
    private Observable<IViewModel> transformIssueLink(IssueLink issueLink) {
        // The other issue is on the outward side, or (when the shown issue is the link's target) on the inward side.
        boolean outward = issueLink.getOutwardIssue() != null;
        // A link with neither side set would make this throw NullPointerException.
        String otherKey = (outward ? issueLink.getOutwardIssue() : issueLink.getInwardIssue()).getKey();
        TitleValueIconViewModel viewModel = new TitleValueIconViewModel();
        viewModel
                .setImage(R.drawable.subtask)
                .setTitle(outward ? issueLink.getType().getOutward() : issueLink.getType().getInward())
                .setValue(otherKey)
                .setOnClickListener((context, iss, utilities, issueInteractor) -> {
                    // The key is captured when the row is built, so a tap opens the detail screen
                    // for that linked issue, whatever issue the listener is given.
                    IssueInteractor.startActivity(context,
                            new Intent(context, IssueDetailActivity.class)
                                    .putExtra("issueKey", otherKey));
                });

        return Observable.just(viewModel);
    }

    /**
     * Emits no tab, unlike the details factory, which matches its tab by title.
     */
    protected Observable<Tab> getTabForSection() {
        return Observable.empty();
    }

}
