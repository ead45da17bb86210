/*
 * Supplies new AtlassianApiTokenMapper objects through one shared factory. create always hands
 * back the same INSTANCE, while get, provideInstance and newAtlassianApiTokenMapper each build a
 * fresh mapper.
 */
package net.obrino.jiraconnectandroid.jiraconnect.arch.ui.login.web.repository;

import dagger.internal.Factory;

public final class AtlassianApiTokenMapper_Factory implements Factory<AtlassianApiTokenMapper> {
  private static final AtlassianApiTokenMapper_Factory INSTANCE = new AtlassianApiTokenMapper_Factory();

  @Override
  public AtlassianApiTokenMapper get() {
    return provideInstance();
  }

  public static AtlassianApiTokenMapper provideInstance() {
    return new AtlassianApiTokenMapper();
  }

  public static AtlassianApiTokenMapper_Factory create() {
    // Sharing one factory works because it holds no providers or other state.
    return INSTANCE;
  }

  public static AtlassianApiTokenMapper newAtlassianApiTokenMapper() {
    return new AtlassianApiTokenMapper();
  }
}
