/*
 * Assembles AtlassianMediaUploaderImpl objects for Dagger from a media server remote source and a
 * media mapper. create() stores the two providers, and get() forwards them to provideInstance().
 * provideInstance() reads each provider once per call before invoking the constructor, so every
 * get() yields a new uploader. newAtlassianMediaUploaderImpl() takes dependencies that are already
 * resolved, for callers that hold instances instead of providers.
 */
package net.obrino.jiraconnectandroid.media;

import dagger.internal.Factory;

import javax.inject.Provider;

import net.obrino.jiraconnectandroid.media.remote.AtlassianMediaMapper;
import net.obrino.jiraconnectandroid.media.remote.AtlassianMediaServerRemoteSource;

public final class AtlassianMediaUploaderImpl_Factory implements Factory<AtlassianMediaUploaderImpl> {
  private final Provider<AtlassianMediaServerRemoteSource> remoteProvider;

  private final Provider<AtlassianMediaMapper> mapperProvider;

  public AtlassianMediaUploaderImpl_Factory(
      Provider<AtlassianMediaServerRemoteSource> remoteProvider,
      Provider<AtlassianMediaMapper> mapperProvider) {
    this.remoteProvider = remoteProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public AtlassianMediaUploaderImpl get() {
    return provideInstance(remoteProvider, mapperProvider);
  }

  public static AtlassianMediaUploaderImpl provideInstance(
      Provider<AtlassianMediaServerRemoteSource> remoteProvider,
      Provider<AtlassianMediaMapper> mapperProvider) {
    // Argument order must match the constructor: remote source first, mapper second.
    return new AtlassianMediaUploaderImpl(remoteProvider.get(), mapperProvider.get());
  }

  public static AtlassianMediaUploaderImpl_Factory create(
      Provider<AtlassianMediaServerRemoteSource> remoteProvider,
      Provider<AtlassianMediaMapper> mapperProvider) {
    return new AtlassianMediaUploaderImpl_Factory(remoteProvider, mapperProvider);
  }

  public static AtlassianMediaUploaderImpl newAtlassianMediaUploaderImpl(
      AtlassianMediaServerRemoteSource remote, AtlassianMediaMapper mapper) {
    return new AtlassianMediaUploaderImpl(remote, mapper);
  }
}
