/*
 * Supplies ContentNodesMapper objects through Dagger's Factory interface, building each with the
 * no-argument constructor.
 */
package com.fenbenia.adfkit.details.data.mapper.node;

import dagger.internal.Factory;

public final class ContentNodesMapper_Factory implements Factory<ContentNodesMapper> {
  /**
   * The factory has no state, so create() can return this one shared factory instead of allocating
   * a new one.
   */
  private static final ContentNodesMapper_Factory INSTANCE = new ContentNodesMapper_Factory();

  @Override
  public ContentNodesMapper get() {
    return provideInstance();
  }

  public static ContentNodesMapper provideInstance() {
    return new ContentNodesMapper();
  }

  public static ContentNodesMapper_Factory create() {
    return INSTANCE;
  }

  public static ContentNodesMapper newContentNodesMapper() {
    return new ContentNodesMapper();
  }
}
