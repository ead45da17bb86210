/*
 * Walks the chain of primary navigation fragments lazily. Each iterator starts from the manager's
 * current primary fragment and steps down one child manager on each next call.
 */
package net.obrino.jiraconnectandroid.core.utils.android;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class FragmentManagerUtils {

    private FragmentManagerUtils() {
    }

    /**
     * The chain of primary navigation fragments: the manager's one, then the one of its child
     * manager, and so on down.
     */
    public static Iterable<Fragment> createPrimaryNavigationFragmentIterable(final FragmentManager fragmentManager) {
        // Each call to iterator() starts a fresh walk, so the Iterable can be looped more than
        // once and sees the fragments current at that time.
        return () -> new Iterator<Fragment>() {
            private Fragment next = fragmentManager.getPrimaryNavigationFragment();

            @Override
            public boolean hasNext() {
                return next != null;
            }

            @Override
            public Fragment next() {
                if (next == null) {
                    throw new NoSuchElementException();
                }
                Fragment current = next;
                // A child manager with no primary fragment leaves next null, which ends the walk
                // after current.
                next = current.getChildFragmentManager().getPrimaryNavigationFragment();
                return current;
            }
        };
    }
}
