/*
 * Supplies BooleanAttributeUIHandler objects through Dagger's Factory interface. The handler takes
 * no dependencies, so one stateless shared factory serves every request.
 */
package com.fenbenia.assets.ui.screens.assetDetails.handler.bool;

import dagger.internal.Factory;

public final class BooleanAttributeUIHandler_Factory implements Factory<BooleanAttributeUIHandler> {
  /**
   * Every caller of create() gets this same instance. It holds no state, so one instance is
   * enough.
   */
  private static final BooleanAttributeUIHandler_Factory INSTANCE = new BooleanAttributeUIHandler_Factory();

  @Override
  public BooleanAttributeUIHandler get() {
    return provideInstance();
  }

  public static BooleanAttributeUIHandler provideInstance() {
    return new BooleanAttributeUIHandler();
  }

  public static BooleanAttributeUIHandler_Factory create() {
    return INSTANCE;
  }

  public static BooleanAttributeUIHandler newBooleanAttributeUIHandler() {
    return new BooleanAttributeUIHandler();
  }
}
