/*
 * Drives the basic filter editor, which turns a JQL string into editable filter components through
 * the interactor and turns the edited components back into JQL for searching or for advanced mode.
 * The shared state is latestJql together with presentedComponents. latestJql is saved in the
 * presenter bundle, replayed when a restored view attaches, and compared with incoming JQL so that
 * unchanged components are not rebuilt. Click handlers change components in place and then call
 * clickSearch, which rebuilds the JQL from the whole list. Async work is registered with
 * trackUntilCleared, and view calls go through the base presenter's attach-aware helpers.
 */
package net.obrino.jiraconnectandroid.issue.filter.basic

import android.os.Bundle
import androidx.lifecycle.Observer
import io.reactivex.Observable
import io.reactivex.Single
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException
import javax.inject.Inject
import net.obrino.jiraconnectandroid.core.async.SchedulersConfig
import net.obrino.jiraconnectandroid.core.async.extension.handleSchedulingWith
import net.obrino.jiraconnectandroid.core.trash.IssueFilter
import net.obrino.jiraconnectandroid.core.xmlUi.mvp.BasePresenter
import net.obrino.jiraconnectandroid.core.xmlUi.picker.Picker

class IssueFilterBasicPresenter
    @Inject
    constructor(
        private val interactor: IssueFilterBasicInteractor,
        private val schedulersConfig: SchedulersConfig,
    ) :
    BasePresenter<IssueFilterBasicContract.View>(),
    IssueFilterBasicContract.Presenter {
        // JQL last converted or built. It stays null until a conversion succeeds or a search or
        // advanced-mode JQL is built.
        private var latestJql: String? = null

        // Components currently shown. A successful conversion replaces the whole list, while the
        // click handlers mutate its elements in place.
        private val presentedComponents = mutableListOf<FilterComponent>()

        init {
            diagnoseWhenAttached {
                // Only a restored view replays the saved JQL. Passing true selects the 10 s
                // timeout and shows invalid-JQL errors instead of leaving the mode.
                if (it.isRestoredViewState) {
                    clickUpdateFromJql(it.getSavedPresenterState()?.getString(JQL_KEY), conversionErrorDisplayedToUser = true)
                }
            }
        }

        // Stores latestJql even when it is null, so a restore before any conversion replays null.
        override fun onCreatePresenterInstanceState() =
            Bundle().apply {
                putString(JQL_KEY, latestJql)
            }

        override fun clickUpdateFromJql(
            jql: String?,
            conversionErrorDisplayedToUser: Boolean,
        ) {
            // Make sure we don't recreate the components from scratch every time, but reuse the previous components
            // and update them if a new jql is typed
            if (presentedComponents.isNotEmpty() &&
                IssueFilter.JqlHelper.areJqlTheSame(latestJql, jql)
            ) {
                // Skips the work when components already exist and the JQL is equivalent to the
                // last one.
                return
            }

            // The timeout below is CONVERSION_TIMEOUT_TIME_S (10 s) when errors are user-visible
            // and 1 s otherwise. Work tracked under TASK_UPDATE_JQL is what clickFocusEditor polls
            // for completion.
            trackUntilCleared(
                TASK_UPDATE_JQL,
                Observable
                    .defer {
                        // Inside defer, the choice between updating and creating reads
                        // presentedComponents at subscription time rather than when the chain is
                        // built.
                        if (presentedComponents.isNotEmpty()) {
                            interactor.updateBasicFilterComponents(presentedComponents, jql)
                        } else {
                            interactor.createBasicFilterComponents(jql)
                        }
                    }
                    .toList()
                    .handleSchedulingWith(schedulersConfig)
                    .timeout(
                        if (conversionErrorDisplayedToUser) CONVERSION_TIMEOUT_TIME_S else CONVERSION_TIMEOUT_TIME_NORMAL_S,
                        TimeUnit.SECONDS,
                    )
                    .doOnSubscribe {
                        runIfAttached {
                            it.showFilterComponentsProgress()
                        }
                    }
                    .subscribe(
                        {
                            // latestJql only changes on success, so a failed or timed-out
                            // conversion leaves the previous JQL as the one that gets saved.
                            latestJql = jql

                            presentedComponents.clear()
                            presentedComponents.addAll(it)

                            // Shown through a keyed task rather than a direct view call, so
                            // delivery follows the base presenter's attachment handling.
                            repeatWhenAttached(TASK_SHOW_PRESENTED_COMPONENTS) { view ->
                                view.showFilterComponents(it)
                            }
                        },
                        {
                            // A timeout always returns to the previous mode. A conversion failure
                            // shows the error only when the caller asked for it.
                            when (it) {
                                is TimeoutException -> {
                                    // The conversion took longer than allowed, so go back to the previous mode.

                                    runWhenAttached { view ->
                                        view.routePreviousMode()
                                    }
                                }

                                is FilterConfigurationException -> {
                                    // The jql could not be converted to basic components: show the error if the
                                    // user is meant to see it, otherwise return to the previous mode.

                                    runWhenAttached { view ->
                                        if (conversionErrorDisplayedToUser) {
                                            view.showFilterComponentsJqlInvalid()
                                        } else {
                                            view.routePreviousMode()
                                        }
                                    }
                                }

                                else -> {
                                    runWhenAttached { view ->
                                        view.routePreviousMode()
                                    }

                                    // Any other error is rethrown from the error consumer, so it
                                    // reaches RxJava's global error handler instead of being
                                    // swallowed.
                                    throw it
                                }
                            }
                        },
                    ),
            )
        }

        override fun <C> clickComponentValuePicker(pickableComponent: C) where C : FilterComponent, C : FilterComponent.PickableEditing {
            // Every selected item needs a non-null key, because the !! throws otherwise. Options
            // are fetched page by page from the component for the given query, offset and range.
            getView()?.let { view ->
                view.routePicker(
                    Picker
                        .Builder()
                        .pagingEnabled(true)
                        .maxSelection(pickableComponent.maxPickableSelection)
                        .selection(pickableComponent.pickableSelection.map { it.key!! }.toMutableList())
                        .toolbarTitle(pickableComponent.pickableTitle)
                        .requestItemsAction { startAt, range, query ->
                            pickableComponent.getPickableOptions(query, startAt, range).toList()
                        }
                        .observer(
                            Observer { pickerResult ->
                                pickableComponent.pickableSelection = pickerResult

                                // The refresh waits for a resumed view, because the picker result
                                // can arrive while this screen is not in the foreground.
                                runOnResumed {
                                    it.showFilterComponentChanged(pickableComponent)
                                }

                                // Each picker result triggers a new search with the updated
                                // selection.
                                clickSearch()
                            },
                        )
                        .build(),
                )
            }
        }

        override fun <C> clickComponentToggle(toggleableComponent: C) where C : FilterComponent, C : FilterComponent.ToggleableEditing<*> {
            // Flips the component first, so both the view refresh and the rebuilt JQL see the new
            // state.
            toggleableComponent.toggle()
            getView()?.also { it.showFilterComponentChanged(toggleableComponent) }
            clickSearch()
        }

        override fun <C> clickComponentEdited(
            typingComponent: C,
            text: String?,
            confirmed: Boolean,
        ) where C : FilterComponent, C : FilterComponent.TypingEditing {
            // Text is stored on every edit, but only a confirmed edit runs a search. For example,
            // typing "abc" without confirming leaves results unchanged.
            typingComponent.typedText = text

            if (confirmed) {
                clickSearch()
            }
        }

        override fun clickFocusEditor() {
            // Polls every 50 ms until the JQL conversion task is disposed. If the conversion
            // finishes at 120 ms, the poll at 150 ms sees true and focuses the typed component.
            trackUntilCleared(
                Observable.interval(50, TimeUnit.MILLISECONDS)
                    .map {
                        isDisposed(TASK_UPDATE_JQL)
                    }
                    .filter { it }
                    .firstOrError()
                    .timeout(1, TimeUnit.SECONDS)
                    .onErrorResumeNext {
                        // A conversion that is still running after 1 s becomes false, which skips
                        // the focus. Other errors pass through.
                        when (it) {
                            is TimeoutException -> Single.just(false)
                            else -> Single.error(it)
                        }
                    }
                    .observeOn(schedulersConfig.mainThreadScheduler)
                    .subscribe {
                        if (it) {
                            runIfAttached { view ->
                                view.showTypedComponentInFocus()
                            }
                        }
                    },
            )
        }

        override fun clickSearch() {
            // Updating latestJql means a later clickUpdateFromJql with this same JQL returns early
            // and keeps the current components.
            trackUntilCleared(
                interactor.buildJqlFromComponents(presentedComponents)
                    .subscribe {
                        latestJql = it
                        runIfAttached { view ->
                            view.routeSearch(it)
                        }
                    },
            )
        }

        override fun clickAdvanceFilter() {
            // Same JQL build as clickSearch, but scheduled through schedulersConfig before routing
            // to advanced mode.
            trackUntilCleared(
                interactor.buildJqlFromComponents(presentedComponents)
                    .handleSchedulingWith(schedulersConfig)
                    .subscribe {
                        latestJql = it
                        runIfAttached { view ->
                            view.routeAdvanceMode(it)
                        }
                    },
            )
        }

        override fun clickBack() {
            runIfAttached { view ->
                view.routePreviousMode()
            }
        }

        companion object {
            /**
             * Bundle key under which latestJql is saved and restored.
             */
            private const val JQL_KEY = "jql"

            /**
             * Task keys for trackUntilCleared and repeatWhenAttached. TASK_UPDATE_JQL is also the
             * key that isDisposed checks.
             */
            private const val TASK_UPDATE_JQL = "updateJql"
            private const val TASK_SHOW_PRESENTED_COMPONENTS = "ShowPresentedComponents"

            /**
             * Both conversion timeouts are in seconds. The longer one applies when conversion
             * errors are shown to the user.
             */
            private const val CONVERSION_TIMEOUT_TIME_S = 10L
            private const val CONVERSION_TIMEOUT_TIME_NORMAL_S = 1L
        }
    }
