package net.obrino.jiraconnectandroid.app;
import com.fenbenia.assets.repository.assets.local.AssetsLocalDataSource;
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
import net.obrino.jiraconnectandroid.agile.plan.PlanFragment;
import net.obrino.jiraconnectandroid.agile.ui.AgileHostFragment;
import net.obrino.jiraconnectandroid.agile.ui.AgileHostFragment_MembersInjector;
import net.obrino.jiraconnectandroid.agile.ui.AgileViewModel;
import net.obrino.jiraconnectandroid.agile.ui.fragments.BaseAgileFragment_MembersInjector;
import net.obrino.jiraconnectandroid.agile.ui.fragments.ReportBoardFragment;
import net.obrino.jiraconnectandroid.agile.work.WorkFragment;
import net.obrino.jiraconnectandroid.core.utils.ResourceManager;
import net.obrino.jiraconnectandroid.core.utils.UrlPathDecoder;
import net.obrino.jiraconnectandroid.core.xmlUi.BaseFragment;
import net.obrino.jiraconnectandroid.core.xmlUi.BaseFragment_MembersInjector;
import net.obrino.jiraconnectandroid.core.xmlUi.picker.impl.provider.DashboardsFavoritablePickerProvider;
import net.obrino.jiraconnectandroid.filter.filters.FiltersFragment;
import net.obrino.jiraconnectandroid.filter.filters.FiltersFragment_MembersInjector;
import net.obrino.jiraconnectandroid.filter.filters.FiltersViewModel;
import net.obrino.jiraconnectandroid.filter.filters.data.FiltersRepositoryImpl;
import net.obrino.jiraconnectandroid.filter.filters.data.local.DefaultFiltersLocalDataSource;
import net.obrino.jiraconnectandroid.filter.filters.data.local.FiltersLocalDataSource;
import net.obrino.jiraconnectandroid.filter.filters.data.remote.FiltersMapper;
import net.obrino.jiraconnectandroid.filter.filters.data.remote.FiltersRemoteDataSource;
import net.obrino.jiraconnectandroid.home.di.HomeUIModule_BindAdvancedSearchFragment;
import net.obrino.jiraconnectandroid.home.search.interactor.BoardsDataSearchInteractor;
import net.obrino.jiraconnectandroid.home.search.interactor.DashboardsDataSearchInteractor;
import net.obrino.jiraconnectandroid.home.search.interactor.FiltersDataSearchInteractor;
import net.obrino.jiraconnectandroid.home.search.interactor.IssueDataSearchInteractor;
import net.obrino.jiraconnectandroid.home.search.interactor.ProjectDataSearchInteractor;
import net.obrino.jiraconnectandroid.issue.core.data.IssueFieldsLocalSource;
import net.obrino.jiraconnectandroid.issue.core.data.IssueFieldsMapper;
import net.obrino.jiraconnectandroid.issue.core.data.LatestIssueSearchRemoteSource;
import net.obrino.jiraconnectandroid.issue.search.IssueSearchRepositoryImpl;
import net.obrino.jiraconnectandroid.issue.search.LatestIssueMapper;
import net.obrino.jiraconnectandroid.jiraconnect.DashboardsFragment;
import net.obrino.jiraconnectandroid.jiraconnect.DashboardsFragment_MembersInjector;
import net.obrino.jiraconnectandroid.jiraconnect.arch.injection.BuildersModule_BindAgile;
import net.obrino.jiraconnectandroid.jiraconnect.arch.injection.BuildersModule_BindBaseAgileFragment;
import net.obrino.jiraconnectandroid.jiraconnect.arch.injection.BuildersModule_BindBaseFragment;
import net.obrino.jiraconnectandroid.jiraconnect.arch.injection.BuildersModule_BindDashboardsActivity;
import net.obrino.jiraconnectandroid.jiraconnect.arch.injection.BuildersModule_BindFiltersFragment;
import net.obrino.jiraconnectandroid.jiraconnect.arch.injection.BuildersModule_BindReportFragment;
import net.obrino.jiraconnectandroid.jiraconnect.arch.injection.BuildersModule_BindWorkFragment;
import net.obrino.jiraconnectandroid.jiraconnect.view.DashboardsViewModel;
import net.obrino.jiraconnectandroid.jiraconnect.view.GadgetHelper;

