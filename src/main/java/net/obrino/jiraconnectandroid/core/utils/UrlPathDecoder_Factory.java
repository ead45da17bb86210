/*
 * Supplies UrlPathDecoder objects to Dagger: create() returns one shared stateless factory, and
 * get(), provideInstance() and newUrlPathDecoder() each build a new decoder.
 */
package net.obrino.jiraconnectandroid.core.utils;

import dagger.internal.Factory;

public final class UrlPathDecoder_Factory implements Factory<UrlPathDecoder> {
  private static final UrlPathDecoder_Factory INSTANCE = new UrlPathDecoder_Factory();

  @Override
  public UrlPathDecoder get() {
    return provideInstance();
  }

  public static UrlPathDecoder provideInstance() {
    return new UrlPathDecoder();
  }

  public static UrlPathDecoder_Factory create() {
    return INSTANCE;
  }

  public static UrlPathDecoder newUrlPathDecoder() {
    return new UrlPathDecoder();
  }
}
