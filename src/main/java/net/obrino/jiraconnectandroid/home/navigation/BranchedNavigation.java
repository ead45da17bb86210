/*
 * Switches one container between top-level branches and keeps each branch's saved fragment state,
 * so going back to a branch restores where it was. Callers build it through Builder, call onCreate
 * with the host's FragmentManager before any navigation, and call saveInstanceState to keep the
 * per-branch states and the current branch id. A switch saves the outgoing fragment's state and
 * builds a fresh fragment seeded with the state stored for the target. It then replaces the
 * container content and, once committed, records the new branch and moves the stack listener from
 * the old FragmentNavHost to the new one.
 */
package net.obrino.jiraconnectandroid.home.navigation;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwner;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import net.obrino.jiraconnectandroid.core.utils.android.FragmentManagerUtils;
import net.obrino.jiraconnectandroid.core.utils.lang.ObjectUtils;

public class BranchedNavigation {
    private FragmentManager rootFragmentManager;
    /**
     * Saved fragment state per branch id, filled each time a branch is left and carried across
     * recreation through the bundle.
     */
    private SparseArray<Fragment.SavedState> branchStates = new SparseArray<>();

    /**
     * A negative value means there is no home branch; navMap.valueAt(0), the branch with the
     * smallest id since SparseArray keeps keys sorted, is used instead.
     */
    private int homeBranchId;

    private Branch currentBranch;

    private OnBranchStackChangeListener onBranchStackChangeListener;
    private OnBranchChangedListener onBranchChangedListener;

    private int fragmentPlaceId;
    /**
     * Keyed by branch id; a later branch with an id already present replaces the earlier one.
     */
    private SparseArray<Branch> navMap;

    public BranchedNavigation(List<Branch> branches, int fragmentPlaceId, int homeBranchId) {
        this.fragmentPlaceId = fragmentPlaceId;
        this.homeBranchId = homeBranchId;
        navMap = new SparseArray<>();
        for (Branch branch : branches) {
            navMap.append(branch.id, branch);
        }
    }

    public void saveInstanceState(Bundle outState) {
        outState.putSparseParcelableArray("branchStates", branchStates);
        // currentBranch is set only when a branch transaction commits, so it must have happened
        // before this is called.
        outState.putInt("branchId", currentBranch.id);
    }

    public void onCreate(Bundle savedInstanceState, LifecycleOwner lifecycleOwner, FragmentManager rootFragmentManager) {
        this.rootFragmentManager = rootFragmentManager;

        //load instance state if available
        if (savedInstanceState != null) {
            // The FragmentManager restores the displayed fragment itself, so only the branch
            // bookkeeping is reloaded here.
            SparseArray<Fragment.SavedState> navStates = savedInstanceState.getSparseParcelableArray("branchStates");
            Branch branch = navMap.get(savedInstanceState.getInt("branchId"));
            currentBranch = branch;
            if (navStates != null) {
                branchStates = navStates;
            }
            // The stack indicator is reset to the branch title, then the listener is reattached to
            // the restored fragment, which reports its real stack at once on registration. A stack
            // listener set after onCreate misses this reset.
            if (onBranchStackChangeListener != null) onBranchStackChangeListener.onBranchStackChanged(false, branch.title);
            injectNavHostStackChangesListener(rootFragmentManager.getPrimaryNavigationFragment());
        }

        //if first start, display the home branch
        if (savedInstanceState == null) {
            // First start: with homeBranchId 2 branch 2 is shown, with -1 the lowest id is shown.
            if (homeBranchId >= 0) navigateBranch(homeBranchId);
            else navigateBranch(navMap.valueAt(0).id);
        }
    }

    public void navigateHome() {
        if (homeBranchId >= 0) navigateBranch(homeBranchId);
        else navigateBranch(navMap.valueAt(0).id);
    }

    public void navigateBranch(int branchId) {
        navigateBranch(branchId, null);
    }

    /**
     * Requires onCreate first; an unknown id throws, and asking for the current branch does
     * nothing.
     */
    public void navigateBranch(int branchId, Bundle initialState) {
        ObjectUtils.requireNonNull(rootFragmentManager);
        if (navMap.indexOfKey(branchId) < 0) throw new RuntimeException("branch id not found: " + branchId);
        if (currentBranch != null && currentBranch.id == branchId) return;
        Branch branch = navMap.get(branchId);
        if (branch == null) return;

        //since we are changing the navigation, the stack should "dissapear" for now (until the
        // new replacement fragment calls it's callback
        if (onBranchStackChangeListener != null) onBranchStackChangeListener.onBranchStackChanged(false, branch.title);
        // save all the navigation fragments states into our map
        storeCurrentNavigationFragmentState();
        replaceCurrentNavigation(branch, initialState);
    }

    private void replaceCurrentNavigation(Branch branch, Bundle initialState) {
        Fragment currentlyDisplayed = rootFragmentManager.getPrimaryNavigationFragment();
        Fragment fragment = getNavigationFragmentWithState(branch);
        // Keys in initialState overwrite the same keys in the arguments the factory set.
        if (initialState != null) {
            Bundle args = fragment.getArguments();
            if (args != null) {
                args.putAll(initialState);
                fragment.setArguments(args);
            } else fragment.setArguments(initialState);
        }
        // The transaction is committed asynchronously, so getCurrentBranchId still returns the old
        // branch until runOnCommit runs.
        rootFragmentManager.beginTransaction()
                .replace(fragmentPlaceId, fragment)
                .setPrimaryNavigationFragment(fragment)
                .runOnCommit(() -> {
                    currentBranch = branch;
                    if (onBranchChangedListener != null) onBranchChangedListener.onNavigationBranchChanged(branch.id);
                    // The old host is detached so it no longer reports stack changes for a branch
                    // that is not shown.
                    clearNavHostStackChangesListener(currentlyDisplayed);
                    injectNavHostStackChangesListener(fragment);
                })
                .commit();
    }

