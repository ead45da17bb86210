package net.obrino.jiraconnectandroid.app;
import com.fenbenia.assets.repository.assets.AssetsRepositoryImpl;
import com.fenbenia.assets.repository.assets.local.AssetsLocalDataSource;
import com.fenbenia.assets.repository.assets.mapper.AssetsAttachmentsMapper;
import com.fenbenia.assets.repository.assets.mapper.AssetsAttributesMapper;
import com.fenbenia.assets.repository.assets.mapper.AssetsIssuesMapper;
import com.fenbenia.assets.repository.assets.mapper.AssetsMapper;
import com.fenbenia.assets.repository.assets.remote.AssetsRemoteSource;
import com.fenbenia.dashboards.common.repository.DashboardsDataMapper;
import com.fenbenia.dashboards.common.repository.DashboardsRepositoryImpl;
import com.fenbenia.dashboards.common.repository.local.DashboardsLocalSource;
import com.fenbenia.dashboards.common.repository.remote.DashboardsRemoteSource;
import com.squareup.moshi.Moshi;
import dagger.internal.Preconditions;

import java.io.File;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;
import net.obrino.jiraconnectandroid.core.repository.issue.type.local.IssueTypessLocalSource;
import net.obrino.jiraconnectandroid.core.repository.user.UsersRepositoryImpl;
import net.obrino.jiraconnectandroid.core.repository.user.entity.AvatarMapper;
import net.obrino.jiraconnectandroid.core.repository.user.entity.UserInfoMapper;
import net.obrino.jiraconnectandroid.core.repository.user.remote.UsersCloudRemoteSource;
import net.obrino.jiraconnectandroid.core.repository.user.remote.UsersServerRemoteSource;
import net.obrino.jiraconnectandroid.core.utils.ResourceManager;
import net.obrino.jiraconnectandroid.core.xmlUi.BaseFragment_MembersInjector;
import net.obrino.jiraconnectandroid.core.xmlUi.picker.impl.provider.BoardsProvider;
import net.obrino.jiraconnectandroid.core.xmlUi.picker.impl.provider.IssuesSearchProvider;
import net.obrino.jiraconnectandroid.core.xmlUi.picker.impl.provider.ProjectsProvider;
import net.obrino.jiraconnectandroid.filter.filters.data.FiltersRepositoryImpl;
import net.obrino.jiraconnectandroid.filter.filters.data.local.DefaultFiltersLocalDataSource;
import net.obrino.jiraconnectandroid.filter.filters.data.local.FiltersLocalDataSource;
import net.obrino.jiraconnectandroid.filter.filters.data.remote.FiltersMapper;
import net.obrino.jiraconnectandroid.filter.filters.data.remote.FiltersRemoteDataSource;
import net.obrino.jiraconnectandroid.home.di.HomeUIModule_BindAdvancedSearchFragment;
import net.obrino.jiraconnectandroid.home.search.AdvancedSearchFragment;
import net.obrino.jiraconnectandroid.home.search.AdvancedSearchFragment_MembersInjector;
import net.obrino.jiraconnectandroid.home.search.AdvancedSearchViewModel;
import net.obrino.jiraconnectandroid.home.search.interactor.AssetsDataSearchInteractor;
import net.obrino.jiraconnectandroid.issue.core.data.IssueFieldsLocalSource;
import net.obrino.jiraconnectandroid.issue.core.data.IssueFieldsMapper;
import net.obrino.jiraconnectandroid.issue.core.data.LatestIssueSearchRemoteSource;
import net.obrino.jiraconnectandroid.issue.search.IssueSearchRepositoryImpl;
import net.obrino.jiraconnectandroid.issue.search.LatestIssueMapper;
import net.obrino.shortcuts.create.CreateShortcutInteractor;
import net.obrino.shortcuts.create.data.ActivityOptionsRepository;
import net.obrino.shortcuts.create.factory.ActivityStreamShortcutFactory;
import net.obrino.shortcuts.create.factory.BoardShortcutFactory;
import net.obrino.shortcuts.create.factory.CreateIssueShortcutFactory;
import net.obrino.shortcuts.create.factory.CreateShortcutFactory;
import net.obrino.shortcuts.create.factory.DashboardsShortcutFactory;
import net.obrino.shortcuts.create.factory.ExternalUrlShortcutFactory;
import net.obrino.shortcuts.create.factory.FiltersShortcutFactory;
import net.obrino.shortcuts.create.factory.IssueShortcutFactory;
import net.obrino.shortcuts.create.factory.ProjectShortcutFactory;
import net.obrino.shortcuts.create.factory.QrCodeShortcutFactory;
import net.obrino.shortcuts.create.factory.SdQueueShortcutFactory;
import net.obrino.shortcuts.create.factory.SearchShortcutFactory;
import net.obrino.shortcuts.create.factory.picker.DashboardsPickerProvider;
import net.obrino.shortcuts.create.factory.picker.FiltersPickerProvider;
import net.obrino.shortcuts.create.factory.picker.activityStream.ActivityStreamOptionsProvider;
import net.obrino.shortcuts.create.factory.picker.activityStream.UsersPickerProvider;
import net.obrino.shortcuts.create.factory.picker.serviceDesk.QueuePickerProvider;
import net.obrino.shortcuts.create.factory.picker.serviceDesk.SdQueuePickerProvider;
import net.obrino.shortcuts.create.factory.picker.serviceDesk.ServiceDeskProjectPickerProvider;
import net.obrino.shortcuts.di.ShortcutsUIModule_BindShortcutNameAndUrlDialog;
import net.obrino.shortcuts.main.ShortcutsEncryptionManager;
import net.obrino.shortcuts.main.ShortcutsInteractor;
import net.obrino.shortcuts.main.data.ConfigurationRepositoryImpl;
import net.obrino.shortcuts.main.data.local.HomeConfigurationLocalSource;
import net.obrino.shortcuts.main.data.remote.HomeConfigurationCloudRemoteSource;
import net.obrino.shortcuts.main.data.remote.HomeConfigurationServerRemoteSource;
import net.obrino.shortcuts.main.data.remote.mapper.ActivityStreamMapper;
import net.obrino.shortcuts.main.data.remote.mapper.CreateIssueMapper;
import net.obrino.shortcuts.main.data.remote.mapper.DashboardMapper;
import net.obrino.shortcuts.main.data.remote.mapper.FilterMapper;
import net.obrino.shortcuts.main.data.remote.mapper.IssueMapper;
import net.obrino.shortcuts.main.data.remote.mapper.IssueSearchMapper;
import net.obrino.shortcuts.main.data.remote.mapper.QrCodeMapper;
import net.obrino.shortcuts.main.data.remote.mapper.SdQueueMapper;
import net.obrino.shortcuts.main.data.remote.mapper.ShortcutsDataMapper;
import net.obrino.shortcuts.main.data.remote.mapper.UrlMapper;