/**
 * Entry point of the object graph. The four Provider fields are read with get() each time a
 * dependency is built, while every getX() helper in the nested classes constructs a new object on
 * every call.
 */
public final class DaggerGlobalComponent implements GlobalComponent {
  private Provider<File> rootCacheDirProvider;

  private Provider<Moshi> getMoshiProvider;

  private Provider<CoroutineDispatcher> getDefaultDispatcherProvider;

  private Provider<ResourceManager> providesResourceManagerProvider;

  /**
   * Per-fragment injector for FiltersFragment. It holds no fields, so every dependency is resolved
   * at inject time from the enclosing component.
   */
  private final class FiltersFragmentSubcomponentImpl
      implements BuildersModule_BindFiltersFragment.FiltersFragmentSubcomponent {
    private FiltersFragmentSubcomponentImpl(FiltersFragmentSubcomponentBuilder builder) {}

    @Override
    public void inject(FiltersFragment fragment) {
      injectFiltersFragment(fragment);
    }

    /**
     * Cache-backed source built from the cache root, Moshi, the default dispatcher and the account
     * repository. Every local source in this file uses the same four-argument shape, so a change
     * to one constructor usually applies to all of them.
     */
    private FiltersLocalDataSource getFiltersLocalDataSource() {
      return new FiltersLocalDataSource(
          rootCacheDirProvider.get(),
          getMoshiProvider.get(),
          getDefaultDispatcherProvider.get(),
          getAccountRepositoryImpl());
    }

    private DefaultFiltersLocalDataSource getDefaultFiltersLocalDataSource() {
      return new DefaultFiltersLocalDataSource(providesResourceManagerProvider.get());
    }

    // The remote data source comes from the enclosing component.
    private FiltersRepositoryImpl getFiltersRepositoryImpl() {
      // FiltersMapper takes no constructor arguments, so a new one is created per repository
      // instead of being obtained from a provider.
      return new FiltersRepositoryImpl(
          getFiltersRemoteDataSource(),
          getFiltersLocalDataSource(),
          getDefaultFiltersLocalDataSource(),
          new FiltersMapper());
    }

    private FiltersViewModel.Factory getFactory() {
      return new FiltersViewModel.Factory(
          getFiltersRepositoryImpl(), providesResourceManagerProvider.get());
    }

    /**
     * Sets the error handler, the view-model factory and the branch navigation, then returns the
     * same instance it was given. inject() discards the return value.
     */
    private FiltersFragment injectFiltersFragment(FiltersFragment instance) {
      BaseFragment_MembersInjector.injectErrorHandler(instance, getErrorHandler());
      FiltersFragment_MembersInjector.injectViewModelFactory(instance, getFactory());
      FiltersFragment_MembersInjector.injectBranchNavigation(
          instance, getIssueShortcutsNavigation());
      return instance;
    }
  }

