/*
 * Supplies CoroutinesObservableAdapter instances to Dagger. get and both static builders construct
 * a fresh adapter on every call, while create hands out the one shared factory, which holds no
 * state.
 */
package net.obrino.jiraconnectandroid.jiraconnect;

import dagger.internal.Factory;

public final class CoroutinesObservableAdapter_Factory implements Factory<CoroutinesObservableAdapter> {
  private static final CoroutinesObservableAdapter_Factory INSTANCE = new CoroutinesObservableAdapter_Factory();

  @Override
  public CoroutinesObservableAdapter get() {
    return provideInstance();
  }

  public static CoroutinesObservableAdapter provideInstance() {
    return new CoroutinesObservableAdapter();
  }

  public static CoroutinesObservableAdapter_Factory create() {
    return INSTANCE;
  }

  public static CoroutinesObservableAdapter newCoroutinesObservableAdapter() {
    return new CoroutinesObservableAdapter();
  }
}
