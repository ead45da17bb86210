/*
 * Creates ChangeAssigneePresenter objects through the constructor, from a ChangeAssigneeInteractor
 * and an ErrorHandler that are each taken from a provider. This differs from the module-based
 * presenter factory in the same package. That factory passes those two dependencies as providers
 * into the module method instead of resolving them here.
 */
package net.obrino.jiraconnectandroid.issue.actions.assignee;

import dagger.internal.Factory;

import javax.inject.Provider;

import net.obrino.jiraconnectandroid.core.errors.ErrorHandler;

public final class ChangeAssigneePresenter_Factory implements Factory<ChangeAssigneePresenter> {
  private final Provider<ChangeAssigneeInteractor> interactorProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  public ChangeAssigneePresenter_Factory(Provider<ChangeAssigneeInteractor> interactorProvider,
      Provider<ErrorHandler> errorHandlerProvider) {
    this.interactorProvider = interactorProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public ChangeAssigneePresenter get() {
    return provideInstance(interactorProvider, errorHandlerProvider);
  }

  public static ChangeAssigneePresenter provideInstance(
      Provider<ChangeAssigneeInteractor> interactorProvider,
      Provider<ErrorHandler> errorHandlerProvider) {
    // Each get() calls both providers once, interactor first, and passes the two resolved values
    // straight to the constructor.
    return new ChangeAssigneePresenter(interactorProvider.get(), errorHandlerProvider.get());
  }

  public static ChangeAssigneePresenter_Factory create(
      Provider<ChangeAssigneeInteractor> interactorProvider,
      Provider<ErrorHandler> errorHandlerProvider) {
    return new ChangeAssigneePresenter_Factory(interactorProvider, errorHandlerProvider);
  }

  /**
   * Takes dependencies that are already built, for callers that construct the presenter outside
   * the provider graph.
   */
  public static ChangeAssigneePresenter newChangeAssigneePresenter(
      ChangeAssigneeInteractor interactor, ErrorHandler errorHandler) {
    return new ChangeAssigneePresenter(interactor, errorHandler);
  }
}
