/*
 * Supplies fresh BoardMapper objects to Dagger; the mapper needs no dependencies, so one shared
 * factory serves every request.
 */
package net.obrino.shortcuts.main.data.remote.mapper;

import dagger.internal.Factory;

public final class BoardMapper_Factory implements Factory<BoardMapper> {
  /**
   * Holding no state, this one shared instance is all create() ever returns.
   */
  private static final BoardMapper_Factory INSTANCE = new BoardMapper_Factory();

  @Override
  public BoardMapper get() {
    return provideInstance();
  }

  public static BoardMapper provideInstance() {
    return new BoardMapper();
  }

  public static BoardMapper_Factory create() {
    return INSTANCE;
  }

  public static BoardMapper newBoardMapper() {
    return new BoardMapper();
  }
}
