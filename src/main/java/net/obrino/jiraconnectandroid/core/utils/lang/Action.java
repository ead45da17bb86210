package net.obrino.jiraconnectandroid.core.utils.lang;

/**
 * A command with no arguments and no result.
 */
public interface Action {
    void run();
}
