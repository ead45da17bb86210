/*
 * Supplies the BoardRepository that ProjectModule.providesBoardRepository returns for a
 * BoardRepositoryImpl, so code that asks for the interface receives whatever the module maps the
 * implementation to. get, provideInstance and proxyProvidesBoardRepository form one chain: fetch
 * the implementation from its provider, pass it to the module, and reject a null result.
 */
package net.obrino.jiraconnectandroid.project;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import net.obrino.jiraconnectandroid.core.repository.board.BoardRepository;
import net.obrino.jiraconnectandroid.project.picker.project.BoardRepositoryImpl;

public final class ProjectModule_ProvidesBoardRepositoryFactory implements Factory<BoardRepository> {
  private final ProjectModule module;

  /**
   * Source of the BoardRepositoryImpl, asked again on every get, so whether the instance is shared
   * depends on its scope.
   */
  private final Provider<BoardRepositoryImpl> implProvider;

  public ProjectModule_ProvidesBoardRepositoryFactory(ProjectModule module,
      Provider<BoardRepositoryImpl> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public BoardRepository get() {
    return provideInstance(module, implProvider);
  }

  public static BoardRepository provideInstance(ProjectModule module,
      Provider<BoardRepositoryImpl> implProvider) {
    return proxyProvidesBoardRepository(module, implProvider.get());
  }

  public static ProjectModule_ProvidesBoardRepositoryFactory create(ProjectModule module,
      Provider<BoardRepositoryImpl> implProvider) {
    return new ProjectModule_ProvidesBoardRepositoryFactory(module, implProvider);
  }

  public static BoardRepository proxyProvidesBoardRepository(ProjectModule instance,
      BoardRepositoryImpl impl) {
    // Throws a NullPointerException with this message if the module hands back null.
    return Preconditions.checkNotNull(instance.providesBoardRepository(impl), "Cannot return null from a non-@Nullable @Provides method");
  }
}
