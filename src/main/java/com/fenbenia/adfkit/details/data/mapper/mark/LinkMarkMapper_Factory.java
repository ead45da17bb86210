/*
 * Supplies LinkMarkMapper objects without dependencies: the factory holds no state, so create
 * hands out one shared INSTANCE, and each get or newLinkMarkMapper call returns a new mapper.
 */
package com.fenbenia.adfkit.details.data.mapper.mark;

import dagger.internal.Factory;

public final class LinkMarkMapper_Factory implements Factory<LinkMarkMapper> {
  private static final LinkMarkMapper_Factory INSTANCE = new LinkMarkMapper_Factory();

  @Override
  public LinkMarkMapper get() {
    return provideInstance();
  }

  public static LinkMarkMapper provideInstance() {
    return new LinkMarkMapper();
  }

  public static LinkMarkMapper_Factory create() {
    return INSTANCE;
  }

  public static LinkMarkMapper newLinkMarkMapper() {
    return new LinkMarkMapper();
  }
}
