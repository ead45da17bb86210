package net.obrino.jiraconnectandroid.core.utils.lang;

/**
 * Maps one value to another.
 */
public interface Function<T, R> {
    R process(T value);
}
