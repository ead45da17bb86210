/*
 * Supplies TableNodeMapper objects through Dagger's Factory interface with a dependency-free
 * constructor.
 */
package com.fenbenia.adfkit.details.data.mapper.node;

import dagger.internal.Factory;

public final class TableNodeMapper_Factory implements Factory<TableNodeMapper> {
  private static final TableNodeMapper_Factory INSTANCE = new TableNodeMapper_Factory();

  @Override
  public TableNodeMapper get() {
    return provideInstance();
  }

  public static TableNodeMapper provideInstance() {
    return new TableNodeMapper();
  }

  public static TableNodeMapper_Factory create() {
    return INSTANCE;
  }

  /**
   * Constructs a mapper directly, identical to what provideInstance builds.
   */
  public static TableNodeMapper newTableNodeMapper() {
    return new TableNodeMapper();
  }
}
