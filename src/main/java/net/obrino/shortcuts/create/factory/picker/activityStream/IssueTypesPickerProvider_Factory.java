/*
 * Supplies IssueTypesPickerProvider instances to Dagger from an IssueTypeRepository and an
 * ErrorHandler, the same shape as the dashboards picker factory. The factory holds the two
 * providers unresolved. get routes through provideInstance, which resolves both and builds a new
 * object each time. create defers every lookup, and newIssueTypesPickerProvider takes both
 * dependencies already resolved.
 */
package net.obrino.shortcuts.create.factory.picker.activityStream;

import dagger.internal.Factory;

import javax.inject.Provider;

import net.obrino.jiraconnectandroid.core.errors.ErrorHandler;
import net.obrino.jiraconnectandroid.core.repository.issue.type.IssueTypeRepository;

public final class IssueTypesPickerProvider_Factory implements Factory<IssueTypesPickerProvider> {
  private final Provider<IssueTypeRepository> issueTypeRepositoryProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  public IssueTypesPickerProvider_Factory(
      Provider<IssueTypeRepository> issueTypeRepositoryProvider,
      Provider<ErrorHandler> errorHandlerProvider) {
    this.issueTypeRepositoryProvider = issueTypeRepositoryProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public IssueTypesPickerProvider get() {
    return provideInstance(issueTypeRepositoryProvider, errorHandlerProvider);
  }

  public static IssueTypesPickerProvider provideInstance(
      Provider<IssueTypeRepository> issueTypeRepositoryProvider,
      Provider<ErrorHandler> errorHandlerProvider) {
    // The repository provider is asked first and the error handler second, matching the
    // constructor's parameter order; if the first throws, the second is never called.
    return new IssueTypesPickerProvider(issueTypeRepositoryProvider.get(), errorHandlerProvider.get());
  }

  public static IssueTypesPickerProvider_Factory create(
      Provider<IssueTypeRepository> issueTypeRepositoryProvider,
      Provider<ErrorHandler> errorHandlerProvider) {
    return new IssueTypesPickerProvider_Factory(issueTypeRepositoryProvider, errorHandlerProvider);
  }

  public static IssueTypesPickerProvider newIssueTypesPickerProvider(
      IssueTypeRepository issueTypeRepository, ErrorHandler errorHandler) {
    return new IssueTypesPickerProvider(issueTypeRepository, errorHandler);
  }
}
