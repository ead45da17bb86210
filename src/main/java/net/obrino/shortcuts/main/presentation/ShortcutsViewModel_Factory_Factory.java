/*
 * Builds ShortcutsViewModel.Factory objects from six dependencies: a shortcuts interactor, a
 * resource manager, the account and issue-type repositories, an assets QR scanner interactor and
 * debug preferences. The constructor or create stores the providers. Each get() call resolves all
 * six through provideInstance and passes them to the Factory constructor. newFactory does the same
 * from objects the caller has already resolved, skipping the providers.
 */
package net.obrino.shortcuts.main.presentation;

import dagger.internal.Factory;

import javax.inject.Provider;

import net.obrino.jiraconnectandroid.core.config.DebugPreferencesHelper;
import net.obrino.jiraconnectandroid.core.repository.CoreAccountRepository;
import net.obrino.jiraconnectandroid.core.repository.assets.AssetsQrCodeScannerInteractor;
import net.obrino.jiraconnectandroid.core.repository.issue.type.IssueTypeRepository;
import net.obrino.jiraconnectandroid.core.utils.ResourceManager;
import net.obrino.shortcuts.main.ShortcutsInteractor;

public final class ShortcutsViewModel_Factory_Factory implements Factory<ShortcutsViewModel.Factory> {
  /**
   * The providers are kept unresolved, so building this class does no lookup; lookups happen only
   * inside get().
   */
  private final Provider<ShortcutsInteractor> shortcutsInteractorProvider;

  private final Provider<ResourceManager> resourceManagerProvider;

  private final Provider<CoreAccountRepository> accountRepositoryProvider;

  private final Provider<IssueTypeRepository> issueTypeRepositoryProvider;

  private final Provider<AssetsQrCodeScannerInteractor> assetsQrCodeScannerInteractorProvider;

  private final Provider<DebugPreferencesHelper> debugPreferencesHelperProvider;

  public ShortcutsViewModel_Factory_Factory(
      Provider<ShortcutsInteractor> shortcutsInteractorProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<CoreAccountRepository> accountRepositoryProvider,
      Provider<IssueTypeRepository> issueTypeRepositoryProvider,
      Provider<AssetsQrCodeScannerInteractor> assetsQrCodeScannerInteractorProvider,
      Provider<DebugPreferencesHelper> debugPreferencesHelperProvider) {
    this.shortcutsInteractorProvider = shortcutsInteractorProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.issueTypeRepositoryProvider = issueTypeRepositoryProvider;
    this.assetsQrCodeScannerInteractorProvider = assetsQrCodeScannerInteractorProvider;
    this.debugPreferencesHelperProvider = debugPreferencesHelperProvider;
  }

  /**
   * Returns a new ShortcutsViewModel.Factory on every call, since provideInstance always calls the
   * constructor and nothing is cached here.
   */
  @Override
  public ShortcutsViewModel.Factory get() {
    return provideInstance(shortcutsInteractorProvider, resourceManagerProvider, accountRepositoryProvider, issueTypeRepositoryProvider, assetsQrCodeScannerInteractorProvider, debugPreferencesHelperProvider);
  }

  /**
   * Calls get() on each provider in parameter order, shortcutsInteractor first and
   * debugPreferencesHelper last, and passes the results by position. Since all six types differ, a
   * mismatched argument order would not compile.
   */
  public static ShortcutsViewModel.Factory provideInstance(
      Provider<ShortcutsInteractor> shortcutsInteractorProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<CoreAccountRepository> accountRepositoryProvider,
      Provider<IssueTypeRepository> issueTypeRepositoryProvider,
      Provider<AssetsQrCodeScannerInteractor> assetsQrCodeScannerInteractorProvider,
      Provider<DebugPreferencesHelper> debugPreferencesHelperProvider) {
    return new ShortcutsViewModel.Factory(shortcutsInteractorProvider.get(), resourceManagerProvider.get(), accountRepositoryProvider.get(), issueTypeRepositoryProvider.get(), assetsQrCodeScannerInteractorProvider.get(), debugPreferencesHelperProvider.get());
  }

  /**
   * Equivalent to the constructor: the returned object holds the same six providers and resolves
   * nothing until get().
   */
  public static ShortcutsViewModel_Factory_Factory create(
      Provider<ShortcutsInteractor> shortcutsInteractorProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<CoreAccountRepository> accountRepositoryProvider,
      Provider<IssueTypeRepository> issueTypeRepositoryProvider,
      Provider<AssetsQrCodeScannerInteractor> assetsQrCodeScannerInteractorProvider,
      Provider<DebugPreferencesHelper> debugPreferencesHelperProvider) {
    return new ShortcutsViewModel_Factory_Factory(shortcutsInteractorProvider, resourceManagerProvider, accountRepositoryProvider, issueTypeRepositoryProvider, assetsQrCodeScannerInteractorProvider, debugPreferencesHelperProvider);
  }

  /**
   * Takes the dependencies directly, so no Provider is consulted. Whatever is passed, including
   * null, goes as is to the Factory constructor.
   */
  public static ShortcutsViewModel.Factory newFactory(ShortcutsInteractor shortcutsInteractor,
      ResourceManager resourceManager, CoreAccountRepository accountRepository,
      IssueTypeRepository issueTypeRepository,
      AssetsQrCodeScannerInteractor assetsQrCodeScannerInteractor,
      DebugPreferencesHelper debugPreferencesHelper) {
    return new ShortcutsViewModel.Factory(shortcutsInteractor, resourceManager, accountRepository, issueTypeRepository, assetsQrCodeScannerInteractor, debugPreferencesHelper);
  }
}
