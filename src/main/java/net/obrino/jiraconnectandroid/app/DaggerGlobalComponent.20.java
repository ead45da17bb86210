package net.obrino.jiraconnectandroid.app;
import com.squareup.moshi.Moshi;
import dagger.internal.Preconditions;

import java.io.File;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;
import net.obrino.jiraconnectandroid.app.home.HomeJiraconnectInitializationHook_Factory;
import net.obrino.jiraconnectandroid.core.repository.agile.AgileCoreRepositoryImpl;
import net.obrino.jiraconnectandroid.core.repository.agile.local.AgileCoreLocalSource;
import net.obrino.jiraconnectandroid.core.repository.user.UsersRepositoryImpl;
import net.obrino.jiraconnectandroid.core.repository.user.entity.AvatarMapper;
import net.obrino.jiraconnectandroid.core.repository.user.entity.UserInfoMapper;
import net.obrino.jiraconnectandroid.core.repository.user.remote.UsersCloudRemoteSource;
import net.obrino.jiraconnectandroid.core.repository.user.remote.UsersServerRemoteSource;
import net.obrino.jiraconnectandroid.core.trash.FilterListingFragmentFactory;
import net.obrino.jiraconnectandroid.core.trash.IssueShortcutsNavigationHost;
import net.obrino.jiraconnectandroid.core.utils.ResourceManager;
import net.obrino.jiraconnectandroid.core.utils.UrlPathDecoder;
import net.obrino.jiraconnectandroid.core.xmlUi.components.ActivityStreamComponentFactory;
import net.obrino.jiraconnectandroid.core.xmlUi.components.IssueComponentsFactory;
import net.obrino.jiraconnectandroid.home.HomeActivity;
import net.obrino.jiraconnectandroid.home.HomeBuilder;
import net.obrino.jiraconnectandroid.home.HomeBuilder_BindMainActivity;
import net.obrino.jiraconnectandroid.home.HomeBuilder_HomeInjectionHelper_PresenterFactory;
import net.obrino.jiraconnectandroid.home.HomeContract;
import net.obrino.jiraconnectandroid.home.HomePresenter_Factory;
import net.obrino.jiraconnectandroid.home.navigators.IssueSearchProjectsNavigator;
import net.obrino.jiraconnectandroid.issue.search.IssueSearchFragmentFactoryImpl;
import net.obrino.jiraconnectandroid.jiraconnect.ServiceDeskComponentFactoryImpl;
import net.obrino.jiraconnectandroid.project.ProjectUIModule_BindCreateVersionActivity;
import net.obrino.jiraconnectandroid.project.ProjectUIModule_BindDetailsActivity;
import net.obrino.jiraconnectandroid.project.ProjectUIModule_BindOuterFragmentActivity;
import net.obrino.jiraconnectandroid.project.ProjectUIModule_BindProjectComponentsDetailsActivity;
import net.obrino.jiraconnectandroid.project.ProjectUIModule_BindProjectVersionDetailsActivity;
import net.obrino.jiraconnectandroid.project.ProjectUIModule_ProvideCreateProjectActivity;
import net.obrino.jiraconnectandroid.project.components.ProjectComponentsFactory;
import net.obrino.jiraconnectandroid.project.components.details.ProjectComponentDetailsActivity;
import net.obrino.jiraconnectandroid.project.components.details.ProjectComponentDetailsActivity_MembersInjector;
import net.obrino.jiraconnectandroid.project.components.details.ProjectComponentDetailsViewModel;
import net.obrino.jiraconnectandroid.project.create.CreateProjectActivity;
import net.obrino.jiraconnectandroid.project.create.CreateProjectActivity_MembersInjector;
import net.obrino.jiraconnectandroid.project.create.CreateProjectViewModel;
import net.obrino.jiraconnectandroid.project.create.validation.ProjectKeyValidator;
import net.obrino.jiraconnectandroid.project.create.validation.ProjectNameValidator;
import net.obrino.jiraconnectandroid.project.details.ComponentsFactoryWrapper;
import net.obrino.jiraconnectandroid.project.details.DetailsActivity;
import net.obrino.jiraconnectandroid.project.details.DetailsActivity_MembersInjector;
import net.obrino.jiraconnectandroid.project.details.DetailsViewModel;
import net.obrino.jiraconnectandroid.project.details.IssueFiltersNavigator;
import net.obrino.jiraconnectandroid.project.outer.OuterFragmentActivity;
import net.obrino.jiraconnectandroid.project.outer.OuterFragmentActivity_MembersInjector;
import net.obrino.jiraconnectandroid.project.picker.project.BoardRepositoryImpl;
import net.obrino.jiraconnectandroid.project.picker.project.ProjectsInteractor;
import net.obrino.jiraconnectandroid.project.picker.project.ServiceDeskRepositoryImpl;
import net.obrino.jiraconnectandroid.project.picker.project.data.BoardMapper;
import net.obrino.jiraconnectandroid.project.picker.project.data.ServiceDeskMapper;
import net.obrino.jiraconnectandroid.project.picker.project.data.local.BoardLocalDataSource;
import net.obrino.jiraconnectandroid.project.picker.project.data.local.ServiceDeskLocalDataSource;
import net.obrino.jiraconnectandroid.project.picker.project.data.remote.BoardRemoteDataSource;
import net.obrino.jiraconnectandroid.project.picker.project.data.remote.ServiceDeskRemoteSource;
import net.obrino.jiraconnectandroid.project.versions.VersionsComponentsFactory;
import net.obrino.jiraconnectandroid.project.versions.create.CreateVersionActivity;
import net.obrino.jiraconnectandroid.project.versions.create.CreateVersionActivity_MembersInjector;
import net.obrino.jiraconnectandroid.project.versions.create.CreateVersionViewModel;
import net.obrino.jiraconnectandroid.project.versions.details.ProjectVersionDetailsActivity;
import net.obrino.jiraconnectandroid.project.versions.details.ProjectVersionDetailsActivity_MembersInjector;
import net.obrino.jiraconnectandroid.project.versions.details.ProjectVersionDetailsViewModel;

