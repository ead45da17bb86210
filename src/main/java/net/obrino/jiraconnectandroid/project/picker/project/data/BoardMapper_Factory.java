/*
 * Supplies BoardMapper objects through the Factory interface: create() returns one shared factory
 * object, while get() and both static methods build a new BoardMapper that needs no inputs.
 */
package net.obrino.jiraconnectandroid.project.picker.project.data;

import dagger.internal.Factory;

public final class BoardMapper_Factory implements Factory<BoardMapper> {
  private static final BoardMapper_Factory INSTANCE = new BoardMapper_Factory();

  @Override
  public BoardMapper get() {
    return provideInstance();
  }

  public static BoardMapper provideInstance() {
    return new BoardMapper();
  }

  /**
   * The same INSTANCE comes back on every call.
   */
  public static BoardMapper_Factory create() {
    return INSTANCE;
  }

  public static BoardMapper newBoardMapper() {
    return new BoardMapper();
  }
}
