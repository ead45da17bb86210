/*
 * Makes BoardShortcutFactory objects, which take no dependencies, so one shared INSTANCE of this
 * stateless Factory serves every create call.
 */
package net.obrino.shortcuts.create.factory;

import dagger.internal.Factory;

public final class BoardShortcutFactory_Factory implements Factory<BoardShortcutFactory> {
  private static final BoardShortcutFactory_Factory INSTANCE = new BoardShortcutFactory_Factory();

  @Override
  public BoardShortcutFactory get() {
    return provideInstance();
  }

  public static BoardShortcutFactory provideInstance() {
    // Returns a new BoardShortcutFactory on each call; only the wrapper is shared, not its
    // product.
    return new BoardShortcutFactory();
  }

  public static BoardShortcutFactory_Factory create() {
    return INSTANCE;
  }

  public static BoardShortcutFactory newBoardShortcutFactory() {
    return new BoardShortcutFactory();
  }
}
