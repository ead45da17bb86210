package net.obrino.jiraconnectandroid.app;
import android.content.Context;
import android.content.SharedPreferences;

import com.google.mlkit.vision.codescanner.GmsBarcodeScanner;
import com.google.mlkit.vision.codescanner.GmsBarcodeScannerOptions;
import com.squareup.moshi.Moshi;
import dagger.internal.SetBuilder;

import io.reactivex.Observable;

import java.io.File;
import java.util.Set;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

import net.obrino.jiraconnectandroid.agile.AgileModule;
import net.obrino.jiraconnectandroid.agile.AgileModule_ProvideAgileComponentsRepositoryFactory;
import net.obrino.jiraconnectandroid.agile.AgileModule_ProvideAgileItemsFactory;
import net.obrino.jiraconnectandroid.agile.AgileModule_ProvideAgileRepositoryFactory;
import net.obrino.jiraconnectandroid.agile.AgileModule_ProvidesAgileInteractorFactory;
import net.obrino.jiraconnectandroid.agile.interactor.AgileIssueInteractor;
import net.obrino.jiraconnectandroid.agile.repository.AgileRepository;
import net.obrino.jiraconnectandroid.app.home.HomeJiraconnectOuterNavigationProvider;
import net.obrino.jiraconnectandroid.core.async.injection.CoreModule;
import net.obrino.jiraconnectandroid.core.async.injection.CoreModule_ProvidesBarcodeScannerFactory;
import net.obrino.jiraconnectandroid.core.errors.ErrorDescriber;
import net.obrino.jiraconnectandroid.core.errors.ErrorDispatcher;
import net.obrino.jiraconnectandroid.core.errors.ErrorHandler;
import net.obrino.jiraconnectandroid.core.errors.injection.CoreErrorsModule_ProvideErrorHandlerFactory;
import net.obrino.jiraconnectandroid.core.network.CertificateInteractor;
import net.obrino.jiraconnectandroid.core.network.CoreNetworkModule_FuelErrorDescriberFactory;
import net.obrino.jiraconnectandroid.core.network.retrofit.OkHttpContainer;
import net.obrino.jiraconnectandroid.core.repository.EmptyNetworkBuilder;
import net.obrino.jiraconnectandroid.core.repository.board.BoardRepository;
import net.obrino.jiraconnectandroid.core.repository.media.AtlassianMediaNetworkBuilder;
import net.obrino.jiraconnectandroid.core.repository.media.AtlassianMediaUploader;
import net.obrino.jiraconnectandroid.core.repository.media.MediaRepository;
import net.obrino.jiraconnectandroid.core.repository.project.ProjectRepository;
import net.obrino.jiraconnectandroid.core.repository.project.components.ProjectComponentsRepository;
import net.obrino.jiraconnectandroid.core.repository.project.versions.ProjectVersionsRepository;
import net.obrino.jiraconnectandroid.core.repository.serviceDesk.ServiceDeskRepository;
import net.obrino.jiraconnectandroid.core.repository.user.entity.AvatarMapper;
import net.obrino.jiraconnectandroid.core.trash.DashboardFragmentFactory;
import net.obrino.jiraconnectandroid.core.utils.navigation.NavigationHelper;
import net.obrino.jiraconnectandroid.core.utils.navigation.destinationFactory.IssueDetailsNavigation;
import net.obrino.jiraconnectandroid.core.xmlUi.components.AgileComponentsFactory;
import net.obrino.jiraconnectandroid.core.xmlUi.components.AgileComponentsHelper;
import net.obrino.jiraconnectandroid.core.xmlUi.components.AgileComponentsRepository;
import net.obrino.jiraconnectandroid.filter.IssueShortcutsNavigation;
import net.obrino.jiraconnectandroid.home.navigators.FilterModulesNavigation;
import net.obrino.jiraconnectandroid.issue.core.errors.IssueCoreErrorsModule_ErrorDescriberFactory;
import net.obrino.jiraconnectandroid.jiraconnect.arch.injection.JiraconnectModule;
import net.obrino.jiraconnectandroid.jiraconnect.arch.injection.JiraconnectModule_ProvidesAtlassianApiTokenManagerFactory;
import net.obrino.jiraconnectandroid.jiraconnect.arch.injection.JiraconnectModule_ProvidesAtlassianMediaUploaderFactory;
import net.obrino.jiraconnectandroid.jiraconnect.arch.injection.JiraconnectModule_ProvidesCertificateInteractorFactory;
import net.obrino.jiraconnectandroid.jiraconnect.arch.injection.JiraconnectModule_ProvidesCurrentAccountObservableFactory;
import net.obrino.jiraconnectandroid.jiraconnect.arch.injection.JiraconnectModule_ProvidesDashboardsFragmentFactoryFactory;
import net.obrino.jiraconnectandroid.jiraconnect.arch.injection.JiraconnectModule_ProvidesFormsInteractorImplFactory;
import net.obrino.jiraconnectandroid.jiraconnect.arch.injection.JiraconnectModule_ProvidesIssueDetailsNavigationFactory;
import net.obrino.jiraconnectandroid.jiraconnect.arch.injection.JiraconnectModule_ProvidesRestFactory;
import net.obrino.jiraconnectandroid.jiraconnect.arch.interactor.IssueActionsInteractor;
import net.obrino.jiraconnectandroid.jiraconnect.arch.interactor.IssueActionsInteractor_Factory;
import net.obrino.jiraconnectandroid.jiraconnect.arch.rerository.AccountRepository;
import net.obrino.jiraconnectandroid.jiraconnect.arch.rerository.rest.util.RestWrapper;
import net.obrino.jiraconnectandroid.jiraconnect.arch.tools.room.AppDatabase;
import net.obrino.jiraconnectandroid.jiraconnect.arch.tools.room.entities.Account;
import net.obrino.jiraconnectandroid.jiraconnect.arch.ui.login.web.repository.AtlassianApiTokenManager;
import net.obrino.jiraconnectandroid.jiraconnect.arch.ui.login.web.repository.AtlassianApiTokenManagerImpl;
import net.obrino.jiraconnectandroid.jiraconnect.arch.ui.login.web.repository.AtlassianApiTokenMapper;
import net.obrino.jiraconnectandroid.jiraconnect.arch.ui.login.web.repository.api.ApiTokenExternalRemoteSource;
import net.obrino.jiraconnectandroid.jiraconnect.view.DashboardsFragmentFactoryImpl;
import net.obrino.jiraconnectandroid.media.AtlassianMediaUploaderImpl;
import net.obrino.jiraconnectandroid.media.MediaRepositoryImpl;
import net.obrino.jiraconnectandroid.media.remote.AtlassianMediaMapper;
import net.obrino.jiraconnectandroid.media.remote.AtlassianMediaServerRemoteSource;
import net.obrino.jiraconnectandroid.media.remote.AttachmentsRemoteSource;
import net.obrino.jiraconnectandroid.project.ProjectModule;
import net.obrino.jiraconnectandroid.project.ProjectModule_ProvidesBoardRepositoryFactory;
import net.obrino.jiraconnectandroid.project.ProjectModule_ProvidesProjectComponentsRepositoryFactory;
import net.obrino.jiraconnectandroid.project.ProjectModule_ProvidesProjectVersionsRepositoryFactory;
import net.obrino.jiraconnectandroid.project.ProjectModule_ProvidesRepositoryFactory;
import net.obrino.jiraconnectandroid.project.ProjectModule_ProvidesServiceDeskRepositoryFactory;
import net.obrino.jiraconnectandroid.project.components.data.ProjectComponentsMapper;
import net.obrino.jiraconnectandroid.project.components.data.ProjectComponentsRepositoryImpl;
import net.obrino.jiraconnectandroid.project.components.data.local.ProjectComponentsLocalDataSource;
import net.obrino.jiraconnectandroid.project.components.data.remote.ProjectComponentsRemoteDataSource;
import net.obrino.jiraconnectandroid.project.create.data.ProjectTemplateMapper;
import net.obrino.jiraconnectandroid.project.picker.project.BoardRepositoryImpl;
import net.obrino.jiraconnectandroid.project.picker.project.ProjectRepositoryImpl;
import net.obrino.jiraconnectandroid.project.picker.project.ServiceDeskRepositoryImpl;
import net.obrino.jiraconnectandroid.project.picker.project.data.BoardMapper;
import net.obrino.jiraconnectandroid.project.picker.project.data.ProjectMapper;
import net.obrino.jiraconnectandroid.project.picker.project.data.ServiceDeskMapper;
import net.obrino.jiraconnectandroid.project.picker.project.data.local.BoardLocalDataSource;
import net.obrino.jiraconnectandroid.project.picker.project.data.local.ProjectLocalDataSource;
import net.obrino.jiraconnectandroid.project.picker.project.data.local.ServiceDeskLocalDataSource;
import net.obrino.jiraconnectandroid.project.picker.project.data.remote.BoardRemoteDataSource;
import net.obrino.jiraconnectandroid.project.picker.project.data.remote.ProjectRemoteDataSource;
import net.obrino.jiraconnectandroid.project.picker.project.data.remote.ServiceDeskRemoteSource;
import net.obrino.jiraconnectandroid.project.versions.base.data.VersionsMapper;
import net.obrino.jiraconnectandroid.project.versions.base.data.VersionsRepositoryImpl;
import net.obrino.jiraconnectandroid.project.versions.base.data.local.VersionsLocalDataSource;
import net.obrino.jiraconnectandroid.project.versions.base.data.remote.VersionsRemoteDataSource;
import retrofit2.Retrofit;

