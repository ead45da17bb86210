/*
 * Declares start, the single call that sets a presenter going.
 */
package net.obrino.jiraconnectandroid.jiraconnect.activitystream;

public interface BasePresenter {

    void start();

}