/**
 * This is the application-wide Dagger component. Each nested Builder/Impl pair serves one activity
 * type. The builder checks for an activity instance; the Impl assembles that activity's view model
 * factory and collaborators from this component's providers and repositories.
 */
public final class DaggerGlobalComponent implements GlobalComponent {
  /**
   * These providers are read by every inner subcomponent through the enclosing instance. They must
   * be assigned before any activity is injected, or the first get() call fails with a
   * NullPointerException.
   */
  private Provider<ActivityStreamComponentFactory> activityStreamFactoryProvider;

  private Provider<Moshi> getMoshiProvider;

  private Provider<IssueComponentsFactory> componentsFactoryProvider;

  private Provider<File> rootCacheDirProvider;

  private Provider<CoroutineDispatcher> getDefaultDispatcherProvider;

  private Provider<IssueShortcutsNavigationHost> issuesNavigationProvider;

  private Provider<ResourceManager> providesResourceManagerProvider;

  private Provider<FilterListingFragmentFactory> filterListingFragmentFactoryProvider;

  private final class HomeActivitySubcomponentImpl implements HomeBuilder_BindMainActivity.HomeActivitySubcomponent {
    private HomeJiraconnectInitializationHook_Factory homeJiraconnectInitializationHookProvider;

    private HomePresenter_Factory homePresenterProvider;

    private HomeBuilder.HomeInjectionHelper homeInjectionHelper;

    private HomeActivity seedInstance;

    /**
     * The constructor runs initialize first, so the presenter factory and injection helper are set
     * before getPresenter can be reached.
     */
    private HomeActivitySubcomponentImpl(HomeActivitySubcomponentBuilder builder) {
      initialize(builder);
    }