/**
 * Wires the app's object graph by hand-built calls. The module fields supply the bindings. The
 * private getters build a fresh object tree on every call, so two callers share an instance only
 * when a Provider or module method hands back the same one.
 */
public final class DaggerGlobalComponent implements GlobalComponent {
  private JiraconnectModule jiraconnectModule;

  private ProjectModule projectModule;

  private AgileModule agileModule;

  private CoreModule coreModule;

  private Provider<ErrorDispatcher> errorDispatcherProvider;

  private Provider<SharedPreferences> providesSharedPreferencesProvider;

  private Provider<Retrofit.Builder> getRetrofitProvider;

  private Provider<OkHttpContainer> getOkHttpClientContainerProvider;

  private Provider<CoroutineDispatcher> getDefaultDispatcherProvider;

  private Provider<AppDatabase> providesRoomDatabaseProvider;

  private Provider<File> rootCacheDirProvider;

  private Provider<Moshi> getMoshiProvider;

  private Provider<ErrorDescriber> provideRetrofitHttpErrorDescriberProvider;

  private Provider<Context> providesContextProvider;

  private Provider<GmsBarcodeScannerOptions> providesBarcodeScannerOptionsProvider;

  private Provider<AgileComponentsFactory> providesAgileFragmentsFactoryProvider;

