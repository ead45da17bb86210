/*
 * Dagger factory for DownloadManager: get() resolves a Context from its Provider and passes it to
 * the module's providesDownloadManager. The static provideInstance and proxy methods follow the
 * same path without an instance, and nothing is cached.
 */
package net.obrino.jiraconnectandroid.jiraconnect.arch.injection;

import android.app.DownloadManager;
import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Looks the DownloadManager system service up from the injected Context.
 */
public final class JiraconnectModule_ProvidesDownloadManagerFactory implements Factory<DownloadManager> {
  private final JiraconnectModule module;

  /**
   * Resolved once on every get(); the Context it yields is the one the module receives.
   */
  private final Provider<Context> contextProvider;

  public JiraconnectModule_ProvidesDownloadManagerFactory(JiraconnectModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public DownloadManager get() {
    return provideInstance(module, contextProvider);
  }

  public static DownloadManager provideInstance(JiraconnectModule module, Provider<Context> contextProvider) {
    return proxyProvidesDownloadManager(module, contextProvider.get());
  }

  public static JiraconnectModule_ProvidesDownloadManagerFactory create(JiraconnectModule module, Provider<Context> contextProvider) {
    return new JiraconnectModule_ProvidesDownloadManagerFactory(module, contextProvider);
  }

  /**
   * If the module cannot supply a DownloadManager and returns null, this throws a
   * NullPointerException with the message below.
   */
  public static DownloadManager proxyProvidesDownloadManager(JiraconnectModule instance, Context context) {
    return Preconditions.checkNotNull(
        instance.providesDownloadManager(context),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
