/*
 * Builds the view-model lists for one section of the issue details list, and stamps each model
 * with the section's priority. Subclasses supply getItems for rows taken from the issue and
 * getTabForSection for the tab whose custom fields belong to the section. getSectionElements
 * chains the prefix rows, the issue rows and the custom field rows in that order. Each custom
 * field becomes a single or multi picker row: Nfeed fields are resolved through a repository
 * lookup, and asset fields get an info icon that navigates through the router subject. The
 * interactor, router subject and tabs come from constructors or setters and are read later, when
 * sections are built or rows are clicked.
 */
package net.obrino.jiraconnectandroid.jiraconnect.arch.ui.issue_details.list.factory;

import android.os.Bundle;

import com.fenbenia.assets.AssetsActivity;

import io.reactivex.Observable;
import io.reactivex.subjects.Subject;

import java.util.List;

import net.obrino.jiraconnectandroid.jiraconnect.IssueEntry;
import net.obrino.jiraconnectandroid.jiraconnect.MyApplication;
import net.obrino.jiraconnectandroid.jiraconnect.R;
import net.obrino.jiraconnectandroid.jiraconnect.arch.interactor.InsightInteractor;
import net.obrino.jiraconnectandroid.jiraconnect.arch.interactor.IssueInteractor;
import net.obrino.jiraconnectandroid.jiraconnect.arch.model.CustomField;
import net.obrino.jiraconnectandroid.jiraconnect.arch.model.Tab;
import net.obrino.jiraconnectandroid.jiraconnect.arch.rerository.rest.NfeedRepository;
import net.obrino.jiraconnectandroid.jiraconnect.arch.ui.issue_details.decorators.AssetsRxInteractor;
import net.obrino.jiraconnectandroid.jiraconnect.arch.ui.issue_details.list.viewmodels.AssetsSinglePickerTitleValueIconViewModel;
import net.obrino.jiraconnectandroid.jiraconnect.arch.ui.issue_details.list.viewmodels.IViewModel;
import net.obrino.jiraconnectandroid.jiraconnect.arch.ui.issue_details.list.viewmodels.MultiPickerTitleValueIconViewModel;
import net.obrino.jiraconnectandroid.jiraconnect.arch.ui.issue_details.list.viewmodels.SinglePickerTitleValueIconViewModel;
import net.obrino.jiraconnectandroid.jiraconnect.arch.ui.issue_details.list.viewmodels.TitleValueIconViewModel;
import net.obrino.jiraconnectandroid.jiraconnect.arch.utils.Router;
import net.obrino.jiraconnectandroid.jiraconnect.jiraFields.NfeedHelper;
import net.obrino.jiraconnectandroid.model.Issue;

public abstract class SectionFactory {
    protected IssueInteractor interactor;
    /**
     * Copied onto every view model this factory emits, through setPriority in getIssueItems and
     * getCustomIssueItems.
     */
    protected int priority;
    /**
     * When this is null or empty, getCustomIssueItems produces an empty list without asking the
     * subclass for its tab.
     */
    protected List<Tab> tabs;
    /**
     * Receives Router events that open other screens, such as the assets screen opened from an
     * asset field's icon.
     */
    protected Subject<Router> routerSubject;

    /**
     * Leaves the interactor and router subject null until the setters fill them.
     */
    public SectionFactory(int priority) {
        this.priority = priority;
    }

    public SectionFactory(int priority, Subject<Router> routerSubject, IssueInteractor interactor) {
        this(priority);
        this.routerSubject = routerSubject;
        this.interactor = interactor;
    }

    public void setInteractor(IssueInteractor interactor) {
        this.interactor = interactor;
    }

    public void setRouterSubject(Subject<Router> routerSubject) {
        this.routerSubject = routerSubject;
    }

    /**
     * Flattens the subclass's lists into single models, sets the priority on each and gathers them
     * again. Because of toList this emits one list, and an empty one when getItems emits nothing.
     */
    protected Observable<List<IViewModel>> getIssueItems(final Issue issue) {
        return getItems(issue)
                .flatMapIterable(list -> list)
                .map(model -> model.setPriority(priority))
                .toList()
                .toObservable();
    }

    /**
     * Turns each field of the section's tab into a row with transformCustomItem and collects the
     * rows into one list. With no tab the result is a single empty list.
     */
    protected Observable<List<IViewModel>> getCustomIssueItems() {
        return getTabForSectionWithExistenceCheck()
                .map(Tab::getFields)
                .flatMapIterable(list -> list)                          // Iterable<CustomField>
                .flatMap(this::transformCustomItem)
                .map(model -> model.setPriority(priority))
                .toList()
                .toObservable();
    }

    protected Observable<Tab> getTabForSectionWithExistenceCheck() {
        if (tabs != null && !tabs.isEmpty()) {
            return getTabForSection();
        } else {
            return Observable.empty();
        }
    }

