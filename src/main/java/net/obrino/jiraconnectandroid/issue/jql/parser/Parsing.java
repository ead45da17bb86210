package net.obrino.jiraconnectandroid.issue.jql.parser;

/**
 * Implementations advance the given context past the tokens they consume.
 */
public interface Parsing<T> {
    /**
     * @param context context of query
     * @return Object contained in stream or null if class-specific condition was violated
     */
    T parse(Context context);
}
