package net.obrino.jiraconnectandroid.utils;

import de.greenrobot.event.EventBus;

/**
 * The event bus of the custom fragment: its own instance, so its subscribers don't get the
 * events posted on the default bus.
 */
public class BusOfCustomFragment extends EventBus {

    private static volatile BusOfCustomFragment instance;

    public static BusOfCustomFragment getInstance() {
        if (instance == null) {
            synchronized (BusOfCustomFragment.class) {
                if (instance == null) {
                    instance = new BusOfCustomFragment();
                }
            }
        }
        return instance;
    }
}
