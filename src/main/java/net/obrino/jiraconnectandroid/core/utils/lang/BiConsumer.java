package net.obrino.jiraconnectandroid.core.utils.lang;

/**
 * Takes two values and returns nothing.
 */
public interface BiConsumer<A, B> {
    void accept(A first, B second);
}
