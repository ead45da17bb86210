/*
 * Builds the issue-detail rows for an issue's parent. When the issue has a parent, getItems emits
 * one list: a separator, a header with the localized "parent" text, and one row for the parent
 * issue. When it has none, getItems emits nothing. Tapping the row opens IssueDetailActivity for
 * the parent's key. getTabForSection picks from the inherited tabs those whose title matches the
 * same localized text.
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
import net.obrino.jiraconnectandroid.model.RelatedIssue;

class ParentSectionFactory extends SectionFactory {

    public ParentSectionFactory(int priority, Subject<Router> routerSubject, IssueInteractor interactor) {
        super(priority, routerSubject, interactor);
    }

    @Override
    protected Observable<Tab> getTabForSection() {
        // The match is against the localized resource string, ignoring case, so tab titles must
        // carry the same text as the current locale's "parent" string; zero, one or several tabs
        // may pass.
        return Observable.fromIterable(tabs)
                .filter(tab -> MyApplication.getStringByRes(R.string.parent).equalsIgnoreCase(tab.getTitle()));
    }

    public ParentSectionFactory(int priority) {
        super(priority);
    }

    @Override
    protected Observable<List<IViewModel>> getItems(Issue issue) {

        // Without a parent the result is empty rather than an empty list, so not even the header
        // or separator is shown.
        if(issue.hasParent()) {
            // Each startWith prepends, so the later call ends up first: the list reads separator,
            // header, then the parent row.
            return Observable.just(issue.getParent())
                .flatMap(this::transformData)
                .startWith(new HeaderViewModel(MyApplication.getStringByRes(R.string.parent)))
                .startWith(new SeparatorViewModel())
                .toList()
                .toObservable();
        } else {
            return Observable.empty();
        }
    }

    /**
     * Turns the related issue into a single icon row titled with its key and valued with its
     * summary.
     */
    private Observable<IViewModel> transformData(RelatedIssue relatedIssue) {
        TitleValueIconViewModel model = new TitleValueIconViewModel();
        model.setImage(R.drawable.subtask)
                .setTitle(relatedIssue.getIssueKey())
                .setValue(relatedIssue.getSummary()).setOnClickListener((context, issue, jiraComponentUtilities, issueInteractor) -> {

                    Intent intent = new Intent(context, IssueDetailActivity.class);
                    // The key comes from the captured relatedIssue; the listener's own issue
                    // argument is not used, so the new screen shows the parent, not the current
                    // issue.
                    intent.putExtra("issueKey", relatedIssue.getIssueKey());

                    IssueInteractor.startActivity(context, intent);
                });

        return Observable.just(model);
    }

}