    /**
     * The presenter is resolved through the injection helper for this seeded activity, with the
     * presenter factory as its source. It therefore depends on the seedInstance captured when this
     * subcomponent was built.
     */
    private HomeContract.Presenter getPresenter() {
      return HomeBuilder_HomeInjectionHelper_PresenterFactory.proxyPresenter(homeInjectionHelper, seedInstance, homePresenterProvider);
    }
  }

  private final class CreateProjectActivitySubcomponentBuilder extends ProjectUIModule_ProvideCreateProjectActivity.CreateProjectActivitySubcomponent.Builder {
    private CreateProjectActivity seedInstance;

    @Override
    public ProjectUIModule_ProvideCreateProjectActivity.CreateProjectActivitySubcomponent build() {
      // build() rejects a builder whose seedInstance was never called, so the caller must seed the
      // activity before building. Without this check the failure would only surface later, inside
      // injection.
      if (seedInstance == null) {
        throw new IllegalStateException(CreateProjectActivity.class.getCanonicalName() + " must be set");
      }
      return new CreateProjectActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(CreateProjectActivity arg0) {
      // A null activity fails here with a NullPointerException, not at build(). The only way to
      // reach build() without a seed is to skip this call entirely.
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }
  }

  /**
   * The builder argument is not kept here. Every dependency comes from the enclosing component, so
   * the graph is the same whichever CreateProjectActivity is injected.
   */
  private final class CreateProjectActivitySubcomponentImpl implements ProjectUIModule_ProvideCreateProjectActivity.CreateProjectActivitySubcomponent {
    private CreateProjectActivitySubcomponentImpl(CreateProjectActivitySubcomponentBuilder builder) {
    }

    private ProjectKeyValidator getProjectKeyValidator() {
      return new ProjectKeyValidator(DaggerGlobalComponent.this.providesResourceManagerProvider.get());
    }

    private ProjectNameValidator getProjectNameValidator() {
      return new ProjectNameValidator(DaggerGlobalComponent.this.providesResourceManagerProvider.get());
    }

    /**
     * This builds new key and name validators on every call. Each validator takes its own
     * ResourceManager from the provider, so two injections never share validator instances.
     */
    private CreateProjectViewModel.Factory getFactory() {
      return new CreateProjectViewModel.Factory(DaggerGlobalComponent.this.getProjectRepository(), getProjectKeyValidator(), getProjectNameValidator());
    }

    @Override
    public void inject(CreateProjectActivity arg0) {
      injectCreateProjectActivity(arg0);
    }

    private CreateProjectActivity injectCreateProjectActivity(CreateProjectActivity instance) {
      CreateProjectActivity_MembersInjector.injectViewModelFactory(instance, getFactory());
      return instance;
    }
  }

  /**
   * This follows the same seeding rule as the other activity builders: seedInstance must be called
   * with a non-null activity before build().
   */
  private final class DetailsActivitySubcomponentBuilder extends ProjectUIModule_BindDetailsActivity.DetailsActivitySubcomponent.Builder {
    private DetailsActivity seedInstance;

    @Override
    public ProjectUIModule_BindDetailsActivity.DetailsActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(DetailsActivity.class.getCanonicalName() + " must be set");
      }
      return new DetailsActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(DetailsActivity arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }
  }

  /**
   * All getters here create new objects on each call. One injection therefore builds separate
   * board, service desk and agile sources and repositories, and nothing in this class caches them
   * between injections.
   */
  private final class DetailsActivitySubcomponentImpl implements ProjectUIModule_BindDetailsActivity.DetailsActivitySubcomponent {
    private DetailsActivitySubcomponentImpl(DetailsActivitySubcomponentBuilder builder) {
    }

