/*
 * Supplies Permissions to the dagger injection graph through one shared factory instance. Every
 * get, provideInstance or newPermissions call builds a fresh Permissions with its own map.
 */
package net.obrino.jiraconnectandroid.jiraconnect.arch.model;

import dagger.internal.Factory;

public final class Permissions_Factory implements Factory<Permissions> {
  private static final Permissions_Factory INSTANCE = new Permissions_Factory();

  @Override
  public Permissions get() {
    return provideInstance();
  }

  public static Permissions provideInstance() {
    return new Permissions();
  }

  public static Permissions_Factory create() {
    return INSTANCE;
  }

  public static Permissions newPermissions() {
    return new Permissions();
  }
}
