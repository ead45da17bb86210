/*
 * A Dagger Factory for ServiceDeskComponentFactoryImpl, which needs no dependencies. create
 * returns one shared factory, while get, provideInstance and newServiceDeskComponentFactoryImpl
 * each build a new ServiceDeskComponentFactoryImpl, so no instance is cached.
 */
package net.obrino.jiraconnectandroid.jiraconnect;

import dagger.internal.Factory;

public final class ServiceDeskComponentFactoryImpl_Factory implements Factory<ServiceDeskComponentFactoryImpl> {
  private static final ServiceDeskComponentFactoryImpl_Factory INSTANCE = new ServiceDeskComponentFactoryImpl_Factory();

  @Override
  public ServiceDeskComponentFactoryImpl get() {
    return provideInstance();
  }

  public static ServiceDeskComponentFactoryImpl provideInstance() {
    return new ServiceDeskComponentFactoryImpl();
  }

  public static ServiceDeskComponentFactoryImpl_Factory create() {
    return INSTANCE;
  }

  public static ServiceDeskComponentFactoryImpl newServiceDeskComponentFactoryImpl() {
    return new ServiceDeskComponentFactoryImpl();
  }
}
