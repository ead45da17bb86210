/*
 * Supplies HomeJiraconnectConfigProvider; get() goes through provideInstance to the no-argument
 * constructor, and newHomeJiraconnectConfigProvider calls that constructor directly.
 */
package net.obrino.jiraconnectandroid.app.home;

import dagger.internal.Factory;

/**
 * This factory has no dependencies, so one shared factory instance is enough.
 */
public final class HomeJiraconnectConfigProvider_Factory implements Factory<HomeJiraconnectConfigProvider> {
  private static final HomeJiraconnectConfigProvider_Factory INSTANCE = new HomeJiraconnectConfigProvider_Factory();

  @Override
  public HomeJiraconnectConfigProvider get() {
    return provideInstance();
  }

  public static HomeJiraconnectConfigProvider provideInstance() {
    return new HomeJiraconnectConfigProvider();
  }

  /**
   * Hands out the one INSTANCE created when the class loads, while every get() still returns a new
   * config provider.
   */
  public static HomeJiraconnectConfigProvider_Factory create() {
    return INSTANCE;
  }

  public static HomeJiraconnectConfigProvider newHomeJiraconnectConfigProvider() {
    return new HomeJiraconnectConfigProvider();
  }
}
