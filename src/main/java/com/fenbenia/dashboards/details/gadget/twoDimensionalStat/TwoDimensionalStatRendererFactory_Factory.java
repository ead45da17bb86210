/*
 * Wires a TwoDimensionalStatRendererFactory from a repository, a navigation helper and a URL path
 * decoder for dependency injection. The factory keeps three providers rather than the objects
 * themselves, so the dependencies are fetched only when get() runs, and each call builds a new
 * renderer factory. get() delegates to the static provideInstance(), which unwraps the providers
 * in constructor order. newTwoDimensionalStatRendererFactory() does the same construction for
 * callers that hold concrete instances.
 */
package com.fenbenia.dashboards.details.gadget.twoDimensionalStat;

import com.fenbenia.dashboards.details.gadget.twoDimensionalStat.repository.TwoDimensionalStatRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import net.obrino.jiraconnectandroid.core.utils.UrlPathDecoder;
import net.obrino.jiraconnectandroid.core.utils.navigation.NavigationHelper;

public final class TwoDimensionalStatRendererFactory_Factory implements Factory<TwoDimensionalStatRendererFactory> {
  /**
   * Kept as a provider, so the repository is looked up on each get() rather than when this factory
   * is created.
   */
  private final Provider<TwoDimensionalStatRepository> repositoryProvider;

  private final Provider<NavigationHelper> navigationHelperProvider;

  private final Provider<UrlPathDecoder> urlPathDecoderProvider;

  public TwoDimensionalStatRendererFactory_Factory(
      Provider<TwoDimensionalStatRepository> repositoryProvider,
      Provider<NavigationHelper> navigationHelperProvider,
      Provider<UrlPathDecoder> urlPathDecoderProvider) {
    this.repositoryProvider = repositoryProvider;
    this.navigationHelperProvider = navigationHelperProvider;
    this.urlPathDecoderProvider = urlPathDecoderProvider;
  }

  @Override
  public TwoDimensionalStatRendererFactory get() {
    return provideInstance(repositoryProvider, navigationHelperProvider, urlPathDecoderProvider);
  }

  public static TwoDimensionalStatRendererFactory provideInstance(
      Provider<TwoDimensionalStatRepository> repositoryProvider,
      Provider<NavigationHelper> navigationHelperProvider,
      Provider<UrlPathDecoder> urlPathDecoderProvider) {
    // Arguments go in constructor order: repository, navigation helper, then decoder. Each has a
    // distinct type, so a mismatched order would not compile.
    return new TwoDimensionalStatRendererFactory(repositoryProvider.get(), navigationHelperProvider.get(), urlPathDecoderProvider.get());
  }

  public static TwoDimensionalStatRendererFactory_Factory create(
      Provider<TwoDimensionalStatRepository> repositoryProvider,
      Provider<NavigationHelper> navigationHelperProvider,
      Provider<UrlPathDecoder> urlPathDecoderProvider) {
    return new TwoDimensionalStatRendererFactory_Factory(repositoryProvider, navigationHelperProvider, urlPathDecoderProvider);
  }

  public static TwoDimensionalStatRendererFactory newTwoDimensionalStatRendererFactory(
      TwoDimensionalStatRepository repository, NavigationHelper navigationHelper,
      UrlPathDecoder urlPathDecoder) {
    return new TwoDimensionalStatRendererFactory(repository, navigationHelper, urlPathDecoder);
  }
}
