/*
 * Supplies IssueComponentFactoryImpl with no dependencies: create always hands back the single
 * stateless factory held in INSTANCE, and every get() or newIssueComponentFactoryImpl call returns
 * a newly constructed object.
 */
package net.obrino.jiraconnectandroid.home.navigators;

import dagger.internal.Factory;

public final class IssueComponentFactoryImpl_Factory implements Factory<IssueComponentFactoryImpl> {
  private static final IssueComponentFactoryImpl_Factory INSTANCE =
      new IssueComponentFactoryImpl_Factory();

  @Override
  public IssueComponentFactoryImpl get() {
    return provideInstance();
  }

  public static IssueComponentFactoryImpl provideInstance() {
    return new IssueComponentFactoryImpl();
  }

  public static IssueComponentFactoryImpl_Factory create() {
    return INSTANCE;
  }

  public static IssueComponentFactoryImpl newIssueComponentFactoryImpl() {
    return new IssueComponentFactoryImpl();
  }
}