/**
 * Root component that implements GlobalComponent. The four Provider fields hold the shared
 * dispatcher, ResourceManager, Moshi and cache directory that the nested subcomponents read
 * through DaggerGlobalComponent.this.
 */
public final class DaggerGlobalComponent implements GlobalComponent {
  private Provider<CoroutineDispatcher> getDefaultDispatcherProvider;

  private Provider<ResourceManager> providesResourceManagerProvider;

  private Provider<Moshi> getMoshiProvider;

  private Provider<File> rootCacheDirProvider;

  /**
   * Per-fragment graph for AdvancedSearchFragment. It keeps no fields, so every getter below
   * builds a new object tree each time it is called, and nothing is shared between two calls.
   */
  private final class AdvancedSearchFragmentSubcomponentImpl implements HomeUIModule_BindAdvancedSearchFragment.AdvancedSearchFragmentSubcomponent {
    private AdvancedSearchFragmentSubcomponentImpl(AdvancedSearchFragmentSubcomponentBuilder builder) {}

    /**
     * Builds three new child mappers on each call. A caller that needs one AssetsMapper instance
     * must keep the result instead of calling again.
     */
    private AssetsMapper getAssetsMapper() {
      return new AssetsMapper(new AssetsAttributesMapper(), new AssetsAttachmentsMapper(), new AssetsIssuesMapper());
    }

