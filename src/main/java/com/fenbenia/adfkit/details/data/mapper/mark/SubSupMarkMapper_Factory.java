/*
 * Supplies SubSupMarkMapper objects with no dependencies, so the factory holds no state and create
 * returns the one static INSTANCE, while every get or newSubSupMarkMapper call constructs a
 * separate mapper.
 */
package com.fenbenia.adfkit.details.data.mapper.mark;

import dagger.internal.Factory;

public final class SubSupMarkMapper_Factory implements Factory<SubSupMarkMapper> {
  private static final SubSupMarkMapper_Factory INSTANCE = new SubSupMarkMapper_Factory();

  @Override
  public SubSupMarkMapper get() {
    return provideInstance();
  }

  public static SubSupMarkMapper provideInstance() {
    return new SubSupMarkMapper();
  }

  public static SubSupMarkMapper_Factory create() {
    return INSTANCE;
  }

  public static SubSupMarkMapper newSubSupMarkMapper() {
    return new SubSupMarkMapper();
  }
}
