/*
 * Builds the SLA rows of the issue-detail list. getItems wraps the issue's whole SLA entry list
 * and emits at most one list: a separator, a header, and one SLAViewModel per entry. Each entry's
 * key holds a JSON object with the icon resource, metric name, value, text and calendar name.
 * Entries that fail to parse are left out, and the other entries still appear.
 */
package net.obrino.jiraconnectandroid.jiraconnect.arch.ui.issue_details.list.factory;

import io.reactivex.Observable;
import io.reactivex.subjects.Subject;

import java.util.ArrayList;
import java.util.List;

import net.obrino.jiraconnectandroid.jiraconnect.IssueEntry;
import net.obrino.jiraconnectandroid.jiraconnect.MyApplication;
import net.obrino.jiraconnectandroid.jiraconnect.R;
import net.obrino.jiraconnectandroid.jiraconnect.arch.interactor.IssueInteractor;
import net.obrino.jiraconnectandroid.jiraconnect.arch.model.Tab;
import net.obrino.jiraconnectandroid.jiraconnect.arch.ui.issue_details.list.viewmodels.HeaderViewModel;
import net.obrino.jiraconnectandroid.jiraconnect.arch.ui.issue_details.list.viewmodels.IViewModel;
import net.obrino.jiraconnectandroid.jiraconnect.arch.ui.issue_details.list.viewmodels.SLAViewModel;
import net.obrino.jiraconnectandroid.jiraconnect.arch.ui.issue_details.list.viewmodels.SeparatorViewModel;
import net.obrino.jiraconnectandroid.jiraconnect.arch.utils.Router;
import net.obrino.jiraconnectandroid.model.Issue;

import org.json.JSONException;
import org.json.JSONObject;

public class SLASectionFactory extends SectionFactory {


    public SLASectionFactory(int priority, Subject<Router> routerSubject, IssueInteractor interactor) {
        super(priority, routerSubject, interactor);
    }

    @Override
    protected Observable<Tab> getTabForSection() {
        return Observable.empty();
    }

    public SLASectionFactory(int priority) {
        super(priority);
    }

    @Override
    protected Observable<List<IViewModel>> getItems(Issue issue) {
        // just wraps the whole list as one item, so getDateItems runs once and yields a single
        // list or nothing.
        return Observable.just(issue.getSLAsIssueEntries())
                .flatMap(this::getDateItems);
    }

    private Observable<List<IViewModel>> getDateItems(ArrayList<IssueEntry> issueEntries) {
        // An issue with no SLA entries produces no list at all, not even the header.
        if (issueEntries.isEmpty()) return Observable.empty();
        return Observable
                .fromIterable(issueEntries)
                .flatMap(this::transformIntoSlaViewModel)
                .startWith(new HeaderViewModel(MyApplication.getStringByRes(R.string.slas)))
                .startWith(new SeparatorViewModel())
                .toList()
                .toObservable();
    }

    /**
     * Parses issueEntry.getKey() as JSON; all five fields are required, since getInt and getString
     * throw JSONException when a key is missing.
     */
    private Observable<IViewModel> transformIntoSlaViewModel(IssueEntry issueEntry) {
        try {
            JSONObject jsonObject = new JSONObject(issueEntry.getKey());
            SLAViewModel model = new SLAViewModel();
            model.setSLAImageResourceValue(jsonObject.getInt("iconResourceId"))
                    .setMetricName(jsonObject.getString("metricName"))
                    .setValue(jsonObject.getString("value"))
                    .setText( jsonObject.getString("text"))
                    .setCalendarName(jsonObject.getString("calendarName"));
            return Observable.just(model);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // A parse failure drops only this entry from the list.
        return Observable.empty();
    }

}