    /**
     * Passes a second, separate AssetsAttributesMapper next to the one already inside
     * AssetsMapper, so the repository holds two distinct attribute mapper instances.
     */
    private AssetsRepositoryImpl getAssetsRepositoryImpl() {
      return new AssetsRepositoryImpl(getAssetsRemoteSource(), getAssetsLocalDataSource(), getAssetsMapper(), new AssetsAttributesMapper(), DaggerGlobalComponent.this.getJiraInstanceInfoRepository());
    }

    private AssetsDataSearchInteractor getAssetsDataSearchInteractor() {
      return new AssetsDataSearchInteractor(getAssetsRepositoryImpl());
    }

    /**
     * The arguments go in by position into the Factory constructor, so their order must follow
     * that constructor's parameter list. ResourceManager is read from the root provider on each
     * call.
     */
    private AdvancedSearchViewModel.Factory getFactory() {
      return new AdvancedSearchViewModel.Factory(getProjectDataSearchInteractor(), getFiltersDataSearchInteractor(), getBoardsDataSearchInteractor(), getDashboardsDataSearchInteractor(), getIssueDataSearchInteractor(), DaggerGlobalComponent.this.providesResourceManagerProvider.get(), getAssetsDataSearchInteractor());
    }

    @Override
    public void inject(AdvancedSearchFragment advancedSearchFragment) {
      injectAdvancedSearchFragment(advancedSearchFragment);
    }

    /**
     * Sets the error handler declared on BaseFragment and then the fragment's own view model
     * factory. The same instance is returned so the call can be chained.
     */
    private AdvancedSearchFragment injectAdvancedSearchFragment(AdvancedSearchFragment instance) {
      BaseFragment_MembersInjector.injectErrorHandler(instance, DaggerGlobalComponent.this.getErrorHandler());
      // getFactory() is called here, so every injection gets a freshly built factory and a fresh
      // interactor graph behind it.
      AdvancedSearchFragment_MembersInjector.injectViewModelFactory(instance, getFactory());
      return instance;
    }
  }

  /**
   * Dialog graph for the shortcut name and URL dialog. Like the search graph it stores nothing,
   * and every getter creates new instances.
   */
  private final class ShortcutNameAndUrlDialogSubcomponentImpl implements ShortcutsUIModule_BindShortcutNameAndUrlDialog.ShortcutNameAndUrlDialogSubcomponent {
    private ShortcutNameAndUrlDialogSubcomponentImpl(ShortcutNameAndUrlDialogSubcomponentBuilder builder) {}

    private HomeConfigurationCloudRemoteSource getHomeConfigurationCloudRemoteSource() {
      // The cloud and server remote sources are built from the same inputs.
      // ConfigurationRepositoryImpl receives both and is given no choice between them here.
      return new HomeConfigurationCloudRemoteSource(DaggerGlobalComponent.this.getNetworkBuilder(), DaggerGlobalComponent.this.getDefaultDispatcherProvider.get());
    }

    private HomeConfigurationServerRemoteSource getHomeConfigurationServerRemoteSource() {
      return new HomeConfigurationServerRemoteSource(DaggerGlobalComponent.this.getNetworkBuilder(), DaggerGlobalComponent.this.getDefaultDispatcherProvider.get());
    }

    private HomeConfigurationLocalSource getHomeConfigurationLocalSource() {
      // Every local source in this class takes the same four inputs: cache root, Moshi, dispatcher
      // and account repository. A change to one local source's constructor should be checked
      // against the others.
      return new HomeConfigurationLocalSource(DaggerGlobalComponent.this.rootCacheDirProvider.get(), DaggerGlobalComponent.this.getMoshiProvider.get(), DaggerGlobalComponent.this.getDefaultDispatcherProvider.get(), DaggerGlobalComponent.this.getAccountRepositoryImpl());
    }

    private ActivityStreamMapper getActivityStreamMapper() {
      return new ActivityStreamMapper(new AvatarMapper());
    }

    private FilterMapper getFilterMapper() {
      return new FilterMapper(new AvatarMapper());
    }

    /**
     * The fully qualified name ties this to the shortcuts mapper package, so a plain import cannot
     * bind a different class with the same simple name. BoardMapper below is written the same way.
     */
    private net.obrino.shortcuts.main.data.remote.mapper.ProjectMapper getProjectMapper() {
      return new net.obrino.shortcuts.main.data.remote.mapper.ProjectMapper(new AvatarMapper());
    }

