/*
 * Builds a GadgetRenderersFactory from six renderer factories: pie chart, filter, activity stream,
 * two-dimensional stat, stats and web view. The constructor and create only store the six
 * providers, and nothing is resolved until get() delegates to provideInstance. provideInstance
 * pulls one object from each provider and hands all six to the GadgetRenderersFactory constructor.
 * newGadgetRenderersFactory does the same construction for callers that already hold the six
 * instances. The six arguments appear in the same order in every method.
 */
package com.fenbenia.dashboards.details.gadget;

import com.fenbenia.dashboards.details.gadget.activityStream.ActivityStreamRendererFactory;
import com.fenbenia.dashboards.details.gadget.filterBased.FilterRendererFactory;
import com.fenbenia.dashboards.details.gadget.pie.PieChartRendererFactory;
import com.fenbenia.dashboards.details.gadget.stat.StatsRendererFactory;
import com.fenbenia.dashboards.details.gadget.twoDimensionalStat.TwoDimensionalStatRendererFactory;
import com.fenbenia.dashboards.details.gadget.web.WebViewRendererFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GadgetRenderersFactory_Factory implements Factory<GadgetRenderersFactory> {
  private final Provider<PieChartRendererFactory> pieChartRendererFactoryProvider;

  private final Provider<FilterRendererFactory> filterRendererFactoryProvider;

  private final Provider<ActivityStreamRendererFactory> activityStreamRendererFactoryProvider;

  private final Provider<TwoDimensionalStatRendererFactory> twoDimensionalStatRendererFactoryProvider;

  private final Provider<StatsRendererFactory> statsRendererFactoryProvider;

  private final Provider<WebViewRendererFactory> webViewRendererFactoryProvider;

  /**
   * No null checks are made. A null provider is stored as is and only fails with a
   * NullPointerException when get() later calls it.
   */
  public GadgetRenderersFactory_Factory(
      Provider<PieChartRendererFactory> pieChartRendererFactoryProvider,
      Provider<FilterRendererFactory> filterRendererFactoryProvider,
      Provider<ActivityStreamRendererFactory> activityStreamRendererFactoryProvider,
      Provider<TwoDimensionalStatRendererFactory> twoDimensionalStatRendererFactoryProvider,
      Provider<StatsRendererFactory> statsRendererFactoryProvider,
      Provider<WebViewRendererFactory> webViewRendererFactoryProvider) {
    this.pieChartRendererFactoryProvider = pieChartRendererFactoryProvider;
    this.filterRendererFactoryProvider = filterRendererFactoryProvider;
    this.activityStreamRendererFactoryProvider = activityStreamRendererFactoryProvider;
    this.twoDimensionalStatRendererFactoryProvider = twoDimensionalStatRendererFactoryProvider;
    this.statsRendererFactoryProvider = statsRendererFactoryProvider;
    this.webViewRendererFactoryProvider = webViewRendererFactoryProvider;
  }

  @Override
  public GadgetRenderersFactory get() {
    // Each call builds a new GadgetRenderersFactory. Because nothing is cached here, whether the
    // six renderer factories inside are fresh or shared depends only on what each provider
    // returns.
    return provideInstance(pieChartRendererFactoryProvider, filterRendererFactoryProvider, activityStreamRendererFactoryProvider, twoDimensionalStatRendererFactoryProvider, statsRendererFactoryProvider, webViewRendererFactoryProvider);
  }

  public static GadgetRenderersFactory provideInstance(
      Provider<PieChartRendererFactory> pieChartRendererFactoryProvider,
      Provider<FilterRendererFactory> filterRendererFactoryProvider,
      Provider<ActivityStreamRendererFactory> activityStreamRendererFactoryProvider,
      Provider<TwoDimensionalStatRendererFactory> twoDimensionalStatRendererFactoryProvider,
      Provider<StatsRendererFactory> statsRendererFactoryProvider,
      Provider<WebViewRendererFactory> webViewRendererFactoryProvider) {
    // Java evaluates the arguments left to right, so the providers are queried in the order pie
    // chart, filter, activity stream, two-dimensional stat, stats, web view. If one provider
    // throws, the later ones are not called and no GadgetRenderersFactory is built.
    return new GadgetRenderersFactory(pieChartRendererFactoryProvider.get(), filterRendererFactoryProvider.get(), activityStreamRendererFactoryProvider.get(), twoDimensionalStatRendererFactoryProvider.get(), statsRendererFactoryProvider.get(), webViewRendererFactoryProvider.get());
  }

  /**
   * Static entry point that wraps the providers without resolving any of them, so no renderer
   * factory is created until get() is called.
   */
  public static GadgetRenderersFactory_Factory create(
      Provider<PieChartRendererFactory> pieChartRendererFactoryProvider,
      Provider<FilterRendererFactory> filterRendererFactoryProvider,
      Provider<ActivityStreamRendererFactory> activityStreamRendererFactoryProvider,
      Provider<TwoDimensionalStatRendererFactory> twoDimensionalStatRendererFactoryProvider,
      Provider<StatsRendererFactory> statsRendererFactoryProvider,
      Provider<WebViewRendererFactory> webViewRendererFactoryProvider) {
    return new GadgetRenderersFactory_Factory(pieChartRendererFactoryProvider, filterRendererFactoryProvider, activityStreamRendererFactoryProvider, twoDimensionalStatRendererFactoryProvider, statsRendererFactoryProvider, webViewRendererFactoryProvider);
  }

  /**
   * Bypasses the providers entirely. The caller passes renderer factories that are already built,
   * and they go straight into the constructor in the same order provideInstance uses.
   */
  public static GadgetRenderersFactory newGadgetRenderersFactory(
      PieChartRendererFactory pieChartRendererFactory, FilterRendererFactory filterRendererFactory,
      ActivityStreamRendererFactory activityStreamRendererFactory,
      TwoDimensionalStatRendererFactory twoDimensionalStatRendererFactory,
      StatsRendererFactory statsRendererFactory, WebViewRendererFactory webViewRendererFactory) {
    return new GadgetRenderersFactory(pieChartRendererFactory, filterRendererFactory, activityStreamRendererFactory, twoDimensionalStatRendererFactory, statsRendererFactory, webViewRendererFactory);
  }
}
