package net.obrino.jiraconnectandroid.app;
import android.content.Context;
import dagger.internal.Preconditions;

import java.io.File;

import javax.inject.Provider;
import net.obrino.jiraconnectandroid.app.auth.AppAuthAccessProvider_Factory;
import net.obrino.jiraconnectandroid.app.issue.action.IssueActionJiraconnectActivitiesRedirection;
import net.obrino.jiraconnectandroid.app.issue.customs.SlaAdaptiveTransferingRepository_Factory;
import net.obrino.jiraconnectandroid.app.issue.filter.IssueFilterAdaptiveAppApi_Factory;
import net.obrino.jiraconnectandroid.core.async.SchedulersConfig;
import net.obrino.jiraconnectandroid.core.errors.injection.CoreErrorsModule_ProvideErrorHandlerFactory;
import net.obrino.jiraconnectandroid.core.network.retrofit.OkHttpContainer;
import net.obrino.jiraconnectandroid.core.utils.ResourceManager;
import net.obrino.jiraconnectandroid.core.xmlUi.BaseFragment_MembersInjector;
import net.obrino.jiraconnectandroid.filter.core.data.FilterMixSourceRepository_Factory;
import net.obrino.jiraconnectandroid.filter.core.data.network.FilterRetrofitCloudNetwork_Factory;
import net.obrino.jiraconnectandroid.filter.core.data.network.FilterRetrofitServerNetwork_Factory;
import net.obrino.jiraconnectandroid.filter.core.data.network.FilterRetrofitUniversalNetwork_Factory;
import net.obrino.jiraconnectandroid.issue.actions.IssueActionExecutor;
import net.obrino.jiraconnectandroid.issue.actions.factory.IssueActionFragmentDefaultFactory;
import net.obrino.jiraconnectandroid.issue.core.data.FieldAutocompletionNetworkRepository_Factory;
import net.obrino.jiraconnectandroid.issue.core.data.IssueFilterAdaptiveNetworkRepository_Factory;
import net.obrino.jiraconnectandroid.issue.core.data.IssueNetworkRepository_Factory;
import net.obrino.jiraconnectandroid.issue.core.data.JqlReferencesNetworkRepository_Factory;
import net.obrino.jiraconnectandroid.issue.filter.IssueFilterBuilder;
import net.obrino.jiraconnectandroid.issue.filter.IssueFilterBuilder_IssueFilterInjectionHelper_PresenterFactory;
import net.obrino.jiraconnectandroid.issue.filter.IssueFilterBuilder_OnFragment;
import net.obrino.jiraconnectandroid.issue.filter.IssueFilterContract;
import net.obrino.jiraconnectandroid.issue.filter.IssueFilterFragment;
import net.obrino.jiraconnectandroid.issue.filter.IssueFilterFragment_MembersInjector;
import net.obrino.jiraconnectandroid.issue.filter.IssueFilterInteractor_Factory;
import net.obrino.jiraconnectandroid.issue.filter.IssueFilterPresenter_Factory;
import net.obrino.jiraconnectandroid.issue.filter.advance.IssueFilterAdvanceBuilder;
import net.obrino.jiraconnectandroid.issue.filter.advance.IssueFilterAdvanceBuilder_IssueFilterAdvancedInjectionHelper_PresenterFactory;
import net.obrino.jiraconnectandroid.issue.filter.advance.IssueFilterAdvanceBuilder_OnFragment;
import net.obrino.jiraconnectandroid.issue.filter.advance.IssueFilterAdvanceContract;
import net.obrino.jiraconnectandroid.issue.filter.advance.IssueFilterAdvanceFragment;
import net.obrino.jiraconnectandroid.issue.filter.advance.IssueFilterAdvanceFragment_MembersInjector;
import net.obrino.jiraconnectandroid.issue.filter.advance.IssueFilterAdvanceInteractor_Factory;
import net.obrino.jiraconnectandroid.issue.filter.advance.IssueFilterAdvancePresenter_Factory;
import net.obrino.jiraconnectandroid.issue.search.IssuePreviewFieldsInteractor_Factory;
import net.obrino.jiraconnectandroid.issue.search.IssueSearchBuilder;
import net.obrino.jiraconnectandroid.issue.search.IssueSearchBuilder_IssueSearchFragment;
import net.obrino.jiraconnectandroid.issue.search.IssueSearchBuilder_IssueSearchInjectionHelper_PresenterFactory;
import net.obrino.jiraconnectandroid.issue.search.IssueSearchContract;
import net.obrino.jiraconnectandroid.issue.search.IssueSearchFragment;
import net.obrino.jiraconnectandroid.issue.search.IssueSearchFragment_MembersInjector;
import net.obrino.jiraconnectandroid.issue.search.IssueSearchInteractor_Factory;
import net.obrino.jiraconnectandroid.issue.search.IssueSearchPresenter_Factory;
import net.obrino.jiraconnectandroid.issue.search.parserFactory.FieldParserFactory_Factory;
import net.obrino.jiraconnectandroid.issue.search.parserFactory.IssueParserImpl_Factory;
import net.obrino.jiraconnectandroid.issue.search.renderer.ComponentFieldRenderer_Factory;
import net.obrino.jiraconnectandroid.issue.search.renderer.DateTimeFieldRenderer_Factory;
import net.obrino.jiraconnectandroid.issue.search.renderer.FieldRenderer_Factory;
import net.obrino.jiraconnectandroid.issue.search.renderer.IssueTypeRenderer_Factory;
import net.obrino.jiraconnectandroid.issue.search.renderer.OptionFieldRenderer_Factory;
import net.obrino.jiraconnectandroid.issue.search.renderer.OptionWithChildFieldRenderer_Factory;
import net.obrino.jiraconnectandroid.issue.search.renderer.PriorityFieldRenderer_Factory;
import net.obrino.jiraconnectandroid.issue.search.renderer.ProjectFieldRenderer_Factory;
import net.obrino.jiraconnectandroid.issue.search.renderer.ResolutionFieldRenderer_Factory;
import net.obrino.jiraconnectandroid.issue.search.renderer.StatusFieldRenderer_Factory;
import net.obrino.jiraconnectandroid.issue.search.renderer.StringFieldRenderer_Factory;
import net.obrino.jiraconnectandroid.issue.search.renderer.UserFieldRenderer_Factory;
import net.obrino.jiraconnectandroid.issue.search.renderer.VersionFieldRenderer_Factory;
import net.obrino.jiraconnectandroid.jiraconnect.arch.rerository.AccountRepository_Factory;
import net.obrino.jiraconnectandroid.jiraconnect.arch.rerository.rest.issue.SLAFieldsProvider_Factory;
import net.obrino.jiraconnectandroid.project.ProjectUIModule_BindProjectPickerFragment;
import net.obrino.jiraconnectandroid.project.picker.ProjectPickerFragment;
import net.obrino.jiraconnectandroid.project.picker.ProjectPickerFragment_MembersInjector;

