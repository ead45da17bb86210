package net.obrino.jiraconnectandroid.core.utils.android;

import androidx.fragment.app.Fragment;

/**
 * Finds the object a fragment reports to: the nearest parent fragment, else the activity, that
 * implements the host type.
 */
public final class FragmentUtils {

    private FragmentUtils() {
    }

    /**
     * @param fragment a Fragment (or a view interface that a Fragment implements)
     * @throws IllegalStateException when neither a parent nor the activity implements hostClass
     */
    public static <T> T onHost(Object fragment, Class<T> hostClass) {
        if (!(fragment instanceof Fragment)) {
            throw new IllegalArgumentException("Not a fragment: " + fragment);
        }
        for (Fragment parent = ((Fragment) fragment).getParentFragment(); parent != null;
             parent = parent.getParentFragment()) {
            if (hostClass.isInstance(parent)) {
                return hostClass.cast(parent);
            }
        }
        Object activity = ((Fragment) fragment).getActivity();
        if (hostClass.isInstance(activity)) {
            return hostClass.cast(activity);
        }
        throw new IllegalStateException(fragment + " has no host implementing " + hostClass.getName());
    }
}
