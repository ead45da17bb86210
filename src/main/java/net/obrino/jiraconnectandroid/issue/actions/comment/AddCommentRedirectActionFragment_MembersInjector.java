/*
 * Injects two fields into an already created AddCommentRedirectActionFragment: an
 * AddCommentIntentProvider and an AddCommentRedirectActionPresenter. injectMembers resolves each
 * provider and passes the value to its own static setter. The setters can also be called
 * separately with values that are already built.
 */
package net.obrino.jiraconnectandroid.issue.actions.comment;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddCommentRedirectActionFragment_MembersInjector implements MembersInjector<AddCommentRedirectActionFragment> {
  /**
   * This is a javax Provider that wraps an AddCommentIntentProvider, so its get() yields the
   * intent provider object that is stored in the fragment.
   */
  private final Provider<AddCommentIntentProvider> addCommentIntentProvider;

  private final Provider<AddCommentRedirectActionPresenter> presenterRedirectProvider;

  public AddCommentRedirectActionFragment_MembersInjector(
      Provider<AddCommentIntentProvider> addCommentIntentProvider,
      Provider<AddCommentRedirectActionPresenter> presenterRedirectProvider) {
    this.addCommentIntentProvider = addCommentIntentProvider;
    this.presenterRedirectProvider = presenterRedirectProvider;
  }

  public static MembersInjector<AddCommentRedirectActionFragment> create(
      Provider<AddCommentIntentProvider> addCommentIntentProvider,
      Provider<AddCommentRedirectActionPresenter> presenterRedirectProvider) {
    return new AddCommentRedirectActionFragment_MembersInjector(addCommentIntentProvider, presenterRedirectProvider);
  }

  @Override
  public void injectMembers(AddCommentRedirectActionFragment instance) {
    // The intent provider is set before the presenter. If the presenter provider throws, the
    // fragment is left with only the intent provider assigned.
    injectAddCommentIntentProvider(instance, addCommentIntentProvider.get());
    injectPresenterRedirect(instance, presenterRedirectProvider.get());
  }

  public static void injectAddCommentIntentProvider(AddCommentRedirectActionFragment instance,
      AddCommentIntentProvider addCommentIntentProvider) {
    // A plain field assignment, so the fragment's field must be reachable from this package, and
    // an existing value is overwritten.
    instance.addCommentIntentProvider = addCommentIntentProvider;
  }

  public static void injectPresenterRedirect(AddCommentRedirectActionFragment instance,
      AddCommentRedirectActionPresenter presenterRedirect) {
    // Like the intent-provider setter, this writes the presenterRedirect field directly and
    // replaces any value already there.
    instance.presenterRedirect = presenterRedirect;
  }
}
