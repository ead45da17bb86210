/*
 * Runs the Callable on each subscription and emits its result as an Optional; a null return
 * becomes an Optional holding null.
 */
package net.obrino.jiraconnectandroid.core.utils.streams;

import io.reactivex.Maybe;
import io.reactivex.Single;

import java.util.concurrent.Callable;

import net.obrino.jiraconnectandroid.core.utils.lang.Optional;

public class OptionalSingle {

  public static <T> Single<Optional<T>> fromCallable(Callable<T> getter) {
    return Maybe.fromCallable(getter)
        .to(MaybeHandler::asOptionalSingle);
  }
}