  private IssueDetailsNavigation getIssueDetailsNavigation() {
    return JiraconnectModule_ProvidesIssueDetailsNavigationFactory.proxyProvidesIssueDetailsNavigation(jiraconnectModule,
        getIssueDetailsUrlNavigation());
  }

  /**
   * The certificate interactor only needs SharedPreferences, fetched from the Provider at call
   * time.
   */
  private CertificateInteractor getCertificateInteractor() {
    return JiraconnectModule_ProvidesCertificateInteractorFactory.proxyProvidesCertificateInteractor(jiraconnectModule,
        providesSharedPreferencesProvider.get());
  }

  /**
   * This builder and the Atlassian media builder take the same Retrofit builder and OkHttp
   * container providers. A change to either provider affects both network paths.
   */
  private EmptyNetworkBuilder getEmptyNetworkBuilder() {
    return new EmptyNetworkBuilder(getRetrofitProvider.get(), getOkHttpClientContainerProvider.get());
  }

  private ApiTokenExternalRemoteSource getApiTokenExternalRemoteSource() {
    return new ApiTokenExternalRemoteSource(getEmptyNetworkBuilder(), getDefaultDispatcherProvider.get());
  }

  /**
   * The token manager talks to the remote source through EmptyNetworkBuilder rather than the
   * account-bound builder, with its mapper created fresh each time.
   */
  private AtlassianApiTokenManagerImpl getAtlassianApiTokenManagerImpl() {
    return new AtlassianApiTokenManagerImpl(getApiTokenExternalRemoteSource(), new AtlassianApiTokenMapper());
  }

