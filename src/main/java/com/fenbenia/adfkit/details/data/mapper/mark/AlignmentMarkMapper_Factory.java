/*
 * Supplies AlignmentMarkMapper objects, which take no dependencies, so one static INSTANCE of the
 * factory serves every caller of create, while get, provideInstance and newAlignmentMarkMapper
 * each construct a fresh mapper per call.
 */
package com.fenbenia.adfkit.details.data.mapper.mark;

import dagger.internal.Factory;

public final class AlignmentMarkMapper_Factory implements Factory<AlignmentMarkMapper> {
  private static final AlignmentMarkMapper_Factory INSTANCE = new AlignmentMarkMapper_Factory();

  @Override
  public AlignmentMarkMapper get() {
    return provideInstance();
  }

  public static AlignmentMarkMapper provideInstance() {
    return new AlignmentMarkMapper();
  }

  public static AlignmentMarkMapper_Factory create() {
    return INSTANCE;
  }

  public static AlignmentMarkMapper newAlignmentMarkMapper() {
    return new AlignmentMarkMapper();
  }
}
