/*
 * Supplies ServiceDeskMapper objects through the Factory interface, using one static factory
 * INSTANCE returned by create().
 */
package net.obrino.jiraconnectandroid.project.picker.project.data;

import dagger.internal.Factory;

public final class ServiceDeskMapper_Factory implements Factory<ServiceDeskMapper> {
  private static final ServiceDeskMapper_Factory INSTANCE = new ServiceDeskMapper_Factory();

  /**
   * get() does no caching, so two calls yield two distinct ServiceDeskMapper objects, each built
   * with no arguments.
   */
  @Override
  public ServiceDeskMapper get() {
    return provideInstance();
  }

  public static ServiceDeskMapper provideInstance() {
    return new ServiceDeskMapper();
  }

  public static ServiceDeskMapper_Factory create() {
    return INSTANCE;
  }

  public static ServiceDeskMapper newServiceDeskMapper() {
    return new ServiceDeskMapper();
  }
}
