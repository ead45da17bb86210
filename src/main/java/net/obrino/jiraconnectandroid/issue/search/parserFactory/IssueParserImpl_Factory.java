/*
 * Builds IssueParserImpl objects by fetching a FieldParserFactory from a stored Provider on each
 * get() and passing it to the constructor.
 */
package net.obrino.jiraconnectandroid.issue.search.parserFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IssueParserImpl_Factory implements Factory<IssueParserImpl> {
  private final Provider<FieldParserFactory> fieldParserFactoryProvider;

  public IssueParserImpl_Factory(Provider<FieldParserFactory> fieldParserFactoryProvider) {
    this.fieldParserFactoryProvider = fieldParserFactoryProvider;
  }

  @Override
  public IssueParserImpl get() {
    return provideInstance(fieldParserFactoryProvider);
  }

  public static IssueParserImpl provideInstance(
      Provider<FieldParserFactory> fieldParserFactoryProvider) {
    // The provider is asked once for each parser built, so whether parsers share a
    // FieldParserFactory depends only on the Provider handed to create().
    return new IssueParserImpl(fieldParserFactoryProvider.get());
  }

  public static IssueParserImpl_Factory create(
      Provider<FieldParserFactory> fieldParserFactoryProvider) {
    return new IssueParserImpl_Factory(fieldParserFactoryProvider);
  }

  public static IssueParserImpl newIssueParserImpl(FieldParserFactory fieldParserFactory) {
    return new IssueParserImpl(fieldParserFactory);
  }
}
