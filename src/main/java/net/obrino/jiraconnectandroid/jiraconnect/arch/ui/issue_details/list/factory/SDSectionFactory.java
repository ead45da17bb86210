/*
 * Builds the service-desk request rows of the issue-detail list from the issue's own sections
 * rather than from a tab. Each section whose heading matches the localized "service desk request"
 * text, ignoring case, becomes one list with a separator, a header and a row per entry. Sections
 * with no entries produce nothing. The request-type row can be tapped to open a picker, and its
 * update action passes the chosen item on to the interactor.
 */
package net.obrino.jiraconnectandroid.jiraconnect.arch.ui.issue_details.list.factory;

import io.reactivex.Observable;
import io.reactivex.subjects.Subject;

import java.util.List;

import net.obrino.jiraconnectandroid.jiraconnect.IssueEntry;
import net.obrino.jiraconnectandroid.jiraconnect.IssueSection;
import net.obrino.jiraconnectandroid.jiraconnect.MyApplication;
import net.obrino.jiraconnectandroid.jiraconnect.R;
import net.obrino.jiraconnectandroid.jiraconnect.arch.interactor.IssueInteractor;
import net.obrino.jiraconnectandroid.jiraconnect.arch.model.Tab;
import net.obrino.jiraconnectandroid.jiraconnect.arch.ui.issue_details.list.viewmodels.HeaderViewModel;
import net.obrino.jiraconnectandroid.jiraconnect.arch.ui.issue_details.list.viewmodels.IViewModel;
import net.obrino.jiraconnectandroid.jiraconnect.arch.ui.issue_details.list.viewmodels.SeparatorViewModel;
import net.obrino.jiraconnectandroid.jiraconnect.arch.ui.issue_details.list.viewmodels.TitleValueIconViewModel;
import net.obrino.jiraconnectandroid.jiraconnect.arch.utils.Router;
import net.obrino.jiraconnectandroid.model.Issue;

class SDSectionFactory extends SectionFactory {


    public SDSectionFactory(int priority, Subject<Router> routerSubject, IssueInteractor interactor) {
        super(priority, routerSubject, interactor);
    }

    @Override
    protected Observable<Tab> getTabForSection() {
        // No tab is tied to this section.
        return Observable.empty();
    }

    public SDSectionFactory(int priority) {
        super(priority);
    }

    @Override
    protected Observable<List<IViewModel>> getItems(Issue issue) {
        // Several matching sections would each emit a separate list.
        return Observable.fromIterable(issue.getIssueSections())
                .filter(issueSection -> issueSection.getSectionHeading().equalsIgnoreCase(MyApplication.getStringByRes(R.string.service_desk_request)))
                .map(IssueSection::getEntries)
                .flatMap(this::getSDItems);
    }

    private Observable<List<IViewModel>> getSDItems(List<IssueEntry> issueEntries) {
        // Skipping empty entry lists keeps a lone header and separator off the screen.
        if (issueEntries.isEmpty()) return Observable.empty();
        // startWith prepends, so the separator comes first, then the header, then the entry rows.
        return Observable
                .fromIterable(issueEntries)
                .flatMap(this::transformIntoSDViewModel)
                .startWith(new HeaderViewModel(MyApplication.getStringByRes(R.string.service_desk_request)))
                .startWith(new SeparatorViewModel())
                .toList()
                .toObservable();
    }

    private Observable<IViewModel> transformIntoSDViewModel(IssueEntry issueEntry) {
        TitleValueIconViewModel model = new TitleValueIconViewModel();

        // Only the entry matching the localized request-type string becomes editable; its field
        // key is that same localized text.
        if(isEntryMatch(issueEntry, R.string.request_type)){
            model.setFieldKey(MyApplication.getStringByRes(R.string.request_type));
            model.setOnClickListener((context, issue, jiraComponentUtilities, issueInteractor) -> {
                issueInteractor.showSDRequestTypePicker(context, issue, jiraComponentUtilities);
            });
            // The picker's result is read from the "selectedItem" key of the row's selection.
            model.setUpdateAction((viewModel, issue, issueInteractor) -> issueInteractor.setSlaRequestType(issue, viewModel.getSelection().get("selectedItem")));
        }

        model.setTitle(issueEntry.getKey())
                .setValue(issueEntry.getValue())
                .setImage( issueEntry.getImageURL());

        return Observable.just(model);
    }

}