    /**
     * The agile helper and the issue and activity stream factories come from the enclosing
     * component. The service desk, project and versions factories are created new for each
     * wrapper.
     */
    private ComponentsFactoryWrapper getComponentsFactoryWrapper() {
      return new ComponentsFactoryWrapper(DaggerGlobalComponent.this.getAgileComponentsHelper(), componentsFactoryProvider.get(), new ServiceDeskComponentFactoryImpl(), activityStreamFactoryProvider.get(), new ProjectComponentsFactory(), new VersionsComponentsFactory());
    }

    private AgileCoreLocalSource getAgileCoreLocalSource() {
      // The local cache sources all take the root cache directory, the default dispatcher and the
      // account repository. Changing one of these bindings affects the agile, board and service
      // desk caches together.
      return new AgileCoreLocalSource(rootCacheDirProvider.get(), getDefaultDispatcherProvider.get(), DaggerGlobalComponent.this.getAccountRepositoryImpl());
    }

    private AgileCoreRepositoryImpl getAgileCoreRepositoryImpl() {
      return new AgileCoreRepositoryImpl(DaggerGlobalComponent.this.getAgileComponentsRepository(), getAgileCoreLocalSource());
    }

    private BoardRemoteDataSource getBoardRemoteDataSource() {
      return new BoardRemoteDataSource(DaggerGlobalComponent.this.getNetworkBuilder(), getDefaultDispatcherProvider.get());
    }

    private BoardLocalDataSource getBoardLocalDataSource() {
      return new BoardLocalDataSource(rootCacheDirProvider.get(), getMoshiProvider.get(), getDefaultDispatcherProvider.get(), DaggerGlobalComponent.this.getAccountRepositoryImpl());
    }

    private BoardRepositoryImpl getBoardRepositoryImpl() {
      return new BoardRepositoryImpl(getBoardRemoteDataSource(), getBoardLocalDataSource(), new BoardMapper());
    }

    private ServiceDeskRemoteSource getServiceDeskRemoteSource() {
      return new ServiceDeskRemoteSource(DaggerGlobalComponent.this.getNetworkBuilder(), getDefaultDispatcherProvider.get());
    }

    private ServiceDeskLocalDataSource getServiceDeskLocalDataSource() {
      return new ServiceDeskLocalDataSource(rootCacheDirProvider.get(), getMoshiProvider.get(), getDefaultDispatcherProvider.get(), DaggerGlobalComponent.this.getAccountRepositoryImpl());
    }

    private ServiceDeskRepositoryImpl getServiceDeskRepositoryImpl() {
      return new ServiceDeskRepositoryImpl(getServiceDeskRemoteSource(), DaggerGlobalComponent.this.getJiraInstanceInfoRepository(), getServiceDeskLocalDataSource(), new ServiceDeskMapper());
    }

    /**
     * Each call builds its own board and service desk repositories, remote and local, so the
     * interactor never reuses repositories from an earlier injection.
     */
    private ProjectsInteractor getProjectsInteractor() {
      return new ProjectsInteractor(DaggerGlobalComponent.this.getProjectRepositoryImpl(), getBoardRepositoryImpl(), getServiceDeskRepositoryImpl());
    }

    private DetailsViewModel.Factory getFactory() {
      return new DetailsViewModel.Factory(getAgileCoreRepositoryImpl(), getProjectsInteractor());
    }

    @Override
    public void inject(DetailsActivity arg0) {
      injectDetailsActivity(arg0);
    }

    /**
     * All three members are assigned before inject returns, so the activity may read them only
     * after inject has run. Each call builds a fresh wrapper, view model factory and navigator.
     */
    private DetailsActivity injectDetailsActivity(DetailsActivity instance) {
      DetailsActivity_MembersInjector.injectFactories(instance, getComponentsFactoryWrapper());
      DetailsActivity_MembersInjector.injectViewModelFactory(instance, getFactory());
      DetailsActivity_MembersInjector.injectIssueNavigation(instance, new IssueFiltersNavigator());
      return instance;
    }
  }

