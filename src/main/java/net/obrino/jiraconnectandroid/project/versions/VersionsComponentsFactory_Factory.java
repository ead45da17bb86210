/*
 * Supplies VersionsComponentsFactory objects from one shared factory that holds no state; get,
 * provideInstance and newVersionsComponentsFactory each build a new object with the no-argument
 * constructor.
 */
package net.obrino.jiraconnectandroid.project.versions;

import dagger.internal.Factory;

public final class VersionsComponentsFactory_Factory implements Factory<VersionsComponentsFactory> {
  /**
   * With no dependencies to hold, create can return this one shared factory.
   */
  private static final VersionsComponentsFactory_Factory INSTANCE = new VersionsComponentsFactory_Factory();

  @Override
  public VersionsComponentsFactory get() {
    return provideInstance();
  }

  public static VersionsComponentsFactory provideInstance() {
    return new VersionsComponentsFactory();
  }

  public static VersionsComponentsFactory_Factory create() {
    return INSTANCE;
  }

  public static VersionsComponentsFactory newVersionsComponentsFactory() {
    return new VersionsComponentsFactory();
  }
}
