/*
 * Supplies IssuePreviewFieldsInteractor objects built from an IssueParser and a FieldRenderer. The
 * two Providers are stored at creation, and each get resolves both of them and passes the results
 * to the interactor constructor, parser first and renderer second. newIssuePreviewFieldsInteractor
 * skips the Providers for callers that already hold both dependencies.
 */
package net.obrino.jiraconnectandroid.issue.search;

import dagger.internal.Factory;

import javax.inject.Provider;

import net.obrino.jiraconnectandroid.core.repository.issue.search.IssueParser;
import net.obrino.jiraconnectandroid.issue.search.renderer.FieldRenderer;

public final class IssuePreviewFieldsInteractor_Factory implements Factory<IssuePreviewFieldsInteractor> {
  private final Provider<IssueParser> parserProvider;

  private final Provider<FieldRenderer> rendererProvider;

  public IssuePreviewFieldsInteractor_Factory(Provider<IssueParser> parserProvider,
      Provider<FieldRenderer> rendererProvider) {
    this.parserProvider = parserProvider;
    this.rendererProvider = rendererProvider;
  }

  @Override
  public IssuePreviewFieldsInteractor get() {
    return provideInstance(parserProvider, rendererProvider);
  }

  public static IssuePreviewFieldsInteractor provideInstance(Provider<IssueParser> parserProvider,
      Provider<FieldRenderer> rendererProvider) {
    // A new interactor is built on every call. The two Providers are asked for values each time,
    // so sharing of the parser and renderer depends only on how those bindings are scoped.
    return new IssuePreviewFieldsInteractor(parserProvider.get(), rendererProvider.get());
  }

  public static IssuePreviewFieldsInteractor_Factory create(Provider<IssueParser> parserProvider,
      Provider<FieldRenderer> rendererProvider) {
    return new IssuePreviewFieldsInteractor_Factory(parserProvider, rendererProvider);
  }

  public static IssuePreviewFieldsInteractor newIssuePreviewFieldsInteractor(IssueParser parser,
      FieldRenderer renderer) {
    return new IssuePreviewFieldsInteractor(parser, renderer);
  }
}
