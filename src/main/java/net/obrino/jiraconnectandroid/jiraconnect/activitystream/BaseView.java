/*
 * Lets a presenter register itself with its view through setPresenter.
 */
package net.obrino.jiraconnectandroid.jiraconnect.activitystream;

public interface BaseView<T> {

    void setPresenter(T presenter);

}
