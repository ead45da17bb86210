package net.obrino.jiraconnectandroid.core.utils.lang;

/**
 * A value that may be absent (null), so that streams that can't carry null can carry its absence.
 */
public final class Optional<T> {

    public final T it;

    public Optional(T it) {
        this.it = it;
    }

    public static <T> Optional<T> empty() {
        return new Optional<>(null);
    }

    public T getOrDefault(T defaultValue) {
        return it != null ? it : defaultValue;
    }

    /**
     * Applies the selector to the value, or gives null when there is none.
     */
    public <R> R optSelection(Function<T, R> selector) {
        return it != null ? selector.process(it) : null;
    }

    /**
     * Runs the consumer only when a value is present.
     */
    public void with(Consumer<T> consumer) {
        if (it != null) {
            consumer.accept(it);
        }
    }
}
