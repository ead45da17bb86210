/*
 * Builds the comments section: a separator, a comments header, then one CommentViewModel per
 * comment, newest first. It first reads the last-used account, stores its identifier in a field,
 * and hands that identifier to every comment model built afterwards. Each model pairs the comment
 * from getComments with the raw comment at the same index of getRawComments. The raw comment also
 * supplies the JSON for the edit screen, which only models reporting modify permission can open.
 */
package net.obrino.jiraconnectandroid.jiraconnect.arch.ui.issue_details.list.factory;

import android.app.Activity;
import android.content.Intent;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.subjects.Subject;

import java.text.ParseException;
import java.util.Date;
import java.util.List;

import net.obrino.jiraconnectandroid.jiraconnect.MyApplication;
import net.obrino.jiraconnectandroid.jiraconnect.R;
import net.obrino.jiraconnectandroid.jiraconnect.arch.interactor.IssueInteractor;
import net.obrino.jiraconnectandroid.jiraconnect.arch.model.Tab;
import net.obrino.jiraconnectandroid.jiraconnect.arch.rerository.AccountRepository;
import net.obrino.jiraconnectandroid.jiraconnect.arch.tools.room.DbHelper;
import net.obrino.jiraconnectandroid.jiraconnect.arch.tools.room.entities.Account;
import net.obrino.jiraconnectandroid.jiraconnect.arch.ui.issue_details.list.viewmodels.CommentViewModel;
import net.obrino.jiraconnectandroid.jiraconnect.arch.ui.issue_details.list.viewmodels.HeaderViewModel;
import net.obrino.jiraconnectandroid.jiraconnect.arch.ui.issue_details.list.viewmodels.IViewModel;
import net.obrino.jiraconnectandroid.jiraconnect.arch.ui.issue_details.list.viewmodels.SeparatorViewModel;
import net.obrino.jiraconnectandroid.jiraconnect.arch.utils.Router;
import net.obrino.jiraconnectandroid.jiraconnect.edit.EditCommentActivity;
import net.obrino.jiraconnectandroid.jiraconnect.jiraFields.JIRAConstant;
import net.obrino.jiraconnectandroid.model.Comment;
import net.obrino.jiraconnectandroid.model.Issue;

public class CommentsSectionFactory extends SectionFactory {
    /**
     * Identifier of the last-used account, written in getItems before any comment model is built
     * and read by getCommentItem.
     */
    private String currentUserName;

    public CommentsSectionFactory(int priority, Subject<Router> routerSubject, IssueInteractor interactor) {
        super(priority, routerSubject, interactor);
    }

    @Override
    protected Observable<Tab> getTabForSection() {
        return Observable.empty();
    }

    @Override
    protected Observable<List<IViewModel>> getItems(Issue issue) {
        // toSortedList emits only after its upstream completes, so the section appears only once
        // the account observable has completed.
        return new AccountRepository(DbHelper.getDatabase(MyApplication.getContext()))
                .getLastAccountObservable()
                .flatMap((Account account) -> {
                    currentUserName = account.getAccountIdentifier();
                    return Observable.fromIterable(issue.getRawComments());
                })
                .map((comment) -> issue.getRawComments().indexOf(comment))
                .flatMap(index -> getCommentItem(issue, issue.getComments().get(index), issue.getRawComments().get(index)))
                .toSortedList((model1, model2) -> {
                    try {
                        return parseDate(model2.getCreated()).compareTo(parseDate(model1.getCreated()));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    return 0;
                })
                .toObservable()
                .flatMapIterable(list -> list)
                .<IViewModel>map(item -> item)
                .startWith(new HeaderViewModel(MyApplication.getStringByRes(R.string.comments)))
                .startWith(new SeparatorViewModel())
                .toList()
                .toObservable();
    }

    private Date parseDate(String date) {
        Date createdDate = null;
        try {
            createdDate = Issue.parseDateFormat.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return createdDate;
    }

    public CommentsSectionFactory(int priority) {
        super(priority);
    }


    private ObservableSource<CommentViewModel> getCommentItem(Issue issue, Comment comment, Comment rawComment) {
        CommentViewModel viewModel = new CommentViewModel(comment, rawComment);
        viewModel.setIssue(issue);
        // Relies on currentUserName having already been set by the flatMap in getItems.
        viewModel.setCurrentUserName(currentUserName);
        viewModel.setActionInteractor(interactor.getActions());
        // Only models that report modify permission get a click action. It opens
        // EditCommentActivity for a result, passing the raw comment's JSON, the issue key and the
        // service-desk flag. The cast requires the context to be an Activity.
        if (viewModel.isModifyPermissionGranted())
            viewModel.setOnClickListener((context, issue1, jiraComponentUtilities, interactor) -> ((Activity) context).startActivityForResult(new Intent(context, EditCommentActivity.class).putExtra("comment", rawComment.getJson().toString()).putExtra("key", issue1.getKey()).putExtra("isServiceDesk", issue1.isServiceDeskIssue()), JIRAConstant.ISSUE_ACTIONS_REQUEST_CODE));
        return Observable.just(viewModel);
    }

}
