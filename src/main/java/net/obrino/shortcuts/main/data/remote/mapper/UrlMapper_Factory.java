/*
 * Supplies UrlMapper objects to Dagger, building a new argument-free mapper on each get() call.
 */
package net.obrino.shortcuts.main.data.remote.mapper;

import dagger.internal.Factory;

public final class UrlMapper_Factory implements Factory<UrlMapper> {
  private static final UrlMapper_Factory INSTANCE = new UrlMapper_Factory();

  @Override
  public UrlMapper get() {
    return provideInstance();
  }

  public static UrlMapper provideInstance() {
    return new UrlMapper();
  }

  public static UrlMapper_Factory create() {
    // Hands out one shared factory, which keeps no state.
    return INSTANCE;
  }

  public static UrlMapper newUrlMapper() {
    return new UrlMapper();
  }
}
