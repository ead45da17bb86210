/*
 * Supplies DecisionListNodeMapper objects through Dagger's Factory contract, using a
 * dependency-free constructor.
 */
package com.fenbenia.adfkit.details.data.mapper.node;

import dagger.internal.Factory;

public final class DecisionListNodeMapper_Factory implements Factory<DecisionListNodeMapper> {
  /**
   * One factory instance is enough since it has no fields, so create() always returns this copy
   * while get() still builds a new mapper each time.
   */
  private static final DecisionListNodeMapper_Factory INSTANCE = new DecisionListNodeMapper_Factory();

  @Override
  public DecisionListNodeMapper get() {
    return provideInstance();
  }

  public static DecisionListNodeMapper provideInstance() {
    return new DecisionListNodeMapper();
  }

  public static DecisionListNodeMapper_Factory create() {
    return INSTANCE;
  }

  public static DecisionListNodeMapper newDecisionListNodeMapper() {
    return new DecisionListNodeMapper();
  }
}
