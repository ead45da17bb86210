/*
 * Provides ExtensionNodeMapper objects through Dagger's Factory contract, each made by the
 * no-argument constructor.
 */
package com.fenbenia.adfkit.details.data.mapper.node;

import dagger.internal.Factory;

public final class ExtensionNodeMapper_Factory implements Factory<ExtensionNodeMapper> {
  /**
   * The factory has no state, so this single instance is reused by every create() call.
   */
  private static final ExtensionNodeMapper_Factory INSTANCE = new ExtensionNodeMapper_Factory();

  @Override
  public ExtensionNodeMapper get() {
    return provideInstance();
  }

  public static ExtensionNodeMapper provideInstance() {
    return new ExtensionNodeMapper();
  }

  public static ExtensionNodeMapper_Factory create() {
    return INSTANCE;
  }

  public static ExtensionNodeMapper newExtensionNodeMapper() {
    return new ExtensionNodeMapper();
  }
}