    private ShortcutsDataMapper getShortcutsDataMapper() {
      // Eleven positional mappers, each newly created. Only ActivityStreamMapper, FilterMapper and
      // ProjectMapper carry a dependency, an AvatarMapper of their own, so three separate
      // AvatarMapper instances exist per call.
      return new ShortcutsDataMapper(getActivityStreamMapper(), new CreateIssueMapper(), new DashboardMapper(), getFilterMapper(), new IssueMapper(), new IssueSearchMapper(), getProjectMapper(), new QrCodeMapper(), new UrlMapper(), new net.obrino.shortcuts.main.data.remote.mapper.BoardMapper(), new SdQueueMapper());
    }

    private ConfigurationRepositoryImpl getConfigurationRepositoryImpl() {
      // This call builds two remote sources, a local source and a full ShortcutsDataMapper tree,
      // and the Moshi instance comes from the root provider.
      return new ConfigurationRepositoryImpl(getHomeConfigurationCloudRemoteSource(), getHomeConfigurationServerRemoteSource(), getHomeConfigurationLocalSource(), getShortcutsDataMapper(), DaggerGlobalComponent.this.getMoshiProvider.get(), DaggerGlobalComponent.this.getAccountRepositoryImpl());
    }

    private AssetsRemoteSource getAssetsRemoteSource() {
      return new AssetsRemoteSource(DaggerGlobalComponent.this.getNetworkBuilder(), DaggerGlobalComponent.this.getDefaultDispatcherProvider.get());
    }

    private AssetsLocalDataSource getAssetsLocalDataSource() {
      return new AssetsLocalDataSource(DaggerGlobalComponent.this.rootCacheDirProvider.get(), DaggerGlobalComponent.this.getMoshiProvider.get(), DaggerGlobalComponent.this.getDefaultDispatcherProvider.get(), DaggerGlobalComponent.this.getAccountRepositoryImpl());
    }

    private AssetsMapper getAssetsMapper() {
      return new AssetsMapper(new AssetsAttributesMapper(), new AssetsAttachmentsMapper(), new AssetsIssuesMapper());
    }

    private AssetsRepositoryImpl getAssetsRepositoryImpl() {
      // This has the same shape as the search graph's assets repository, with two independent
      // AssetsAttributesMapper instances.
      return new AssetsRepositoryImpl(getAssetsRemoteSource(), getAssetsLocalDataSource(), getAssetsMapper(), new AssetsAttributesMapper(), DaggerGlobalComponent.this.getJiraInstanceInfoRepository());
    }

    private ShortcutsInteractor getShortcutsInteractor() {
      // ShortcutsEncryptionManager is created inline on each call and receives no injected state.
      return new ShortcutsInteractor(getConfigurationRepositoryImpl(), new ShortcutsEncryptionManager(), DaggerGlobalComponent.this.getJiraInstanceInfoRepository(), getAssetsRepositoryImpl(), DaggerGlobalComponent.this.providesResourceManagerProvider.get());
    }

    private QrCodeShortcutFactory getQrCodeShortcutFactory() {
      return new QrCodeShortcutFactory(DaggerGlobalComponent.this.providesResourceManagerProvider.get());
    }

    private CreateIssueShortcutFactory getCreateIssueShortcutFactory() {
      return new CreateIssueShortcutFactory(DaggerGlobalComponent.this.providesResourceManagerProvider.get());
    }

    private SearchShortcutFactory getSearchShortcutFactory() {
      return new SearchShortcutFactory(DaggerGlobalComponent.this.providesResourceManagerProvider.get());
    }

    private ActivityStreamShortcutFactory getActivityStreamShortcutFactory() {
      return new ActivityStreamShortcutFactory(DaggerGlobalComponent.this.providesResourceManagerProvider.get());
    }

    private CreateShortcutFactory getCreateShortcutFactory() {
      // Only the QR code, create issue, search and activity stream factories need ResourceManager.
      // The other seven are built with no arguments.
      return new CreateShortcutFactory(getQrCodeShortcutFactory(), new ExternalUrlShortcutFactory(), new ProjectShortcutFactory(), new BoardShortcutFactory(), getCreateIssueShortcutFactory(), new IssueShortcutFactory(), new FiltersShortcutFactory(), getSearchShortcutFactory(), new DashboardsShortcutFactory(), new SdQueueShortcutFactory(), getActivityStreamShortcutFactory());
    }