    /**
     * Subclasses return the tab whose fields belong to this section, or an empty observable when
     * the section has no custom fields.
     */
    protected abstract Observable<Tab> getTabForSection();

    /**
     * True when the entry key equals the localized string for the resource id, ignoring case. For
     * example, an entry keyed with the remaining string in any letter case matches
     * R.string.remaining.
     */
    protected boolean isEntryMatch(IssueEntry issueEntry, int entryType) {
        return issueEntry.getKey().equalsIgnoreCase(MyApplication.getStringByRes(entryType));
    }

    /**
     * Has the same effect as setInteractor, but returns this so the call can be chained.
     */
    public SectionFactory setIssueInteractor(IssueInteractor interactor) {
        this.interactor = interactor;
        return this;
    }

    /**
     * Subclasses emit the section's rows taken from the issue; several lists may be emitted, since
     * getIssueItems merges them into one.
     */
    protected abstract Observable<List<IViewModel>> getItems(Issue issue);

    public void setTabs(List<Tab> tabs) {
        this.tabs = tabs;
    }

    /**
     * Maps one custom field to a picker row that carries its label, value, key and schema type.
     */
    protected Observable<IViewModel> transformCustomItem(CustomField customField) {
        TitleValueIconViewModel viewModel;
        // Nfeed fields whose type does not contain user need a repository lookup to learn whether
        // they allow multiple selection, so their row is produced asynchronously.
        if (NfeedHelper.isNfeedField(customField.getType()) && !customField.getType().contains("user")) {
            return new NfeedRepository().checkMultiselect(customField.getKey())
                    .map(mult -> {
                        if (mult) {
                            return new MultiPickerTitleValueIconViewModel(customField.getKey(), customField.getInnerKey());
                        } else {
                            return new SinglePickerTitleValueIconViewModel(customField.getKey(), customField.getInnerKey());
                        }
                    }).flatMapObservable(model -> {
                        model.setTitle(customField.getLabel())
                                .setValue(customField.getValue());
                        model.setFieldKey(customField.getKey());
                        model.setSchema(customField.getType());
                        return Observable.just(model);
                    });
        } else {
            // Other fields are multi-pick when the field is flagged so or the Insight helper
            // reports a multi-pick type; otherwise they are single-pick.
            if (customField.isMultipick() || InsightInteractor.isMultipick(customField.getType()))
                viewModel = new MultiPickerTitleValueIconViewModel(customField.getKey(), customField.getInnerKey());
            else
                viewModel = new SinglePickerTitleValueIconViewModel(customField.getKey(), customField.getInnerKey());

            if (InsightInteractor.isInsightField(customField.getType())) {
                viewModel.setUpdateAction(InsightInteractor.getUpdateAction(customField.getType()));
            }
            // Asset fields replace the picker built above with an assets picker that has an empty
            // inner key and a small, non-rounded info icon.
            if (AssetsRxInteractor.isAssetField(customField.getType())) {
                viewModel = new AssetsSinglePickerTitleValueIconViewModel(customField.getKey(), "");
                viewModel.setImage(R.drawable.ic_info_circle);
                viewModel.setIconBig(false);
                viewModel.setIconRounded(false);
                // The asset id is resolved from the field's raw value only when the icon is
                // tapped, using the interactor held at that moment.
                viewModel.setIconClickAction((v) -> {
                    Bundle bundle = new Bundle();
                    String assetData = interactor.getAssetsInteractor()
                            .getAssetIdByRawData(customField.getRawValue());
                    if(assetData != null) {
                        // expected format: "<workspaceId>:<assetId>"
                        String[] array = assetData.split(":");
                        // Only a value with exactly one colon navigates. For example, ws7:123
                        // gives workspaceId ws7 and assetId 123, while a:b:c or a value with no
                        // colon does nothing.
                        if (array.length  == 2) {
                            bundle.putString("workspaceId", array[0]);
                            bundle.putString("assetId", array[1]);
                            routerSubject.onNext(new Router(AssetsActivity.class)
                                    .setExtras(bundle));
                        }
                    }
                });
            }

            // Title, value, key and schema are set last, so they land on whichever model the
            // branches above chose, the assets one included.
            viewModel.setTitle(customField.getLabel())
                    .setValue(customField.getValue());
            viewModel.setFieldKey(customField.getKey());
            viewModel.setSchema(customField.getType());
            return Observable.just(viewModel);
        }
    }

    /**
     * The default has no prefix rows; subclasses may override this to emit rows ahead of the issue
     * rows.
     */
    protected Observable<List<IViewModel>> getSectionPrefixItems() {
        return Observable.empty();
    }

    /**
     * Each source starts only after the previous one completes. With the default empty prefix, a
     * subscriber receives two lists: the issue rows, then the custom field rows.
     */
    public Observable<? extends List<IViewModel>> getSectionElements(Issue issue) {
        return getSectionPrefixItems()
                .concatWith(getIssueItems(issue))
                .concatWith(getCustomIssueItems());
    }
}
