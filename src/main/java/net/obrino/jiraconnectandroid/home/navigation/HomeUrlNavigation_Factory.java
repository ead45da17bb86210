/*
 * Dagger factory that builds a new HomeUrlNavigation with its no-argument constructor on every
 * get, while create returns one shared factory instance.
 */
package net.obrino.jiraconnectandroid.home.navigation;

import dagger.internal.Factory;

public final class HomeUrlNavigation_Factory implements Factory<HomeUrlNavigation> {
  private static final HomeUrlNavigation_Factory INSTANCE = new HomeUrlNavigation_Factory();

  @Override
  public HomeUrlNavigation get() {
    return provideInstance();
  }

  public static HomeUrlNavigation provideInstance() {
    return new HomeUrlNavigation();
  }

  public static HomeUrlNavigation_Factory create() {
    return INSTANCE;
  }

  public static HomeUrlNavigation newHomeUrlNavigation() {
    return new HomeUrlNavigation();
  }
}
