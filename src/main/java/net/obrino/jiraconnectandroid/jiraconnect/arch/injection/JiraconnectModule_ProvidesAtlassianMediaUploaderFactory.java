/*
 * Dagger factory for the AtlassianMediaUploader binding. Each get() asks the Provider for an
 * AtlassianMediaUploaderImpl and hands it to the module's providesAtlassianMediaUploader; the
 * static provideInstance and proxy methods follow the same path without an instance. Nothing is
 * cached here, so any reuse of one uploader comes from how the graph scopes the binding.
 */
package net.obrino.jiraconnectandroid.jiraconnect.arch.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import net.obrino.jiraconnectandroid.core.repository.media.AtlassianMediaUploader;
import net.obrino.jiraconnectandroid.media.AtlassianMediaUploaderImpl;

/**
 * Binds AtlassianMediaUploaderImpl under its interface.
 */
public final class JiraconnectModule_ProvidesAtlassianMediaUploaderFactory implements Factory<AtlassianMediaUploader> {
  private final JiraconnectModule module;

  /**
   * Asked for a value once on each get(), just before the module method runs.
   */
  private final Provider<AtlassianMediaUploaderImpl> atlassianMediaUploaderImplProvider;

  public JiraconnectModule_ProvidesAtlassianMediaUploaderFactory(JiraconnectModule module, Provider<AtlassianMediaUploaderImpl> atlassianMediaUploaderImplProvider) {
    this.module = module;
    this.atlassianMediaUploaderImplProvider = atlassianMediaUploaderImplProvider;
  }

  @Override
  public AtlassianMediaUploader get() {
    return provideInstance(module, atlassianMediaUploaderImplProvider);
  }

  public static AtlassianMediaUploader provideInstance(JiraconnectModule module, Provider<AtlassianMediaUploaderImpl> atlassianMediaUploaderImplProvider) {
    return proxyProvidesAtlassianMediaUploader(module, atlassianMediaUploaderImplProvider.get());
  }

  public static JiraconnectModule_ProvidesAtlassianMediaUploaderFactory create(JiraconnectModule module, Provider<AtlassianMediaUploaderImpl> atlassianMediaUploaderImplProvider) {
    return new JiraconnectModule_ProvidesAtlassianMediaUploaderFactory(module, atlassianMediaUploaderImplProvider);
  }

  /**
   * A null from the module is rejected with a NullPointerException that carries the message below,
   * instead of being returned.
   */
  public static AtlassianMediaUploader proxyProvidesAtlassianMediaUploader(JiraconnectModule instance, AtlassianMediaUploaderImpl atlassianMediaUploaderImpl) {
    return Preconditions.checkNotNull(
        instance.providesAtlassianMediaUploader(atlassianMediaUploaderImpl),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
