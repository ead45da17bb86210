/*
 * Presenter base that lives as a ViewModel, holds one view with its Lifecycle between setView and
 * ON_DESTROY, defers view callbacks until a view is attached or the lifecycle resumes, and tracks
 * RxJava disposables in two scopes. setView detaches any earlier view, observes the new lifecycle,
 * then runs the pending diagnostic commands, onViewAttached, the queued one-time commands and
 * finally every keyed repeat command, in that order. ON_RESUME drains the resume queue and runs
 * keyed resume actions; ON_DESTROY disposes the until-destroyed tracker and detaches. onCleared
 * disposes both trackers. Presenter state is saved in the view's Bundle under "presenterState" and
 * handed back through DiagnosticConclusion.
 */
package net.obrino.jiraconnectandroid.core.xmlUi.mvp;

import android.os.Bundle;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ViewModel;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Hashtable;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.concurrent.LinkedBlockingDeque;

import net.obrino.jiraconnectandroid.core.utils.lang.Action;
import net.obrino.jiraconnectandroid.core.utils.lang.Consumer;

import static net.obrino.jiraconnectandroid.core.utils.lang.ObjectUtils.requireNonNull;
import static net.obrino.jiraconnectandroid.core.utils.lang.ObjectUtils.requireNull;

/**
 * Base MVP presenter implementation, handling lifecycle and disposables
 */
public class BasePresenter<V extends View> extends ViewModel implements Presenter<V>, LifecycleObserver {
    /**
     * Run once at the next setView with the view and its saved state, then cleared.
     */
    private List<Consumer<DiagnosticConclusion<V>>> onAttachedDiagnosticCommands = new LinkedList<>();
    /**
     * Keyed so that registering again under a key replaces the earlier command; all entries run on
     * every attach, in Hashtable order, which is not registration order.
     */
    private Map<String, Consumer<V>> onViewAttachedRepeatCommands = new Hashtable<>();
    /**
     * Filled only while no view is attached; emptied after they run at the next attach.
     */
    private List<Consumer<V>> onViewAttachedOneTimeCommands = new LinkedList<>();
    /**
     * Queued while the lifecycle is below RESUMED or absent; at the next ON_RESUME each runs only
     * if a view is attached, and the queue is emptied either way.
     */
    private Queue<Consumer<V>> onLifecycleResumedFireCommands = new LinkedBlockingDeque<>();
    /**
     * Keyed actions run on every ON_RESUME; running them does not remove them.
     */
    private Map<String, Action> repeatOnResumeCommands = new Hashtable<>();
    private Lifecycle lifecycle;
    private V view;
    /**
     * Scope of the ViewModel: disposed in onCleared or on request by key.
     */
    private final DisposablesTracker tracker = new DisposablesTracker();
    /**
     * Disposed at each ON_DESTROY of the attached lifecycle as well as in onCleared.
     */
    private final DisposablesTracker tillDestroyTracker = new DisposablesTracker();

    protected BasePresenter() {
    }

    @CallSuper
    @Override
    public void setView(V view, Lifecycle lifecycle) {
        // Passes no saved state, so diagnostic commands see isFreshViewState true.
        setView(view, lifecycle, null);
    }

    @CallSuper
    @Override
    public void setView(V view, Lifecycle lifecycle, Bundle savedInstanceState) {
        // Detaching first removes this observer from the old lifecycle, so its events stop
        // reaching this presenter once the new view is set.
        if (this.view != null)
            clearLifecycleOwner();

        this.view = requireNonNull(view);
        this.lifecycle = requireNonNull(lifecycle);
        // Lifecycle brings a new observer up to the current state, so if the owner is already
        // resumed, onLifecycleResume runs here, before diagnostics and onViewAttached.
        this.lifecycle.addObserver(this);

        // Diagnostics run first so a subclass can decide between restoring and starting fresh
        // before other attach work runs.
        fireOnAttachedDiagnosticCommands(view, savedInstanceState);

        onViewAttached();

        fireOnViewAttachedOneTimeCommands();
        // A repeat command registered while attached, for example inside onViewAttached, has
        // already run once at registration and runs again here.
        fireOnViewAttachedRepeatCommands();
    }

    @Override
    public void saveInstanceStateTo(Bundle outState) {
        // A null result is stored as null under the key, which reads back as a null presenter
        // state.
        outState.putBundle("presenterState", onCreatePresenterInstanceState());
    }

