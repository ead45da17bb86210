/*
 * Performs field injection for IssueActionsInteractor. The instance injectMembers writes each
 * repository from its provider into the matching field. The static helpers write the fields
 * directly, and the factory reuses them. They can only do this because the fields have
 * package-private access in the same package.
 */
package net.obrino.jiraconnectandroid.jiraconnect.arch.interactor;

import dagger.MembersInjector;

import javax.inject.Provider;

import net.obrino.jiraconnectandroid.jiraconnect.arch.rerository.rest.AttachmentRepository;
import net.obrino.jiraconnectandroid.jiraconnect.arch.rerository.rest.issue.IssueActionsRestRepository;

public final class IssueActionsInteractor_MembersInjector
    implements MembersInjector<IssueActionsInteractor> {
  private final Provider<IssueActionsRestRepository> actionsRestRepositoryProvider;

  private final Provider<AttachmentRepository> attachmentRepositoryProvider;

  public IssueActionsInteractor_MembersInjector(
      Provider<IssueActionsRestRepository> actionsRestRepositoryProvider,
      Provider<AttachmentRepository> attachmentRepositoryProvider) {
    this.actionsRestRepositoryProvider = actionsRestRepositoryProvider;
    this.attachmentRepositoryProvider = attachmentRepositoryProvider;
  }

  public static MembersInjector<IssueActionsInteractor> create(
      Provider<IssueActionsRestRepository> actionsRestRepositoryProvider,
      Provider<AttachmentRepository> attachmentRepositoryProvider) {
    return new IssueActionsInteractor_MembersInjector(actionsRestRepositoryProvider, attachmentRepositoryProvider);
  }

  /**
   * Each call pulls fresh values from both providers and overwrites any repositories already set
   * on the instance.
   */
  @Override
  public void injectMembers(IssueActionsInteractor instance) {
    injectActionsRestRepository(instance, actionsRestRepositoryProvider.get());
    injectAttachmentRepository(instance, attachmentRepositoryProvider.get());
  }

  /**
   * Performs a plain field assignment with no null check, so a null repository is stored as is.
   */
  public static void injectActionsRestRepository(
      IssueActionsInteractor instance,
      IssueActionsRestRepository actionsRestRepository) {
    instance.actionsRestRepository = actionsRestRepository;
  }

  /**
   * Works the same as injectActionsRestRepository, but for the attachment repository field.
   */
  public static void injectAttachmentRepository(
      IssueActionsInteractor instance,
      AttachmentRepository attachmentRepository) {
    instance.attachmentRepository = attachmentRepository;
  }
}
