/*
 * Builds the "people" rows of the issue-detail list and wires their edit actions. getItems emits
 * one list with these parts in order: a separator, a header, a row per people entry, and rows for
 * user, group and customer-organization fields taken from the "Default" tab. If the issue grants
 * VIEW_VOTERS_AND_WATCHERS, a watchers row and a voters row are added last. Each of those two rows
 * opens MultiPickerActivity through routerSubject on a row tap, and toggles watch or vote state on
 * an icon tap. The watchers update action turns the picker's selection into add and delete calls.
 * After a toggle succeeds, the row and the Issue's Watch object are updated in place.
 */
package net.obrino.jiraconnectandroid.jiraconnect.arch.ui.issue_details.list.factory;

import android.os.Bundle;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.subjects.Subject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import net.obrino.jiraconnectandroid.core.utils.LogUtilities;
import net.obrino.jiraconnectandroid.jiraconnect.IssueEntry;
import net.obrino.jiraconnectandroid.jiraconnect.MyApplication;
import net.obrino.jiraconnectandroid.jiraconnect.R;
import net.obrino.jiraconnectandroid.jiraconnect.arch.interactor.IssueInteractor;
import net.obrino.jiraconnectandroid.jiraconnect.arch.model.Tab;
import net.obrino.jiraconnectandroid.jiraconnect.arch.ui.issue_details.list.viewmodels.HeaderViewModel;
import net.obrino.jiraconnectandroid.jiraconnect.arch.ui.issue_details.list.viewmodels.IViewModel;
import net.obrino.jiraconnectandroid.jiraconnect.arch.ui.issue_details.list.viewmodels.SeparatorViewModel;
import net.obrino.jiraconnectandroid.jiraconnect.arch.ui.issue_details.list.viewmodels.SinglePickerTitleValueIconViewModel;
import net.obrino.jiraconnectandroid.jiraconnect.arch.ui.issue_details.list.viewmodels.TitleValueIconViewModel;
import net.obrino.jiraconnectandroid.jiraconnect.arch.ui.issue_details.list.viewmodels.WatchersVotesViewModel;
import net.obrino.jiraconnectandroid.jiraconnect.arch.utils.Router;
import net.obrino.jiraconnectandroid.jiraconnect.jiraFields.JIRAConstant;
import net.obrino.jiraconnectandroid.jiraconnect.jiraFields.MultiPickerActivity;
import net.obrino.jiraconnectandroid.jiraconnect.jiraFields.MultiPickerField;
import net.obrino.jiraconnectandroid.model.Issue;
import net.obrino.jiraconnectandroid.model.Watch;

import org.json.JSONArray;
import org.json.JSONException;

public class PeopleSectionFactory extends SectionFactory {

    public PeopleSectionFactory(int priority, Subject<Router> routerSubject, IssueInteractor interactor) {
        super(priority, routerSubject, interactor);
    }

    @Override
    protected Observable<Tab> getTabForSection() {
        // Like the other sections, the tab is chosen by comparing its title with a localized
        // string, ignoring case.
        return Observable.fromIterable(tabs)
                .filter(tab -> MyApplication.getStringByRes(R.string.people).equalsIgnoreCase(tab.getTitle()));
    }

    public PeopleSectionFactory(int priority) {
        super(priority);
    }

    @Override
    protected Observable<List<IViewModel>> getItems(Issue issue) {
        // startWith prepends, so the later call lands first: separator, header, entry rows, then
        // Default-tab rows, and finally watchers and voters once toList has gathered everything.
        return Observable.fromIterable(issue.getPeopleIssueEntries())
                .flatMap(this::getPeopleItem)
                .startWith(new HeaderViewModel(MyApplication.getStringByRes(R.string.people)))
                .startWith(new SeparatorViewModel())
                .concatWith(getPeopleFromDefaultTab())
                .toList()
                .flatMap(viewModels -> getAdditionalItems(issue, viewModels))
                .toObservable();
    }

    private Observable<? extends IViewModel> getPeopleFromDefaultTab() {
        // Only the tab titled "Default" (any case) is scanned, and only fields typed "user",
        // "group" or "sd-customerorganization" are kept. They are turned into rows by the
        // inherited transformCustomItem.
        return Observable.fromIterable(tabs)
                .filter(tab -> tab.getTitle().equalsIgnoreCase("Default"))
                .flatMapIterable(Tab::getFields)
                .filter(field -> field.getFieldType().equals("user") ||
                        field.getFieldType().equals("group") ||
                        field.getFieldType().equals("sd-customerorganization"))
                .map(customField -> {
                    // The flag is set on the field object the tab's list hands out, not on a copy
                    // made here.
                    customField.ignored = true;
                    return customField;
                })
                .flatMap(this::transformCustomItem);
    }

