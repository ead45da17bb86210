/*
 * Finds the nearest FragmentNavHost among a fragment's ancestors by walking up getParentFragment;
 * the fragment itself is never checked, and requireNavHost fails through
 * ObjectUtils.requireNonNull when no ancestor is a host.
 */
package net.obrino.jiraconnectandroid.home.navigation;

import androidx.fragment.app.Fragment;

import net.obrino.jiraconnectandroid.core.utils.lang.ObjectUtils;

public class Utils {
    public static FragmentNavHost requireNavHost(Fragment fragment) {
        return ObjectUtils.requireNonNull(findNavHost(fragment));
    }

    public static FragmentNavHost findNavHost(Fragment fragment) {
        Fragment current = fragment;
        while (true) {
            Fragment parent = current.getParentFragment();
            if (parent instanceof FragmentNavHost) return (FragmentNavHost)parent;
            if (parent == null) return null;
            else current = parent;
        }
    }
}
