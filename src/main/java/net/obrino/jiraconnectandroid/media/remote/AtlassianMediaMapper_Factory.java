/*
 * Supplies AtlassianMediaMapper objects to Dagger. Since the mapper takes no constructor
 * arguments, create() returns one shared static factory, and every get() or
 * newAtlassianMediaMapper() call constructs a separate mapper.
 */
package net.obrino.jiraconnectandroid.media.remote;

import dagger.internal.Factory;

public final class AtlassianMediaMapper_Factory implements Factory<AtlassianMediaMapper> {
  private static final AtlassianMediaMapper_Factory INSTANCE = new AtlassianMediaMapper_Factory();

  @Override
  public AtlassianMediaMapper get() {
    return provideInstance();
  }

  public static AtlassianMediaMapper provideInstance() {
    return new AtlassianMediaMapper();
  }

  public static AtlassianMediaMapper_Factory create() {
    return INSTANCE;
  }

  public static AtlassianMediaMapper newAtlassianMediaMapper() {
    return new AtlassianMediaMapper();
  }
}
