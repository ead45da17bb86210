/*
 * Declares one operation, clear(), which takes no arguments and returns nothing.
 */
package net.obrino.jiraconnectandroid.jiraconnect.arch.rerository.rest.util;

public interface Interactor {
    void clear();
}
