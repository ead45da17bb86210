/*
 * Builds one section for each tab that no other factory claims, listing that tab's non-ignored
 * fields as view models. getItems asks every factory passed to setFactories which tabs it handles
 * and removes those from the full tab list. It then turns the remaining tabs into sections in tab
 * order, emitting one list per tab. setFactories must therefore be called before getItems.
 */
package net.obrino.jiraconnectandroid.jiraconnect.arch.ui.issue_details.list.factory;

import io.reactivex.Observable;
import io.reactivex.subjects.Subject;

import java.util.ArrayList;
import java.util.List;

import net.obrino.jiraconnectandroid.jiraconnect.arch.interactor.IssueInteractor;
import net.obrino.jiraconnectandroid.jiraconnect.arch.model.Tab;
import net.obrino.jiraconnectandroid.jiraconnect.arch.ui.issue_details.list.viewmodels.HeaderViewModel;
import net.obrino.jiraconnectandroid.jiraconnect.arch.ui.issue_details.list.viewmodels.IViewModel;
import net.obrino.jiraconnectandroid.jiraconnect.arch.ui.issue_details.list.viewmodels.SeparatorViewModel;
import net.obrino.jiraconnectandroid.jiraconnect.arch.utils.Router;
import net.obrino.jiraconnectandroid.model.Issue;

public class CustomFieldsFactory extends SectionFactory {
    private List<SectionFactory> factories;
    /**
     * Reused across calls: reset to all tabs at the start of getItems, then trimmed down to the
     * unclaimed ones.
     */
    private List<Tab> unusedTabs;

    public CustomFieldsFactory(int priority, Subject<Router> routerSubject, IssueInteractor interactor) {
        super(priority, routerSubject, interactor);
        unusedTabs = new ArrayList<>();
    }

    public CustomFieldsFactory(int priority) {
        super(priority);
        unusedTabs = new ArrayList<>();
    }

    public CustomFieldsFactory setFactories(List<SectionFactory> factories) {
        this.factories = factories;
        return this;
    }

    /**
     * Creates section from passed tab. Excludes hidden fields, adds header and separators to section
     *
     * @param tab - the tab from which a section should be made
     * @return Observable with list of all IViewModel prepared for adapter
     */
    private Observable<List<IViewModel>> createSectionByTab(Tab tab) {
        return Observable.fromIterable(tab.getFields())
                .filter(field -> !field.ignored)
                .flatMap(field -> super.transformCustomItem(field))
                .toList()
                .map(iViewModels -> {
                    // The Default tab never gets a header, and no tab does when it is the only
                    // one. Otherwise, inserting at index 0 twice leaves the separator ahead of the
                    // header.
                    if (!tab.getTitle().equalsIgnoreCase("Default") && tabs.size() > 1) {
                        iViewModels.add(0, new HeaderViewModel(tab.getTitle()));
                        iViewModels.add(0, new SeparatorViewModel());
                    }
                    return iViewModels;
                })
                .toObservable()
                .flatMapIterable(list -> list)
                .map(iViewModel -> iViewModel.setPriority(priority))
                .toList()
                .toObservable();
    }

    @Override
    protected Observable<Tab> getTabForSection() {
        return Observable.empty();
    }

    @Override
    protected Observable<List<IViewModel>> getItems(Issue issue) {
        // With no tabs, the result completes without emitting any list.
        if (tabs == null || tabs.isEmpty())
            return Observable.empty();

        unusedTabs.clear();
        unusedTabs.addAll(tabs);
        return Observable.fromIterable(factories)
                .flatMap(SectionFactory::getTabForSectionWithExistenceCheck)
                .toList()
                .map((List<Tab> tabs) -> {
                    // Worked case: tabs Default, Dates and Extra, with the dates factory claiming
                    // Dates, leave Default (no header) and Extra (separator and header, since
                    // there are three tabs).
                    unusedTabs.removeAll(tabs);
                    return unusedTabs;
                })
                .toObservable()
                .flatMapIterable(tab -> tab)
                .concatMap(this::createSectionByTab);
    }
}
