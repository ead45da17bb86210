package net.obrino.jiraconnectandroid.utils;

import de.greenrobot.event.EventBus;

/**
 * The event bus of the history fragment: its own instance, so its subscribers don't get the
 * events posted on the default bus.
 */
public class BusOfHistoryFragment extends EventBus {

    private static volatile BusOfHistoryFragment instance;

    public static BusOfHistoryFragment getInstance() {
        if (instance == null) {
            synchronized (BusOfHistoryFragment.class) {
                if (instance == null) {
                    instance = new BusOfHistoryFragment();
                }
            }
        }
        return instance;
    }
}
