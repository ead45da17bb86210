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
import net.obrino.jiraconnectandroid.core.repository.issue.type.IssueTypeRepositoryImpl;
import net.obrino.jiraconnectandroid.core.repository.issue.type.entity.IssueTypeDataMapper;
import net.obrino.jiraconnectandroid.core.repository.issue.type.remote.IssueTypeRemoteSource;
import net.obrino.jiraconnectandroid.core.repository.user.UsersRepositoryImpl;
import net.obrino.jiraconnectandroid.core.repository.user.entity.AvatarMapper;
import net.obrino.jiraconnectandroid.core.repository.user.entity.UserInfoMapper;
import net.obrino.jiraconnectandroid.core.repository.user.remote.UsersCloudRemoteSource;
import net.obrino.jiraconnectandroid.core.repository.user.remote.UsersServerRemoteSource;
import net.obrino.jiraconnectandroid.core.utils.ResourceManager;
import net.obrino.jiraconnectandroid.core.xmlUi.picker.impl.provider.BoardsProvider;
import net.obrino.jiraconnectandroid.core.xmlUi.picker.impl.provider.IssuesSearchProvider;
import net.obrino.jiraconnectandroid.core.xmlUi.picker.impl.provider.ProjectsProvider;
import net.obrino.jiraconnectandroid.filter.filters.data.FiltersRepositoryImpl;
import net.obrino.jiraconnectandroid.filter.filters.data.local.DefaultFiltersLocalDataSource;
import net.obrino.jiraconnectandroid.filter.filters.data.local.FiltersLocalDataSource;
import net.obrino.jiraconnectandroid.filter.filters.data.remote.FiltersMapper;
import net.obrino.jiraconnectandroid.filter.filters.data.remote.FiltersRemoteDataSource;
import net.obrino.jiraconnectandroid.issue.core.data.IssueFieldsLocalSource;
import net.obrino.jiraconnectandroid.issue.core.data.IssueFieldsMapper;
import net.obrino.jiraconnectandroid.issue.core.data.LatestIssueSearchRemoteSource;
import net.obrino.jiraconnectandroid.issue.search.IssueSearchRepositoryImpl;
import net.obrino.jiraconnectandroid.issue.search.LatestIssueMapper;
import net.obrino.shortcuts.create.CreateShortcutInteractor;
import net.obrino.shortcuts.create.CreateShortcutViewModel;
import net.obrino.shortcuts.create.data.ActivityOptionsRepository;
import net.obrino.shortcuts.create.dialog.ShortcutNameAndUrlDialog;
import net.obrino.shortcuts.create.dialog.ShortcutNameAndUrlDialog_MembersInjector;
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
import net.obrino.shortcuts.create.factory.picker.PickerProviderHolder;
import net.obrino.shortcuts.create.factory.picker.activityStream.ActivityStreamConfigPickerProvider;
import net.obrino.shortcuts.create.factory.picker.activityStream.IssueTypesPickerProvider;
import net.obrino.shortcuts.create.factory.picker.activityStream.UsersPickerProvider;
import net.obrino.shortcuts.create.factory.picker.serviceDesk.QueuePickerProvider;
import net.obrino.shortcuts.create.factory.picker.serviceDesk.SdQueuePickerProvider;
import net.obrino.shortcuts.create.factory.picker.serviceDesk.ServiceDeskProjectPickerProvider;
import net.obrino.shortcuts.di.ShortcutsUIModule_BindShortcutNameAndUrlDialog;
import net.obrino.shortcuts.di.ShortcutsUIModule_BindShortcutNameDialog;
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
 * Dagger component for the app. Each private get* method in the nested classes builds a new object
 * with `new` on every call, so nothing built there is shared between two calls. Only values read
 * through the Provider fields at the bottom can be shared, depending on what those providers
 * return from get().
 */
