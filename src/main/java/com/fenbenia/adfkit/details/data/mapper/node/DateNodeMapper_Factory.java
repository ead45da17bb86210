/*
 * Produces DateNodeMapper objects for Dagger through the Factory interface, needing no
 * dependencies.
 */
package com.fenbenia.adfkit.details.data.mapper.node;

import dagger.internal.Factory;

public final class DateNodeMapper_Factory implements Factory<DateNodeMapper> {
  private static final DateNodeMapper_Factory INSTANCE = new DateNodeMapper_Factory();

  @Override
  public DateNodeMapper get() {
    return provideInstance();
  }

  /**
   * get() simply forwards here, and newDateNodeMapper builds the same way, so every path yields a
   * new, uncached mapper.
   */
  public static DateNodeMapper provideInstance() {
    return new DateNodeMapper();
  }

  public static DateNodeMapper_Factory create() {
    return INSTANCE;
  }

  public static DateNodeMapper newDateNodeMapper() {
    return new DateNodeMapper();
  }
}
