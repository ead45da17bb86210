/*
 * Dagger factory for SLAFieldsProvider, which has no dependencies. The static INSTANCE is shared,
 * while get, provideInstance and newSLAFieldsProvider each build a new provider.
 */
package net.obrino.jiraconnectandroid.jiraconnect.arch.rerository.rest.issue;

import dagger.internal.Factory;

public final class SLAFieldsProvider_Factory implements Factory<SLAFieldsProvider> {
  private static final SLAFieldsProvider_Factory INSTANCE = new SLAFieldsProvider_Factory();

  @Override
  public SLAFieldsProvider get() {
    return provideInstance();
  }

  public static SLAFieldsProvider provideInstance() {
    return new SLAFieldsProvider();
  }

  public static SLAFieldsProvider_Factory create() {
    return INSTANCE;
  }

  public static SLAFieldsProvider newSLAFieldsProvider() {
    return new SLAFieldsProvider();
  }
}
