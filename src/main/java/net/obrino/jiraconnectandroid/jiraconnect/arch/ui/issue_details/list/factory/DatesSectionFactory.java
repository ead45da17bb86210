/*
 * Builds the dates section. The entries of each issue section whose heading matches the localized
 * dates string become title/value rows, preceded by a separator and a header. It reports as its
 * own any tab whose title equals the same localized string, compared ignoring case.
 */
package net.obrino.jiraconnectandroid.jiraconnect.arch.ui.issue_details.list.factory;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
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

public class DatesSectionFactory extends SectionFactory {

    public DatesSectionFactory(int priority, Subject<Router> routerSubject, IssueInteractor interactor) {
        super(priority, routerSubject, interactor);
    }

    @Override
    protected Observable<Tab> getTabForSection() {
        return Observable.fromIterable(tabs)
                .filter(tab -> MyApplication.getStringByRes(R.string.dates).equalsIgnoreCase(tab.getTitle()));
    }

    public DatesSectionFactory(int priority) {
        super(priority);
    }

    @Override
    protected Observable<List<IViewModel>> getItems(Issue issue) {
        // If no section matches, the list still holds the separator and header. If several match,
        // their entries are concatenated in section order.
        return Observable.fromIterable(issue.getIssueSections())
                .filter(section -> section.getSectionHeading()
                        .equalsIgnoreCase(MyApplication.getStringByRes(R.string.dates)))
                .map(IssueSection::getEntries)
                .flatMapIterable(list -> list)
                .flatMap(this::getDateItem)
                .startWith(new HeaderViewModel(MyApplication.getStringByRes(R.string.dates)))
                .startWith(new SeparatorViewModel())
                .toList()
                .toObservable();
    }

    private ObservableSource<IViewModel> getDateItem(IssueEntry issueEntry) {
        // The entry's key becomes the row title and its value the row value; no icon is set here.
        return Observable.just((IViewModel) new TitleValueIconViewModel()
                .setValue(issueEntry.getValue())
                .setTitle(issueEntry.getKey())
        );
    }
}
