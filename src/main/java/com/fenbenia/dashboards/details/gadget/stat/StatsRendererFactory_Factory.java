/*
 * Creates StatsRendererFactory objects for Dagger from providers of a StatsRepository, a
 * NavigationHelper and a UrlPathDecoder. Storing the providers defers their resolution until
 * get(), which passes through provideInstance(). That path builds a new StatsRendererFactory from
 * freshly requested values on each call. Because the repository comes from its own provider, that
 * provider's scoping decides whether renderer factories share one repository. create() is the
 * provider-based entry point; newStatsRendererFactory() takes resolved dependencies.
 */
package com.fenbenia.dashboards.details.gadget.stat;

import com.fenbenia.dashboards.details.gadget.stat.repository.StatsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import net.obrino.jiraconnectandroid.core.utils.UrlPathDecoder;
import net.obrino.jiraconnectandroid.core.utils.navigation.NavigationHelper;

public final class StatsRendererFactory_Factory implements Factory<StatsRendererFactory> {
  private final Provider<StatsRepository> repositoryProvider;

  private final Provider<NavigationHelper> navigationHelperProvider;

  private final Provider<UrlPathDecoder> urlPathDecoderProvider;

  public StatsRendererFactory_Factory(Provider<StatsRepository> repositoryProvider,
      Provider<NavigationHelper> navigationHelperProvider,
      Provider<UrlPathDecoder> urlPathDecoderProvider) {
    this.repositoryProvider = repositoryProvider;
    this.navigationHelperProvider = navigationHelperProvider;
    this.urlPathDecoderProvider = urlPathDecoderProvider;
  }

  @Override
  public StatsRendererFactory get() {
    return provideInstance(repositoryProvider, navigationHelperProvider, urlPathDecoderProvider);
  }

  public static StatsRendererFactory provideInstance(Provider<StatsRepository> repositoryProvider,
      Provider<NavigationHelper> navigationHelperProvider,
      Provider<UrlPathDecoder> urlPathDecoderProvider) {
    // Each of the three providers is asked exactly once per call, in order: repository, navigation
    // helper, then URL decoder.
    return new StatsRendererFactory(repositoryProvider.get(), navigationHelperProvider.get(), urlPathDecoderProvider.get());
  }

  public static StatsRendererFactory_Factory create(Provider<StatsRepository> repositoryProvider,
      Provider<NavigationHelper> navigationHelperProvider,
      Provider<UrlPathDecoder> urlPathDecoderProvider) {
    return new StatsRendererFactory_Factory(repositoryProvider, navigationHelperProvider, urlPathDecoderProvider);
  }

  public static StatsRendererFactory newStatsRendererFactory(StatsRepository repository,
      NavigationHelper navigationHelper, UrlPathDecoder urlPathDecoder) {
    return new StatsRendererFactory(repository, navigationHelper, urlPathDecoder);
  }
}
