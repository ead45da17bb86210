/*
 * Supplies InlineCardNodeMapper objects through Dagger's Factory interface; the mapper has no
 * dependencies.
 */
package com.fenbenia.adfkit.details.data.mapper.node;

import dagger.internal.Factory;

public final class InlineCardNodeMapper_Factory implements Factory<InlineCardNodeMapper> {
  private static final InlineCardNodeMapper_Factory INSTANCE = new InlineCardNodeMapper_Factory();

  /**
   * Each call constructs a new mapper; only the factory object itself is shared, through INSTANCE.
   */
  @Override
  public InlineCardNodeMapper get() {
    return provideInstance();
  }

  public static InlineCardNodeMapper provideInstance() {
    return new InlineCardNodeMapper();
  }

  public static InlineCardNodeMapper_Factory create() {
    return INSTANCE;
  }

  public static InlineCardNodeMapper newInlineCardNodeMapper() {
    return new InlineCardNodeMapper();
  }
}
