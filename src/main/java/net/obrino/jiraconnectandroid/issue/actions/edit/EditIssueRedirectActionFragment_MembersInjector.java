/*
 * Assigns an EditIssueIntentProvider to an EditIssueRedirectActionFragment that already exists.
 * injectMembers resolves the provider once per call and passes the value to
 * injectEditIssueIntentProvider, which writes the fragment's field directly. create only wraps the
 * provider.
 */
package net.obrino.jiraconnectandroid.issue.actions.edit;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditIssueRedirectActionFragment_MembersInjector implements MembersInjector<EditIssueRedirectActionFragment> {
  private final Provider<EditIssueIntentProvider> editIssueIntentProvider;

  public EditIssueRedirectActionFragment_MembersInjector(
      Provider<EditIssueIntentProvider> editIssueIntentProvider) {
    this.editIssueIntentProvider = editIssueIntentProvider;
  }

  public static MembersInjector<EditIssueRedirectActionFragment> create(
      Provider<EditIssueIntentProvider> editIssueIntentProvider) {
    return new EditIssueRedirectActionFragment_MembersInjector(editIssueIntentProvider);
  }

  @Override
  public void injectMembers(EditIssueRedirectActionFragment instance) {
    // The field of the same name here is a javax Provider; the fragment's field receives the
    // resolved EditIssueIntentProvider that it yields.
    injectEditIssueIntentProvider(instance, editIssueIntentProvider.get());
  }

  public static void injectEditIssueIntentProvider(EditIssueRedirectActionFragment instance,
      EditIssueIntentProvider editIssueIntentProvider) {
    instance.editIssueIntentProvider = editIssueIntentProvider;
  }
}