  private AtlassianApiTokenManager getAtlassianApiTokenManager() {
    return JiraconnectModule_ProvidesAtlassianApiTokenManagerFactory.proxyProvidesAtlassianApiTokenManager(jiraconnectModule,
        getAtlassianApiTokenManagerImpl());
  }

  private AccountRepository getAccountRepository() {
    return new AccountRepository(providesRoomDatabaseProvider.get());
  }

  /**
   * This stream depends only on the database-backed AccountRepository. A new repository is created
   * per call, so nothing is shared between subscribers through this getter.
   */
  private Observable<Account> getObservableOfAccount() {
    return JiraconnectModule_ProvidesCurrentAccountObservableFactory.proxyProvidesCurrentAccountObservable(jiraconnectModule,
        getAccountRepository());
  }

  /**
   * The REST wrapper stream is derived from the current-account stream, which reads from
   * AccountRepository over the Room database. Each call builds a new chain of all three.
   */
  private Observable<RestWrapper> getObservableOfRestWrapper() {
    return JiraconnectModule_ProvidesRestFactory.proxyProvidesRest(jiraconnectModule, getObservableOfAccount());
  }

  /**
   * Every remote and local data source below receives getAccountRepositoryImpl, the shared default
   * dispatcher and, for local ones, the same root cache dir and Moshi instance. Keep that argument
   * order, since the constructors are positional.
   */
  private ProjectRemoteDataSource getProjectRemoteDataSource() {
    return new ProjectRemoteDataSource(getAccountRepositoryImpl(), getNetworkBuilder(), getDefaultDispatcherProvider.get());
  }

  /**
   * Local sources for projects, components, versions, boards and service desks all take the same
   * root cache dir. Whatever they write there shares one directory tree.
   */
  private ProjectLocalDataSource getProjectLocalDataSource() {
    return new ProjectLocalDataSource(rootCacheDirProvider.get(), getMoshiProvider.get(), getDefaultDispatcherProvider.get(), getAccountRepositoryImpl());
  }

  /**
   * The repository joins a remote source, a local source and two stateless mappers. A new pair of
   * sources is built on each call.
   */
  private ProjectRepositoryImpl getProjectRepositoryImpl() {
    return new ProjectRepositoryImpl(getProjectRemoteDataSource(), getProjectLocalDataSource(), new ProjectMapper(), new ProjectTemplateMapper());
  }

  private ProjectRepository getProjectRepository() {
    return ProjectModule_ProvidesRepositoryFactory.proxyProvidesRepository(projectModule, getProjectRepositoryImpl());
  }

  /**
   * The scanner needs both the options and the Context. Both come from Providers and are read at
   * the moment of the call.
   */
  private GmsBarcodeScanner getGmsBarcodeScanner() {
    return CoreModule_ProvidesBarcodeScannerFactory.proxyProvidesBarcodeScanner(coreModule, providesBarcodeScannerOptionsProvider.get(), providesContextProvider.get());
  }

  /**
   * getAgileComponentsHelper, getAgileComponentsRepository and getAgileIssueInteractor each call
   * this anew. As a result, they do not share an AgileRepository unless the module returns a
   * shared one.
   */
  private AgileRepository getAgileRepository() {
    return AgileModule_ProvideAgileRepositoryFactory.proxyProvideAgileRepository(agileModule, getAccountLocalSource());
  }

  private AgileComponentsHelper getAgileComponentsHelper() {
    // The fragments factory comes from a Provider, while the repository is rebuilt per call.
    return AgileModule_ProvideAgileItemsFactory.proxyProvideAgileItems(agileModule, getAgileRepository(), providesAgileFragmentsFactoryProvider.get());
  }

  private AgileComponentsRepository getAgileComponentsRepository() {
    return AgileModule_ProvideAgileComponentsRepositoryFactory.proxyProvideAgileComponentsRepository(agileModule, getAgileRepository());
  }

  private DashboardFragmentFactory getDashboardFragmentFactory() {
    // A new DashboardsFragmentFactoryImpl is created on each call before the module wraps it.
    return JiraconnectModule_ProvidesDashboardsFragmentFactoryFactory.proxyProvidesDashboardsFragmentFactory(jiraconnectModule, new DashboardsFragmentFactoryImpl());
  }

