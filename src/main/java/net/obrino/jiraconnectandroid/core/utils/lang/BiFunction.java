package net.obrino.jiraconnectandroid.core.utils.lang;

/**
 * Combines two values into one.
 */
public interface BiFunction<A, B, R> {
    R process(A first, B second);
}