public final class DaggerGlobalComponent implements GlobalComponent {
  private final class ShortcutNameAndUrlDialogSubcomponentImpl
      implements ShortcutsUIModule_BindShortcutNameAndUrlDialog.ShortcutNameAndUrlDialogSubcomponent {
    /**
     * The builder is accepted but not read, so the seeded dialog is not kept. Everything the
     * dialog needs is built again when inject is called.
     */
    private ShortcutNameAndUrlDialogSubcomponentImpl(
        ShortcutNameAndUrlDialogSubcomponentBuilder shortcutNameAndUrlDialogSubcomponentBuilder) {

    }

    /**
     * Injects a ready-made Factory into the dialog. Each call builds the whole picker and
     * interactor graph again, so injecting twice gives two independent factories.
     */
    @Override
    public void inject(ShortcutNameAndUrlDialog shortcutNameAndUrlDialog) {
      injectShortcutNameAndUrlDialog(shortcutNameAndUrlDialog);
    }

    private IssueTypeRemoteSource getIssueTypeRemoteSource() {
      return new IssueTypeRemoteSource(DaggerGlobalComponent.this.getNetworkBuilder(), DaggerGlobalComponent.this.getDefaultDispatcherProvider.get());
    }

    private IssueTypeRepositoryImpl getIssueTypeRepositoryImpl() {
      return new IssueTypeRepositoryImpl(DaggerGlobalComponent.this.getIssueTypessLocalSource(), getIssueTypeRemoteSource(), new IssueTypeDataMapper());
    }

    private IssueTypesPickerProvider getIssueTypesPickerProvider() {
      return new IssueTypesPickerProvider(getIssueTypeRepositoryImpl(), DaggerGlobalComponent.this.getErrorHandler());
    }

    private ActivityStreamConfigPickerProvider getActivityStreamConfigPickerProvider() {
      return new ActivityStreamConfigPickerProvider(DaggerGlobalComponent.this.providesResourceManagerProvider.get(), getIssuesSearchProvider(), getProjectsProvider(), getUsersPickerProvider(), DaggerGlobalComponent.this.getActivityStreamOptionsProvider(), getIssueTypesPickerProvider());
    }

    /**
     * Argument order must match the PickerProviderHolder constructor. getProjectsProvider and
     * getIssuesSearchProvider are also called inside getActivityStreamConfigPickerProvider. Each
     * call builds its own provider, so the holder and the activity-stream picker do not share
     * those instances.
     */
    private PickerProviderHolder getPickerProviderHolder() {
      return new PickerProviderHolder(getProjectsProvider(), getBoardsProvider(), getIssuesSearchProvider(), getFiltersPickerProvider(), getDashboardsPickerProvider(), getQueuePickerProvider(), getActivityStreamConfigPickerProvider());
    }

    private CreateShortcutViewModel.Factory getFactory() {
      return new CreateShortcutViewModel.Factory(getShortcutsInteractor(), getCreateShortcutInteractor(), DaggerGlobalComponent.this.providesResourceManagerProvider.get(), getPickerProviderHolder());
    }

    private ShortcutNameAndUrlDialog injectShortcutNameAndUrlDialog(
        ShortcutNameAndUrlDialog instance) {
      // Sets the dialog's factory field. The instance is returned only so the caller can chain,
      // and the same object comes back.
      ShortcutNameAndUrlDialog_MembersInjector.injectFactory(instance, getFactory());
      return instance;
    }
  }

