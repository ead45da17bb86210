/*
 * Fills the injectable fields of an existing CreateIssueActivity from eight providers.
 * injectMembers first sets the three fields declared on MasterActivity through
 * MasterActivity_MembersInjector, then the five fields of CreateIssueActivity itself, calling each
 * provider's get once per injection. The static inject methods each assign a single field and can
 * be used on their own. They write the fields directly, so those fields cannot be private.
 */
package net.obrino.jiraconnectandroid.jiraconnect;

import androidx.fragment.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

import net.obrino.jiraconnectandroid.core.repository.project.ProjectRepository;
import net.obrino.jiraconnectandroid.jiraconnect.arch.interactor.IssueInteractor;
import net.obrino.jiraconnectandroid.jiraconnect.arch.rerository.AccountRepository;
import net.obrino.jiraconnectandroid.jiraconnect.arch.ui.issue_details.decorators.AssetsRxInteractor;
import net.obrino.jiraconnectandroid.utils.MoshiAdapterHelper;

public final class CreateIssueActivity_MembersInjector implements MembersInjector<CreateIssueActivity> {
  private final Provider<AccountRepository> accountRepositoryProvider;

  /**
   * Two fragment injectors are kept because the androidx Fragment and the framework
   * android.app.Fragment are different classes.
   */
  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  private final Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider;

  private final Provider<IssueInteractor> interactorProvider;

  private final Provider<CreateIssueViewModel.Factory> factoryProvider;

  private final Provider<MoshiAdapterHelper> moshiAdapterHelperProvider;

  private final Provider<AssetsRxInteractor> assetsInteractorProvider;

  private final Provider<ProjectRepository> projectRepositoryProvider;

  /**
   * Providers are only stored here; nothing is resolved until injectMembers runs, so building the
   * injector does not require the dependencies to exist yet.
   */
  public CreateIssueActivity_MembersInjector(
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<IssueInteractor> interactorProvider,
      Provider<CreateIssueViewModel.Factory> factoryProvider,
      Provider<MoshiAdapterHelper> moshiAdapterHelperProvider,
      Provider<AssetsRxInteractor> assetsInteractorProvider,
      Provider<ProjectRepository> projectRepositoryProvider) {
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
    this.frameworkFragmentInjectorProvider = frameworkFragmentInjectorProvider;
    this.interactorProvider = interactorProvider;
    this.factoryProvider = factoryProvider;
    this.moshiAdapterHelperProvider = moshiAdapterHelperProvider;
    this.assetsInteractorProvider = assetsInteractorProvider;
    this.projectRepositoryProvider = projectRepositoryProvider;
  }

  /**
   * Builds the same injector as the constructor but returns it as the MembersInjector interface.
   */
  public static MembersInjector<CreateIssueActivity> create(
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<IssueInteractor> interactorProvider,
      Provider<CreateIssueViewModel.Factory> factoryProvider,
      Provider<MoshiAdapterHelper> moshiAdapterHelperProvider,
      Provider<AssetsRxInteractor> assetsInteractorProvider,
      Provider<ProjectRepository> projectRepositoryProvider) {
    return new CreateIssueActivity_MembersInjector(accountRepositoryProvider, supportFragmentInjectorProvider, frameworkFragmentInjectorProvider, interactorProvider, factoryProvider, moshiAdapterHelperProvider, assetsInteractorProvider, projectRepositoryProvider);
  }

  @Override
  public void injectMembers(CreateIssueActivity instance) {
    // Superclass fields are assigned first, then the subclass ones; all eight are assigned by the
    // time injectMembers returns.
    MasterActivity_MembersInjector.injectAccountRepository(instance, accountRepositoryProvider.get());
    MasterActivity_MembersInjector.injectSupportFragmentInjector(instance, supportFragmentInjectorProvider.get());
    MasterActivity_MembersInjector.injectFrameworkFragmentInjector(instance, frameworkFragmentInjectorProvider.get());
    // If a provider's get throws, the exception leaves injectMembers and every field after that
    // point stays unassigned.
    injectInteractor(instance, interactorProvider.get());
    injectFactory(instance, factoryProvider.get());
    injectMoshiAdapterHelper(instance, moshiAdapterHelperProvider.get());
    injectAssetsInteractor(instance, assetsInteractorProvider.get());
    injectProjectRepository(instance, projectRepositoryProvider.get());
  }

  /**
   * Plain assignments with no null check, so a null argument is stored as is; the same holds for
   * the other inject methods.
   */
  public static void injectInteractor(CreateIssueActivity instance, IssueInteractor interactor) {
    instance.interactor = interactor;
  }

  public static void injectFactory(CreateIssueActivity instance, CreateIssueViewModel.Factory factory) {
    instance.factory = factory;
  }

  public static void injectMoshiAdapterHelper(CreateIssueActivity instance,
      MoshiAdapterHelper moshiAdapterHelper) {
    instance.moshiAdapterHelper = moshiAdapterHelper;
  }

  public static void injectAssetsInteractor(CreateIssueActivity instance,
      AssetsRxInteractor assetsInteractor) {
    instance.assetsInteractor = assetsInteractor;
  }

  public static void injectProjectRepository(CreateIssueActivity instance,
      ProjectRepository projectRepository) {
    instance.projectRepository = projectRepository;
  }
}
