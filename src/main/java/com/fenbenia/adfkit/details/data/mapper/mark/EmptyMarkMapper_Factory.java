/*
 * Supplies EmptyMarkMapper objects, which need no dependencies, so create always returns the
 * single static INSTANCE; the mapper itself is still newly constructed on every get call.
 */
package com.fenbenia.adfkit.details.data.mapper.mark;

import dagger.internal.Factory;

public final class EmptyMarkMapper_Factory implements Factory<EmptyMarkMapper> {
  private static final EmptyMarkMapper_Factory INSTANCE = new EmptyMarkMapper_Factory();

  @Override
  public EmptyMarkMapper get() {
    return provideInstance();
  }

  public static EmptyMarkMapper provideInstance() {
    return new EmptyMarkMapper();
  }

  public static EmptyMarkMapper_Factory create() {
    return INSTANCE;
  }

  public static EmptyMarkMapper newEmptyMarkMapper() {
    return new EmptyMarkMapper();
  }
}
