package net.obrino.jiraconnectandroid.app;
import android.content.SharedPreferences;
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
import net.obrino.jiraconnectandroid.core.config.DebugPreferencesHelper;
import net.obrino.jiraconnectandroid.core.repository.issue.type.IssueTypeRepositoryImpl;
import net.obrino.jiraconnectandroid.core.repository.issue.type.entity.IssueTypeDataMapper;
import net.obrino.jiraconnectandroid.core.repository.issue.type.local.IssueTypessLocalSource;
import net.obrino.jiraconnectandroid.core.repository.issue.type.remote.IssueTypeRemoteSource;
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
import net.obrino.jiraconnectandroid.issue.core.data.IssueFieldsLocalSource;
import net.obrino.jiraconnectandroid.issue.core.data.IssueFieldsMapper;
import net.obrino.jiraconnectandroid.issue.core.data.LatestIssueSearchRemoteSource;
import net.obrino.jiraconnectandroid.issue.search.IssueSearchRepositoryImpl;
import net.obrino.jiraconnectandroid.issue.search.LatestIssueMapper;
import net.obrino.shortcuts.create.CreateShortcutFragment;
import net.obrino.shortcuts.create.CreateShortcutFragment_MembersInjector;
import net.obrino.shortcuts.create.CreateShortcutViewModel;
import net.obrino.shortcuts.create.data.ActivityOptionsRepository;
import net.obrino.shortcuts.create.factory.picker.DashboardsPickerProvider;
import net.obrino.shortcuts.create.factory.picker.FiltersPickerProvider;
import net.obrino.shortcuts.create.factory.picker.PickerProviderHolder;
import net.obrino.shortcuts.create.factory.picker.activityStream.ActivityStreamConfigPickerProvider;
import net.obrino.shortcuts.create.factory.picker.activityStream.ActivityStreamOptionsProvider;
import net.obrino.shortcuts.create.factory.picker.activityStream.IssueTypesPickerProvider;
import net.obrino.shortcuts.create.factory.picker.activityStream.UsersPickerProvider;
import net.obrino.shortcuts.create.factory.picker.serviceDesk.QueuePickerProvider;
import net.obrino.shortcuts.create.factory.picker.serviceDesk.SdQueuePickerProvider;
import net.obrino.shortcuts.create.factory.picker.serviceDesk.ServiceDeskProjectPickerProvider;
import net.obrino.shortcuts.di.ShortcutsUIModule_BindCreateShortcutFragment;
import net.obrino.shortcuts.di.ShortcutsUIModule_BindShortcutsFragment;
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
 * Object graph for the app. Each private getter below builds a fresh instance on every call and
 * caches nothing, so two calls to the same getter give two separate objects. Only the Provider
 * fields decide whether anything is shared.
 */
public final class DaggerGlobalComponent implements GlobalComponent {
    /**
     * These Provider fields are not final and are read on every call from the inner subcomponents.
     * They must be assigned before the first inject, or the first get() throws
     * NullPointerException.
     */
    private Provider<SharedPreferences> providesSharedPreferencesProvider;
    private Provider<ResourceManager> providesResourceManagerProvider;
    private Provider<File> rootCacheDirProvider;
    private Provider<Moshi> getMoshiProvider;
    private Provider<CoroutineDispatcher> getDefaultDispatcherProvider;

    /**
     * Serves one CreateShortcutFragment injection. It keeps no state, so every inject call builds
     * a complete new picker and view model graph.
     */
    private final class CreateShortcutFragmentSubcomponentImpl implements ShortcutsUIModule_BindCreateShortcutFragment.CreateShortcutFragmentSubcomponent {
        /**
         * The builder is only checked, not kept. The seeded fragment is not passed into any
         * dependency.
         */
        private CreateShortcutFragmentSubcomponentImpl(CreateShortcutFragmentSubcomponentBuilder builder) {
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
            // getAccountRepositoryImpl here resolves to the enclosing DaggerGlobalComponent,
            // because this class declares no method of that name.
            return new IssueFieldsLocalSource(rootCacheDirProvider.get(), getMoshiProvider.get(), getDefaultDispatcherProvider.get(), getAccountRepositoryImpl());
        }

