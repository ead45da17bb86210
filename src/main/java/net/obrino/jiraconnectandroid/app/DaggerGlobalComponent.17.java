package net.obrino.jiraconnectandroid.app;

import android.content.Context;

import com.fenbenia.assets.external.AssetsQrCodeInteractorImpl;
import com.fenbenia.dashboards.DashboardsActivity;
import com.fenbenia.dashboards.DashboardsActivity_MembersInjector;
import com.fenbenia.dashboards.common.di.DashboardUIModule_BindDashboardsActivity;
import com.fenbenia.dashboards.common.repository.DashboardsDataMapper;
import com.fenbenia.dashboards.common.repository.DashboardsRepositoryImpl;
import com.fenbenia.dashboards.common.repository.local.DashboardsLocalSource;
import com.fenbenia.dashboards.common.repository.remote.DashboardsRemoteSource;
import com.fenbenia.dashboards.details.DashboardViewModel;
import com.fenbenia.dashboards.details.gadget.GadgetRenderersFactory;
import com.fenbenia.dashboards.details.gadget.activityStream.ActivityStreamRendererFactory;
import com.fenbenia.dashboards.details.gadget.activityStream.rules.GadgetRulesInteractor;
import com.fenbenia.dashboards.details.gadget.filterBased.FilterRendererFactory;
import com.fenbenia.dashboards.details.gadget.pie.PieChartRendererFactory;
import com.fenbenia.dashboards.details.gadget.pie.repository.PieChartRepository;
import com.fenbenia.dashboards.details.gadget.pie.repository.local.PieChartDataLocalDataSource;
import com.fenbenia.dashboards.details.gadget.pie.repository.remote.PieChartDataMapper;
import com.fenbenia.dashboards.details.gadget.pie.repository.remote.PieChartDataRemoteSource;
import com.fenbenia.dashboards.details.gadget.stat.StatsRendererFactory;
import com.fenbenia.dashboards.details.gadget.stat.repository.StatsRepository;
import com.fenbenia.dashboards.details.gadget.stat.repository.local.StatsLocalDataSource;
import com.fenbenia.dashboards.details.gadget.stat.repository.remote.StatsDataMapper;
import com.fenbenia.dashboards.details.gadget.stat.repository.remote.StatsRemoteSource;
import com.fenbenia.dashboards.details.gadget.twoDimensionalStat.TwoDimensionalStatRendererFactory;
import com.fenbenia.dashboards.details.gadget.twoDimensionalStat.repository.TwoDimensionalStatRepository;
import com.fenbenia.dashboards.details.gadget.twoDimensionalStat.repository.local.TwoDimensionalStatLocalDataSource;
import com.fenbenia.dashboards.details.gadget.twoDimensionalStat.repository.remote.TwoDimensionalStatDataMapper;
import com.fenbenia.dashboards.details.gadget.twoDimensionalStat.repository.remote.TwoDimensionalStatRemoteSource;
import com.fenbenia.dashboards.details.gadget.web.WebViewRendererFactory;
import com.fenbenia.dashboards.picker.DashboardPickerViewModel;
import com.squareup.moshi.Moshi;
import dagger.internal.Preconditions;

