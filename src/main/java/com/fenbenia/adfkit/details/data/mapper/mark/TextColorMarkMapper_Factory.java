/*
 * Supplies TextColorMarkMapper objects, which need no dependencies; the factory holds no state, so
 * create returns one shared static INSTANCE, and each get, provideInstance or
 * newTextColorMarkMapper call constructs a new mapper.
 */
package com.fenbenia.adfkit.details.data.mapper.mark;

import dagger.internal.Factory;

public final class TextColorMarkMapper_Factory implements Factory<TextColorMarkMapper> {
  private static final TextColorMarkMapper_Factory INSTANCE = new TextColorMarkMapper_Factory();

  @Override
  public TextColorMarkMapper get() {
    return provideInstance();
  }

  public static TextColorMarkMapper provideInstance() {
    return new TextColorMarkMapper();
  }

  public static TextColorMarkMapper_Factory create() {
    return INSTANCE;
  }

  public static TextColorMarkMapper newTextColorMarkMapper() {
    return new TextColorMarkMapper();
  }
}
