/*
 * Supplies StatusNodeMapper objects through Dagger's Factory interface, constructing each with no
 * arguments.
 */
package com.fenbenia.adfkit.details.data.mapper.node;

import dagger.internal.Factory;

public final class StatusNodeMapper_Factory implements Factory<StatusNodeMapper> {
  private static final StatusNodeMapper_Factory INSTANCE = new StatusNodeMapper_Factory();

  @Override
  public StatusNodeMapper get() {
    return provideInstance();
  }

  public static StatusNodeMapper provideInstance() {
    return new StatusNodeMapper();
  }

  /**
   * Returns the one stateless factory; repeated calls give back the same object.
   */
  public static StatusNodeMapper_Factory create() {
    return INSTANCE;
  }

  public static StatusNodeMapper newStatusNodeMapper() {
    return new StatusNodeMapper();
  }
}
