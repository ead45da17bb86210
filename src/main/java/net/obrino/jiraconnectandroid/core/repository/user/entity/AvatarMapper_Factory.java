/*
 * Supplies AvatarMapper objects to Dagger: create() hands out one shared factory, while get(),
 * provideInstance() and newAvatarMapper() each build a new mapper.
 */
package net.obrino.jiraconnectandroid.core.repository.user.entity;

import dagger.internal.Factory;

public final class AvatarMapper_Factory implements Factory<AvatarMapper> {
  /**
   * The factory holds no state, so this single instance serves every caller of create().
   */
  private static final AvatarMapper_Factory INSTANCE = new AvatarMapper_Factory();

  @Override
  public AvatarMapper get() {
    return provideInstance();
  }

  public static AvatarMapper provideInstance() {
    return new AvatarMapper();
  }

  public static AvatarMapper_Factory create() {
    return INSTANCE;
  }

  public static AvatarMapper newAvatarMapper() {
    return new AvatarMapper();
  }
}
