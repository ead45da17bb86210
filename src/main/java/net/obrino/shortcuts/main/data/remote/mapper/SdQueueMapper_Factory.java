/*
 * Supplies SdQueueMapper objects to Dagger; with no constructor arguments, each get() simply
 * builds a new mapper.
 */
package net.obrino.shortcuts.main.data.remote.mapper;

import dagger.internal.Factory;

public final class SdQueueMapper_Factory implements Factory<SdQueueMapper> {
  private static final SdQueueMapper_Factory INSTANCE = new SdQueueMapper_Factory();

  @Override
  public SdQueueMapper get() {
    return provideInstance();
  }

  public static SdQueueMapper provideInstance() {
    return new SdQueueMapper();
  }

  public static SdQueueMapper_Factory create() {
    // The same stateless factory is returned on every call.
    return INSTANCE;
  }

  public static SdQueueMapper newSdQueueMapper() {
    return new SdQueueMapper();
  }
}
