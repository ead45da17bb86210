/*
 * Hosts a navigation stack inside one fragment. The root fragment passed to the constructor is
 * added to the container on first creation, and stackFragment pushes further fragments onto the
 * child back stack, hiding the one below. Each back-stack change, and each listener registration,
 * reports the stack size and the top entry's name to a single NavChangedListener. init is
 * forwarded to the root when it implements InitializableJava.
 */
package net.obrino.jiraconnectandroid.home.navigation;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import net.obrino.jiraconnectandroid.core.R;
import net.obrino.jiraconnectandroid.core.xmlUi.components.InitializableJava;

public class FragmentNavHost extends Fragment implements InitializableJava {
    /**
     * Null when the empty constructor restores the host; the child FragmentManager then brings
     * back the existing fragments instead.
     */
    private Fragment rootHolder;
    private NavChangedListener navChangedListener;

    /**
     * Empty constructor for restoration
     */
    public FragmentNavHost() {
        super();
    }

    public FragmentNavHost(Fragment root) {
        rootHolder = root;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setHasOptionsMenu(true);


        // Registered in onCreate so pops from the back button also notify, not only pushes made by
        // stackFragment.
        getChildFragmentManager().addOnBackStackChangedListener(this::notifyBackStackChanged);
    }

    private void notifyBackStackChanged() {
        if (navChangedListener != null) {
            FragmentManager fm = getChildFragmentManager();
            String topEntryName = null;
            if (fm.getBackStackEntryCount() > 0) {
                // With three entries this reads index 2, whose name is the tagName given to
                // stackFragment.
                int topIndex = Math.max(fm.getBackStackEntryCount() - 1, 0);
                topEntryName = fm.getBackStackEntryAt(topIndex).getName();
            }
            // With an empty stack the name passed is null.
            navChangedListener.onNavigationStackChanged(fm.getBackStackEntryCount(), topEntryName);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(net.obrino.jiraconnectandroid.core.R.layout.nav_host_fragment, container, false);
    }

    /**
     * Returns the back-stack identifier from commit; the previous fragment is hidden, not removed,
     * so a pop shows it again using the slide_in_right and slide_out_right pair.
     */
    public int stackFragment(String tagName, Fragment fragment) {
        Fragment current = getChildFragmentManager().getPrimaryNavigationFragment();
        FragmentTransaction ft = getChildFragmentManager()
                .beginTransaction()
                .setCustomAnimations(
                        R.anim.slide_in_left,
                        R.anim.slide_out_left,
                        R.anim.slide_in_right,
                        R.anim.slide_out_right);
        if (current != null) ft.hide(current);
        return ft.add(R.id.nav_host_container, fragment)
                .setPrimaryNavigationFragment(fragment)
                .addToBackStack(tagName)
                .commit();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Only on fresh creation, since after restoration the child fragments already exist and
        // adding the root again would duplicate it.
        if (savedInstanceState == null && rootHolder != null) {
            getChildFragmentManager()
                    .beginTransaction()
                    .add(R.id.nav_host_container, rootHolder)
                    .setPrimaryNavigationFragment(rootHolder)
                    .commit();
        }
    }

    public void registerNavChangedListener(NavChangedListener listener) {
        this.navChangedListener = listener;
        // Reports the current state right away so a new listener is in sync without waiting for a
        // change; passing null clears the listener.
        notifyBackStackChanged();
    }

    @Override
    public void init(@Nullable Bundle savedInstanceState) {
        if (rootHolder instanceof InitializableJava) ((InitializableJava)rootHolder).init(savedInstanceState);
    }

    public interface NavChangedListener {
        void onNavigationStackChanged(int backStackSize, String topBackStackTag);
    }
}