    private CreateShortcutInteractor getCreateShortcutInteractor() {
      return new CreateShortcutInteractor(getCreateShortcutFactory());
    }

    private ProjectsProvider getProjectsProvider() {
      return new ProjectsProvider(DaggerGlobalComponent.this.getProjectRepository());
    }

    private BoardsProvider getBoardsProvider() {
      return new BoardsProvider(DaggerGlobalComponent.this.getBoardRepository());
    }

    private LatestIssueSearchRemoteSource getLatestIssueSearchRemoteSource() {
      return new LatestIssueSearchRemoteSource(DaggerGlobalComponent.this.getNetworkBuilder(), DaggerGlobalComponent.this.getDefaultDispatcherProvider.get());
    }

    private IssueFieldsLocalSource getIssueFieldsLocalSource() {
      return new IssueFieldsLocalSource(DaggerGlobalComponent.this.rootCacheDirProvider.get(), DaggerGlobalComponent.this.getMoshiProvider.get(), DaggerGlobalComponent.this.getDefaultDispatcherProvider.get(), DaggerGlobalComponent.this.getAccountRepositoryImpl());
    }

    private IssueSearchRepositoryImpl getIssueSearchRepositoryImpl() {
      // The remote source comes before the local one here, then the two mappers. Positions must
      // match the IssueSearchRepositoryImpl constructor.
      return new IssueSearchRepositoryImpl(getLatestIssueSearchRemoteSource(), getIssueFieldsLocalSource(), new IssueFieldsMapper(), new LatestIssueMapper());
    }

    private IssuesSearchProvider getIssuesSearchProvider() {
      return new IssuesSearchProvider(getIssueSearchRepositoryImpl());
    }

    private FiltersRemoteDataSource getFiltersRemoteDataSource() {
      return new FiltersRemoteDataSource(DaggerGlobalComponent.this.getNetworkBuilder(), DaggerGlobalComponent.this.getDefaultDispatcherProvider.get());
    }

    private FiltersLocalDataSource getFiltersLocalDataSource() {
      return new FiltersLocalDataSource(DaggerGlobalComponent.this.rootCacheDirProvider.get(), DaggerGlobalComponent.this.getMoshiProvider.get(), DaggerGlobalComponent.this.getDefaultDispatcherProvider.get(), DaggerGlobalComponent.this.getAccountRepositoryImpl());
    }

    private DefaultFiltersLocalDataSource getDefaultFiltersLocalDataSource() {
      return new DefaultFiltersLocalDataSource(DaggerGlobalComponent.this.providesResourceManagerProvider.get());
    }

    private FiltersRepositoryImpl getFiltersRepositoryImpl() {
      // Two local sources are passed: the cached one and the default list built from
      // ResourceManager, followed by the remote-to-domain mapper.
      return new FiltersRepositoryImpl(getFiltersRemoteDataSource(), getFiltersLocalDataSource(), getDefaultFiltersLocalDataSource(), new FiltersMapper());
    }

    private FiltersPickerProvider getFiltersPickerProvider() {
      return new FiltersPickerProvider(getFiltersRepositoryImpl(), DaggerGlobalComponent.this.providesResourceManagerProvider.get());
    }

    private DashboardsLocalSource getDashboardsLocalSource() {
      return new DashboardsLocalSource(DaggerGlobalComponent.this.rootCacheDirProvider.get(), DaggerGlobalComponent.this.getMoshiProvider.get(), DaggerGlobalComponent.this.getDefaultDispatcherProvider.get(), DaggerGlobalComponent.this.getAccountRepositoryImpl());
    }

    private DashboardsRemoteSource getDashboardsRemoteSource() {
      return new DashboardsRemoteSource(DaggerGlobalComponent.this.getNetworkBuilder(), DaggerGlobalComponent.this.getDefaultDispatcherProvider.get());
    }

