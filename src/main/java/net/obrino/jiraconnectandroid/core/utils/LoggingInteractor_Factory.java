/*
 * Supplies LoggingInteractor objects to Dagger, each constructed with a Context read from the
 * provider stored at create().
 */
package net.obrino.jiraconnectandroid.core.utils;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoggingInteractor_Factory implements Factory<LoggingInteractor> {
  private final Provider<Context> contextProvider;

  public LoggingInteractor_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public LoggingInteractor get() {
    return provideInstance(contextProvider);
  }

  public static LoggingInteractor provideInstance(Provider<Context> contextProvider) {
    // Reads the provider on every call, giving each new interactor the Context that provider
    // returns then.
    return new LoggingInteractor(contextProvider.get());
  }

  public static LoggingInteractor_Factory create(Provider<Context> contextProvider) {
    return new LoggingInteractor_Factory(contextProvider);
  }

  /**
   * Builds an interactor from a Context already at hand, without a provider.
   */
  public static LoggingInteractor newLoggingInteractor(Context context) {
    return new LoggingInteractor(context);
  }
}
