/*
 * Creates TableCellNodeMapper objects for Dagger through the Factory contract; nothing is
 * injected.
 */
package com.fenbenia.adfkit.details.data.mapper.node;

import dagger.internal.Factory;

public final class TableCellNodeMapper_Factory implements Factory<TableCellNodeMapper> {
  private static final TableCellNodeMapper_Factory INSTANCE = new TableCellNodeMapper_Factory();

  /**
   * Delegates to provideInstance, so each call returns its own newly built mapper.
   */
  @Override
  public TableCellNodeMapper get() {
    return provideInstance();
  }

  public static TableCellNodeMapper provideInstance() {
    return new TableCellNodeMapper();
  }

  public static TableCellNodeMapper_Factory create() {
    return INSTANCE;
  }

  public static TableCellNodeMapper newTableCellNodeMapper() {
    return new TableCellNodeMapper();
  }
}