        private IssueSearchRepositoryImpl getIssueSearchRepositoryImpl() {
            // Arguments are positional and must follow the IssueSearchRepositoryImpl constructor
            // order: remote source, local source, then the two mappers.
            return new IssueSearchRepositoryImpl(this.getLatestIssueSearchRemoteSource(), this.getIssueFieldsLocalSource(), new IssueFieldsMapper(), new LatestIssueMapper());
        }

        private IssuesSearchProvider getIssuesSearchProvider() {
            return new IssuesSearchProvider(this.getIssueSearchRepositoryImpl());
        }

        private FiltersRemoteDataSource getFiltersRemoteDataSource() {
            return new FiltersRemoteDataSource(DaggerGlobalComponent.this.getNetworkBuilder(), getDefaultDispatcherProvider.get());
        }

        private FiltersLocalDataSource getFiltersLocalDataSource() {
            return new FiltersLocalDataSource(rootCacheDirProvider.get(), getMoshiProvider.get(), getDefaultDispatcherProvider.get(), getAccountRepositoryImpl());
        }

        private DefaultFiltersLocalDataSource getDefaultFiltersLocalDataSource() {
            return new DefaultFiltersLocalDataSource(providesResourceManagerProvider.get());
        }

        private FiltersRepositoryImpl getFiltersRepositoryImpl() {
            // FiltersRepositoryImpl takes both a cache-backed local source and a resource-backed
            // default-filters source. The default filters come from ResourceManager, not from the
            // cache directory.
            return new FiltersRepositoryImpl(this.getFiltersRemoteDataSource(), getFiltersLocalDataSource(), getDefaultFiltersLocalDataSource(), new FiltersMapper());
        }

        private FiltersPickerProvider getFiltersPickerProvider() {
            return new FiltersPickerProvider(this.getFiltersRepositoryImpl(), providesResourceManagerProvider.get());
        }

        private DashboardsLocalSource getDashboardsLocalSource() {
            return new DashboardsLocalSource(rootCacheDirProvider.get(), getMoshiProvider.get(), getDefaultDispatcherProvider.get(), getAccountRepositoryImpl());
        }

        private DashboardsRemoteSource getDashboardsRemoteSource() {
            return new DashboardsRemoteSource(DaggerGlobalComponent.this.getNetworkBuilder(), getDefaultDispatcherProvider.get());
        }

        private DashboardsRepositoryImpl getDashboardsRepositoryImpl() {
            return new DashboardsRepositoryImpl(this.getDashboardsLocalSource(), this.getDashboardsRemoteSource(), new DashboardsDataMapper());
        }

        private DashboardsPickerProvider getDashboardsPickerProvider() {
            return new DashboardsPickerProvider(this.getDashboardsRepositoryImpl(), DaggerGlobalComponent.this.getErrorHandler());
        }

        private ServiceDeskProjectPickerProvider getServiceDeskProjectPickerProvider() {
            return new ServiceDeskProjectPickerProvider(DaggerGlobalComponent.this.getServiceDeskRepository());
        }

        private SdQueuePickerProvider getSdQueuePickerProvider() {
            return new SdQueuePickerProvider(DaggerGlobalComponent.this.getServiceDeskRepository());
        }

        private QueuePickerProvider getQueuePickerProvider() {
            // Both inner providers are built from getServiceDeskRepository. Whether they share one
            // repository depends on that outer method.
            return new QueuePickerProvider(this.getServiceDeskProjectPickerProvider(), this.getSdQueuePickerProvider());
        }

        private UsersCloudRemoteSource getUsersCloudRemoteSource() {
            return new UsersCloudRemoteSource(DaggerGlobalComponent.this.getNetworkBuilder(), getDefaultDispatcherProvider.get());
        }

