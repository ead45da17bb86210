/*
 * Supplies ExternalBrowserNavigationImpl objects, which need no dependencies. create hands out one
 * shared factory, while get and both static builders construct a new instance on each call.
 */
package net.obrino.jiraconnectandroid.core.utils.navigation.destinationFactory;

import dagger.internal.Factory;

public final class ExternalBrowserNavigationImpl_Factory implements Factory<ExternalBrowserNavigationImpl> {
  /**
   * The factory holds no providers, so a single instance can serve every caller of create.
   */
  private static final ExternalBrowserNavigationImpl_Factory INSTANCE = new ExternalBrowserNavigationImpl_Factory();

  @Override
  public ExternalBrowserNavigationImpl get() {
    return provideInstance();
  }

  public static ExternalBrowserNavigationImpl provideInstance() {
    return new ExternalBrowserNavigationImpl();
  }

  public static ExternalBrowserNavigationImpl_Factory create() {
    return INSTANCE;
  }

  public static ExternalBrowserNavigationImpl newExternalBrowserNavigationImpl() {
    return new ExternalBrowserNavigationImpl();
  }
}
