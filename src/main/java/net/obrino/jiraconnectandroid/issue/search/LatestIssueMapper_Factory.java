/*
 * Supplies LatestIssueMapper objects, which take no dependencies, so get, provideInstance and
 * newLatestIssueMapper each call the no-argument constructor, and create returns the single
 * stateless INSTANCE.
 */
package net.obrino.jiraconnectandroid.issue.search;

import dagger.internal.Factory;

public final class LatestIssueMapper_Factory implements Factory<LatestIssueMapper> {
  private static final LatestIssueMapper_Factory INSTANCE = new LatestIssueMapper_Factory();

  @Override
  public LatestIssueMapper get() {
    return provideInstance();
  }

  public static LatestIssueMapper provideInstance() {
    return new LatestIssueMapper();
  }

  public static LatestIssueMapper_Factory create() {
    return INSTANCE;
  }

  public static LatestIssueMapper newLatestIssueMapper() {
    return new LatestIssueMapper();
  }
}
