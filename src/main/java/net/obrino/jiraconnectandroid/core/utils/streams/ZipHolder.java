/*
 * Carries two values as one object and hands both, in order, to a BiConsumer when let is called.
 */
package net.obrino.jiraconnectandroid.core.utils.streams;

import net.obrino.jiraconnectandroid.core.utils.lang.BiConsumer;

public class ZipHolder<A, B> {
  private A resultA;
  private B resultB;

  public ZipHolder(A resultA, B resultB) {
    this.resultA = resultA;
    this.resultB = resultB;
  }

  public void let(BiConsumer<A,B> block)
  {
    block.accept(resultA, resultB);
  }
}
