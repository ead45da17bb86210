/*
 * Fills the two injected fields of a CreateSubTaskRedirectFragment: injectMembers resolves each
 * provider and writes the result through the matching static inject method. The intent provider is
 * resolved and assigned before the presenter. If resolving the presenter throws, the fragment
 * keeps its new intent provider and its presenter stays unchanged.
 */
package net.obrino.jiraconnectandroid.issue.actions.subtask;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CreateSubTaskRedirectFragment_MembersInjector implements MembersInjector<CreateSubTaskRedirectFragment> {
  /**
   * A javax Provider wrapping a type that is itself named CreateSubTaskIntentProvider; the
   * fragment field receives the resolved object, not this Provider.
   */
  private final Provider<CreateSubTaskIntentProvider> createSubTaskIntentProvider;

  private final Provider<CreateSubTaskRedirectFragment.MyPresenter> presenterProvider;

  public CreateSubTaskRedirectFragment_MembersInjector(
      Provider<CreateSubTaskIntentProvider> createSubTaskIntentProvider,
      Provider<CreateSubTaskRedirectFragment.MyPresenter> presenterProvider) {
    this.createSubTaskIntentProvider = createSubTaskIntentProvider;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(CreateSubTaskRedirectFragment instance) {
    injectCreateSubTaskIntentProvider(instance, createSubTaskIntentProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static MembersInjector<CreateSubTaskRedirectFragment> create(
      Provider<CreateSubTaskIntentProvider> createSubTaskIntentProvider,
      Provider<CreateSubTaskRedirectFragment.MyPresenter> presenterProvider) {
    return new CreateSubTaskRedirectFragment_MembersInjector(
        createSubTaskIntentProvider,
        presenterProvider);
  }

  public static void injectCreateSubTaskIntentProvider(
      CreateSubTaskRedirectFragment instance,
      CreateSubTaskIntentProvider createSubTaskIntentProvider) {
    instance.createSubTaskIntentProvider = createSubTaskIntentProvider;
  }

  /**
   * Assigns the field directly, so it must be visible within this package; any previous presenter
   * is replaced.
   */
  public static void injectPresenter(
      CreateSubTaskRedirectFragment instance,
      CreateSubTaskRedirectFragment.MyPresenter presenter) {
    instance.presenter = presenter;
  }
}