        private UsersServerRemoteSource getUsersServerRemoteSource() {
            return new UsersServerRemoteSource(DaggerGlobalComponent.this.getNetworkBuilder(), getDefaultDispatcherProvider.get());
        }

        private UserInfoMapper getUserInfoMapper() {
            return new UserInfoMapper(new AvatarMapper());
        }

        private UsersRepositoryImpl getUsersRepositoryImpl() {
            // The cloud source comes first, then the server source. Swapping them still compiles
            // only if the constructor parameter types match, so keep this order.
            return new UsersRepositoryImpl(this.getUsersCloudRemoteSource(), this.getUsersServerRemoteSource(), this.getUserInfoMapper());
        }

        private UsersPickerProvider getUsersPickerProvider() {
            return new UsersPickerProvider(this.getUsersRepositoryImpl());
        }

        private ActivityOptionsRepository getActivityOptionsRepository() {
            return new ActivityOptionsRepository(providesResourceManagerProvider.get());
        }

        private ActivityStreamOptionsProvider getActivityStreamOptionsProvider() {
            return new ActivityStreamOptionsProvider(this.getActivityOptionsRepository());
        }

        private IssueTypessLocalSource getIssueTypessLocalSource() {
            return new IssueTypessLocalSource(rootCacheDirProvider.get(), getMoshiProvider.get(), getDefaultDispatcherProvider.get(), getAccountRepositoryImpl());
        }

        private IssueTypeRemoteSource getIssueTypeRemoteSource() {
            return new IssueTypeRemoteSource(DaggerGlobalComponent.this.getNetworkBuilder(), getDefaultDispatcherProvider.get());
        }

        private IssueTypeRepositoryImpl getIssueTypeRepositoryImpl() {
            return new IssueTypeRepositoryImpl(this.getIssueTypessLocalSource(), this.getIssueTypeRemoteSource(), new IssueTypeDataMapper());
        }

        private IssueTypesPickerProvider getIssueTypesPickerProvider() {
            return new IssueTypesPickerProvider(this.getIssueTypeRepositoryImpl(), DaggerGlobalComponent.this.getErrorHandler());
        }

        private ActivityStreamConfigPickerProvider getActivityStreamConfigPickerProvider() {
            // This builds its own IssuesSearchProvider and ProjectsProvider.
            // getPickerProviderHolder builds another pair, so one injection creates 2
            // ProjectsProvider and 2 IssuesSearchProvider, each with its own repository chain.
            return new ActivityStreamConfigPickerProvider(providesResourceManagerProvider.get(), this.getIssuesSearchProvider(), this.getProjectsProvider(), this.getUsersPickerProvider(), this.getActivityStreamOptionsProvider(), this.getIssueTypesPickerProvider());
        }

        private PickerProviderHolder getPickerProviderHolder() {
            // The seven providers follow the PickerProviderHolder constructor order. Projects and
            // issue search are constructed twice here, once directly and once inside the activity
            // stream provider.
            return new PickerProviderHolder(this.getProjectsProvider(), this.getBoardsProvider(), this.getIssuesSearchProvider(), this.getFiltersPickerProvider(), this.getDashboardsPickerProvider(), this.getQueuePickerProvider(), this.getActivityStreamConfigPickerProvider());
        }

        /**
         * This uses the outer component's getShortcutsInteractor, not the one built inside
         * ShortcutsFragmentSubcomponentImpl. The two may therefore be wired differently.
         */
        private CreateShortcutViewModel.Factory getFactory() {
            // A new Factory per injection. A recreated fragment gets a new factory and new picker
            // providers, not the previous ones.
            return new CreateShortcutViewModel.Factory(DaggerGlobalComponent.this.getShortcutsInteractor(), DaggerGlobalComponent.this.getCreateShortcutInteractor(), providesResourceManagerProvider.get(), this.getPickerProviderHolder());
        }

        @Override
        public void inject(CreateShortcutFragment fragment) {
            this.injectCreateShortcutFragment(fragment);
        }

