/*
 * Builds CreateIssueInteractor for Dagger through its constructor, using a ProjectRepositoryImpl,
 * a JiraInstanceInfoRepositoryImpl and a Moshi instance. get() calls provideInstance, which
 * resolves the three providers in constructor order and calls the constructor. There is no null
 * check here, because a constructor cannot return null. newCreateIssueInteractor builds the same
 * object from values that have already been resolved.
 */
package net.obrino.jiraconnectandroid.jiraconnect.arch.interactor;

import com.squareup.moshi.Moshi;

import dagger.internal.Factory;

import javax.inject.Provider;

import net.obrino.jiraconnectandroid.jiraconnect.arch.rerository.serverInfo.JiraInstanceInfoRepositoryImpl;
import net.obrino.jiraconnectandroid.project.picker.project.ProjectRepositoryImpl;

public final class CreateIssueInteractor_Factory implements Factory<CreateIssueInteractor> {
  private final Provider<ProjectRepositoryImpl> projectRepositoryProvider;

  /**
   * Typed as JiraInstanceInfoRepositoryImpl; it fills the constructor's second parameter, which
   * takes that type.
   */
  private final Provider<JiraInstanceInfoRepositoryImpl> createIssueRepositoryProvider;

  private final Provider<Moshi> moshiProvider;

  public CreateIssueInteractor_Factory(Provider<ProjectRepositoryImpl> projectRepositoryProvider,
      Provider<JiraInstanceInfoRepositoryImpl> createIssueRepositoryProvider,
      Provider<Moshi> moshiProvider) {
    this.projectRepositoryProvider = projectRepositoryProvider;
    this.createIssueRepositoryProvider = createIssueRepositoryProvider;
    this.moshiProvider = moshiProvider;
  }

  @Override
  public CreateIssueInteractor get() {
    return provideInstance(projectRepositoryProvider, createIssueRepositoryProvider, moshiProvider);
  }

  /**
   * A new CreateIssueInteractor is made on every call, and each provider is asked once, in the
   * order project repository, instance info repository, Moshi.
   */
  public static CreateIssueInteractor provideInstance(
      Provider<ProjectRepositoryImpl> projectRepositoryProvider,
      Provider<JiraInstanceInfoRepositoryImpl> createIssueRepositoryProvider,
      Provider<Moshi> moshiProvider) {
    return new CreateIssueInteractor(
        projectRepositoryProvider.get(),
        createIssueRepositoryProvider.get(),
        moshiProvider.get());
  }

  /**
   * Keeps the providers unresolved; nothing is fetched until get() runs.
   */
  public static CreateIssueInteractor_Factory create(
      Provider<ProjectRepositoryImpl> projectRepositoryProvider,
      Provider<JiraInstanceInfoRepositoryImpl> createIssueRepositoryProvider,
      Provider<Moshi> moshiProvider) {
    return new CreateIssueInteractor_Factory(
        projectRepositoryProvider, createIssueRepositoryProvider, moshiProvider);
  }

  /**
   * Skips the providers, so the caller must supply all three collaborators itself.
   */
  public static CreateIssueInteractor newCreateIssueInteractor(
      ProjectRepositoryImpl projectRepository,
      JiraInstanceInfoRepositoryImpl createIssueRepository, Moshi moshi) {
    return new CreateIssueInteractor(projectRepository, createIssueRepository, moshi);
  }
}
