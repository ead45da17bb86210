/*
 * Gathers the view-model rows for one issue by running every section factory and merging what each
 * one emits. getIssueRows first asks IssueHelper for the issue's tabs and stores them, then hands
 * each factory the tabs, the shared router subject and the interactor before it asks for that
 * factory's elements. The factory list is filled once in the constructor and reused on every call,
 * so those setters run again each time. Router events from any factory come out through
 * getRouterObservable.
 */
package net.obrino.jiraconnectandroid.jiraconnect.arch.ui.issue_details.list.factory;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import net.obrino.jiraconnectandroid.jiraconnect.arch.interactor.IssueInteractor;
import net.obrino.jiraconnectandroid.jiraconnect.arch.model.Tab;
import net.obrino.jiraconnectandroid.jiraconnect.arch.ui.issue_details.list.viewmodels.IViewModel;
import net.obrino.jiraconnectandroid.jiraconnect.arch.utils.Router;
import net.obrino.jiraconnectandroid.model.Issue;

public class FactoryClient {

    private IssueInteractor interactor;
    private IssueHelper issueHelper;
    private List<SectionFactory> factories;
    protected Subject<Router> routerSubject;
    /**
     * Written by the first flatMap of getIssueRows and read by the second, where the bare name
     * tabs refers to this field.
     */
    private List<Tab> tabs;

    @Inject
    public FactoryClient(IssueInteractor interactor, IssueHelper issueHelper, FormsSectionFactory formSectionFactory) {
        this.interactor = interactor;
        this.issueHelper = issueHelper;
        factories = new ArrayList<>();
        // One subject shared by all factories, re-set on them at each call; a PublishSubject gives
        // a subscriber only the events sent after it subscribes.
        this.routerSubject = PublishSubject.create();
        initFactories(formSectionFactory);
    }

    private void
    initFactories(FormsSectionFactory formsSectionFactory) {
        // Each factory gets its priority number through its constructor, while the forms factory
        // comes in already built from injection.
        factories.add(new DescriptionSectionFactory(0));
        factories.add(new AttachmentSectionFactory(1));
        factories.add(new DetailsSectionFactory(2));
        factories.add(new SLASectionFactory(4));
        factories.add(new SDSectionFactory(5));
        factories.add(formsSectionFactory);
        factories.add(new PeopleSectionFactory(7));
        factories.add(new DatesSectionFactory(8));
        factories.add(new TimeSectionFactory(9));
        factories.add(new SubTasksSectionFactory(10));
        factories.add(new LinksSectionFactory(11));
        factories.add(new ParentSectionFactory(12));
        factories.add(new CommentsSectionFactory(13));
        // Added last because setFactories receives this very list, which at that point already
        // holds every other factory.
        factories.add(new CustomFieldsFactory(3).setFactories(factories));
    }

    public Observable<List<IViewModel>> getIssueRows(Issue issue) {
        // A null issue completes at once without emitting rows.
        if (issue == null) return Observable.empty();

        // When the helper emits no tabs, as after a tab-layout parse failure, defaultIfEmpty
        // supplies an empty list so the factories still run.
        return issueHelper.getTabsObservable(issue)
                .defaultIfEmpty(new ArrayList<>())
                .flatMapObservable(tabs -> {
                    this.tabs = tabs;
                    return Observable.fromIterable(factories);
                })
                .flatMap(factory -> {
                    factory.setTabs(tabs);
                    factory.setRouterSubject(this.routerSubject);
                    factory.setIssueInteractor(this.interactor);

                    return(factory.getSectionElements(issue));
                });
    }

    public Subject<Router> getRouterObservable() {
        return this.routerSubject;
    }
}
