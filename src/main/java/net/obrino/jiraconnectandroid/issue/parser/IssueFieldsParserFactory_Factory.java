/*
 * Supplies IssueFieldsParserFactory objects to Dagger, each built around one IssueTypeFieldParser.
 * get hands off to provideInstance, which pulls a parser from the stored Provider, so every call
 * builds a new factory object.
 */
package net.obrino.jiraconnectandroid.issue.parser;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IssueFieldsParserFactory_Factory implements Factory<IssueFieldsParserFactory> {
  private final Provider<IssueTypeFieldParser> issueTypeFieldParserProvider;

  public IssueFieldsParserFactory_Factory(
      Provider<IssueTypeFieldParser> issueTypeFieldParserProvider) {
    this.issueTypeFieldParserProvider = issueTypeFieldParserProvider;
  }

  @Override
  public IssueFieldsParserFactory get() {
    return provideInstance(issueTypeFieldParserProvider);
  }

  public static IssueFieldsParserFactory provideInstance(
      Provider<IssueTypeFieldParser> issueTypeFieldParserProvider) {
    // The parser Provider is resolved here, when the object is built. Whether factories share one
    // parser or each gets a fresh one therefore depends on how the IssueTypeFieldParser binding is
    // scoped.
    return new IssueFieldsParserFactory(issueTypeFieldParserProvider.get());
  }

  public static IssueFieldsParserFactory_Factory create(
      Provider<IssueTypeFieldParser> issueTypeFieldParserProvider) {
    return new IssueFieldsParserFactory_Factory(issueTypeFieldParserProvider);
  }

  public static IssueFieldsParserFactory newIssueFieldsParserFactory(
      IssueTypeFieldParser issueTypeFieldParser) {
    return new IssueFieldsParserFactory(issueTypeFieldParser);
  }
}