import java.io.File;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;
import net.obrino.jiraconnectandroid.core.network.retrofit.OkHttpContainer;
import net.obrino.jiraconnectandroid.core.utils.ResourceManager;
import net.obrino.jiraconnectandroid.core.utils.UrlPathDecoder;
import net.obrino.jiraconnectandroid.core.utils.navigation.UrlNavigationInteractor;
import net.obrino.jiraconnectandroid.core.utils.navigation.destinationFactory.ExternalBrowserNavigationImpl;
import net.obrino.jiraconnectandroid.core.xmlUi.BaseFragment_MembersInjector;
import net.obrino.jiraconnectandroid.filter.filters.data.FiltersRepositoryImpl;
import net.obrino.jiraconnectandroid.filter.filters.data.local.DefaultFiltersLocalDataSource;
import net.obrino.jiraconnectandroid.filter.filters.data.local.FiltersLocalDataSource;
import net.obrino.jiraconnectandroid.filter.filters.data.remote.FiltersMapper;
import net.obrino.jiraconnectandroid.filter.filters.data.remote.FiltersRemoteDataSource;
import net.obrino.jiraconnectandroid.home.navigation.HomeUrlNavigation;
import net.obrino.jiraconnectandroid.issue.core.data.IssueFieldsLocalSource;
import net.obrino.jiraconnectandroid.issue.core.data.IssueFieldsMapper;
import net.obrino.jiraconnectandroid.issue.core.data.LatestIssueSearchRemoteSource;
import net.obrino.jiraconnectandroid.issue.fields.composeRenderer.IconIssueFieldRenderer;
import net.obrino.jiraconnectandroid.issue.fields.composeRenderer.IssueFieldComposeRendererInteractorImpl;
import net.obrino.jiraconnectandroid.issue.fields.composeRenderer.SlaIssueFieldComposeRenderer;
import net.obrino.jiraconnectandroid.issue.fields.composeRenderer.StatusIssueFieldComposeRenderer;
import net.obrino.jiraconnectandroid.issue.fields.composeRenderer.StringIssueFieldRenderer;
import net.obrino.jiraconnectandroid.issue.search.IssueSearchRepositoryImpl;
import net.obrino.jiraconnectandroid.issue.search.IssuesListUrlNavigation;
import net.obrino.jiraconnectandroid.issue.search.LatestIssueMapper;
import net.obrino.jiraconnectandroid.issue.search.parserFactory.FieldParserFactory;
import net.obrino.jiraconnectandroid.issue.search.parserFactory.IssueParserImpl;
import net.obrino.jiraconnectandroid.issue.search.renderer.ComponentFieldRenderer;
import net.obrino.jiraconnectandroid.issue.search.renderer.DateTimeFieldRenderer;
import net.obrino.jiraconnectandroid.issue.search.renderer.FieldRenderer;
import net.obrino.jiraconnectandroid.issue.search.renderer.IssueTypeRenderer;
import net.obrino.jiraconnectandroid.issue.search.renderer.OptionFieldRenderer;
import net.obrino.jiraconnectandroid.issue.search.renderer.OptionWithChildFieldRenderer;
import net.obrino.jiraconnectandroid.issue.search.renderer.PriorityFieldRenderer;
import net.obrino.jiraconnectandroid.issue.search.renderer.ProjectFieldRenderer;
import net.obrino.jiraconnectandroid.issue.search.renderer.ResolutionFieldRenderer;
import net.obrino.jiraconnectandroid.issue.search.renderer.StatusFieldRenderer;
import net.obrino.jiraconnectandroid.issue.search.renderer.StringFieldRenderer;
import net.obrino.jiraconnectandroid.issue.search.renderer.UserFieldRenderer;
import net.obrino.jiraconnectandroid.issue.search.renderer.VersionFieldRenderer;
import net.obrino.jiraconnectandroid.jiraconnect.activitystream.ActivityStreamModuleImpl;
import net.obrino.jiraconnectandroid.jiraconnect.activitystream.ActivityStreamModuleImpl_ProvidesXmlParserFactory;
import net.obrino.jiraconnectandroid.jiraconnect.activitystream.source.ActivityStreamRepositoryImpl;
import net.obrino.jiraconnectandroid.jiraconnect.activitystream.source.remote.ActivityStreamRemoteSource;
import net.obrino.shortcuts.di.ShortcutsUIModule_BindShortcutsFragment;
import net.obrino.shortcuts.main.presentation.ShortcutsFragment;
import net.obrino.shortcuts.main.presentation.ShortcutsFragment_MembersInjector;
import net.obrino.shortcuts.main.presentation.ShortcutsViewModel;

/**
 * Root component holding the shared providers that both nested subcomponents read through
 * DaggerGlobalComponent.this; each subcomponent builds its own object graph on top of them.
 */
public final class DaggerGlobalComponent implements GlobalComponent {
  private Provider<CoroutineDispatcher> getDefaultDispatcherProvider;

