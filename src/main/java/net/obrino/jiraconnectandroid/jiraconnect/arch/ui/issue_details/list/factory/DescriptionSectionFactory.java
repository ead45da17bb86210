/*
 * Builds the top of the issue-details list: the summary, any service-desk approvals from the
 * Default tab, then the description. The summary and description carry update actions that write
 * edited text back through the interactor. An optional prefix, an image plus a separator, comes
 * from the first tab field of one particular avatar custom-field type. Approval fields used here
 * are flagged ignored, so sections that filter on that flag skip them. Each approval decision is
 * submitted asynchronously and reported by pushing an update route onto the router subject.
 */
package net.obrino.jiraconnectandroid.jiraconnect.arch.ui.issue_details.list.factory;

import android.widget.Toast;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.subjects.Subject;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import net.obrino.jiraconnectandroid.core.utils.JSONHelper;
import net.obrino.jiraconnectandroid.core.utils.LogUtilities;
import net.obrino.jiraconnectandroid.jiraconnect.MyApplication;
import net.obrino.jiraconnectandroid.jiraconnect.R;
import net.obrino.jiraconnectandroid.jiraconnect.arch.interactor.IssueInteractor;
import net.obrino.jiraconnectandroid.jiraconnect.arch.model.CustomField;
import net.obrino.jiraconnectandroid.jiraconnect.arch.model.ServiceDeskApproval;
import net.obrino.jiraconnectandroid.jiraconnect.arch.model.ServiceDeskApprovalParser;
import net.obrino.jiraconnectandroid.jiraconnect.arch.model.Tab;
import net.obrino.jiraconnectandroid.jiraconnect.arch.ui.issue_details.list.viewmodels.ApprovalsViewModel;
import net.obrino.jiraconnectandroid.jiraconnect.arch.ui.issue_details.list.viewmodels.IMutable;
import net.obrino.jiraconnectandroid.jiraconnect.arch.ui.issue_details.list.viewmodels.IViewModel;
import net.obrino.jiraconnectandroid.jiraconnect.arch.ui.issue_details.list.viewmodels.ImageViewModel;
import net.obrino.jiraconnectandroid.jiraconnect.arch.ui.issue_details.list.viewmodels.SeparatorViewModel;
import net.obrino.jiraconnectandroid.jiraconnect.arch.ui.issue_details.list.viewmodels.TextViewModel;
import net.obrino.jiraconnectandroid.jiraconnect.arch.ui.issue_details.list.viewmodels.WebViewModel;
import net.obrino.jiraconnectandroid.jiraconnect.arch.utils.Router;
import net.obrino.jiraconnectandroid.model.Issue;
import net.obrino.jiraconnectandroid.utils.CommonUtilities;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DescriptionSectionFactory extends SectionFactory {

    public DescriptionSectionFactory(int priority, Subject<Router> routerSubject, IssueInteractor interactor) {
        super(priority, routerSubject, interactor);
    }

    @Override
    protected Observable<Tab> getTabForSection() {
        return Observable.empty();
    }

    public DescriptionSectionFactory(int priority) {
        super(priority);
    }

    @Override
    public Observable<List<IViewModel>> getSectionPrefixItems() {
        // Scans the fields of every tab for the first one of the avatar type tested below. With
        // none, the observable completes without emitting; otherwise it emits one two-item list:
        // the image built from the field value, then a separator.
        return Observable.fromIterable(tabs)
                .map(Tab::getFields)
                .flatMapIterable(list -> list)
                .filter(customField -> customField.getType().equalsIgnoreCase("de.stagil.jira.stagil-assets:stagil-assets-avatar-custom-field"))
                .firstElement()
                .map(customField -> {
                    List<IViewModel> list = new ArrayList<>(2);

                    ImageViewModel stagilAssetsImage = new ImageViewModel(customField.getValue());
                    // A tap opens the image as an attachment named after the text following the
                    // last slash of its URL, so a URL ending in /avatars/pic.png gives pic.png. A
                    // URL with no slash becomes the whole name, since lastIndexOf returns -1.
                    stagilAssetsImage.setOnClickListener((context, issue, jiraComponentUtilities, interactor) ->
                            interactor.getActions().openAttachment(context, stagilAssetsImage.getImageUrl(), stagilAssetsImage.getImageUrl().substring(stagilAssetsImage.getImageUrl().lastIndexOf("/") + 1),
                                    "image/*"));
                    list.add(stagilAssetsImage);
                    list.add(new SeparatorViewModel());
                    return list;
                })
                .toObservable();
    }

    @Override
    protected Observable<List<IViewModel>> getItems(Issue issue) {
        IMutable descriptionView;

        // A null description, or one without unsupported tags, goes into a TextViewModel that also
        // gets the actions and the issue. Otherwise it is rendered as HTML in a WebViewModel row.
        if (issue.getDescription() != null && CommonUtilities.htmlContainsUnsupportedTags(issue.getDescription())) {
            descriptionView = new WebViewModel(issue.getDescription());
        } else {
            descriptionView = new TextViewModel(issue.getDescription(), true, "description");

            ((TextViewModel) descriptionView).setActionInteractor(interactor.getActions());
            ((TextViewModel) descriptionView).setIssue(issue);

        }
        // Writes the selection's text under the item's field key. The interactor here is the
        // lambda parameter passed at update time, which hides the field of the same name. A JSON
        // failure is returned as a failed Completable rather than thrown.
        descriptionView.setUpdateAction((item, updatedIssue, interactor) -> {
            try {
                return interactor.updateIssue(updatedIssue.getKey(), new JSONObject().put(item.getFieldKey(), item.getSelection().get("text")));
            } catch (JSONException e) {
                e.printStackTrace();
                return Completable.error(e);
            }
        });

        TextViewModel summaryView = new TextViewModel(issue.getSummary(), "summary");
        summaryView.setActionInteractor(interactor.getActions());
        summaryView.setIssue(issue);
        summaryView.setUpdateAction((item, updatedIssue, interactor) -> {
            String text = item.getSelection().get("text");
            // Newlines are dropped before saving, so a summary entered as a, newline, b is stored
            // as ab.
            text = text.replace("\n", "");
            try {
                return interactor.updateIssue(updatedIssue.getKey(), new JSONObject().put(item.getFieldKey(), text));
            } catch (JSONException e) {
                e.printStackTrace();
                return Completable.error(e);
            }
        });

        // concatWith keeps the order: summary first, then zero or more approval rows, then the
        // description.
        return Observable.just(summaryView)
                .<IViewModel>map((item) -> item)
                .concatWith(getApprovalsFromDefaultTab())
                .concatWith(Observable.just(descriptionView))
                .toList()
                .toObservable();
    }


    private Observable<? extends IViewModel> getApprovalsFromDefaultTab() {
        return Observable.fromIterable(tabs)
                .filter((tab -> tab.getTitle().equalsIgnoreCase("Default")))
                .flatMapIterable((Tab::getFields))
                .filter((field -> field.getFieldType().equals("sd-approvals")))
                .map(field -> {
                    // Flags the approvals field so sections that filter out ignored fields do not
                    // list it again. The flag is set only when this observable is subscribed.
                    field.ignored = true;
                    return field;
                })
                .flatMap(this::convertApprovalsCustomFieldToIViewModel);
    }


    private Observable<ApprovalsViewModel> getApprovalsViewModelObservable(ServiceDeskApproval approval) {
        // The third argument is true when the final decision reads pending, compared ignoring
        // case.
        return Observable.just(new ApprovalsViewModel(approval.getPendingApprovalsCount(),
                approval.getCanAnswerApproval(), approval.getFinalDecision().equalsIgnoreCase("pending"),
                decision -> {
                    LogUtilities.log("Approvals decision selected: " + decision.name());
                    interactor
                            .getActions()
                            .submitApprovalDecision(approval.getId(), decision.name().toLowerCase())
                            .subscribe(() -> {
                                // Both success and failure push an update route, so the screen
                                // refreshes either way; only success shows a toast.
                                routerSubject.onNext(Router.navigateToUpdate());
                                Toast.makeText(MyApplication.getContext(), R.string.success, Toast.LENGTH_LONG).show();
                            }, e -> {
                                routerSubject.onNext(Router.navigateToUpdate());
                                LogUtilities.logException("error when trying to apply approval decision", e);
                            });
                    // The callback is a Kotlin function type, so it must return Unit.
                    return Unit.INSTANCE;
                }));
    }

    private Observable<IViewModel> convertApprovalsCustomFieldToIViewModel(CustomField field) {
        try {
            ServiceDeskApprovalParser parser = new ServiceDeskApprovalParser();
            // A value that is not a JSON array fails right here and is caught below. Failures in
            // the later mapping steps are turned into an empty result by onErrorResumeNext.
            return Observable.just(new JSONArray(field.getValue()))
                    .map(jsonArray -> JSONHelper.convertJSONArrayToList(jsonArray))
                    .map(list -> list.get(list.size() - 1))
                    .map(s -> new JSONObject(s))
                    .map(parser::parse)
                    .onErrorResumeNext((Throwable e) -> {
                        LogUtilities.logException("Error when parsing approvals data", e);
                        return Observable.empty();
                    })
                    .flatMap(this::getApprovalsViewModelObservable);

        } catch (JSONException e) {
            LogUtilities.logException("Error when parsing approvals data", e);
            return Observable.empty();
        }
    }
}