import okhttp3.ConnectionPool;

public final class DaggerGlobalComponent implements GlobalComponent {
  /**
   * The fields below are shared by every fragment subcomponent and read through
   * DaggerGlobalComponent.this when a subcomponent initializes. They must be set before any
   * subcomponent is built, or its factories capture null.
   */
  private Provider<OkHttpContainer> getOkHttpClientContainerProvider;

  private Provider<SchedulersConfig> schedulersConfigProvider;

  private CoreErrorsModule_ProvideErrorHandlerFactory provideErrorHandlerProvider;

  private Provider<File> rootCacheDirProvider;

  private Provider<ResourceManager> providesResourceManagerProvider;

  private Provider<Context> providesContextProvider;

  private Provider<ConnectionPool> connectionPoolProvider;

  private AccountRepository_Factory accountRepositoryProvider;

  /**
   * Collects the IssueSearchFragment and its injection helper; one build() yields one subcomponent
   * bound to that fragment.
   */
  private final class IssueSearchFragmentSubcomponentBuilder
      extends IssueSearchBuilder_IssueSearchFragment.IssueSearchFragmentSubcomponent.Builder {
    private IssueSearchFragment seedInstance;

    private IssueSearchBuilder.IssueSearchInjectionHelper issueSearchInjectionHelper;

    @Override
    public void seedInstance(IssueSearchFragment instance) {
      // checkNotNull makes a null fragment fail here, at seeding, rather than later at build().
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public IssueSearchBuilder_IssueSearchFragment.IssueSearchFragmentSubcomponent build() {
      // A missing injection helper gets a default instance, but the fragment has no default.
      // Building without seedInstance throws IllegalStateException naming the fragment class.
      if (issueSearchInjectionHelper == null) {
        this.issueSearchInjectionHelper = new IssueSearchBuilder.IssueSearchInjectionHelper();
      }
      if (seedInstance == null) {
        throw new IllegalStateException(IssueSearchFragment.class.getCanonicalName() + " must be set");
      }
      return new IssueSearchFragmentSubcomponentImpl(this);
    }
  }

  /**
   * Holds the provider graph for issue search. Each instance creates its own AppAuthAccessProvider
   * factory and the chain above it, rather than reusing those of other subcomponents. Only the
   * outer fields are shared.
   */
  private final class IssueSearchFragmentSubcomponentImpl
      implements IssueSearchBuilder_IssueSearchFragment.IssueSearchFragmentSubcomponent {
    private IssueSearchFragment seedInstance;

    private IssueSearchBuilder.IssueSearchInjectionHelper issueSearchInjectionHelper;

    private AppAuthAccessProvider_Factory appAuthAccessProvider;

    private IssueNetworkRepository_Factory issueNetworkRepositoryProvider;

    private SlaAdaptiveTransferingRepository_Factory slaAdaptiveTransferingRepositoryProvider;

    private DateTimeFieldRenderer_Factory dateTimeFieldRendererProvider;

    private FieldRenderer_Factory fieldRendererProvider;

    private IssueParserImpl_Factory issueParserImplProvider;

    private IssuePreviewFieldsInteractor_Factory issuePreviewFieldsInteractorProvider;

    private IssueSearchInteractor_Factory issueSearchInteractorProvider;

    private IssueSearchPresenter_Factory issueSearchPresenterProvider;

    private IssueSearchFragmentSubcomponentImpl(IssueSearchFragmentSubcomponentBuilder builder) {
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final IssueSearchFragmentSubcomponentBuilder builder) {
      // Helper and seed are copied from the builder first; getPresenter reads both on every inject
      // call.
      this.issueSearchInjectionHelper = builder.issueSearchInjectionHelper;
      this.seedInstance = builder.seedInstance;
      // Steps run in dependency order. Each factory is created before any factory that takes it,
      // because create() reads the field's value at the moment it is called. If an assignment were
      // moved below its consumer, that consumer would keep null.
      this.slaAdaptiveTransferingRepositoryProvider =
          SlaAdaptiveTransferingRepository_Factory.create(SLAFieldsProvider_Factory.create());
      this.appAuthAccessProvider =
          AppAuthAccessProvider_Factory.create(DaggerGlobalComponent.this.accountRepositoryProvider);
      // The raw Provider cast lets the concrete factory type be passed where a differently typed
      // provider is declared. The unchecked warning this raises is suppressed on initialize.
      this.issueNetworkRepositoryProvider =
          IssueNetworkRepository_Factory.create(
              (Provider) appAuthAccessProvider, DaggerGlobalComponent.this.connectionPoolProvider);
      this.issueParserImplProvider =
          IssueParserImpl_Factory.create(FieldParserFactory_Factory.create());
      this.dateTimeFieldRendererProvider =
          DateTimeFieldRenderer_Factory.create(
              DaggerGlobalComponent.this.providesContextProvider,
              DaggerGlobalComponent.this.providesResourceManagerProvider);
      // The twelve renderer factories are matched by position to FieldRenderer_Factory.create, so
      // their order has to follow that method's parameter list. The date-time renderer is the only
      // one with dependencies and must already be assigned.
      this.fieldRendererProvider =
          FieldRenderer_Factory.create(
              UserFieldRenderer_Factory.create(),
              dateTimeFieldRendererProvider,
              IssueTypeRenderer_Factory.create(),
              ResolutionFieldRenderer_Factory.create(),
              ProjectFieldRenderer_Factory.create(),
              PriorityFieldRenderer_Factory.create(),
              StringFieldRenderer_Factory.create(),
              VersionFieldRenderer_Factory.create(),
              ComponentFieldRenderer_Factory.create(),
              StatusFieldRenderer_Factory.create(),
              OptionWithChildFieldRenderer_Factory.create(),
              OptionFieldRenderer_Factory.create());
      // The parser factory is passed raw while the renderer factory is passed typed; both must be
      // assigned above this line.
      this.issuePreviewFieldsInteractorProvider =
          IssuePreviewFieldsInteractor_Factory.create((Provider) issueParserImplProvider, fieldRendererProvider);
      this.issueSearchInteractorProvider =
          IssueSearchInteractor_Factory.create(
              (Provider) slaAdaptiveTransferingRepositoryProvider,
              (Provider) issueNetworkRepositoryProvider,
              issuePreviewFieldsInteractorProvider);
      this.issueSearchPresenterProvider =
          IssueSearchPresenter_Factory.create(
              DaggerGlobalComponent.this.schedulersConfigProvider,
              issueSearchInteractorProvider,
              DaggerGlobalComponent.this.provideErrorHandlerProvider);
    }

    /**
     * Built on each call from the helper, the seeded fragment and the presenter provider. How
     * these three become a presenter is up to the helper.
     */
    private IssueSearchContract.Presenter getPresenter() {
      return IssueSearchBuilder_IssueSearchInjectionHelper_PresenterFactory.proxyPresenter(
          issueSearchInjectionHelper, seedInstance, issueSearchPresenterProvider);
    }

    @Override
    public void inject(IssueSearchFragment arg0) {
      injectIssueSearchFragment(arg0);
    }

    /**
     * Fields are set on the passed instance in place, and the same object is returned. The
     * presenter is injected before the action executor.
     */
    private IssueSearchFragment injectIssueSearchFragment(IssueSearchFragment instance) {
      IssueSearchFragment_MembersInjector.injectPresenter(instance, getPresenter());
      IssueSearchFragment_MembersInjector.injectIssueActionExecutor(
          instance, getIssueActionExecutor());
      return instance;
    }

    /**
     * A new executor with new default collaborators is constructed for every injection, so two
     * injected fragments never share one.
     */
    private IssueActionExecutor getIssueActionExecutor() {
      return new IssueActionExecutor(
          new IssueActionFragmentDefaultFactory(),
          new IssueActionJiraconnectActivitiesRedirection());
    }
  }

  /**
   * Same contract as the search builder: the helper is optional with a default, and the
   * IssueFilterFragment is required.
   */
  private final class IssueFilterFragmentSubcomponentBuilder
      extends IssueFilterBuilder_OnFragment.IssueFilterFragmentSubcomponent.Builder {
    private IssueFilterFragment seedInstance;

    private IssueFilterBuilder.IssueFilterInjectionHelper issueFilterInjectionHelper;

    @Override
    public void seedInstance(IssueFilterFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public IssueFilterBuilder_OnFragment.IssueFilterFragmentSubcomponent build() {
      if (issueFilterInjectionHelper == null) {
        this.issueFilterInjectionHelper = new IssueFilterBuilder.IssueFilterInjectionHelper();
      }
      if (seedInstance == null) {
        throw new IllegalStateException(IssueFilterFragment.class.getCanonicalName() + " must be set");
      }
      return new IssueFilterFragmentSubcomponentImpl(this);
    }
  }

  /**
   * Holds the provider graph for the issue filter screen. It has its own auth factory, and its
   * network layer is reached through the outer OkHttpContainer provider.
   */
  private final class IssueFilterFragmentSubcomponentImpl
      implements IssueFilterBuilder_OnFragment.IssueFilterFragmentSubcomponent {
    private IssueFilterFragment seedInstance;

    private IssueFilterBuilder.IssueFilterInjectionHelper issueFilterInjectionHelper;

    private FilterRetrofitServerNetwork_Factory filterRetrofitServerNetworkProvider;

    private FilterRetrofitCloudNetwork_Factory filterRetrofitCloudNetworkProvider;

    private FilterRetrofitUniversalNetwork_Factory filterRetrofitUniversalNetworkProvider;

    private AppAuthAccessProvider_Factory appAuthAccessProvider;

    private FilterMixSourceRepository_Factory filterMixSourceRepositoryProvider;

    private IssueFilterAdaptiveAppApi_Factory issueFilterAdaptiveAppApiProvider;

    private IssueFilterAdaptiveNetworkRepository_Factory issueFilterAdaptiveNetworkRepositoryProvider;

    private IssueFilterInteractor_Factory issueFilterInteractorProvider;

    private IssueFilterPresenter_Factory issueFilterPresenterProvider;

    private IssueFilterFragmentSubcomponentImpl(IssueFilterFragmentSubcomponentBuilder builder) {
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final IssueFilterFragmentSubcomponentBuilder builder) {
      this.issueFilterInjectionHelper = builder.issueFilterInjectionHelper;
      this.seedInstance = builder.seedInstance;
      // The server, cloud and universal filter networks all take the same outer OkHttpContainer
      // provider; none of them uses the connection pool.
      this.filterRetrofitServerNetworkProvider =
          FilterRetrofitServerNetwork_Factory.create(
              DaggerGlobalComponent.this.getOkHttpClientContainerProvider);
      this.filterRetrofitCloudNetworkProvider =
          FilterRetrofitCloudNetwork_Factory.create(
              DaggerGlobalComponent.this.getOkHttpClientContainerProvider);
      this.filterRetrofitUniversalNetworkProvider =
          FilterRetrofitUniversalNetwork_Factory.create(
              DaggerGlobalComponent.this.getOkHttpClientContainerProvider);
      // This single auth factory is passed to the mix-source repository, the adaptive network
      // repository and the interactor, so all three draw from the same factory within this
      // subcomponent.
      this.appAuthAccessProvider =
          AppAuthAccessProvider_Factory.create(DaggerGlobalComponent.this.accountRepositoryProvider);
      this.filterMixSourceRepositoryProvider =
          FilterMixSourceRepository_Factory.create(
              (Provider) filterRetrofitServerNetworkProvider,
              (Provider) filterRetrofitCloudNetworkProvider,
              (Provider) filterRetrofitUniversalNetworkProvider,
              (Provider) appAuthAccessProvider);
      // Wraps the mix-source repository, which must already exist. It is then fed into the
      // adaptive network repository below.
      this.issueFilterAdaptiveAppApiProvider =
          IssueFilterAdaptiveAppApi_Factory.create((Provider) filterMixSourceRepositoryProvider);
      this.issueFilterAdaptiveNetworkRepositoryProvider =
          IssueFilterAdaptiveNetworkRepository_Factory.create(
              (Provider) issueFilterAdaptiveAppApiProvider,
              (Provider) appAuthAccessProvider,
              DaggerGlobalComponent.this.connectionPoolProvider);
      this.issueFilterInteractorProvider =
          IssueFilterInteractor_Factory.create(
              (Provider) issueFilterAdaptiveNetworkRepositoryProvider, (Provider) appAuthAccessProvider);
      // Unlike the search presenter, this presenter receives no error handler.
      this.issueFilterPresenterProvider =
          IssueFilterPresenter_Factory.create(
              issueFilterInteractorProvider, DaggerGlobalComponent.this.schedulersConfigProvider);
    }

    private IssueFilterContract.Presenter getPresenter() {
      return IssueFilterBuilder_IssueFilterInjectionHelper_PresenterFactory.proxyPresenter(
          issueFilterInjectionHelper, seedInstance, issueFilterPresenterProvider);
    }

    @Override
    public void inject(IssueFilterFragment arg0) {
      injectIssueFilterFragment(arg0);
    }

    private IssueFilterFragment injectIssueFilterFragment(IssueFilterFragment instance) {
      IssueFilterFragment_MembersInjector.injectPresenter(instance, getPresenter());
      return instance;
    }
  }

  /**
   * Builder for the advanced filter fragment. The helper is optional and created on demand; the
   * fragment is required.
   */
  private final class IssueFilterAdvanceFragmentSubcomponentBuilder
      extends IssueFilterAdvanceBuilder_OnFragment.IssueFilterAdvanceFragmentSubcomponent.Builder {
    private IssueFilterAdvanceFragment seedInstance;

    private IssueFilterAdvanceBuilder.IssueFilterAdvancedInjectionHelper issueFilterAdvancedInjectionHelper;

    @Override
    public void seedInstance(IssueFilterAdvanceFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public IssueFilterAdvanceBuilder_OnFragment.IssueFilterAdvanceFragmentSubcomponent build() {
      if (issueFilterAdvancedInjectionHelper == null) {
        this.issueFilterAdvancedInjectionHelper =
            new IssueFilterAdvanceBuilder.IssueFilterAdvancedInjectionHelper();
      }
      if (seedInstance == null) {
        throw new IllegalStateException(IssueFilterAdvanceFragment.class.getCanonicalName() + " must be set");
      }
      return new IssueFilterAdvanceFragmentSubcomponentImpl(this);
    }
  }

  /**
   * Holds the advanced-filter provider graph. Both repositories below share one auth factory and
   * the outer connection pool.
   */
  private final class IssueFilterAdvanceFragmentSubcomponentImpl
      implements IssueFilterAdvanceBuilder_OnFragment.IssueFilterAdvanceFragmentSubcomponent {
    private IssueFilterAdvanceFragment seedInstance;

    private IssueFilterAdvanceBuilder.IssueFilterAdvancedInjectionHelper issueFilterAdvancedInjectionHelper;

    private AppAuthAccessProvider_Factory appAuthAccessProvider;

    private JqlReferencesNetworkRepository_Factory jqlReferencesNetworkRepositoryProvider;

    private FieldAutocompletionNetworkRepository_Factory fieldAutocompletionNetworkRepositoryProvider;

    private IssueFilterAdvanceInteractor_Factory issueFilterAdvanceInteractorProvider;

    private IssueFilterAdvancePresenter_Factory issueFilterAdvancePresenterProvider;

    private IssueFilterAdvanceFragmentSubcomponentImpl(
        IssueFilterAdvanceFragmentSubcomponentBuilder builder) {
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final IssueFilterAdvanceFragmentSubcomponentBuilder builder) {
      this.issueFilterAdvancedInjectionHelper = builder.issueFilterAdvancedInjectionHelper;
      this.seedInstance = builder.seedInstance;
      this.appAuthAccessProvider =
          AppAuthAccessProvider_Factory.create(DaggerGlobalComponent.this.accountRepositoryProvider);
      // Only the JQL references repository receives the root cache directory. Autocompletion gets
      // the connection pool and auth only.
      this.jqlReferencesNetworkRepositoryProvider =
          JqlReferencesNetworkRepository_Factory.create(
              DaggerGlobalComponent.this.connectionPoolProvider,
              (Provider) appAuthAccessProvider,
              DaggerGlobalComponent.this.rootCacheDirProvider);
      this.fieldAutocompletionNetworkRepositoryProvider =
          FieldAutocompletionNetworkRepository_Factory.create(
              DaggerGlobalComponent.this.connectionPoolProvider, (Provider) appAuthAccessProvider);
      // Both repositories must be assigned before this line, as the interactor captures them here.
      this.issueFilterAdvanceInteractorProvider =
          IssueFilterAdvanceInteractor_Factory.create(
              (Provider) jqlReferencesNetworkRepositoryProvider, (Provider) fieldAutocompletionNetworkRepositoryProvider);
      this.issueFilterAdvancePresenterProvider =
          IssueFilterAdvancePresenter_Factory.create(
              issueFilterAdvanceInteractorProvider, DaggerGlobalComponent.this.schedulersConfigProvider);
    }

    private IssueFilterAdvanceContract.Presenter getPresenter() {
      return IssueFilterAdvanceBuilder_IssueFilterAdvancedInjectionHelper_PresenterFactory.proxyPresenter(
          issueFilterAdvancedInjectionHelper, seedInstance, issueFilterAdvancePresenterProvider);
    }

    @Override
    public void inject(IssueFilterAdvanceFragment arg0) {
      injectIssueFilterAdvanceFragment(arg0);
    }

    private IssueFilterAdvanceFragment injectIssueFilterAdvanceFragment(
        IssueFilterAdvanceFragment instance) {
      IssueFilterAdvanceFragment_MembersInjector.injectPresenter(instance, getPresenter());
      return instance;
    }
  }

  /**
   * This builder has no injection helper, so build() only checks that a fragment was seeded.
   */
  private final class ProjectPickerFragmentSubcomponentBuilder
      extends ProjectUIModule_BindProjectPickerFragment.ProjectPickerFragmentSubcomponent.Builder {
    private ProjectPickerFragment seedInstance;

    @Override
    public void seedInstance(ProjectPickerFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public ProjectUIModule_BindProjectPickerFragment.ProjectPickerFragmentSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(ProjectPickerFragment.class.getCanonicalName() + " must be set");
      }
      return new ProjectPickerFragmentSubcomponentImpl(this);
    }
  }

  private final class ProjectPickerFragmentSubcomponentImpl
      implements ProjectUIModule_BindProjectPickerFragment.ProjectPickerFragmentSubcomponent {
    /**
     * Nothing from the builder is kept. Injection uses only the outer component and the factory
     * returned by getFactory.
     */
    private ProjectPickerFragmentSubcomponentImpl(ProjectPickerFragmentSubcomponentBuilder builder) {
    }

    private ProjectPickerFragment injectProjectPickerFragment(ProjectPickerFragment instance) {
      // The error handler comes from the outer component and is set through the base-fragment
      // injector, before the view-model factory.
      BaseFragment_MembersInjector.injectErrorHandler(instance, DaggerGlobalComponent.this.getErrorHandler());
      ProjectPickerFragment_MembersInjector.injectViewModelFactory(instance, getFactory());
      return instance;
    }

    @Override
    public void inject(ProjectPickerFragment arg0) {
      injectProjectPickerFragment(arg0);
    }
  }
}