  private Provider<File> rootCacheDirProvider;

  private Provider<Moshi> getMoshiProvider;

  private Provider<Context> providesContextProvider;

  private Provider<ResourceManager> providesResourceManagerProvider;

  private Provider<OkHttpContainer> getOkHttpClientContainerProvider;

  /**
   * Module instance the activity stream XML parser is taken from; getActivityStreamRemoteSource
   * dereferences it on every call.
   */
  private ActivityStreamModuleImpl activityStreamModuleImpl;

  /**
   * Object graph for one ShortcutsFragment injection; it has no fields of its own, so every
   * dependency is built or fetched at the moment inject runs.
   */
  private final class ShortcutsFragmentSubcomponentImpl implements ShortcutsUIModule_BindShortcutsFragment.ShortcutsFragmentSubcomponent {
    private ShortcutsFragmentSubcomponentImpl(ShortcutsFragmentSubcomponentBuilder builder) {

    }

    /**
     * Builds a fresh ShortcutsViewModel.Factory each call, including a new
     * AssetsQrCodeInteractorImpl; only the resource manager comes from a shared provider.
     */
    private ShortcutsViewModel.Factory getFactory() {
      return new ShortcutsViewModel.Factory(getShortcutsInteractor(), DaggerGlobalComponent.this.providesResourceManagerProvider.get(), getAccountRepositoryImpl(), getIssueTypeRepositoryImpl(), new AssetsQrCodeInteractorImpl(), getDebugPreferencesHelper());
    }

    @Override
    public void inject(ShortcutsFragment fragment) {
      injectShortcutsFragment(fragment);
    }

    /**
     * Sets the error handler through the BaseFragment injector, then the view model factory;
     * returns the same instance it was given.
     */
    private ShortcutsFragment injectShortcutsFragment(ShortcutsFragment instance) {
      BaseFragment_MembersInjector.injectErrorHandler(instance, getErrorHandler());
      ShortcutsFragment_MembersInjector.injectViewModelFactory(instance, getFactory());
      return instance;
    }
  }

  /**
   * Builder for the shortcuts subcomponent; build() fails unless seedInstance was called first.
   */
  private final class ShortcutsFragmentSubcomponentBuilder extends ShortcutsUIModule_BindShortcutsFragment.ShortcutsFragmentSubcomponent.Builder {
    private ShortcutsFragment seedInstance;