  /**
   * Every builder below follows the same contract. seedInstance must be called with a non-null
   * fragment before build(); calling build() without it throws IllegalStateException naming the
   * fragment class.
   */
  private final class FiltersFragmentSubcomponentBuilder
      extends BuildersModule_BindFiltersFragment.FiltersFragmentSubcomponent.Builder {
    private FiltersFragment seedInstance;

    @Override
    public BuildersModule_BindFiltersFragment.FiltersFragmentSubcomponent build() {
      // Only a missing seedInstance call can fail here, because a null argument is already
      // rejected when seeding.
      if (seedInstance == null) {
        throw new IllegalStateException(FiltersFragment.class.getCanonicalName() + " must be set");
      }
      return new FiltersFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(FiltersFragment instance) {
      // checkNotNull throws NullPointerException, so a null fragment fails at seeding time rather
      // than at build().
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * AgileHostFragment receives only its view-model factory. That factory combines the account
   * local source and the agile issue interactor, both resolved from the enclosing component.
   */
  private final class AgileHostFragmentSubcomponentImpl
      implements BuildersModule_BindAgile.AgileHostFragmentSubcomponent {
    private AgileHostFragmentSubcomponentImpl(AgileHostFragmentSubcomponentBuilder builder) {}

    @Override
    public void inject(AgileHostFragment fragment) {
      injectAgileHostFragment(fragment);
    }

    private AgileViewModel.Factory getFactory() {
      return new AgileViewModel.Factory(getAccountLocalSource(), getAgileIssueInteractor());
    }

    private AgileHostFragment injectAgileHostFragment(AgileHostFragment instance) {
      AgileHostFragment_MembersInjector.injectFactory(instance, getFactory());
      return instance;
    }
  }

  private final class AgileHostFragmentSubcomponentBuilder
      extends BuildersModule_BindAgile.AgileHostFragmentSubcomponent.Builder {
    private AgileHostFragment seedInstance;

    @Override
    public BuildersModule_BindAgile.AgileHostFragmentSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(AgileHostFragment.class.getCanonicalName() + " must be set");
      }
      return new AgileHostFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(AgileHostFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  private final class ReportBoardFragmentSubcomponentImpl
      implements BuildersModule_BindReportFragment.ReportBoardFragmentSubcomponent {
    private ReportBoardFragmentSubcomponentImpl(ReportBoardFragmentSubcomponentBuilder builder) {}

    @Override
    public void inject(ReportBoardFragment fragment) {
      injectReportBoardFragment(fragment);
    }

    /**
     * Report, work and plan fragments are injected the same way. Only the BaseAgileFragment
     * repository is set, with one getAgileRepository() call per inject.
     */
    private ReportBoardFragment injectReportBoardFragment(ReportBoardFragment instance) {
      BaseAgileFragment_MembersInjector.injectRepository(instance, getAgileRepository());
      return instance;
    }
  }

  private final class ReportBoardFragmentSubcomponentBuilder
      extends BuildersModule_BindReportFragment.ReportBoardFragmentSubcomponent.Builder {
    private ReportBoardFragment seedInstance;

    @Override
    public BuildersModule_BindReportFragment.ReportBoardFragmentSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(ReportBoardFragment.class.getCanonicalName() + " must be set");
      }
      return new ReportBoardFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(ReportBoardFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  private final class WorkFragmentSubcomponentImpl
      implements BuildersModule_BindWorkFragment.WorkFragmentSubcomponent {
    private WorkFragmentSubcomponentImpl(WorkFragmentSubcomponentBuilder builder) {}

    @Override
    public void inject(WorkFragment fragment) {
      injectWorkFragment(fragment);
    }

    private WorkFragment injectWorkFragment(WorkFragment instance) {
      BaseAgileFragment_MembersInjector.injectRepository(instance, getAgileRepository());
      return instance;
    }
  }

  private final class WorkFragmentSubcomponentBuilder
      extends BuildersModule_BindWorkFragment.WorkFragmentSubcomponent.Builder {
    private WorkFragment seedInstance;

    @Override
    public BuildersModule_BindWorkFragment.WorkFragmentSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(WorkFragment.class.getCanonicalName() + " must be set");
      }
      return new WorkFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(WorkFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  private final class PlanFragmentSubcomponentImpl
      implements BuildersModule_BindBaseAgileFragment.PlanFragmentSubcomponent {
    private PlanFragmentSubcomponentImpl(PlanFragmentSubcomponentBuilder builder) {}

    @Override
    public void inject(PlanFragment fragment) {
      injectPlanFragment(fragment);
    }

    private PlanFragment injectPlanFragment(PlanFragment instance) {
      BaseAgileFragment_MembersInjector.injectRepository(instance, getAgileRepository());
      return instance;
    }
  }

  private final class PlanFragmentSubcomponentBuilder
      extends BuildersModule_BindBaseAgileFragment.PlanFragmentSubcomponent.Builder {
    private PlanFragment seedInstance;

    @Override
    public BuildersModule_BindBaseAgileFragment.PlanFragmentSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(PlanFragment.class.getCanonicalName() + " must be set");
      }
      return new PlanFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(PlanFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  private final class BaseFragmentSubcomponentImpl
      implements BuildersModule_BindBaseFragment.BaseFragmentSubcomponent {
    private BaseFragmentSubcomponentImpl(BaseFragmentSubcomponentBuilder builder) {}

    @Override
    public void inject(BaseFragment fragment) {
      injectBaseFragment(fragment);
    }

    /**
     * Only the error handler is set here. injectFiltersFragment sets the same member through
     * BaseFragment_MembersInjector before its own fields, so a subclass injector must repeat this
     * step itself.
     */
    private BaseFragment injectBaseFragment(BaseFragment instance) {
      BaseFragment_MembersInjector.injectErrorHandler(instance, getErrorHandler());
      return instance;
    }
  }

  private final class BaseFragmentSubcomponentBuilder
      extends BuildersModule_BindBaseFragment.BaseFragmentSubcomponent.Builder {
    private BaseFragment seedInstance;

    @Override
    public BuildersModule_BindBaseFragment.BaseFragmentSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(BaseFragment.class.getCanonicalName() + " must be set");
      }
      return new BaseFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(BaseFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  private final class DashboardsFragmentSubcomponentImpl
      implements BuildersModule_BindDashboardsActivity.DashboardsFragmentSubcomponent {
    private DashboardsFragmentSubcomponentImpl(DashboardsFragmentSubcomponentBuilder builder) {}

    @Override
    public void inject(DashboardsFragment fragment) {
      injectDashboardsFragment(fragment);
    }

    private DashboardsLocalSource getDashboardsLocalSource() {
      return new DashboardsLocalSource(
          rootCacheDirProvider.get(),
          getMoshiProvider.get(),
          getDefaultDispatcherProvider.get(),
          getAccountRepositoryImpl());
    }

    /**
     * Remote sources take the network builder and the default dispatcher, whereas local sources
     * also need the cache root, Moshi and the account repository.
     */
    private DashboardsRemoteSource getDashboardsRemoteSource() {
      return new DashboardsRemoteSource(
          getNetworkBuilder(), getDefaultDispatcherProvider.get());
    }

    private DashboardsRepositoryImpl getDashboardsRepositoryImpl() {
      return new DashboardsRepositoryImpl(
          getDashboardsLocalSource(), getDashboardsRemoteSource(), new DashboardsDataMapper());
    }

    private DashboardsFavoritablePickerProvider getDashboardsFavoritablePickerProvider() {
      return new DashboardsFavoritablePickerProvider(
          getDashboardsRepositoryImpl(),
          providesResourceManagerProvider.get());
    }

    /**
     * getDashboardsRepositoryImpl() is called here and again inside
     * getDashboardsFavoritablePickerProvider(). One injection therefore yields two separate
     * repositories, each with its own local and remote source, and the picker and the view model
     * never share a repository object.
     */
    private DashboardsViewModel.Factory getFactory() {
      return new DashboardsViewModel.Factory(getDashboardsRepositoryImpl(), new UrlPathDecoder());
    }

    /**
     * Every member set below is built fresh for this call. Injecting the same fragment again
     * replaces each field with new objects rather than reusing the earlier ones.
     */
    private DashboardsFragment injectDashboardsFragment(DashboardsFragment instance) {
      DashboardsFragment_MembersInjector.injectCertificateInteractor(
          instance, getCertificateInteractor());
      DashboardsFragment_MembersInjector.injectDashboardsPickerProvider(
          instance, getDashboardsFavoritablePickerProvider());
      DashboardsFragment_MembersInjector.injectResourceManager(
          instance, providesResourceManagerProvider.get());
      DashboardsFragment_MembersInjector.injectViewModelFactory(instance, getFactory());
      // GadgetHelper and UrlPathDecoder are created with new on each injection, so nothing held in
      // them carries over from one fragment instance to the next.
      DashboardsFragment_MembersInjector.injectGadgetHelper(instance, new GadgetHelper());
      return instance;
    }
  }

  private final class DashboardsFragmentSubcomponentBuilder
      extends BuildersModule_BindDashboardsActivity.DashboardsFragmentSubcomponent.Builder {
    private DashboardsFragment seedInstance;

    @Override
    public BuildersModule_BindDashboardsActivity.DashboardsFragmentSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(DashboardsFragment.class.getCanonicalName() + " must be set");
      }
      return new DashboardsFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(DashboardsFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Builds the search interactors for projects, filters, boards, dashboards and issues. Unlike
   * FiltersFragmentSubcomponentImpl, it declares its own getFiltersRemoteDataSource(), so the
   * filters repository built here gets a remote source constructed from getNetworkBuilder() and
   * the default dispatcher.
   */
  private final class AdvancedSearchFragmentSubcomponentImpl
      implements HomeUIModule_BindAdvancedSearchFragment.AdvancedSearchFragmentSubcomponent {
    private AdvancedSearchFragmentSubcomponentImpl(AdvancedSearchFragmentSubcomponentBuilder builder) {}

    private ProjectDataSearchInteractor getProjectDataSearchInteractor() {
      return new ProjectDataSearchInteractor(getProjectRepository());
    }

    private FiltersRemoteDataSource getFiltersRemoteDataSource() {
      return new FiltersRemoteDataSource(
          getNetworkBuilder(), getDefaultDispatcherProvider.get());
    }

    private FiltersLocalDataSource getFiltersLocalDataSource() {
      return new FiltersLocalDataSource(
          rootCacheDirProvider.get(),
          getMoshiProvider.get(),
          getDefaultDispatcherProvider.get(),
          getAccountRepositoryImpl());
    }

    private DefaultFiltersLocalDataSource getDefaultFiltersLocalDataSource() {
      return new DefaultFiltersLocalDataSource(providesResourceManagerProvider.get());
    }

    /**
     * Each call builds a new repository with new remote, local and default sources, so nothing
     * cached in memory by one repository is visible to another.
     */
    private FiltersRepositoryImpl getFiltersRepositoryImpl() {
      return new FiltersRepositoryImpl(
          getFiltersRemoteDataSource(),
          getFiltersLocalDataSource(),
          getDefaultFiltersLocalDataSource(),
          new FiltersMapper());
    }

    private FiltersDataSearchInteractor getFiltersDataSearchInteractor() {
      return new FiltersDataSearchInteractor(getFiltersRepositoryImpl());
    }

    private BoardsDataSearchInteractor getBoardsDataSearchInteractor() {
      return new BoardsDataSearchInteractor(getBoardRepository());
    }

    private DashboardsLocalSource getDashboardsLocalSource() {
      return new DashboardsLocalSource(
          rootCacheDirProvider.get(),
          getMoshiProvider.get(),
          getDefaultDispatcherProvider.get(),
          getAccountRepositoryImpl());
    }

    private DashboardsRemoteSource getDashboardsRemoteSource() {
      return new DashboardsRemoteSource(
          getNetworkBuilder(), getDefaultDispatcherProvider.get());
    }

    private DashboardsRepositoryImpl getDashboardsRepositoryImpl() {
      return new DashboardsRepositoryImpl(
          getDashboardsLocalSource(), getDashboardsRemoteSource(), new DashboardsDataMapper());
    }

    private DashboardsDataSearchInteractor getDashboardsDataSearchInteractor() {
      return new DashboardsDataSearchInteractor(getDashboardsRepositoryImpl());
    }

    private LatestIssueSearchRemoteSource getLatestIssueSearchRemoteSource() {
      return new LatestIssueSearchRemoteSource(
          getNetworkBuilder(), getDefaultDispatcherProvider.get());
    }

    private IssueFieldsLocalSource getIssueFieldsLocalSource() {
      return new IssueFieldsLocalSource(
          rootCacheDirProvider.get(),
          getMoshiProvider.get(),
          getDefaultDispatcherProvider.get(),
          getAccountRepositoryImpl());
    }

    /**
     * Issue search pairs the latest-issue remote source with the cached issue fields and two
     * stateless mappers created with new.
     */
    private IssueSearchRepositoryImpl getIssueSearchRepositoryImpl() {
      return new IssueSearchRepositoryImpl(
          getLatestIssueSearchRemoteSource(),
          getIssueFieldsLocalSource(),
          new IssueFieldsMapper(),
          new LatestIssueMapper());
    }

    private IssueDataSearchInteractor getIssueDataSearchInteractor() {
      return new IssueDataSearchInteractor(getIssueSearchRepositoryImpl(), getProjectRepository());
    }

    private AssetsRemoteSource getAssetsRemoteSource() {
      return new AssetsRemoteSource(
          getNetworkBuilder(), getDefaultDispatcherProvider.get());
    }

    /**
     * Same four inputs as the other local sources: cache root, Moshi, default dispatcher and
     * account repository.
     */
    private AssetsLocalDataSource getAssetsLocalDataSource() {
      return new AssetsLocalDataSource(
          rootCacheDirProvider.get(),
          getMoshiProvider.get(),
          getDefaultDispatcherProvider.get(),
          getAccountRepositoryImpl());
    }

  }
}
