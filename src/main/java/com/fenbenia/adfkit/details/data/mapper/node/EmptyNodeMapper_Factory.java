/*
 * Supplies EmptyNodeMapper objects for Dagger through the Factory interface, constructing each
 * with no arguments.
 */
package com.fenbenia.adfkit.details.data.mapper.node;

import dagger.internal.Factory;

public final class EmptyNodeMapper_Factory implements Factory<EmptyNodeMapper> {
  private static final EmptyNodeMapper_Factory INSTANCE = new EmptyNodeMapper_Factory();

  @Override
  public EmptyNodeMapper get() {
    return provideInstance();
  }

  public static EmptyNodeMapper provideInstance() {
    return new EmptyNodeMapper();
  }

  public static EmptyNodeMapper_Factory create() {
    return INSTANCE;
  }

  /**
   * Builds a mapper without going through the factory object, giving the same result as
   * provideInstance.
   */
  public static EmptyNodeMapper newEmptyNodeMapper() {
    return new EmptyNodeMapper();
  }
}