    private DashboardsRepositoryImpl getDashboardsRepositoryImpl() {
      // Unlike the other repositories, the local source comes before the remote one. Keep this
      // order in step with the DashboardsRepositoryImpl constructor.
      return new DashboardsRepositoryImpl(getDashboardsLocalSource(), getDashboardsRemoteSource(), new DashboardsDataMapper());
    }

    private DashboardsPickerProvider getDashboardsPickerProvider() {
      // The dashboards picker takes the root error handler, while the filters picker instead takes
      // ResourceManager.
      return new DashboardsPickerProvider(getDashboardsRepositoryImpl(), DaggerGlobalComponent.this.getErrorHandler());
    }

    private ServiceDeskProjectPickerProvider getServiceDeskProjectPickerProvider() {
      return new ServiceDeskProjectPickerProvider(DaggerGlobalComponent.this.getServiceDeskRepository());
    }

    private SdQueuePickerProvider getSdQueuePickerProvider() {
      return new SdQueuePickerProvider(DaggerGlobalComponent.this.getServiceDeskRepository());
    }

    private QueuePickerProvider getQueuePickerProvider() {
      // The project and queue pickers each receive the result of their own
      // getServiceDeskRepository() call. Whether they share one repository depends on that method.
      return new QueuePickerProvider(getServiceDeskProjectPickerProvider(), getSdQueuePickerProvider());
    }

    private UsersCloudRemoteSource getUsersCloudRemoteSource() {
      return new UsersCloudRemoteSource(DaggerGlobalComponent.this.getNetworkBuilder(), DaggerGlobalComponent.this.getDefaultDispatcherProvider.get());
    }

    private UsersServerRemoteSource getUsersServerRemoteSource() {
      return new UsersServerRemoteSource(DaggerGlobalComponent.this.getNetworkBuilder(), DaggerGlobalComponent.this.getDefaultDispatcherProvider.get());
    }

    private UserInfoMapper getUserInfoMapper() {
      return new UserInfoMapper(new AvatarMapper());
    }

    private UsersRepositoryImpl getUsersRepositoryImpl() {
      // Both the cloud and server user sources are always built, even when only one of them is
      // used later.
      return new UsersRepositoryImpl(getUsersCloudRemoteSource(), getUsersServerRemoteSource(), getUserInfoMapper());
    }

    private UsersPickerProvider getUsersPickerProvider() {
      return new UsersPickerProvider(getUsersRepositoryImpl());
    }

    private ActivityOptionsRepository getActivityOptionsRepository() {
      return new ActivityOptionsRepository(DaggerGlobalComponent.this.providesResourceManagerProvider.get());
    }

    private ActivityStreamOptionsProvider getActivityStreamOptionsProvider() {
      return new ActivityStreamOptionsProvider(getActivityOptionsRepository());
    }

    private IssueTypessLocalSource getIssueTypessLocalSource() {
      return new IssueTypessLocalSource(DaggerGlobalComponent.this.rootCacheDirProvider.get(), DaggerGlobalComponent.this.getMoshiProvider.get(), DaggerGlobalComponent.this.getDefaultDispatcherProvider.get(), DaggerGlobalComponent.this.getAccountRepositoryImpl());
    }
  }

  /**
   * Builder for the advanced search graph. It holds the fragment so build() can refuse to run
   * without one.
   */
  private final class AdvancedSearchFragmentSubcomponentBuilder extends HomeUIModule_BindAdvancedSearchFragment.AdvancedSearchFragmentSubcomponent.Builder {
    private AdvancedSearchFragment seedInstance;

    @Override
    public HomeUIModule_BindAdvancedSearchFragment.AdvancedSearchFragmentSubcomponent build() {
      // This fails fast with IllegalStateException when seedInstance(...) was never called. The
      // message carries the fragment's canonical class name.
      if (seedInstance == null) {
        throw new IllegalStateException(AdvancedSearchFragment.class.getCanonicalName() + " must be set");
      }
      return new AdvancedSearchFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(AdvancedSearchFragment advancedSearchFragment) {
      // A null fragment is rejected at once with a NullPointerException from checkNotNull, so
      // seedInstance stays null only when the method was never called. Calling it again replaces
      // the earlier fragment.
      this.seedInstance = Preconditions.checkNotNull(advancedSearchFragment);
    }
  }
}