    @Override
    public ShortcutsUIModule_BindShortcutsFragment.ShortcutsFragmentSubcomponent build() {
      // Guards against building without a seed, e.g. build() called before seedInstance.
      if(seedInstance == null) {
        throw new IllegalStateException((ShortcutsFragment.class.getCanonicalName() + " must be set"));
      }
      return new ShortcutsFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(ShortcutsFragment instance) {
      // A null fragment is rejected here, so build() never sees a null seed through this path.
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Object graph for one DashboardsActivity injection; nothing is cached inside it, so each getter
   * returns a new object per call.
   */
  private final class DashboardsActivitySubcomponentImpl implements DashboardUIModule_BindDashboardsActivity.DashboardsActivitySubcomponent {
    private DashboardsActivitySubcomponentImpl(DashboardsActivitySubcomponentBuilder builder) {

    }

    /**
     * All file-backed local sources in this graph take the same four inputs: root cache dir,
     * Moshi, default dispatcher and account repository.
     */
    private DashboardsLocalSource getDashboardsLocalSource() {
      return new DashboardsLocalSource(DaggerGlobalComponent.this.rootCacheDirProvider.get(), DaggerGlobalComponent.this.getMoshiProvider.get(), DaggerGlobalComponent.this.getDefaultDispatcherProvider.get(), getAccountRepositoryImpl());
    }

    private DashboardsRemoteSource getDashboardsRemoteSource() {
      return new DashboardsRemoteSource(getNetworkBuilder(), DaggerGlobalComponent.this.getDefaultDispatcherProvider.get());
    }

    /**
     * Called from both getFactory and getFactory4, so the details and picker factories each get
     * their own repository, local source and remote source rather than a shared one.
     */
    private DashboardsRepositoryImpl getDashboardsRepositoryImpl() {
      return new DashboardsRepositoryImpl(getDashboardsLocalSource(), getDashboardsRemoteSource(), new DashboardsDataMapper());
    }

    private PieChartDataRemoteSource getPieChartDataRemoteSource() {
      return new PieChartDataRemoteSource(getNetworkBuilder(), DaggerGlobalComponent.this.getDefaultDispatcherProvider.get());
    }

    private PieChartDataLocalDataSource getPieChartDataLocalDataSource() {
      return new PieChartDataLocalDataSource(DaggerGlobalComponent.this.rootCacheDirProvider.get(), DaggerGlobalComponent.this.getMoshiProvider.get(), DaggerGlobalComponent.this.getDefaultDispatcherProvider.get(), getAccountRepositoryImpl());
    }

    private PieChartRepository getPieChartRepository() {
      return new PieChartRepository(getPieChartDataRemoteSource(), getPieChartDataLocalDataSource(), new PieChartDataMapper());
    }

    private PieChartRendererFactory getPieChartRendererFactory() {
      return new PieChartRendererFactory(getPieChartRepository(), DaggerGlobalComponent.this.providesResourceManagerProvider.get());
    }

    private LatestIssueSearchRemoteSource getLatestIssueSearchRemoteSource() {
      return new LatestIssueSearchRemoteSource(getNetworkBuilder(), DaggerGlobalComponent.this.getDefaultDispatcherProvider.get());
    }

    private IssueFieldsLocalSource getIssueFieldsLocalSource() {
      return new IssueFieldsLocalSource(DaggerGlobalComponent.this.rootCacheDirProvider.get(), DaggerGlobalComponent.this.getMoshiProvider.get(), DaggerGlobalComponent.this.getDefaultDispatcherProvider.get(), getAccountRepositoryImpl());
    }

    private IssueSearchRepositoryImpl getIssueSearchRepositoryImpl() {
      return new IssueSearchRepositoryImpl(getLatestIssueSearchRemoteSource(), getIssueFieldsLocalSource(), new IssueFieldsMapper(), new LatestIssueMapper());
    }

    private FiltersRemoteDataSource getFiltersRemoteDataSource() {
      return new FiltersRemoteDataSource(getNetworkBuilder(), DaggerGlobalComponent.this.getDefaultDispatcherProvider.get());
    }

    private FiltersLocalDataSource getFiltersLocalDataSource() {
      return new FiltersLocalDataSource(DaggerGlobalComponent.this.rootCacheDirProvider.get(), DaggerGlobalComponent.this.getMoshiProvider.get(), DaggerGlobalComponent.this.getDefaultDispatcherProvider.get(), getAccountRepositoryImpl());
    }

    private DefaultFiltersLocalDataSource getDefaultFiltersLocalDataSource() {
      return new DefaultFiltersLocalDataSource(DaggerGlobalComponent.this.providesResourceManagerProvider.get());
    }

    private FiltersRepositoryImpl getFiltersRepositoryImpl() {
      return new FiltersRepositoryImpl(getFiltersRemoteDataSource(), getFiltersLocalDataSource(), getDefaultFiltersLocalDataSource(), new FiltersMapper());
    }

    private DateTimeFieldRenderer getDateTimeFieldRenderer() {
      return new DateTimeFieldRenderer(DaggerGlobalComponent.this.providesContextProvider.get(), DaggerGlobalComponent.this.providesResourceManagerProvider.get());
    }

    /**
     * Constructs twelve renderers per call; getFactory2 and getFactory3 each call this, so one
     * injection builds two separate FieldRenderer trees.
     */
    private FieldRenderer getFieldRenderer() {
      return new FieldRenderer(new UserFieldRenderer(), getDateTimeFieldRenderer(), new IssueTypeRenderer(), new ResolutionFieldRenderer(), new ProjectFieldRenderer(), new PriorityFieldRenderer(), new StringFieldRenderer(), new VersionFieldRenderer(), new ComponentFieldRenderer(), new StatusFieldRenderer(), new OptionWithChildFieldRenderer(), new OptionFieldRenderer());
    }

    private StringIssueFieldRenderer.Factory getFactory2() {
      return new StringIssueFieldRenderer.Factory(getFieldRenderer());
    }

    private StatusIssueFieldComposeRenderer.Factory getFactory3() {
      return new StatusIssueFieldComposeRenderer.Factory(getFieldRenderer());
    }

    private IssueParserImpl getIssueParserImpl() {
      return new IssueParserImpl(new FieldParserFactory());
    }

    /**
     * Argument order must match the constructor: string factory, icon factory, status factory, SLA
     * factory, parser, resource manager.
     */
    private IssueFieldComposeRendererInteractorImpl getIssueFieldComposeRendererInteractorImpl() {
      return new IssueFieldComposeRendererInteractorImpl(getFactory2(), new IconIssueFieldRenderer.Factory(), getFactory3(), new SlaIssueFieldComposeRenderer.Factory(), getIssueParserImpl(), DaggerGlobalComponent.this.providesResourceManagerProvider.get());
    }

    /**
     * getNavigationHelper is called again here and in the activity stream, two-dimensional stat
     * and stats factories, once per call.
     */
    private FilterRendererFactory getFilterRendererFactory() {
      return new FilterRendererFactory(getIssueSearchRepositoryImpl(), getFiltersRepositoryImpl(), getIssueFieldComposeRendererInteractorImpl(), getNavigationHelper());
    }

    private GadgetRulesInteractor getGadgetRulesInteractor() {
      return new GadgetRulesInteractor(DaggerGlobalComponent.this.getMoshiProvider.get());
    }

    private ActivityStreamRemoteSource getActivityStreamRemoteSource() {
      // The XML parser is requested from activityStreamModuleImpl on every call, so each remote
      // source gets whatever that module hands back at that moment.
      return new ActivityStreamRemoteSource(getNetworkBuilder(), DaggerGlobalComponent.this.getDefaultDispatcherProvider.get(), ActivityStreamModuleImpl_ProvidesXmlParserFactory.proxyProvidesXmlParser(activityStreamModuleImpl));
    }

    private ActivityStreamRepositoryImpl getActivityStreamRepositoryImpl() {
      return new ActivityStreamRepositoryImpl(getActivityStreamRemoteSource());
    }

    private ActivityStreamRendererFactory getActivityStreamRendererFactory() {
      return new ActivityStreamRendererFactory(getGadgetRulesInteractor(), getActivityStreamRepositoryImpl(), getNavigationHelper());
    }

    private TwoDimensionalStatRemoteSource getTwoDimensionalStatRemoteSource() {
      return new TwoDimensionalStatRemoteSource(getNetworkBuilder(), DaggerGlobalComponent.this.getDefaultDispatcherProvider.get());
    }

    private TwoDimensionalStatLocalDataSource getTwoDimensionalStatLocalDataSource() {
      return new TwoDimensionalStatLocalDataSource(DaggerGlobalComponent.this.rootCacheDirProvider.get(), DaggerGlobalComponent.this.getMoshiProvider.get(), DaggerGlobalComponent.this.getDefaultDispatcherProvider.get(), getAccountRepositoryImpl());
    }

    private TwoDimensionalStatRepository getTwoDimensionalStatRepository() {
      return new TwoDimensionalStatRepository(getTwoDimensionalStatRemoteSource(), getTwoDimensionalStatLocalDataSource(), new TwoDimensionalStatDataMapper());
    }

    private TwoDimensionalStatRendererFactory getTwoDimensionalStatRendererFactory() {
      // Each stat renderer factory gets its own new UrlPathDecoder.
      return new TwoDimensionalStatRendererFactory(getTwoDimensionalStatRepository(), getNavigationHelper(), new UrlPathDecoder());
    }

    private StatsRemoteSource getStatsRemoteSource() {
      return new StatsRemoteSource(getNetworkBuilder(), DaggerGlobalComponent.this.getDefaultDispatcherProvider.get());
    }

    private StatsLocalDataSource getStatsLocalDataSource() {
      return new StatsLocalDataSource(DaggerGlobalComponent.this.rootCacheDirProvider.get(), DaggerGlobalComponent.this.getMoshiProvider.get(), DaggerGlobalComponent.this.getDefaultDispatcherProvider.get(), getAccountRepositoryImpl());
    }

    private StatsRepository getStatsRepository() {
      return new StatsRepository(getStatsRemoteSource(), getStatsLocalDataSource(), new StatsDataMapper());
    }

    private StatsRendererFactory getStatsRendererFactory() {
      return new StatsRendererFactory(getStatsRepository(), getNavigationHelper(), new UrlPathDecoder());
    }

    private UrlNavigationInteractor getUrlNavigationInteractor() {
      // Argument order must match the constructor: project details, issue details, issues list,
      // external browser, home, resource manager.
      return new UrlNavigationInteractor(getProjectDetailsNavigation(), getIssueDetailsNavigation(), new IssuesListUrlNavigation(), new ExternalBrowserNavigationImpl(), new HomeUrlNavigation(), DaggerGlobalComponent.this.providesResourceManagerProvider.get());
    }

    private WebViewRendererFactory getWebViewRendererFactory() {
      // Uses the shared OkHttp container from the root provider rather than one built here.
      return new WebViewRendererFactory(getCertificateInteractor(), getAuthManager(), DaggerGlobalComponent.this.providesContextProvider.get(), getUrlNavigationInteractor(), DaggerGlobalComponent.this.getOkHttpClientContainerProvider.get());
    }

    /**
     * Builds all six gadget renderer factories eagerly, along with their repositories and sources,
     * whenever a DashboardViewModel.Factory is created, even if the dashboard uses none of those
     * gadget types.
     */
    private GadgetRenderersFactory getGadgetRenderersFactory() {
      return new GadgetRenderersFactory(getPieChartRendererFactory(), getFilterRendererFactory(), getActivityStreamRendererFactory(), getTwoDimensionalStatRendererFactory(), getStatsRendererFactory(), getWebViewRendererFactory());
    }

    /**
     * Assembles the details view model factory: a new dashboards repository plus the full gadget
     * renderer tree from getGadgetRenderersFactory.
     */
    private DashboardViewModel.Factory getFactory() {
      return new DashboardViewModel.Factory(getDashboardsRepositoryImpl(), getGadgetRenderersFactory());
    }

    /**
     * Picker factory needs only the repository and resource manager, so it skips the gadget tree.
     */
    private DashboardPickerViewModel.Factory getFactory4() {
      return new DashboardPickerViewModel.Factory(getDashboardsRepositoryImpl(), DaggerGlobalComponent.this.providesResourceManagerProvider.get());
    }

    @Override
    public void inject(DashboardsActivity activity) {
      injectDashboardsActivity(activity);
    }

    /**
     * Details factory is injected before the picker factory; each is built independently, so
     * swapping the two lines changes nothing shared between them.
     */
    private DashboardsActivity injectDashboardsActivity(DashboardsActivity instance) {
      DashboardsActivity_MembersInjector.injectDetailsViewModelFactory(instance, getFactory());
      DashboardsActivity_MembersInjector.injectPickerViewModelFactory(instance, getFactory4());
      return instance;
    }
  }

  /**
   * Builder for the dashboards subcomponent; build() fails unless seedInstance was called first.
   */
  private final class DashboardsActivitySubcomponentBuilder extends DashboardUIModule_BindDashboardsActivity.DashboardsActivitySubcomponent.Builder {
    private DashboardsActivity seedInstance;

    @Override
    public DashboardUIModule_BindDashboardsActivity.DashboardsActivitySubcomponent build() {
      // Same guard as the shortcuts builder: building without a seeded activity throws
      // IllegalStateException naming the activity class.
      if(seedInstance == null) {
        throw new IllegalStateException((DashboardsActivity.class.getCanonicalName() + " must be set"));
      }
      return new DashboardsActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(DashboardsActivity instance) {
      // A null activity is rejected here, so build() never sees a null seed through this path.
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }
}