        /**
         * The BaseFragment member is injected before the CreateShortcutFragment member, matching
         * the JSR-330 rule that superclass members are injected first. Keep this order when adding
         * members.
         */
        private CreateShortcutFragment injectCreateShortcutFragment(CreateShortcutFragment instance) {
            BaseFragment_MembersInjector.injectErrorHandler(instance, DaggerGlobalComponent.this.getErrorHandler());
            CreateShortcutFragment_MembersInjector.injectViewModelFactory(instance, this.getFactory());
            return instance;
        }
    }

    /**
     * Collects the fragment before build. Only a non-null seed allows build to succeed.
     */
    private final class CreateShortcutFragmentSubcomponentBuilder extends ShortcutsUIModule_BindCreateShortcutFragment.CreateShortcutFragmentSubcomponent.Builder {
        private CreateShortcutFragment seedInstance;

        @Override
        public ShortcutsUIModule_BindCreateShortcutFragment.CreateShortcutFragmentSubcomponent build() {
            // Calling build without seedInstance fails here with IllegalStateException naming the
            // fragment class, rather than later with a null dependency.
            if (this.seedInstance == null) {
                throw new IllegalStateException(CreateShortcutFragment.class.getCanonicalName() + " must be set");
            }
            return new CreateShortcutFragmentSubcomponentImpl(this);
        }

        @Override
        public void seedInstance(CreateShortcutFragment instance) {
            // A null fragment is rejected immediately with NullPointerException, so build never
            // sees a seed that was set to null.
            this.seedInstance = Preconditions.checkNotNull(instance);
        }
    }

    /**
     * Shortcuts screen subcomponent. Like the create-shortcut one it is stateless, and every
     * getter constructs a new chain.
     */
    private final class ShortcutsFragmentSubcomponentImpl implements ShortcutsUIModule_BindShortcutsFragment.ShortcutsFragmentSubcomponent {
        /**
         * The builder argument is ignored. Nothing from the seed reaches these dependencies.
         */
        private ShortcutsFragmentSubcomponentImpl(ShortcutsFragmentSubcomponentBuilder builder) {
        }

        private HomeConfigurationCloudRemoteSource getHomeConfigurationCloudRemoteSource() {
            return new HomeConfigurationCloudRemoteSource(DaggerGlobalComponent.this.getNetworkBuilder(), getDefaultDispatcherProvider.get());
        }

        private HomeConfigurationServerRemoteSource getHomeConfigurationServerRemoteSource() {
            return new HomeConfigurationServerRemoteSource(DaggerGlobalComponent.this.getNetworkBuilder(), getDefaultDispatcherProvider.get());
        }

        private HomeConfigurationLocalSource getHomeConfigurationLocalSource() {
            return new HomeConfigurationLocalSource(rootCacheDirProvider.get(), getMoshiProvider.get(), getDefaultDispatcherProvider.get(), getAccountRepositoryImpl());
        }

        private ActivityStreamMapper getActivityStreamMapper() {
            // Each mapper that needs avatars receives its own new AvatarMapper. No AvatarMapper
            // instance is shared between ActivityStreamMapper, FilterMapper and ProjectMapper.
            return new ActivityStreamMapper(new AvatarMapper());
        }

        private FilterMapper getFilterMapper() {
            return new FilterMapper(new AvatarMapper());
        }

        /**
         * The fully qualified name is needed because another ProjectMapper type exists. The
         * imports only bring in mapper classes by simple name where they are unambiguous.
         */
        private net.obrino.shortcuts.main.data.remote.mapper.ProjectMapper getProjectMapper() {
            return new net.obrino.shortcuts.main.data.remote.mapper.ProjectMapper(new AvatarMapper());
        }

