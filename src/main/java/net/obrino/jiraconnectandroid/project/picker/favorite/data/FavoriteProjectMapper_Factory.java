/*
 * Supplies FavoriteProjectMapper objects, which need no dependencies; one shared factory object
 * serves every request, while each get() still builds a new mapper.
 */
package net.obrino.jiraconnectandroid.project.picker.favorite.data;

import dagger.internal.Factory;

public final class FavoriteProjectMapper_Factory implements Factory<FavoriteProjectMapper> {
  /**
   * The factory holds no state, so this single eagerly created instance is what create() returns.
   */
  private static final FavoriteProjectMapper_Factory INSTANCE = new FavoriteProjectMapper_Factory();

  @Override
  public FavoriteProjectMapper get() {
    return provideInstance();
  }

  public static FavoriteProjectMapper provideInstance() {
    return new FavoriteProjectMapper();
  }

  public static FavoriteProjectMapper_Factory create() {
    return INSTANCE;
  }

  public static FavoriteProjectMapper newFavoriteProjectMapper() {
    return new FavoriteProjectMapper();
  }
}
