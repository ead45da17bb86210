/*
 * Supplies NodesJsonAdapterFactoryWrapper through Dagger's Factory interface; since the wrapper
 * takes no constructor arguments, the factory holds no state and one shared copy serves every
 * caller.
 */
package com.fenbenia.adfkit.details.data.remote.api;

import dagger.internal.Factory;

public final class NodesJsonAdapterFactoryWrapper_Factory implements Factory<NodesJsonAdapterFactoryWrapper> {
  private static final NodesJsonAdapterFactoryWrapper_Factory INSTANCE = new NodesJsonAdapterFactoryWrapper_Factory();

  @Override
  public NodesJsonAdapterFactoryWrapper get() {
    return provideInstance();
  }

  public static NodesJsonAdapterFactoryWrapper provideInstance() {
    return new NodesJsonAdapterFactoryWrapper();
  }

  public static NodesJsonAdapterFactoryWrapper_Factory create() {
    // Always hands back the same factory object, yet each get() on it still creates a separate
    // wrapper.
    return INSTANCE;
  }

  public static NodesJsonAdapterFactoryWrapper newNodesJsonAdapterFactoryWrapper() {
    return new NodesJsonAdapterFactoryWrapper();
  }
}
