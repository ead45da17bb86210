/*
 * Same read and update contract as EditableConfiguration, plus loadOptions, which emits candidate
 * values for one page of a given size matching a keyword.
 */
package net.obrino.jiraconnectandroid.profile;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;

import net.obrino.jiraconnectandroid.core.utils.lang.Optional;

public interface PickableConfiguration<T> {
    Completable updateValue(T t);
    Single<Optional<T>> optValue();
    Observable<T> loadOptions(int page, int pageSize, String keyword);
}
