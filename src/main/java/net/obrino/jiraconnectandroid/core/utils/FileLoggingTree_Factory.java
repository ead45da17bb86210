/*
 * Creates FileLoggingTree instances for Dagger, each built from a Context taken from the provider
 * given to create().
 */
package net.obrino.jiraconnectandroid.core.utils;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FileLoggingTree_Factory implements Factory<FileLoggingTree> {
  private final Provider<Context> contextProvider;

  public FileLoggingTree_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public FileLoggingTree get() {
    return provideInstance(contextProvider);
  }

  public static FileLoggingTree provideInstance(Provider<Context> contextProvider) {
    // Calls contextProvider.get() each time, so that provider decides which Context every new tree
    // receives.
    return new FileLoggingTree(contextProvider.get());
  }

  public static FileLoggingTree_Factory create(Provider<Context> contextProvider) {
    return new FileLoggingTree_Factory(contextProvider);
  }

  /**
   * Builds a tree from a Context already in hand, without a provider.
   */
  public static FileLoggingTree newFileLoggingTree(Context context) {
    return new FileLoggingTree(context);
  }
}