  /**
   * The outer-navigation provider is built from getMdmConfigurationInteractor on every call.
   */
  private HomeJiraconnectOuterNavigationProvider getHomeJiraconnectOuterNavigationProvider() {
    return new HomeJiraconnectOuterNavigationProvider(getMdmConfigurationInteractor());
  }

  private ProjectComponentsRemoteDataSource getProjectComponentsRemoteDataSource() {
    return new ProjectComponentsRemoteDataSource(getNetworkBuilder(), getDefaultDispatcherProvider.get());
  }

  private ProjectComponentsLocalDataSource getProjectComponentsLocalDataSource() {
    return new ProjectComponentsLocalDataSource(rootCacheDirProvider.get(), getMoshiProvider.get(), getDefaultDispatcherProvider.get(), getAccountRepositoryImpl());
  }

  /**
   * The components mapper needs its own AvatarMapper. Each call gets a new one.
   */
  private ProjectComponentsMapper getProjectComponentsMapper() {
    return new ProjectComponentsMapper(new AvatarMapper());
  }

  private ProjectComponentsRepositoryImpl getProjectComponentsRepositoryImpl() {
    return new ProjectComponentsRepositoryImpl(getProjectComponentsRemoteDataSource(), getProjectComponentsLocalDataSource(), getProjectComponentsMapper());
  }

  private ProjectComponentsRepository getProjectComponentsRepository() {
    return ProjectModule_ProvidesProjectComponentsRepositoryFactory.proxyProvidesProjectComponentsRepository(projectModule, getProjectComponentsRepositoryImpl());
  }

  private VersionsRemoteDataSource getVersionsRemoteDataSource() {
    return new VersionsRemoteDataSource(getNetworkBuilder(), getDefaultDispatcherProvider.get());
  }

  private VersionsLocalDataSource getVersionsLocalDataSource() {
    return new VersionsLocalDataSource(rootCacheDirProvider.get(), getMoshiProvider.get(), getDefaultDispatcherProvider.get(), getAccountRepositoryImpl());
  }

  private VersionsRepositoryImpl getVersionsRepositoryImpl() {
    return new VersionsRepositoryImpl(getVersionsRemoteDataSource(), getVersionsLocalDataSource(), new VersionsMapper());
  }

  private ProjectVersionsRepository getProjectVersionsRepository() {
    return ProjectModule_ProvidesProjectVersionsRepositoryFactory.proxyProvidesProjectVersionsRepository(projectModule, getVersionsRepositoryImpl());
  }

  private AttachmentsRemoteSource getAttachmentsRemoteSource() {
    return new AttachmentsRemoteSource(getNetworkBuilder(), getDefaultDispatcherProvider.get());
  }

  /**
   * The factory only constructs the interactor. It must pass through injectIssueActionsInteractor
   * before it is returned, so keep both steps together when building it anywhere else.
   */
  private IssueActionsInteractor getIssueActionsInteractor() {
    return injectIssueActionsInteractor(IssueActionsInteractor_Factory.newIssueActionsInteractor());
  }

  private AtlassianMediaNetworkBuilder getAtlassianMediaNetworkBuilder() {
    return new AtlassianMediaNetworkBuilder(getRetrofitProvider.get(), getOkHttpClientContainerProvider.get());
  }

  private AtlassianMediaServerRemoteSource getAtlassianMediaServerRemoteSource() {
    return new AtlassianMediaServerRemoteSource(getAtlassianMediaNetworkBuilder(), getDefaultDispatcherProvider.get());
  }

  private AtlassianMediaUploaderImpl getAtlassianMediaUploaderImpl() {
    return new AtlassianMediaUploaderImpl(getAtlassianMediaServerRemoteSource(), new AtlassianMediaMapper());
  }

  private AtlassianMediaUploader getAtlassianMediaUploader() {
    return JiraconnectModule_ProvidesAtlassianMediaUploaderFactory.proxyProvidesAtlassianMediaUploader(jiraconnectModule, getAtlassianMediaUploaderImpl());
  }

  /**
   * Attachments go through the Jira network builder, while media uploads go through the separate
   * Atlassian media builder. Issue actions come from the injected interactor.
   */
  private MediaRepositoryImpl getMediaRepositoryImpl() {
    return new MediaRepositoryImpl(getAttachmentsRemoteSource(), getIssueActionsInteractor(), getAtlassianMediaUploader());
  }