    /**
     * Appends the watchers and voters rows to the list built by toList and returns that same list.
     * Without the view permission, the list comes back unchanged.
     */
    private SingleSource<List<IViewModel>> getAdditionalItems(Issue issue, List<IViewModel> viewModels) {
        if (interactor.getPermissionsInteractor().hasPermission("VIEW_VOTERS_AND_WATCHERS", issue.getPermissions())) {
            IViewModel watchersViewModel = initWatchers(issue);
            // initWatchers can return null, so the row is added only when a model exists.
            if (watchersViewModel != null) viewModels.add(watchersViewModel);
            // A failure while building the voters row drops only that row; the rest of the list is
            // still emitted.
            try {
                viewModels.add(initVoters(issue));
            }catch (Exception e){
                e.printStackTrace();
                LogUtilities.log("Voters error " + e.getMessage());
            }
        }

        return Single.just(viewModels);
    }

    /**
     * Builds the watchers row from issue.getWatch(). If a step throws, the model built up to that
     * point is still returned; null comes back only when the constructor itself fails.
     */
    private IViewModel initWatchers(Issue issue) {
        WatchersVotesViewModel watchersModel = null;
        try {
            watchersModel = new WatchersVotesViewModel();

            Watch currentWatcher = issue.getWatch();
            watchersModel.setWatching(currentWatcher.isWatching());

            watchersModel.setTitle(MyApplication.getStringByRes(R.string.watchers_header));
            watchersModel.setValue(String.valueOf(issue.getWatch().getWatchCount()));
            watchersModel.setIconRes(currentWatcher.isWatching() ? R.drawable.ic_watch_active : R.drawable.ic_watch);

            // This key is also passed to the picker as "fieldKey", so its result can be matched
            // back to this row.
            watchersModel.setFieldKey("watchers_picker", false); // setting fieldKey for identification
            // Reads "selectedItemsJSON" and "startValues" from the row's selection as JSON arrays
            // of names. It adds the names that are selected but were not there at the start, and
            // deletes the names that were there at the start but are no longer selected.
            watchersModel.setUpdateAction((watchersViewModel, issue1, interactor) -> {
                try {
                    String selectedItemsStr = watchersViewModel.getSelection().get("selectedItemsJSON");
                    // No selection means the picker produced no change, so nothing is sent.
                    if (selectedItemsStr == null) return Completable.complete();

                    JSONArray selectedItems = new JSONArray(selectedItemsStr);

                    JSONArray startValues = new JSONArray(watchersViewModel.getSelection().get("startValues"));
                    ArrayList<String> removeWatchers = new ArrayList<>();
                    ArrayList<String> startWatchers = new ArrayList<>();
                    ArrayList<String> addWatchers = new ArrayList<>();

                    for (int i = 0; i < selectedItems.length(); i++) {
                        addWatchers.add(selectedItems.getString(i));
                    }

                    for (int i = 0; i < startValues.length(); i++) {
                        removeWatchers.add(startValues.getString(i));
                        startWatchers.add(startValues.getString(i));
                    }

                    // Example: start ["a","b"], selected ["b","c"]. removeAll leaves ["a"] to
                    // delete, and the loop below strips "b" from the adds, leaving ["c"].
                    removeWatchers.removeAll(addWatchers);
                    Iterator<String> iterator = addWatchers.iterator();
                    // The iterator's own remove is used so that entries can be dropped from
                    // addWatchers while it is being traversed.
                    while(iterator.hasNext()){
                        String watcher = iterator.next();
                        for (String startWatcher : startWatchers) {
                            if(startWatcher.equals(watcher)){
                                iterator.remove();
                                break;
                            }
                        }
                    }

                    // An empty side is replaced by an already-complete Completable, so no request
                    // goes out for it.
                    Completable addWatchersCompletable = addWatchers.isEmpty() ? Completable.complete() :
                            interactor.getActions().addWatchers(addWatchers, issue.getKey());

                    Completable removeWatchersCompletable = removeWatchers.isEmpty() ? Completable.complete() :
                            interactor.getActions().deleteWatchers(removeWatchers, issue.getKey());

                    // Both requests run; an error from either is reported only after both have
                    // finished.
                    return Completable.mergeArrayDelayError(addWatchersCompletable, removeWatchersCompletable);

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Reached when the JSON cannot be parsed; the update then completes without
                // changing any watchers.
                return Completable.complete();
            });

            // Opens the watchers picker. Editing is allowed only with MANAGE_WATCHERS, and the
            // action label follows the current watch state. Nothing is sent if routerSubject is
            // null.
            watchersModel.setOnRowClickListener(view -> {
                Router router = new Router(MultiPickerActivity.class);
                Bundle extras = router.getExtras();
                extras.putString("labelText", MyApplication.getStringByRes(R.string.watchers_header));
                extras.putInt("fieldType", MultiPickerField.WATCHERS_EDIT);
                extras.putString("fieldKey", "watchers_picker");
                HashMap<String, String> queryMap = new HashMap<>();
                queryMap.put("issueKey", issue.getKey());
                extras.putBoolean("hasChangePermission", interactor.getPermissionsInteractor().hasPermission("MANAGE_WATCHERS", issue.getPermissions()));
                extras.putString("issueKey", issue.getKey());
                extras.putString("action", currentWatcher.isWatching() ? MyApplication.getStringByRes(R.string.action_unwatch) : MyApplication.getStringByRes(R.string.action_watch));
                extras.putString("headerMode", "watch");
                extras.putSerializable("queryMap", queryMap);

                router.setRequestCode(JIRAConstant.ISSUE_ACTIONS_REQUEST_CODE);
                if (routerSubject != null) routerSubject.onNext(router);
            });

            WatchersVotesViewModel finalWatchersModel = watchersModel;
            watchersModel.setIconClickAction(view -> {
                // The second argument is the state before the toggle; the result aBoolean is taken
                // as the new watching state.
                interactor.getActions().watchAction(issue.getKey(), currentWatcher.isWatching())
                        .subscribe(aBoolean -> {
                            int count = issue.getWatch().getWatchCount();
                            // The count moves by one against the prior state: watching with 5
                            // watchers becomes 4, not watching with 5 becomes 6.
                            count = currentWatcher.isWatching() ? --count : ++count;
                            currentWatcher.setWatching(aBoolean);
                            currentWatcher.setWatchCount(count);
                            // The updated Watch is written back to the issue, so later reads see
                            // the new count and state.
                            issue.setWatch(currentWatcher);
                            finalWatchersModel.setValue(String.valueOf(count));
                            finalWatchersModel.setIconRes(aBoolean ? R.drawable.ic_watch_active : R.drawable.ic_watch);
                            finalWatchersModel.setWatching(aBoolean);
                        }, Throwable::printStackTrace);
            });

        } catch (Exception e) {
            e.printStackTrace();
            LogUtilities.log("WATCHERS error " + e.getMessage());
        }
        return watchersModel;
    }

    /**
     * Votes reuse the Watch type, with isWatching meaning the current user has voted. Unlike
     * initWatchers, this method has no catch, and its caller handles the failure.
     */
    private IViewModel initVoters(Issue issue) {
        WatchersVotesViewModel votesModel = new WatchersVotesViewModel();

        Watch currentVotes = issue.getVotes();
        votesModel.setWatching(currentVotes.isWatching());

        votesModel.setTitle(MyApplication.getStringByRes(R.string.votes_header));
        votesModel.setValue(String.valueOf(currentVotes.getWatchCount()));
        votesModel.setIconRes(currentVotes.isWatching() ? R.drawable.ic_vote_active : R.drawable.ic_vote_icon);

        votesModel.setOnRowClickListener(view -> {
            Router router = new Router(MultiPickerActivity.class);
            Bundle extras = router.getExtras();
            extras.putString("labelText", MyApplication.getStringByRes(R.string.votes_header));
            extras.putInt("fieldType", MultiPickerField.VOTERS_PICK);
            HashMap<String, String> queryMap = new HashMap<>();
            queryMap.put("issueKey", issue.getKey());
            // The voters picker is always opened read-only, and no fieldKey or update action is
            // set for this row.
            extras.putBoolean("hasChangePermission", false);
            extras.putString("issueKey", issue.getKey());
            extras.putString("action", currentVotes.isWatching() ? MyApplication.getStringByRes(R.string.votes_unvote) : MyApplication.getStringByRes(R.string.votes_vote));
            extras.putString("headerMode", "vote");
            extras.putSerializable("queryMap", queryMap);

            router.setRequestCode(JIRAConstant.ISSUE_ACTIONS_REQUEST_CODE);
            if (routerSubject != null) routerSubject.onNext(router);
        });

        votesModel.setIconClickAction(view -> {
            interactor.getActions().voteAction(issue.getKey(), currentVotes.isWatching())
                    .subscribe(aBoolean -> {
                        int count = issue.getVotes().getWatchCount();
                        // Same arithmetic as the watchers toggle: a prior vote with 3 votes gives
                        // 2, no prior vote gives 4.
                        count = currentVotes.isWatching() ? --count : ++count;
                        currentVotes.setWatching(aBoolean);
                        currentVotes.setWatchCount(count);
                        issue.setVotes(currentVotes);
                        votesModel.setValue(String.valueOf(count));
                        votesModel.setIconRes(aBoolean ? R.drawable.ic_vote_active : R.drawable.ic_vote_icon);
                        votesModel.setWatching(aBoolean);
                    }, Throwable::printStackTrace);
        });

        return votesModel;
    }

    /**
     * Assignee and reporter entries get a single-picker model, and request participants get a
     * field key. Every other entry stays a plain icon row.
     */
    private ObservableSource<IViewModel> getPeopleItem(IssueEntry issueEntry) {
        TitleValueIconViewModel model = new TitleValueIconViewModel();

        if (isEntryMatch(issueEntry, R.string.assignee)) {
            model = new SinglePickerTitleValueIconViewModel("assignee", "name");
        } else if (isEntryMatch(issueEntry, R.string.reporter)) {
            model = new SinglePickerTitleValueIconViewModel("reporter", "name");
        }else if (isEntryMatch(issueEntry, R.string.request_participants)) {
            model.setFieldKey("sd-request-participants");
        }

        model.setValue(issueEntry.getValue())
                .setTitle(issueEntry.getKey());
        // The unknown-avatar drawable is the fallback image when the entry's URL yields none.
        model.setImage(issueEntry.getImageURL(), R.drawable.avatar_unknown);

        return Observable.just(model);
    }
}
