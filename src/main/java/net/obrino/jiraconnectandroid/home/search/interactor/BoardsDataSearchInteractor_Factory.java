/*
 * Builds BoardsDataSearchInteractor objects from a provider of BoardRepository. get() passes the
 * stored provider to provideInstance, which resolves the repository and constructs a new
 * interactor. create wraps a provider in a new factory, while newBoardsDataSearchInteractor takes
 * a repository that is already resolved.
 */
package net.obrino.jiraconnectandroid.home.search.interactor;

import dagger.internal.Factory;

import javax.inject.Provider;

import net.obrino.jiraconnectandroid.core.repository.board.BoardRepository;

public final class BoardsDataSearchInteractor_Factory implements Factory<BoardsDataSearchInteractor> {
  private final Provider<BoardRepository> boardRepositoryProvider;

  public BoardsDataSearchInteractor_Factory(Provider<BoardRepository> boardRepositoryProvider) {
    this.boardRepositoryProvider = boardRepositoryProvider;
  }

  @Override
  public BoardsDataSearchInteractor get() {
    return provideInstance(boardRepositoryProvider);
  }

  public static BoardsDataSearchInteractor provideInstance(
      Provider<BoardRepository> boardRepositoryProvider) {
    // A fresh interactor is built on each call; whether the BoardRepository is shared depends only
    // on the provider.
    return new BoardsDataSearchInteractor(boardRepositoryProvider.get());
  }

  public static BoardsDataSearchInteractor_Factory create(
      Provider<BoardRepository> boardRepositoryProvider) {
    return new BoardsDataSearchInteractor_Factory(boardRepositoryProvider);
  }

  public static BoardsDataSearchInteractor newBoardsDataSearchInteractor(
      BoardRepository boardRepository) {
    return new BoardsDataSearchInteractor(boardRepository);
  }
}
