package net.obrino.jiraconnectandroid.core.utils.lang;

/**
 * Takes one value and returns nothing.
 */
public interface Consumer<T> {
    void accept(T value);
}
