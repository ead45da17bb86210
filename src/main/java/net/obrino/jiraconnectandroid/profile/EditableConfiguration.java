/*
 * Contract for a T read asynchronously as a possibly empty Optional and replaced through a
 * Completable.
 */
package net.obrino.jiraconnectandroid.profile;

import io.reactivex.Completable;
import io.reactivex.Single;

import net.obrino.jiraconnectandroid.core.utils.lang.Optional;

public interface EditableConfiguration<T> {
    Completable updateValue(T t);
    Single<Optional<T>> optValue();
}
