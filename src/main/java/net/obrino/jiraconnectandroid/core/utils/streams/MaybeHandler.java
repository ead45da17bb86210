/*
 * Turns a Maybe into a Single of Optional: a value is wrapped, an empty completion becomes an
 * Optional holding null, and errors pass through.
 */
package net.obrino.jiraconnectandroid.core.utils.streams;

import io.reactivex.Maybe;
import io.reactivex.Single;

import net.obrino.jiraconnectandroid.core.utils.lang.Optional;

public class MaybeHandler {
  public static <T> Single<Optional<T>> asOptionalSingle(Maybe<T> source) {
    return source
        .map(Optional::new)
        .switchIfEmpty(Single.just(new Optional<>(null)));
  }
}
