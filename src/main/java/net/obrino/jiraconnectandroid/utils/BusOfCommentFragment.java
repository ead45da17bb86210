package net.obrino.jiraconnectandroid.utils;

import de.greenrobot.event.EventBus;

/**
 * The event bus of the comment fragment: its own instance, so its subscribers don't get the
 * events posted on the default bus.
 */
public class BusOfCommentFragment extends EventBus {

    private static volatile BusOfCommentFragment instance;

    public static BusOfCommentFragment getInstance() {
        if (instance == null) {
            synchronized (BusOfCommentFragment.class) {
                if (instance == null) {
                    instance = new BusOfCommentFragment();
                }
            }
        }
        return instance;
    }
}
