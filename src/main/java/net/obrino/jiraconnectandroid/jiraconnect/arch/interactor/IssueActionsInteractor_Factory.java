/*
 * Creates IssueActionsInteractor instances for Dagger. Each get call builds a new interactor
 * through the no-argument constructor, then fills both repository fields through the members
 * injector. A fresh value is pulled from each provider on every call, so scoping is left to
 * whoever supplies the providers.
 */
package net.obrino.jiraconnectandroid.jiraconnect.arch.interactor;

import dagger.internal.Factory;

import javax.inject.Provider;

import net.obrino.jiraconnectandroid.jiraconnect.arch.rerository.rest.AttachmentRepository;
import net.obrino.jiraconnectandroid.jiraconnect.arch.rerository.rest.issue.IssueActionsRestRepository;

public final class IssueActionsInteractor_Factory
    implements Factory<IssueActionsInteractor> {
  private final Provider<IssueActionsRestRepository> actionsRestRepositoryProvider;

  private final Provider<AttachmentRepository> attachmentRepositoryProvider;

  public IssueActionsInteractor_Factory(
      Provider<IssueActionsRestRepository> actionsRestRepositoryProvider,
      Provider<AttachmentRepository> attachmentRepositoryProvider) {
    this.actionsRestRepositoryProvider = actionsRestRepositoryProvider;
    this.attachmentRepositoryProvider = attachmentRepositoryProvider;
  }

  @Override
  public IssueActionsInteractor get() {
    return provideInstance(actionsRestRepositoryProvider, attachmentRepositoryProvider);
  }

  /**
   * Injection order matters only in that construction happens first; both fields are written
   * before the instance is returned.
   */
  public static IssueActionsInteractor provideInstance(
      Provider<IssueActionsRestRepository> actionsRestRepositoryProvider,
      Provider<AttachmentRepository> attachmentRepositoryProvider) {
    IssueActionsInteractor instance = new IssueActionsInteractor();
    IssueActionsInteractor_MembersInjector.injectActionsRestRepository(
        instance, actionsRestRepositoryProvider.get());
    IssueActionsInteractor_MembersInjector.injectAttachmentRepository(
        instance, attachmentRepositoryProvider.get());
    return instance;
  }

  public static IssueActionsInteractor_Factory create(
      Provider<IssueActionsRestRepository> actionsRestRepositoryProvider,
      Provider<AttachmentRepository> attachmentRepositoryProvider) {
    return new IssueActionsInteractor_Factory(actionsRestRepositoryProvider, attachmentRepositoryProvider);
  }

  /**
   * Returns an interactor with both repository fields still null; callers must inject them before
   * using any action method.
   */
  public static IssueActionsInteractor newIssueActionsInteractor() {
    return new IssueActionsInteractor();
  }
}
