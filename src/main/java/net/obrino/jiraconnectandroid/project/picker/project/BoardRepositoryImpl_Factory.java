/*
 * Builds BoardRepositoryImpl from a remote source, a local source and a mapper. create captures
 * three providers, and get calls provideInstance, which resolves each one once and passes them to
 * the constructor in remote, local, mapper order. newBoardRepositoryImpl performs the same
 * construction from concrete objects.
 */
package net.obrino.jiraconnectandroid.project.picker.project;

import dagger.internal.Factory;

import javax.inject.Provider;

import net.obrino.jiraconnectandroid.project.picker.project.data.BoardMapper;
import net.obrino.jiraconnectandroid.project.picker.project.data.local.BoardLocalDataSource;
import net.obrino.jiraconnectandroid.project.picker.project.data.remote.BoardRemoteDataSource;

/**
 * The produced type is BoardRepositoryImpl itself, which is the exact type
 * ProjectsInteractor_Factory requests for its boards repository.
 */
public final class BoardRepositoryImpl_Factory implements Factory<BoardRepositoryImpl> {
  private final Provider<BoardRemoteDataSource> remoteProvider;

  private final Provider<BoardLocalDataSource> localProvider;

  private final Provider<BoardMapper> mapperProvider;

  public BoardRepositoryImpl_Factory(Provider<BoardRemoteDataSource> remoteProvider,
      Provider<BoardLocalDataSource> localProvider, Provider<BoardMapper> mapperProvider) {
    this.remoteProvider = remoteProvider;
    this.localProvider = localProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public BoardRepositoryImpl get() {
    return provideInstance(remoteProvider, localProvider, mapperProvider);
  }

  public static BoardRepositoryImpl provideInstance(Provider<BoardRemoteDataSource> remoteProvider,
      Provider<BoardLocalDataSource> localProvider, Provider<BoardMapper> mapperProvider) {
    // The providers are resolved left to right as the arguments are evaluated, so the remote
    // source is obtained first and an exception there stops the remaining lookups.
    return new BoardRepositoryImpl(remoteProvider.get(), localProvider.get(), mapperProvider.get());
  }

  public static BoardRepositoryImpl_Factory create(Provider<BoardRemoteDataSource> remoteProvider,
      Provider<BoardLocalDataSource> localProvider, Provider<BoardMapper> mapperProvider) {
    return new BoardRepositoryImpl_Factory(remoteProvider, localProvider, mapperProvider);
  }

  public static BoardRepositoryImpl newBoardRepositoryImpl(BoardRemoteDataSource remote,
      BoardLocalDataSource local, BoardMapper mapper) {
    return new BoardRepositoryImpl(remote, local, mapper);
  }
}