  /**
   * This follows the same seeding rule: build() throws IllegalStateException if no
   * OuterFragmentActivity was seeded.
   */
  private final class OuterFragmentActivitySubcomponentBuilder extends ProjectUIModule_BindOuterFragmentActivity.OuterFragmentActivitySubcomponent.Builder {
    private OuterFragmentActivity seedInstance;

    @Override
    public ProjectUIModule_BindOuterFragmentActivity.OuterFragmentActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(OuterFragmentActivity.class.getCanonicalName() + " must be set");
      }
      return new OuterFragmentActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(OuterFragmentActivity arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }
  }

  private final class OuterFragmentActivitySubcomponentImpl implements ProjectUIModule_BindOuterFragmentActivity.OuterFragmentActivitySubcomponent {
    private OuterFragmentActivitySubcomponentImpl(OuterFragmentActivitySubcomponentBuilder builder) {
    }

    private IssueSearchProjectsNavigator getIssueSearchProjectsNavigator() {
      return new IssueSearchProjectsNavigator(DaggerGlobalComponent.this.getHomeJiraconnectOuterNavigationProvider());
    }

    @Override
    public void inject(OuterFragmentActivity arg0) {
      injectOuterFragmentActivity(arg0);
    }

    /**
     * Five members are set in this order before the activity is returned. The issue search
     * fragment factory and the projects navigator are new for each injection. The rest come from
     * shared providers or the enclosing component.
     */
    private OuterFragmentActivity injectOuterFragmentActivity(OuterFragmentActivity instance) {
      OuterFragmentActivity_MembersInjector.injectFilterListingFactory(instance, filterListingFragmentFactoryProvider.get());
      OuterFragmentActivity_MembersInjector.injectIssueSearchFactory(instance, new IssueSearchFragmentFactoryImpl());
      OuterFragmentActivity_MembersInjector.injectDashboardsFactory(instance, DaggerGlobalComponent.this.getDashboardFragmentFactory());
      OuterFragmentActivity_MembersInjector.injectShortcutsNavigation(instance, issuesNavigationProvider.get());
      OuterFragmentActivity_MembersInjector.injectIssueSearchNavigationHost(instance, getIssueSearchProjectsNavigator());
      return instance;
    }
  }

  /**
   * This follows the same seeding rule: a ProjectComponentDetailsActivity must be seeded before
   * build().
   */
  private final class ProjectComponentDetailsActivitySubcomponentBuilder extends ProjectUIModule_BindProjectComponentsDetailsActivity.ProjectComponentDetailsActivitySubcomponent.Builder {
    private ProjectComponentDetailsActivity seedInstance;

    @Override
    public ProjectUIModule_BindProjectComponentsDetailsActivity.ProjectComponentDetailsActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(ProjectComponentDetailsActivity.class.getCanonicalName() + " must be set");
      }
      return new ProjectComponentDetailsActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(ProjectComponentDetailsActivity arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }
  }

  private final class ProjectComponentDetailsActivitySubcomponentImpl implements ProjectUIModule_BindProjectComponentsDetailsActivity.ProjectComponentDetailsActivitySubcomponent {
    private ProjectComponentDetailsActivitySubcomponentImpl(ProjectComponentDetailsActivitySubcomponentBuilder builder) {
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

    /**
     * Both cloud and server remote sources are always built and handed over together. The
     * repository, not this class, decides which one serves a request.
     */
    private UsersRepositoryImpl getUsersRepositoryImpl() {
      return new UsersRepositoryImpl(getUsersCloudRemoteSource(), getUsersServerRemoteSource(), getUserInfoMapper());
    }

    /**
     * The resource manager comes from the shared provider, while the users repository and its
     * mapper chain are built anew for each factory.
     */
    private ProjectComponentDetailsViewModel.Factory getFactory() {
      return new ProjectComponentDetailsViewModel.Factory(DaggerGlobalComponent.this.getProjectComponentsRepository(), DaggerGlobalComponent.this.providesResourceManagerProvider.get(), getUsersRepositoryImpl());
    }

    @Override
    public void inject(ProjectComponentDetailsActivity arg0) {
      injectProjectComponentDetailsActivity(arg0);
    }

    private ProjectComponentDetailsActivity injectProjectComponentDetailsActivity(ProjectComponentDetailsActivity instance) {
      ProjectComponentDetailsActivity_MembersInjector.injectViewModelFactory(instance, getFactory());
      return instance;
    }
  }

  /**
   * This follows the same seeding rule: a ProjectVersionDetailsActivity must be seeded before
   * build().
   */
  private final class ProjectVersionDetailsActivitySubcomponentBuilder extends ProjectUIModule_BindProjectVersionDetailsActivity.ProjectVersionDetailsActivitySubcomponent.Builder {
    private ProjectVersionDetailsActivity seedInstance;

    @Override
    public ProjectUIModule_BindProjectVersionDetailsActivity.ProjectVersionDetailsActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(ProjectVersionDetailsActivity.class.getCanonicalName() + " must be set");
      }
      return new ProjectVersionDetailsActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(ProjectVersionDetailsActivity arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }
  }

  private final class ProjectVersionDetailsActivitySubcomponentImpl implements ProjectUIModule_BindProjectVersionDetailsActivity.ProjectVersionDetailsActivitySubcomponent {
    private ProjectVersionDetailsActivitySubcomponentImpl(ProjectVersionDetailsActivitySubcomponentBuilder builder) {
    }

    private ProjectVersionDetailsViewModel.Factory getFactory() {
      // A new UrlPathDecoder is created with every factory, so no decoder state carries over
      // between activity instances.
      return new ProjectVersionDetailsViewModel.Factory(DaggerGlobalComponent.this.getProjectVersionsRepository(), DaggerGlobalComponent.this.providesResourceManagerProvider.get(), new UrlPathDecoder());
    }

    @Override
    public void inject(ProjectVersionDetailsActivity arg0) {
      injectProjectVersionDetailsActivity(arg0);
    }

    private ProjectVersionDetailsActivity injectProjectVersionDetailsActivity(ProjectVersionDetailsActivity instance) {
      ProjectVersionDetailsActivity_MembersInjector.injectViewModelFactory(instance, getFactory());
      return instance;
    }
  }

  /**
   * This follows the same seeding rule: a CreateVersionActivity must be seeded before build().
   */
  private final class CreateVersionActivitySubcomponentBuilder extends ProjectUIModule_BindCreateVersionActivity.CreateVersionActivitySubcomponent.Builder {
    private CreateVersionActivity seedInstance;

    @Override
    public ProjectUIModule_BindCreateVersionActivity.CreateVersionActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(CreateVersionActivity.class.getCanonicalName() + " must be set");
      }
      return new CreateVersionActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(CreateVersionActivity arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }
  }

  private final class CreateVersionActivitySubcomponentImpl implements ProjectUIModule_BindCreateVersionActivity.CreateVersionActivitySubcomponent {
    private CreateVersionActivitySubcomponentImpl(CreateVersionActivitySubcomponentBuilder builder) {
    }

    private CreateVersionViewModel.Factory getFactory() {
      // This view model factory needs both the versions repository and the project repository.
      // Removing either binding from the enclosing component breaks this activity's injection.
      return new CreateVersionViewModel.Factory(DaggerGlobalComponent.this.getProjectVersionsRepository(), DaggerGlobalComponent.this.providesResourceManagerProvider.get(), DaggerGlobalComponent.this.getProjectRepository());
    }

    @Override
    public void inject(CreateVersionActivity arg0) {
      injectCreateVersionActivity(arg0);
    }

    private CreateVersionActivity injectCreateVersionActivity(CreateVersionActivity instance) {
      CreateVersionActivity_MembersInjector.injectViewModelFactory(instance, getFactory());
      return instance;
    }
  }
}