    private void clearNavHostStackChangesListener(Fragment fragment) {
        if (fragment instanceof FragmentNavHost) {
            ((FragmentNavHost) fragment).registerNavChangedListener(null);

        }
    }

    private void injectNavHostStackChangesListener(Fragment fragment) {
        if (fragment instanceof FragmentNavHost) {
            ((FragmentNavHost)fragment).registerNavChangedListener((stackSize, title) -> {
                if (onBranchStackChangeListener != null) {
                    // For stackSize 0 and a null title this reports (false, branch title); for
                    // stackSize 2 and title "x" it reports (true, "x").
                    if (TextUtils.isEmpty(title) && stackSize == 0) {
                        if (currentBranch != null) title = currentBranch.title;
                    }

                    onBranchStackChangeListener.onBranchStackChanged(stackSize > 0, title);
                }
            });
        }
    }

    private Fragment getNavigationFragmentWithState(Branch branch) {
        Fragment fragment = branch.factory.createFragment();
        // A branch never visited has no entry, so its fragment starts fresh.
        fragment.setInitialSavedState(branchStates.get(branch.id));
        return fragment;
    }

    private void storeCurrentNavigationFragmentState() {
        Fragment current = rootFragmentManager.findFragmentById(fragmentPlaceId);
        if (current != null && currentBranch != null) {
            // The saved state covers the fragment's own state and its child fragments, so a nav
            // host's back stack comes back with it.
            Fragment.SavedState saved = rootFragmentManager.saveFragmentInstanceState(current);
            // A branch left again overwrites its earlier entry.
            branchStates.append(currentBranch.id, saved);
        }
    }

    public void setOnBranchChangedListener(OnBranchChangedListener onNavigationBranchChangedListener) {
        this.onBranchChangedListener = onNavigationBranchChangedListener;
    }

    public void setOnBranchStackChangeListener(OnBranchStackChangeListener onBranchStackChangeListener) {
        this.onBranchStackChangeListener = onBranchStackChangeListener;
    }

    public int getCurrentBranchId() {
        // Returns -1 until the first branch transaction has committed.
        return currentBranch == null ? -1 : currentBranch.id;
    }

    public boolean isHomeBranch() {
        return currentBranch != null && currentBranch.id == homeBranchId;
    }

    public Fragment getCurrentBranchFragment() {
        return rootFragmentManager.getPrimaryNavigationFragment();
    }

    public boolean checkCurrentBranchHasBackStack() {
        // fromIterable is synchronous, so blockingGet returns right away; the result is true when
        // any fragment in the iterable has entries in its child back stack.
        return Observable.fromIterable(FragmentManagerUtils.createPrimaryNavigationFragmentIterable(rootFragmentManager))
                .any(fragment -> fragment.getChildFragmentManager().getBackStackEntryCount() > 0)
                .blockingGet();
    }

    public static class Branch {
        private int id;
        private String title;
        private FragmentFactory factory;

        public Branch(int id, String title, FragmentFactory factory) {
            this.id = id;
            this.title = title;
            this.factory = factory;
        }
    }

    public interface FragmentFactory {
        Fragment createFragment();
    }

    public interface OnBranchChangedListener {
        void onNavigationBranchChanged(int branchId);
    }

    public interface OnBranchStackChangeListener {
        void onBranchStackChanged(boolean hasBackStack, String branchTitle);
    }

    // builder
    public static class Builder {
        private List<Branch> navList = new ArrayList<>();
        private int fragmentPlaceId;
        /**
         * Defaults to 0, so if it is never set, build requires a branch with id 0; a negative
         * value turns off the home check.
         */
        private int homeBranchId;

        public Builder addBranch(Branch branch) {
            navList.add(branch);
            return this;
        }

        public Builder setFragmentPlaceId(int fragmentPlaceId) {
            this.fragmentPlaceId = fragmentPlaceId;
            return this;
        }

        public Builder setHomeBranchId(int homeBranchId) {
            this.homeBranchId = homeBranchId;
            return this;
        }

        public BranchedNavigation build() {
            // build needs at least two branches, a non-zero container id and, when the home id is
            // not negative, a branch with that id.
            ObjectUtils.requireCondition(navList.size() > 1, "there should be at least 2 branches");
            ObjectUtils.requireCondition(fragmentPlaceId != 0, "FragmentPlaceId should be specified and non zero");
            if (homeBranchId >= 0) {
                Branch homeBranch = findHomeBranch();
                ObjectUtils.requireCondition(homeBranch != null, "home branch doesn't exist: " + homeBranchId);
            }
            return new BranchedNavigation(navList, fragmentPlaceId, homeBranchId);
        }

        private Branch findHomeBranch() {
            for (Branch branch : navList) {
                if (branch.id == homeBranchId) return branch;
            }
            return null;
        }
    }
}
