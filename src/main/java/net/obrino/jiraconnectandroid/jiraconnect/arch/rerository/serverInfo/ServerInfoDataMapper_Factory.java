/*
 * Stateless Dagger factory for ServerInfoDataMapper: create() returns one shared factory, and both
 * get() and the static builders construct a new mapper on every call.
 */
package net.obrino.jiraconnectandroid.jiraconnect.arch.rerository.serverInfo;

import dagger.internal.Factory;

public final class ServerInfoDataMapper_Factory implements Factory<ServerInfoDataMapper> {
  /**
   * One instance is enough because the factory has no fields.
   */
  private static final ServerInfoDataMapper_Factory INSTANCE = new ServerInfoDataMapper_Factory();

  @Override
  public ServerInfoDataMapper get() {
    return provideInstance();
  }

  public static ServerInfoDataMapper provideInstance() {
    return new ServerInfoDataMapper();
  }

  public static ServerInfoDataMapper_Factory create() {
    return INSTANCE;
  }

  public static ServerInfoDataMapper newServerInfoDataMapper() {
    return new ServerInfoDataMapper();
  }
}
