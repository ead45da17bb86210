/*
 * Builds the sub-task section: a separator, a header and one row per sub-task, each row opening
 * that sub-task's details when clicked. getTabForSection is empty, so the inherited custom field
 * list is always empty.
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

class SubTasksSectionFactory extends SectionFactory {

    public SubTasksSectionFactory(int priority, Subject<Router> routerSubject, IssueInteractor interactor) {
        super(priority, routerSubject, interactor);
    }

    @Override
    protected Observable<Tab> getTabForSection() {
        return Observable.empty();
    }

    public SubTasksSectionFactory(int priority) {
        super(priority);
    }

    @Override
    protected Observable<List<IViewModel>> getItems(Issue issue) {
        // Wraps the whole sub-task list as one item, so transformData can treat an empty list as
        // no rows at all.
        return Observable.just(issue.getSubTasks())
                .flatMap(this::transformData);
    }

    private Observable<List<IViewModel>> transformData(List<RelatedIssue> relatedIssues) {
        // With no sub-tasks nothing is emitted, so getIssueItems yields an empty list and neither
        // the header nor the separator is shown.
        if (relatedIssues.isEmpty())
            return Observable.empty();
        // startWith prepends, so the later call ends up first. Two sub-tasks A and B give
        // separator, header, A, B.
        return Observable.fromIterable(relatedIssues)       // Observable<RelatedIssue>
                .flatMap(this::transformSubTaskIntoIViewModel)
                .startWith(new HeaderViewModel(MyApplication.getStringByRes(R.string.subtask)))
                .startWith(new SeparatorViewModel())
                .toList()
                .toObservable();

    }

    private Observable<IViewModel> transformSubTaskIntoIViewModel(RelatedIssue issue) {
        TitleValueIconViewModel iViewModel = new TitleValueIconViewModel();
        // The row shows the sub-task key as its title and its summary as its value. Tapping it
        // opens the issue details screen with that key under issueKey.
        iViewModel.setImage(R.drawable.subtask)
                .setTitle(issue.getIssueKey())
                .setValue(issue.getSummary())
                .setOnClickListener((context, data, interactor, fieldInteractor) ->
                        IssueInteractor.startActivity(context, new Intent(context, IssueDetailActivity.class).putExtra("issueKey", issue.getIssueKey())));
        return Observable.just(iViewModel);
    }

}