        private ShortcutsDataMapper getShortcutsDataMapper() {
            // There are eleven mappers passed by position, and several share the mapper shape.
            // Keep them in the ShortcutsDataMapper constructor order, because a swap between
            // same-typed parameters would compile silently.
            return new ShortcutsDataMapper(this.getActivityStreamMapper(), new CreateIssueMapper(), new DashboardMapper(), this.getFilterMapper(), new IssueMapper(), new IssueSearchMapper(), this.getProjectMapper(), new QrCodeMapper(), new UrlMapper(), new net.obrino.shortcuts.main.data.remote.mapper.BoardMapper(), new SdQueueMapper());
        }

        private ConfigurationRepositoryImpl getConfigurationRepositoryImpl() {
            // The shared Moshi instance is passed directly as well as through the local source.
            // The repository reads the account repository from the outer component too.
            return new ConfigurationRepositoryImpl(this.getHomeConfigurationCloudRemoteSource(), this.getHomeConfigurationServerRemoteSource(), this.getHomeConfigurationLocalSource(), this.getShortcutsDataMapper(), getMoshiProvider.get(), DaggerGlobalComponent.this.getAccountRepositoryImpl());
        }

        private AssetsRemoteSource getAssetsRemoteSource() {
            return new AssetsRemoteSource(DaggerGlobalComponent.this.getNetworkBuilder(), getDefaultDispatcherProvider.get());
        }

        private AssetsLocalDataSource getAssetsLocalDataSource() {
            return new AssetsLocalDataSource(rootCacheDirProvider.get(), getMoshiProvider.get(), getDefaultDispatcherProvider.get(), DaggerGlobalComponent.this.getAccountRepositoryImpl());
        }

        private AssetsMapper getAssetsMapper() {
            // This AssetsAttributesMapper lives inside AssetsMapper. getAssetsRepositoryImpl
            // passes a second, separate AssetsAttributesMapper alongside it.
            return new AssetsMapper(new AssetsAttributesMapper(), new AssetsAttachmentsMapper(), new AssetsIssuesMapper());
        }

        private AssetsRepositoryImpl getAssetsRepositoryImpl() {
            // Two distinct AssetsAttributesMapper objects reach the repository, one nested in
            // AssetsMapper and one passed directly.
            return new AssetsRepositoryImpl(this.getAssetsRemoteSource(), this.getAssetsLocalDataSource(), this.getAssetsMapper(), new AssetsAttributesMapper(), DaggerGlobalComponent.this.getJiraInstanceInfoRepository());
        }

        private ShortcutsInteractor getShortcutsInteractor() {
            // ShortcutsEncryptionManager is created with no arguments and is new for each
            // interactor. Any state it holds is not shared across interactors.
            return new ShortcutsInteractor(this.getConfigurationRepositoryImpl(), new ShortcutsEncryptionManager(), DaggerGlobalComponent.this.getJiraInstanceInfoRepository(), this.getAssetsRepositoryImpl(), providesResourceManagerProvider.get());
        }

        /**
         * This duplicates the issue-type chain in the create-shortcut subcomponent. Each
         * subcomponent builds its own copy, so a change to one does not affect the other.
         */
        private IssueTypessLocalSource getIssueTypessLocalSource() {
            return new IssueTypessLocalSource(rootCacheDirProvider.get(), getMoshiProvider.get(), getDefaultDispatcherProvider.get(), DaggerGlobalComponent.this.getAccountRepositoryImpl());
        }

        private IssueTypeRemoteSource getIssueTypeRemoteSource() {
            return new IssueTypeRemoteSource(DaggerGlobalComponent.this.getNetworkBuilder(), getDefaultDispatcherProvider.get());
        }

        private IssueTypeRepositoryImpl getIssueTypeRepositoryImpl() {
            return new IssueTypeRepositoryImpl(this.getIssueTypessLocalSource(), this.getIssueTypeRemoteSource(), new IssueTypeDataMapper());
        }

        private DebugPreferencesHelper getDebugPreferencesHelper() {
            // The helper wraps whatever SharedPreferences the provider returns. Each call builds a
            // new helper over that instance.
            return new DebugPreferencesHelper(providesSharedPreferencesProvider.get());
        }
    }
}