  private MediaRepository getMediaRepository() {
    // The module method is named for a forms interactor but supplies the MediaRepository binding
    // here. Rename neither side without updating the other.
    return JiraconnectModule_ProvidesFormsInteractorImplFactory.proxyProvidesFormsInteractorImpl(jiraconnectModule, getMediaRepositoryImpl());
  }

  /**
   * NavigationHelper reads from the shared-preferences Provider, which is the same source
   * getCertificateInteractor uses.
   */
  private NavigationHelper getNavigationHelper() {
    return new NavigationHelper(providesSharedPreferencesProvider.get());
  }

  /**
   * The expected size of 3 matches the three adds below, so keep it in step when adding or
   * removing a describer. The result is a Set, so equal describers collapse into one and
   * ErrorHandler should not depend on the order of the adds.
   */
  private Set<ErrorDescriber> getSetOfErrorDescriber() {
    return SetBuilder.<ErrorDescriber>newSetBuilder(3)
        .add(provideRetrofitHttpErrorDescriberProvider.get())
        .add(CoreNetworkModule_FuelErrorDescriberFactory.proxyFuelErrorDescriber())
        .add(IssueCoreErrorsModule_ErrorDescriberFactory.proxyErrorDescriber())
        .build();
  }

  /**
   * Each call builds a new ErrorHandler with a new describer set, while the ErrorDispatcher comes
   * from its Provider. A describer left out of the set is never consulted by this handler.
   */
  private ErrorHandler getErrorHandler() {
    return CoreErrorsModule_ProvideErrorHandlerFactory.proxyProvideErrorHandler(errorDispatcherProvider.get(), getSetOfErrorDescriber());
  }

  private BoardRemoteDataSource getBoardRemoteDataSource() {
    return new BoardRemoteDataSource(getNetworkBuilder(), getDefaultDispatcherProvider.get());
  }

  private BoardLocalDataSource getBoardLocalDataSource() {
    return new BoardLocalDataSource(rootCacheDirProvider.get(), getMoshiProvider.get(), getDefaultDispatcherProvider.get(), getAccountRepositoryImpl());
  }

  private BoardRepositoryImpl getBoardRepositoryImpl() {
    return new BoardRepositoryImpl(getBoardRemoteDataSource(), getBoardLocalDataSource(), new BoardMapper());
  }

  private BoardRepository getBoardRepository() {
    return ProjectModule_ProvidesBoardRepositoryFactory.proxyProvidesBoardRepository(projectModule, getBoardRepositoryImpl());
  }

  private ServiceDeskRemoteSource getServiceDeskRemoteSource() {
    return new ServiceDeskRemoteSource(getNetworkBuilder(), getDefaultDispatcherProvider.get());
  }

  private ServiceDeskLocalDataSource getServiceDeskLocalDataSource() {
    return new ServiceDeskLocalDataSource(rootCacheDirProvider.get(), getMoshiProvider.get(), getDefaultDispatcherProvider.get(), getAccountRepositoryImpl());
  }

  /**
   * Unlike the other project-side repositories, this one also takes the Jira instance info
   * repository. The argument sits between the remote and local sources.
   */
  private ServiceDeskRepositoryImpl getServiceDeskRepositoryImpl() {
    return new ServiceDeskRepositoryImpl(getServiceDeskRemoteSource(), getJiraInstanceInfoRepository(), getServiceDeskLocalDataSource(), new ServiceDeskMapper());
  }

  private ServiceDeskRepository getServiceDeskRepository() {
    return ProjectModule_ProvidesServiceDeskRepositoryFactory.proxyProvidesServiceDeskRepository(projectModule, getServiceDeskRepositoryImpl());
  }

  private AgileIssueInteractor getAgileIssueInteractor() {
    return AgileModule_ProvidesAgileInteractorFactory.proxyProvidesAgileInteractor(agileModule, getAgileRepository());
  }

  /**
   * The shortcuts navigation combines the home outer-navigation provider with a new
   * FilterModulesNavigation on every call.
   */
  private IssueShortcutsNavigation getIssueShortcutsNavigation() {
    return new IssueShortcutsNavigation(getHomeJiraconnectOuterNavigationProvider(), new FilterModulesNavigation());
  }
}