    @Nullable
    protected Bundle onCreatePresenterInstanceState() {
        // Override to save state; it comes back through
        // DiagnosticConclusion.getSavedPresenterState at the next attach.
        return null;
    }

    /**
     * Called each time a view is attached
     */
    protected void onViewAttached() {
    }

    /**
     * Unlike runWhenAttached, this never runs immediately: it waits for the next setView, even
     * when a view is attached now.
     */
    protected void diagnoseWhenAttached(Consumer<DiagnosticConclusion<V>> command) {
        onAttachedDiagnosticCommands.add(command);
    }

    private void fireOnAttachedDiagnosticCommands(V view, Bundle savedInstanceState) {
        // When the view Bundle exists but holds no "presenterState", the conclusion reports a
        // restored view state with a null presenter state.
        Bundle savedPresenterState = savedInstanceState != null ? savedInstanceState.getBundle("presenterState") : null;
        DiagnosticConclusion<V> diagnosticConclusion = new DiagnosticConclusion<>(view, savedInstanceState, savedPresenterState);
        for (Consumer<DiagnosticConclusion<V>> command : onAttachedDiagnosticCommands) {
            command.accept(diagnosticConclusion);
        }
        onAttachedDiagnosticCommands.clear();
    }

    /**
     * Runs at once when a view is attached, and is stored either way so it runs again on each
     * later attach.
     */
    protected void repeatWhenAttached(String key, Consumer<V> repeatOnAttachedCommand) {
        if (isViewAttached())
            repeatOnAttachedCommand.accept(atView());
        onViewAttachedRepeatCommands.put(key, repeatOnAttachedCommand);
    }

    protected boolean hasRepeatWhenAttachedCommand(String key) {
        return onViewAttachedRepeatCommands.containsKey(key);
    }

    private void fireOnViewAttachedRepeatCommands() {
        for (Consumer<V> value : onViewAttachedRepeatCommands.values()) {
            value.accept(atView());
        }
    }

    /**
     * Runs now when attached, otherwise queues for exactly one run at the next attach.
     */
    protected void runWhenAttached(Consumer<V> onViewAttachedCommand) {
        if (isViewAttached())
            onViewAttachedCommand.accept(atView());
        else
            onViewAttachedOneTimeCommands.add(onViewAttachedCommand);
    }

    private void fireOnViewAttachedOneTimeCommands() {
        for (Consumer<V> command : onViewAttachedOneTimeCommands) {
            command.accept(atView());
        }
        onViewAttachedOneTimeCommands.clear();
    }

    protected V getView() {
        return view;
    }

    @NonNull
    protected V atView() {
        // Unlike getView, which may return null, this goes through requireNonNull with a message
        // for callers that rely on an attached view.
        return requireNonNull(view, "View isn't attached");
    }

    protected boolean isViewAttached() {
        return view != null;
    }

