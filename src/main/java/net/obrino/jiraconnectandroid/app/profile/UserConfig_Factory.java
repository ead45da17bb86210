/*
 * Dagger factory for UserConfig with no dependencies: create() returns one shared factory, while
 * get(), provideInstance() and newUserConfig() each build a fresh UserConfig on every call.
 */
package net.obrino.jiraconnectandroid.app.profile;

import dagger.internal.Factory;

public final class UserConfig_Factory implements Factory<UserConfig> {
  private static final UserConfig_Factory INSTANCE = new UserConfig_Factory();

  @Override
  public UserConfig get() {
    return provideInstance();
  }

  public static UserConfig provideInstance() {
    return new UserConfig();
  }

  public static UserConfig_Factory create() {
    return INSTANCE;
  }

  public static UserConfig newUserConfig() {
    return new UserConfig();
  }
}
