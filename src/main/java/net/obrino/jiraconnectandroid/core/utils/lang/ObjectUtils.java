/*
 * Each check returns normally when it holds and otherwise throws: a null value gives
 * NullPointerException, a value already set or a false condition gives IllegalStateException, and
 * an unknown switch case gives IllegalArgumentException.
 */
package net.obrino.jiraconnectandroid.core.utils.lang;

/**
 * Checks of preconditions that throw when they fail.
 */
public final class ObjectUtils {

    private ObjectUtils() {
    }

    /**
     * Returns the value itself so the check can wrap an expression, e.g. field =
     * requireNonNull(arg).
     */
    public static <T> T requireNonNull(T value) {
        return requireNonNull(value, "Value is null");
    }

    public static <T> T requireNonNull(T value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
        return value;
    }

    /**
     * Passes only while the value is still null, which guards a field against being set twice.
     */
    public static void requireNull(Object value) {
        if (value != null) {
            throw new IllegalStateException("Value is already set: " + value);
        }
    }

    public static void requireCondition(boolean condition) {
        requireCondition(condition, "Condition is not met");
    }

    public static void requireCondition(boolean condition, String message) {
        if (!condition) {
            throw new IllegalStateException(message);
        }
    }

    /**
     * For the default branch of a switch over known values: always throws.
     */
    public static <T> T unknownCase(Object value) {
        throw new IllegalArgumentException("Unknown case: " + value);
    }
}