    /**
     * Passes the view to the consumer only if a view is attached.
     * Note that views can get detached, so context is possible to get lost
     */
    protected void runIfAttached(Consumer<V> viewConsumer) {
        if (isViewAttached())
            viewConsumer.accept(view);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    private void onLifecycleResume() {
        // Commands meet runIfAttached, so one queued while no view is attached is dropped here,
        // not kept for later.
        for (Consumer<V> command : onLifecycleResumedFireCommands) {
            runIfAttached(command);
        }
        onLifecycleResumedFireCommands.clear();
        // Keyed resume actions run after the one-shot queue has been drained.
        fireRepeatOnNextResumeCommands();
    }


    public void runOnResumed(Consumer<V> command) {
        // With the lifecycle at RESUMED the command runs now; at STARTED, or with no lifecycle
        // before setView or after ON_DESTROY, it waits for the next ON_RESUME.
        if (lifecycle != null && lifecycle.getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
            runIfAttached(command);
        }
        else
            onLifecycleResumedFireCommands.add(command);
    }

    /**
     * Same key replaces the stored action; the action runs on each resume from then on.
     */
    protected void repeatOnNextResume(String key, Action command) {
        repeatOnResumeCommands.put(key, command);
    }

    protected boolean hasRepeatOnNextResumeCommand(String key) {
        return repeatOnResumeCommands.containsKey(key);
    }

    protected void trackUntilDestroyed(Disposable disposable) {
        tillDestroyTracker.track(disposable);
    }

    protected void trackUntilDestroyed(String key, Disposable disposable) {
        tillDestroyTracker.track(key, disposable);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    private void onLifecycleOwnerDestroyed() {
        // Disposables go first, while the view and lifecycle are still set.
        tillDestroyTracker.disposeAll();
        clearLifecycleOwner();
    }

    private void fireRepeatOnNextResumeCommands() {
        for (Action command : repeatOnResumeCommands.values()) {
            command.run();
        }
    }

    private void clearLifecycleOwner() {
        view = null;
        requireNonNull(lifecycle).removeObserver(this);
        lifecycle = null;
    }

    protected void trackUntilCleared(Disposable disposable) {
        tracker.track(disposable);
    }

    protected void trackUntilCleared(String key, Disposable disposable) {
        tracker.track(key, disposable);
    }

    /**
     * Only named disposables are affected; the entry stays, so afterwards isDisposed(key) is true
     * and isTracking(key) is false.
     */
    protected void dispose(String key) {
        tracker.dispose(key);
    }

    /**
     * Dispose all "named" (tracked with a key) before ViewModel cleared
     */
    protected void disposeNamedBeforeCleared() {
        tracker.disposeNamed();
    }

    protected boolean isDisposed(String key) {
        return tracker.isDisposed(key);
    }

    protected boolean isTracking(String key) {
        return tracker.isTracking(key);
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        tracker.disposeAll();
        tillDestroyTracker.disposeAll();
        onViewAttachedRepeatCommands.clear();
        onLifecycleResumedFireCommands.clear();
        view = null;
    }

    /**
     * Keeps unnamed disposables in one CompositeDisposable and named ones in a map, one per key.
     */
    private static class DisposablesTracker {
        private final Map<String, Disposable> namedDisposable = new HashMap<>();
        private final CompositeDisposable compositeDisposable = new CompositeDisposable();

        void track(Disposable disposable) {
            requireNonNull(disposable);

            // After disposeAll the composite stays disposed, so from then on every unnamed
            // disposable added here is disposed at once; named tracking keeps working because that
            // map is emptied.
            if (!compositeDisposable.isDisposed())
                compositeDisposable.add(disposable);
            else
                forceDispose(disposable);
        }

        void track(String key, Disposable disposable) {
            requireNonNull(key);
            requireNonNull(disposable);

            // A second track under the same key disposes the first disposable before storing the
            // new one.
            forceDispose(namedDisposable.get(key));

            namedDisposable.put(key, disposable);
        }

        void disposeAll() {
            disposeComposite();
            disposeNamed();
        }

        void dispose(String key) {
            // The disposed entry stays in the map until disposeNamed or disposeAll.
            forceDispose(namedDisposable.get(key));
        }

        private void disposeComposite() {
            forceDispose(compositeDisposable);
        }

        private void disposeNamed() {
            if (namedDisposable.size() > 0) {
                for (Disposable value : namedDisposable.values()) {
                    forceDispose(value);
                }
                namedDisposable.clear();
            }
        }

        private static void forceDispose(Disposable disposable) {
            if (disposable != null
                    && !disposable.isDisposed()) {
                disposable.dispose();
            }
        }

        boolean isTracking(String key) {
            // True only for a stored key whose disposable is still live; an unknown key gives
            // false.
            return namedDisposable.get(key) != null && !isDisposed(namedDisposable.get(key));
        }

        boolean isDisposed(String key) {
            return isDisposed(namedDisposable.get(key));
        }

        boolean isDisposed(Disposable disposable) {
            // Unknown keys map to null and report false, so isDisposed(key) does not tell an
            // untracked key from a live one.
            return disposable != null && disposable.isDisposed();
        }
    }

    /**
     * Handed to diagnostic commands so they can tell a fresh view from a restored one and read
     * saved presenter state.
     */
    public static class DiagnosticConclusion<V extends View> {
        private final V view;
        private final Bundle viewSavedState;
        private final Bundle savedPresenterInstanceState;

        private DiagnosticConclusion(V view, Bundle viewSavedState, Bundle savedPresenterInstanceState) {
            this.view = view;
            this.viewSavedState = viewSavedState;
            this.savedPresenterInstanceState = savedPresenterInstanceState;
            // Checks through requireNull that presenter state never comes without view state.
            if (viewSavedState == null)
                requireNull(savedPresenterInstanceState);
        }

        public V getView() {
            return view;
        }

        public boolean isRestoredViewState() {
            return viewSavedState != null;
        }

        public boolean isFreshViewState() {
            return viewSavedState == null;
        }

        @Nullable
        public Bundle getSavedPresenterState() {
            return savedPresenterInstanceState;
        }
    }
}
