/*
 * Builds BoardsProvider instances for injection: get pulls a BoardRepository from the held
 * Provider on each call, while the static helpers build the factory or a provider directly.
 */
package net.obrino.jiraconnectandroid.core.xmlUi.picker.impl.provider;

import dagger.internal.Factory;

import javax.inject.Provider;

import net.obrino.jiraconnectandroid.core.repository.board.BoardRepository;

public final class BoardsProvider_Factory implements Factory<BoardsProvider> {
  private final Provider<BoardRepository> boardRepositoryProvider;

  public BoardsProvider_Factory(Provider<BoardRepository> boardRepositoryProvider) {
    this.boardRepositoryProvider = boardRepositoryProvider;
  }

  @Override
  public BoardsProvider get() {
    return provideInstance(boardRepositoryProvider);
  }

  public static BoardsProvider provideInstance(
      Provider<BoardRepository> boardRepositoryProvider) {
    // Each call constructs a new BoardsProvider; nothing is cached in this factory.
    return new BoardsProvider(boardRepositoryProvider.get());
  }

  public static BoardsProvider_Factory create(
      Provider<BoardRepository> boardRepositoryProvider) {
    return new BoardsProvider_Factory(boardRepositoryProvider);
  }

  /**
   * Takes a ready repository, skipping the Provider lookup.
   */
  public static BoardsProvider newBoardsProvider(BoardRepository boardRepository) {
    return new BoardsProvider(boardRepository);
  }
}
