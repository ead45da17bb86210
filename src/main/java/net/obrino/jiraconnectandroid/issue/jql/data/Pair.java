package net.obrino.jiraconnectandroid.issue.jql.data;

/**
 * Two values held together, such as a history predicate and its operand.
 */
public class Pair<F, S> {
    public final F first;
    public final S second;

    public Pair(F first, S second) {
        this.first = first;
        this.second = second;
    }

    public static <F, S> Pair<F, S> create(F first, S second) {
        return new Pair<>(first, second);
    }
}
