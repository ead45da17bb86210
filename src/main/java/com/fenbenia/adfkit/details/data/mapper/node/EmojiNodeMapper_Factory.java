/*
 * Provides EmojiNodeMapper objects through Dagger's Factory contract, with no dependencies to
 * resolve.
 */
package com.fenbenia.adfkit.details.data.mapper.node;

import dagger.internal.Factory;

public final class EmojiNodeMapper_Factory implements Factory<EmojiNodeMapper> {
  private static final EmojiNodeMapper_Factory INSTANCE = new EmojiNodeMapper_Factory();

  @Override
  public EmojiNodeMapper get() {
    return provideInstance();
  }

  public static EmojiNodeMapper provideInstance() {
    return new EmojiNodeMapper();
  }

  /**
   * Returns the shared stateless factory, so repeated calls give back the same factory object,
   * never a new one.
   */
  public static EmojiNodeMapper_Factory create() {
    return INSTANCE;
  }

  public static EmojiNodeMapper newEmojiNodeMapper() {
    return new EmojiNodeMapper();
  }
}