  /**
   * Collects the dialog before build. The dialog is required, so build fails unless seedInstance
   * ran first.
   */
  private final class ShortcutNameAndUrlDialogSubcomponentBuilder
      extends ShortcutsUIModule_BindShortcutNameAndUrlDialog.ShortcutNameAndUrlDialogSubcomponent.Builder {
    private ShortcutNameAndUrlDialog seedInstance;

    @Override
    public ShortcutsUIModule_BindShortcutNameAndUrlDialog.ShortcutNameAndUrlDialogSubcomponent build(
        ) {
      // Guards against calling build without a seed. Without it the component would be created for
      // no dialog.
      if (seedInstance == null) {
        throw new IllegalStateException(ShortcutNameAndUrlDialog.class.getCanonicalName() + " must be set");
      }
      return new ShortcutNameAndUrlDialogSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(ShortcutNameAndUrlDialog instance) {
      // A null dialog is rejected here with a NullPointerException, so the check in build only
      // catches a missing call.
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Second subcomponent, with the same pattern of ignoring its builder. It owns the construction
   * of the data sources, repositories and pickers that back the shortcut screens.
   */
  private final class ShortcutNameDialogSubcomponentImpl
      implements ShortcutsUIModule_BindShortcutNameDialog.ShortcutNameDialogSubcomponent {
    /**
     * The builder argument is not stored, so this class holds no state. Every dependency is
     * rebuilt on demand.
     */
    private ShortcutNameDialogSubcomponentImpl(
        ShortcutNameDialogSubcomponentBuilder shortcutNameDialogSubcomponentBuilder) {

    }

    private HomeConfigurationCloudRemoteSource getHomeConfigurationCloudRemoteSource() {
      return new HomeConfigurationCloudRemoteSource(DaggerGlobalComponent.this.getNetworkBuilder(), DaggerGlobalComponent.this.getDefaultDispatcherProvider.get());
    }

    private HomeConfigurationServerRemoteSource getHomeConfigurationServerRemoteSource() {
      return new HomeConfigurationServerRemoteSource(DaggerGlobalComponent.this.getNetworkBuilder(), DaggerGlobalComponent.this.getDefaultDispatcherProvider.get());
    }

    /**
     * Local sources here share one constructor shape: cache root directory, Moshi, dispatcher and
     * account repository. The account repository is fetched per call and passed alongside the
     * cache directory.
     */
    private HomeConfigurationLocalSource getHomeConfigurationLocalSource() {
      return new HomeConfigurationLocalSource(DaggerGlobalComponent.this.rootCacheDirProvider.get(), DaggerGlobalComponent.this.getMoshiProvider.get(), DaggerGlobalComponent.this.getDefaultDispatcherProvider.get(), DaggerGlobalComponent.this.getAccountRepositoryImpl());
    }

    /**
     * Each mapper that needs avatars gets its own new AvatarMapper. No avatar mapping state is
     * shared between mappers.
     */
    private ActivityStreamMapper getActivityStreamMapper() {
      return new ActivityStreamMapper(new AvatarMapper());
    }

    private FilterMapper getFilterMapper() {
      return new FilterMapper(new AvatarMapper());
    }

    private net.obrino.shortcuts.main.data.remote.mapper.ProjectMapper getProjectMapper() {
      return new net.obrino.shortcuts.main.data.remote.mapper.ProjectMapper(new AvatarMapper());
    }

    private ShortcutsDataMapper getShortcutsDataMapper() {
      // Eleven sub-mappers, positional. Reordering arguments of the same type would still compile,
      // so order must follow the ShortcutsDataMapper constructor.
      return new ShortcutsDataMapper(getActivityStreamMapper(), new CreateIssueMapper(), new DashboardMapper(), getFilterMapper(), new IssueMapper(), new IssueSearchMapper(), getProjectMapper(), new QrCodeMapper(), new UrlMapper(), new net.obrino.shortcuts.main.data.remote.mapper.BoardMapper(), new SdQueueMapper());
    }

    private ConfigurationRepositoryImpl getConfigurationRepositoryImpl() {
      // The repository receives both cloud and server remote sources. Which one is used is left to
      // ConfigurationRepositoryImpl.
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
      // AssetsAttributesMapper is built twice: once inside AssetsMapper and once passed directly.
      // These are two separate instances.
      return new AssetsRepositoryImpl(getAssetsRemoteSource(), getAssetsLocalDataSource(), getAssetsMapper(), new AssetsAttributesMapper(), DaggerGlobalComponent.this.getJiraInstanceInfoRepository());
    }

    private ShortcutsInteractor getShortcutsInteractor() {
      // A new ShortcutsEncryptionManager is created for every interactor. Any state it keeps does
      // not carry over between interactors.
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
      // Only the factories built through helper methods here receive the ResourceManager. The
      // others are built with no arguments.
      return new CreateShortcutFactory(getQrCodeShortcutFactory(), new ExternalUrlShortcutFactory(), new ProjectShortcutFactory(), new BoardShortcutFactory(), getCreateIssueShortcutFactory(), new IssueShortcutFactory(), new FiltersShortcutFactory(), getSearchShortcutFactory(), new DashboardsShortcutFactory(), new SdQueueShortcutFactory(), getActivityStreamShortcutFactory());
    }

    private CreateShortcutInteractor getCreateShortcutInteractor() {
      return new CreateShortcutInteractor(getCreateShortcutFactory());
    }

    private ProjectsProvider getProjectsProvider() {
      // Wraps a repository taken from the outer component. Whether that repository is shared
      // depends on the outer getProjectRepository.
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
      // Issue search combines a remote source with a cached issue-fields local source. Two mappers
      // translate fields and results.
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
      // Filters come from three places: remote, the on-disk cache, and defaults built from string
      // resources via ResourceManager.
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
      return new DashboardsRepositoryImpl(getDashboardsLocalSource(), getDashboardsRemoteSource(), new DashboardsDataMapper());
    }

    private DashboardsPickerProvider getDashboardsPickerProvider() {
      // Load failures are routed to the outer component's error handler, like the issue-types
      // picker.
      return new DashboardsPickerProvider(getDashboardsRepositoryImpl(), DaggerGlobalComponent.this.getErrorHandler());
    }

    private ServiceDeskProjectPickerProvider getServiceDeskProjectPickerProvider() {
      return new ServiceDeskProjectPickerProvider(DaggerGlobalComponent.this.getServiceDeskRepository());
    }

    private SdQueuePickerProvider getSdQueuePickerProvider() {
      return new SdQueuePickerProvider(DaggerGlobalComponent.this.getServiceDeskRepository());
    }

    private QueuePickerProvider getQueuePickerProvider() {
      // Queue picking combines a project picker and a queue picker. Each asks the outer component
      // for the service desk repository separately.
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
      // Cloud and server user sources are both always constructed. Choosing between them is done
      // inside UsersRepositoryImpl.
      return new UsersRepositoryImpl(getUsersCloudRemoteSource(), getUsersServerRemoteSource(), getUserInfoMapper());
    }

    private UsersPickerProvider getUsersPickerProvider() {
      return new UsersPickerProvider(getUsersRepositoryImpl());
    }

    private ActivityOptionsRepository getActivityOptionsRepository() {
      return new ActivityOptionsRepository(DaggerGlobalComponent.this.providesResourceManagerProvider.get());
    }
  }

  /**
   * Non-final and not set in the fields' declarations. These must be assigned before any
   * subcomponent method runs, or get() fails with a NullPointerException. get() is called each
   * time a dependency is built, not cached here.
   */
  private Provider<CoroutineDispatcher> getDefaultDispatcherProvider;

  private Provider<Moshi> getMoshiProvider;

  /**
   * Root directory passed to every local source above. They all read from and write under this
   * location.
   */
  private Provider<File> rootCacheDirProvider;

  private Provider<ResourceManager> providesResourceManagerProvider;

}
