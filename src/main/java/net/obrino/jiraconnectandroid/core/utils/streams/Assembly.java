/*
 * Pairs an item with a Single that loads a dependent part, so a stream can fetch the part later
 * and merge both through construct.
 */
package net.obrino.jiraconnectandroid.core.utils.streams;

import io.reactivex.Single;
import io.reactivex.functions.Function;

import net.obrino.jiraconnectandroid.core.utils.lang.BiFunction;

public class Assembly<I, P> {
  private I item;
  private Single<P> partLoader;

  public static <I,P> Function<Single<I>, Single<Assembly<I,P>>> deconstruction(Function<I, Single<P>> partLoader) {
    // partLoader is applied as each item arrives; the part Single it returns is subscribed only
    // when the result of construct is subscribed.
    return s -> s.map(i -> new Assembly<>(i, partLoader.apply(i)));
  }

  public Assembly(I item, Single<P> partLoader) {
    this.item = item;
    this.partLoader = partLoader;
  }

  public <R> Single<R> construct(BiFunction<I, P, R> combiner) {
    return partLoader.map(part -> combiner.process(item, part));
  }
}
