/*
 * Builds a new list from another list through a mapper, sized up front to the input. An empty
 * input gives an empty list, and a null mapper result is kept as null.
 */
package net.obrino.jiraconnectandroid.core.utils.lang;

import java.util.ArrayList;
import java.util.List;

public final class MappingUtils {

    private MappingUtils() {
    }

    /**
     * Maps every item of the list, keeping the order.
     */
    public static <T, R> List<R> mapAllList(List<? extends T> items, Function<? super T, ? extends R> mapper) {
        List<R> result = new ArrayList<>(items.size());
        for (T item : items) {
            result.add(mapper.process(item));
        }
        return result;
    }
}
