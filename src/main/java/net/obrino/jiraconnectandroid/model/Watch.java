package net.obrino.jiraconnectandroid.model;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

/**
 * Whether the user watches (or votes for) an issue, and how many do. Stored with the cached issue
 * that refers to it.
 */
@Table(name = "Watches")
public class Watch extends Model {

    @Column(name = "IsWatching")
    private boolean watching;

    @Column(name = "WatchCount")
    private int watchCount;

    public Watch() {
        super();
    }

    public Watch(boolean watching, int watchCount) {
        super();
        this.watching = watching;
        this.watchCount = watchCount;
    }

    public boolean isWatching() {
        return watching;
    }

    public void setWatching(boolean watching) {
        this.watching = watching;
    }

    public int getWatchCount() {
        return watchCount;
    }

    public void setWatchCount(int watchCount) {
        this.watchCount = watchCount;
    }
}
