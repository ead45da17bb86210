/*
 * Supplies ListNodesMapper objects through Dagger's Factory interface, building each with no
 * dependencies.
 */
package com.fenbenia.adfkit.details.data.mapper.node;

import dagger.internal.Factory;

public final class ListNodesMapper_Factory implements Factory<ListNodesMapper> {
  private static final ListNodesMapper_Factory INSTANCE = new ListNodesMapper_Factory();

  @Override
  public ListNodesMapper get() {
    return provideInstance();
  }

  /**
   * Called by get(); builds a new mapper rather than returning a cached one.
   */
  public static ListNodesMapper provideInstance() {
    return new ListNodesMapper();
  }

  public static ListNodesMapper_Factory create() {
    return INSTANCE;
  }

  public static ListNodesMapper newListNodesMapper() {
    return new ListNodesMapper();
  }
}
