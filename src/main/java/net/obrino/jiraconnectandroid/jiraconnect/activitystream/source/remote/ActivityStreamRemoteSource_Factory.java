/*
 * Supplies ActivityStreamRemoteSource instances to Dagger from three providers: a NetworkBuilder,
 * a CoroutineDispatcher and an ActivityStreamSAXParser. create wraps the providers in a factory,
 * get resolves each provider and calls the constructor, and newActivityStreamRemoteSource builds
 * directly from values already resolved.
 */
package net.obrino.jiraconnectandroid.jiraconnect.activitystream.source.remote;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

import net.obrino.jiraconnectandroid.core.network.retrofit.NetworkBuilder;
import net.obrino.jiraconnectandroid.utils.ActivityStreamSAXParser;

public final class ActivityStreamRemoteSource_Factory implements Factory<ActivityStreamRemoteSource> {
  private final Provider<NetworkBuilder> networkProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  private final Provider<ActivityStreamSAXParser> xmlParserProvider;

  public ActivityStreamRemoteSource_Factory(Provider<NetworkBuilder> networkProvider,
      Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<ActivityStreamSAXParser> xmlParserProvider) {
    this.networkProvider = networkProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.xmlParserProvider = xmlParserProvider;
  }

  @Override
  public ActivityStreamRemoteSource get() {
    // Each call resolves all three providers again, so whether the network builder or parser is
    // shared between instances depends on how those providers are scoped.
    return provideInstance(networkProvider, dispatcherProvider, xmlParserProvider);
  }

  public static ActivityStreamRemoteSource provideInstance(
      Provider<NetworkBuilder> networkProvider, Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<ActivityStreamSAXParser> xmlParserProvider) {
    // Each provider's get runs once per instance built, in the constructor's order of network,
    // dispatcher, parser.
    return new ActivityStreamRemoteSource(networkProvider.get(), dispatcherProvider.get(), xmlParserProvider.get());
  }

  public static ActivityStreamRemoteSource_Factory create(
      Provider<NetworkBuilder> networkProvider, Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<ActivityStreamSAXParser> xmlParserProvider) {
    return new ActivityStreamRemoteSource_Factory(networkProvider, dispatcherProvider, xmlParserProvider);
  }

  /**
   * Used when the caller already holds the dependencies, bypassing providers entirely.
   */
  public static ActivityStreamRemoteSource newActivityStreamRemoteSource(
      NetworkBuilder network, CoroutineDispatcher dispatcher, ActivityStreamSAXParser xmlParser) {
    return new ActivityStreamRemoteSource(network, dispatcher, xmlParser);
  }
}
