package net.obrino.jiraconnectandroid.app;
import dagger.internal.Preconditions;

import java.io.File;

import javax.inject.Provider;
import net.obrino.jiraconnectandroid.app.auth.AppAuthAccessProvider_Factory;
import net.obrino.jiraconnectandroid.app.issue.action.AddCommentJiraconnectIntentProvider;
import net.obrino.jiraconnectandroid.app.issue.action.CreateSubTaskJiraconnectIntentProvider;
import net.obrino.jiraconnectandroid.app.issue.action.EditIssueJiraconnectIntentProvider;
import net.obrino.jiraconnectandroid.app.issue.customs.SlaAdaptiveTransferingRepository_Factory;
import net.obrino.jiraconnectandroid.app.issue.system.IssueTypeAdaptiveCacheRepository_Factory;
import net.obrino.jiraconnectandroid.app.issue.system.ProjectAdaptiveCacheRepository_Factory;
import net.obrino.jiraconnectandroid.app.issue.system.StatusAdaptiveCacheRepository_Factory;
import net.obrino.jiraconnectandroid.core.async.SchedulersConfig;
import net.obrino.jiraconnectandroid.core.errors.injection.CoreErrorsModule_ProvideErrorHandlerFactory;
import net.obrino.jiraconnectandroid.issue.actions.comment.AddCommentRedirectActionFragment;
import net.obrino.jiraconnectandroid.issue.actions.comment.AddCommentRedirectActionFragment_AddCommentInjectionHelper_PresenterFactory;
import net.obrino.jiraconnectandroid.issue.actions.comment.AddCommentRedirectActionFragment_MembersInjector;
import net.obrino.jiraconnectandroid.issue.actions.comment.AddCommentRedirectActionPresenter;
import net.obrino.jiraconnectandroid.issue.actions.delete.DeleteIssueActionFragment;
import net.obrino.jiraconnectandroid.issue.actions.edit.EditIssueRedirectActionFragment;
import net.obrino.jiraconnectandroid.issue.actions.edit.EditIssueRedirectActionFragment_MembersInjector;
import net.obrino.jiraconnectandroid.issue.actions.factory.IssueActionFragmentDefaultBuilders_AddCommentRedirectActionFragment;
import net.obrino.jiraconnectandroid.issue.actions.factory.IssueActionFragmentDefaultBuilders_CreateSubTaskRedirectionFragment;
import net.obrino.jiraconnectandroid.issue.actions.factory.IssueActionFragmentDefaultBuilders_DeleteIssueActionFragment;
import net.obrino.jiraconnectandroid.issue.actions.factory.IssueActionFragmentDefaultBuilders_EditIssueRedirectActionFragment;
import net.obrino.jiraconnectandroid.issue.actions.subtask.CreateSubTaskRedirectFragment;
import net.obrino.jiraconnectandroid.issue.actions.subtask.CreateSubTaskRedirectFragment_CreateSubTaskInjectionHelper_PresenterFactory;
import net.obrino.jiraconnectandroid.issue.actions.subtask.CreateSubTaskRedirectFragment_MembersInjector;
import net.obrino.jiraconnectandroid.issue.actions.subtask.CreateSubTaskRedirectPresenter_Factory;
import net.obrino.jiraconnectandroid.issue.core.data.IssueNetworkRepository_Factory;
import net.obrino.jiraconnectandroid.issue.core.data.JqlReferencesNetworkRepository_Factory;
import net.obrino.jiraconnectandroid.issue.filter.basic.IssueFilterBasicBuilder;
import net.obrino.jiraconnectandroid.issue.filter.basic.IssueFilterBasicBuilder_IssueBasicFilterFragment;
import net.obrino.jiraconnectandroid.issue.filter.basic.IssueFilterBasicBuilder_IssueFilterBasicInjectionHelper_PresenterFactory;
import net.obrino.jiraconnectandroid.issue.filter.basic.IssueFilterBasicContract;
import net.obrino.jiraconnectandroid.issue.filter.basic.IssueFilterBasicFragment;
import net.obrino.jiraconnectandroid.issue.filter.basic.IssueFilterBasicFragment_MembersInjector;
import net.obrino.jiraconnectandroid.issue.filter.basic.IssueFilterBasicInteractor_Factory;
import net.obrino.jiraconnectandroid.issue.filter.basic.IssueFilterBasicPresenter_Factory;
import net.obrino.jiraconnectandroid.issue.filter.basic.factory.FilterComponentsHardcodedSource_Factory;
import net.obrino.jiraconnectandroid.issue.filter.basic.factory.IssueTypeFilterComponentFactory_Factory;
import net.obrino.jiraconnectandroid.issue.filter.basic.factory.LabelsFilterComponentFactory_Factory;
import net.obrino.jiraconnectandroid.issue.filter.basic.factory.PriorityFilterComponentFactory_Factory;
import net.obrino.jiraconnectandroid.issue.filter.basic.factory.ProjectFilterComponentFactory_Factory;
import net.obrino.jiraconnectandroid.issue.filter.basic.factory.ResolutionFilterComponentFactory_Factory;
import net.obrino.jiraconnectandroid.issue.filter.basic.factory.StatusFilterComponentFactory_Factory;
import net.obrino.jiraconnectandroid.issue.system.data.LabelsCacheablesNetworkRepository_Factory;
import net.obrino.jiraconnectandroid.issue.system.data.PriorityNetworkRepository_Factory;
import net.obrino.jiraconnectandroid.issue.system.data.ResolutionNetworkRepository_Factory;
import net.obrino.jiraconnectandroid.issue.system.data.UserNetworkRepository_Factory;
import net.obrino.jiraconnectandroid.jiraconnect.arch.rerository.AccountRepository_Factory;
import net.obrino.jiraconnectandroid.jiraconnect.arch.rerository.rest.issue.SLAFieldsProvider_Factory;

import okhttp3.ConnectionPool;

/**
 * Generated global component. Holds, among others, the subcomponent implementations
 * and builders for the issue filter and issue action fragments, along with the shared
 * provider fields of the outer component that those subcomponents read from.
 */
public final class DaggerGlobalComponent implements GlobalComponent {
  /**
   * This is read only by the issue-filter network repositories, which take it as their cache
   * directory.
   */
  private Provider<File> rootCacheDirProvider;

  /**
   * This is passed to the add-comment and sub-task presenters. The issue-filter chain does not use
   * it.
   */
  private CoreErrorsModule_ProvideErrorHandlerFactory provideErrorHandlerProvider;

  /**
   * Every network repository in every subcomponent receives this same provider, so they share one
   * pool source.
   */
  private Provider<ConnectionPool> connectionPoolProvider;

  /**
   * Each subcomponent wraps this in its own AppAuthAccessProvider_Factory. It must be assigned
   * before any subcomponent is built.
   */
  private AccountRepository_Factory accountRepositoryProvider;

  /**
   * This is handed to every presenter factory in this class.
   */
  private Provider<SchedulersConfig> schedulersConfigProvider;

  private final class AddCommentRedirectActionFragmentSubcomponentBuilder
      extends
          IssueActionFragmentDefaultBuilders_AddCommentRedirectActionFragment.AddCommentRedirectActionFragmentSubcomponent.Builder {
    private AddCommentRedirectActionFragment.AddCommentInjectionHelper addCommentInjectionHelper;

    private AddCommentRedirectActionFragment seedInstance;

    @Override
    public IssueActionFragmentDefaultBuilders_AddCommentRedirectActionFragment.AddCommentRedirectActionFragmentSubcomponent build() {
      // The injection helper is optional and defaults to a new instance. The seed fragment is
      // mandatory.
      if (addCommentInjectionHelper == null) {
        this.addCommentInjectionHelper = new AddCommentRedirectActionFragment.AddCommentInjectionHelper();
      }
      // build fails with IllegalStateException if seedInstance was never called. Passing null to
      // seedInstance fails earlier, inside checkNotNull.
      if (seedInstance == null) {
        throw new IllegalStateException(
            AddCommentRedirectActionFragment.class.getCanonicalName()
                + " must be set");
      }
      return new AddCommentRedirectActionFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(AddCommentRedirectActionFragment arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }
  }

  private final class AddCommentRedirectActionFragmentSubcomponentImpl
      implements
          IssueActionFragmentDefaultBuilders_AddCommentRedirectActionFragment.AddCommentRedirectActionFragmentSubcomponent {
    private SlaAdaptiveTransferingRepository_Factory slaAdaptiveTransferingRepositoryProvider;

    private AppAuthAccessProvider_Factory appAuthAccessProvider;

    private IssueNetworkRepository_Factory issueNetworkRepositoryProvider;

    private AddCommentRedirectActionFragment.AddCommentInjectionHelper addCommentInjectionHelper;

    private AddCommentRedirectActionFragment seedInstance;

    /**
     * Everything the subcomponent needs is wired once, here, when it is built. Later changes to
     * the outer provider fields are not seen by this instance.
     */
    private AddCommentRedirectActionFragmentSubcomponentImpl(
        AddCommentRedirectActionFragmentSubcomponentBuilder builder) {
      initialize(builder);
    }

    /**
     * The presenter is built for the seed fragment given to the builder, not for the fragment
     * passed to inject. inject is therefore expected to receive that same seed instance.
     */
    @SuppressWarnings("unchecked")
    private AddCommentRedirectActionPresenter getAddCommentRedirectActionPresenter() {
      // The raw Provider casts are why this method carries @SuppressWarnings("unchecked"). The
      // error handler and schedulers come straight from the outer component.
      return AddCommentRedirectActionFragment_AddCommentInjectionHelper_PresenterFactory.proxyPresenter(
          addCommentInjectionHelper,
          seedInstance,
          (Provider) slaAdaptiveTransferingRepositoryProvider,
          (Provider) issueNetworkRepositoryProvider,
          schedulersConfigProvider,
          provideErrorHandlerProvider);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final AddCommentRedirectActionFragmentSubcomponentBuilder builder) {
      // The fields are assigned in dependency order. Each create call reads the field values at
      // that moment, so a provider passed before it has been assigned would be captured as null.
      this.addCommentInjectionHelper = builder.addCommentInjectionHelper;
      this.seedInstance = builder.seedInstance;
      // The SLA repository depends only on SLAFieldsProvider_Factory, so it needs neither auth nor
      // the connection pool.
      this.slaAdaptiveTransferingRepositoryProvider =
          SlaAdaptiveTransferingRepository_Factory.create(
              SLAFieldsProvider_Factory.create());
      // This auth provider is built from the outer account repository and belongs to this
      // subcomponent only. The other subcomponents each create their own from the same outer
      // field.
      this.appAuthAccessProvider = AppAuthAccessProvider_Factory.create(accountRepositoryProvider);
      // This must come after appAuthAccessProvider is assigned, because the network repository
      // factory takes it as its first argument.
      this.issueNetworkRepositoryProvider =
          IssueNetworkRepository_Factory.create(
              (Provider) appAuthAccessProvider, connectionPoolProvider);
    }

    @Override
    public void inject(AddCommentRedirectActionFragment arg0) {
      injectAddCommentRedirectActionFragment(arg0);
    }

    /**
     * A fresh AddCommentJiraconnectIntentProvider is created on every injection. The intent
     * provider is set before the presenter is created and injected.
     */
    private AddCommentRedirectActionFragment injectAddCommentRedirectActionFragment(
        AddCommentRedirectActionFragment instance) {
      AddCommentRedirectActionFragment_MembersInjector.injectAddCommentIntentProvider(
          instance, new AddCommentJiraconnectIntentProvider());
      AddCommentRedirectActionFragment_MembersInjector.injectPresenterRedirect(
          instance, getAddCommentRedirectActionPresenter());
      return instance;
    }
  }

  private final class CreateSubTaskRedirectFragmentSubcomponentBuilder
      extends
          IssueActionFragmentDefaultBuilders_CreateSubTaskRedirectionFragment.CreateSubTaskRedirectFragmentSubcomponent.Builder {
    private CreateSubTaskRedirectFragment.CreateSubTaskInjectionHelper createSubTaskInjectionHelper;

    private CreateSubTaskRedirectFragment seedInstance;

    @Override
    public IssueActionFragmentDefaultBuilders_CreateSubTaskRedirectionFragment.CreateSubTaskRedirectFragmentSubcomponent build() {
      // As in the add-comment builder, a missing helper is replaced by a default one, and a
      // missing seed makes build throw.
      if (createSubTaskInjectionHelper == null) {
        this.createSubTaskInjectionHelper = new CreateSubTaskRedirectFragment.CreateSubTaskInjectionHelper();
      }
      if (seedInstance == null) {
        throw new IllegalStateException(
            CreateSubTaskRedirectFragment.class.getCanonicalName() + " must be set");
      }
      return new CreateSubTaskRedirectFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(CreateSubTaskRedirectFragment arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }
  }

  private final class CreateSubTaskRedirectFragmentSubcomponentImpl
      implements
          IssueActionFragmentDefaultBuilders_CreateSubTaskRedirectionFragment.CreateSubTaskRedirectFragmentSubcomponent {
    private IssueNetworkRepository_Factory issueNetworkRepositoryProvider;

    private CreateSubTaskRedirectPresenter_Factory createSubTaskRedirectPresenterProvider;

    private AppAuthAccessProvider_Factory appAuthAccessProvider;

    private CreateSubTaskRedirectFragment.CreateSubTaskInjectionHelper createSubTaskInjectionHelper;

    private CreateSubTaskRedirectFragment seedInstance;

    private CreateSubTaskRedirectFragmentSubcomponentImpl(
        CreateSubTaskRedirectFragmentSubcomponentBuilder builder) {
      initialize(builder);
    }

    /**
     * The presenter comes from the helper, using the seed fragment and the
     * CreateSubTaskRedirectPresenter factory. It is requested anew on each inject call.
     */
    private CreateSubTaskRedirectFragment.MyPresenter getMyPresenter() {
      return CreateSubTaskRedirectFragment_CreateSubTaskInjectionHelper_PresenterFactory.proxyPresenter(
          createSubTaskInjectionHelper, seedInstance, createSubTaskRedirectPresenterProvider);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final CreateSubTaskRedirectFragmentSubcomponentBuilder builder) {
      this.createSubTaskInjectionHelper = builder.createSubTaskInjectionHelper;
      this.seedInstance = builder.seedInstance;
      // The order is fixed: auth provider, then issue repository, then presenter factory. Each
      // step consumes the field assigned just before it.
      this.appAuthAccessProvider = AppAuthAccessProvider_Factory.create(accountRepositoryProvider);
      this.issueNetworkRepositoryProvider =
          IssueNetworkRepository_Factory.create(
              (Provider) appAuthAccessProvider, connectionPoolProvider);
      // The presenter factory takes the repository together with the outer schedulers and error
      // handler. All three must already be set.
      this.createSubTaskRedirectPresenterProvider =
          CreateSubTaskRedirectPresenter_Factory.create(
              (Provider) issueNetworkRepositoryProvider, schedulersConfigProvider, provideErrorHandlerProvider);
    }

    @Override
    public void inject(CreateSubTaskRedirectFragment arg0) {
      injectCreateSubTaskRedirectFragment(arg0);
    }

    private CreateSubTaskRedirectFragment injectCreateSubTaskRedirectFragment(
        CreateSubTaskRedirectFragment instance) {
      // The intent provider is injected first, then the presenter. Both are tied to the seed
      // fragment held by this subcomponent.
      CreateSubTaskRedirectFragment_MembersInjector.injectCreateSubTaskIntentProvider(
          instance, new CreateSubTaskJiraconnectIntentProvider());
      CreateSubTaskRedirectFragment_MembersInjector.injectPresenter(
          instance, getMyPresenter());
      return instance;
    }
  }

  private final class DeleteIssueActionFragmentSubcomponentImpl
      implements
          IssueActionFragmentDefaultBuilders_DeleteIssueActionFragment.DeleteIssueActionFragmentSubcomponent {
    private IssueNetworkRepository_Factory issueNetworkRepositoryProvider;

    private AppAuthAccessProvider_Factory appAuthAccessProvider;

    private DeleteIssueActionFragment.DeleteIssueInjectionHelper deleteIssueInjectionHelper;

    private DeleteIssueActionFragment seedInstance;
  }

  /**
   * This builder has no injection helper, so build only checks that a seed fragment was supplied.
   */
  private final class EditIssueRedirectActionFragmentSubcomponentBuilder
      extends
          IssueActionFragmentDefaultBuilders_EditIssueRedirectActionFragment.EditIssueRedirectActionFragmentSubcomponent.Builder {
    private EditIssueRedirectActionFragment seedInstance;

    @Override
    public IssueActionFragmentDefaultBuilders_EditIssueRedirectActionFragment.EditIssueRedirectActionFragmentSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(
            EditIssueRedirectActionFragment.class.getCanonicalName() + " must be set");
      }
      return new EditIssueRedirectActionFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(EditIssueRedirectActionFragment arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }
  }

  private final class EditIssueRedirectActionFragmentSubcomponentImpl
      implements
          IssueActionFragmentDefaultBuilders_EditIssueRedirectActionFragment.EditIssueRedirectActionFragmentSubcomponent {
    /**
     * Nothing is read from the builder, because this subcomponent injects no presenter and needs
     * no providers.
     */
    private EditIssueRedirectActionFragmentSubcomponentImpl(
        EditIssueRedirectActionFragmentSubcomponentBuilder builder) {
    }

    @Override
    public void inject(EditIssueRedirectActionFragment arg0) {
      injectEditIssueRedirectActionFragment(arg0);
    }

    private EditIssueRedirectActionFragment injectEditIssueRedirectActionFragment(
        EditIssueRedirectActionFragment instance) {
      // Only a new EditIssueJiraconnectIntentProvider is injected. No other members of the
      // fragment are set.
      EditIssueRedirectActionFragment_MembersInjector.injectEditIssueIntentProvider(
          instance, new EditIssueJiraconnectIntentProvider());
      return instance;
    }
  }

  private final class IssueFilterBasicFragmentSubcomponentBuilder
      extends
          IssueFilterBasicBuilder_IssueBasicFilterFragment.IssueFilterBasicFragmentSubcomponent.Builder {
    /**
     * The helper is optional and replaced by a default in build. The seed fragment is required.
     */
    private IssueFilterBasicBuilder.IssueFilterBasicInjectionHelper issueFilterBasicInjectionHelper;

    private IssueFilterBasicFragment seedInstance;

    @Override
    public IssueFilterBasicBuilder_IssueBasicFilterFragment.IssueFilterBasicFragmentSubcomponent build() {
      if (issueFilterBasicInjectionHelper == null) {
        this.issueFilterBasicInjectionHelper = new IssueFilterBasicBuilder.IssueFilterBasicInjectionHelper();
      }
      if (seedInstance == null) {
        throw new IllegalStateException(
            IssueFilterBasicFragment.class.getCanonicalName() + " must be set");
      }
      return new IssueFilterBasicFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(IssueFilterBasicFragment arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }
  }

  private final class IssueFilterBasicFragmentSubcomponentImpl
      implements
          IssueFilterBasicBuilder_IssueBasicFilterFragment.IssueFilterBasicFragmentSubcomponent {
    private JqlReferencesNetworkRepository_Factory jqlReferencesNetworkRepositoryProvider;

    private UserNetworkRepository_Factory userNetworkRepositoryProvider;

    private ProjectFilterComponentFactory_Factory projectFilterComponentFactoryProvider;

    private IssueTypeFilterComponentFactory_Factory issueTypeFilterComponentFactoryProvider;

    private StatusFilterComponentFactory_Factory statusFilterComponentFactoryProvider;

    private ResolutionNetworkRepository_Factory resolutionNetworkRepositoryProvider;

    private ResolutionFilterComponentFactory_Factory resolutionFilterComponentFactoryProvider;

    private PriorityNetworkRepository_Factory priorityNetworkRepositoryProvider;

    private PriorityFilterComponentFactory_Factory priorityFilterComponentFactoryProvider;

    private LabelsCacheablesNetworkRepository_Factory labelsCacheablesNetworkRepositoryProvider;

    private LabelsFilterComponentFactory_Factory labelsFilterComponentFactoryProvider;

    private FilterComponentsHardcodedSource_Factory filterComponentsHardcodedSourceProvider;

    private IssueFilterBasicInteractor_Factory issueFilterBasicInteractorProvider;

    private IssueFilterBasicPresenter_Factory issueFilterBasicPresenterProvider;

    private AppAuthAccessProvider_Factory appAuthAccessProvider;

    private IssueFilterBasicBuilder.IssueFilterBasicInjectionHelper issueFilterBasicInjectionHelper;

    private IssueFilterBasicFragment seedInstance;

    private IssueFilterBasicFragmentSubcomponentImpl(
        IssueFilterBasicFragmentSubcomponentBuilder builder) {
      initialize(builder);
    }

    /**
     * The presenter is resolved through the helper against the seed fragment, using the factory
     * chain built in initialize.
     */
    private IssueFilterBasicContract.Presenter getPresenter() {
      return IssueFilterBasicBuilder_IssueFilterBasicInjectionHelper_PresenterFactory.proxyPresenter(
          issueFilterBasicInjectionHelper, seedInstance, issueFilterBasicPresenterProvider);
    }

    /**
     * The chain is assembled bottom-up: auth, then network repositories, then per-filter component
     * factories, then the hardcoded source, the interactor and finally the presenter. Any step
     * placed before one of its inputs would capture a null provider.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final IssueFilterBasicFragmentSubcomponentBuilder builder) {
      this.issueFilterBasicInjectionHelper = builder.issueFilterBasicInjectionHelper;
      this.seedInstance = builder.seedInstance;
      this.appAuthAccessProvider = AppAuthAccessProvider_Factory.create(accountRepositoryProvider);
      // The network repositories share the outer connection pool and root cache directory with
      // this subcomponent's auth provider. The argument order differs between factories;
      // resolution takes auth first, for example. Reordering must follow each create signature.
      this.jqlReferencesNetworkRepositoryProvider =
          JqlReferencesNetworkRepository_Factory.create(
              connectionPoolProvider, (Provider) appAuthAccessProvider, rootCacheDirProvider);
      this.userNetworkRepositoryProvider =
          UserNetworkRepository_Factory.create(
              connectionPoolProvider, (Provider) appAuthAccessProvider, rootCacheDirProvider);
      // The project, issue type and status factories wrap adaptive cache repositories created
      // without arguments. They depend on neither auth, the pool nor the cache directory.
      this.projectFilterComponentFactoryProvider =
          ProjectFilterComponentFactory_Factory.create(
              (Provider) ProjectAdaptiveCacheRepository_Factory.create());
      this.issueTypeFilterComponentFactoryProvider =
          IssueTypeFilterComponentFactory_Factory.create(
              (Provider) IssueTypeAdaptiveCacheRepository_Factory.create());
      this.statusFilterComponentFactoryProvider =
          StatusFilterComponentFactory_Factory.create(
              (Provider) StatusAdaptiveCacheRepository_Factory.create());
      this.resolutionNetworkRepositoryProvider =
          ResolutionNetworkRepository_Factory.create(
              (Provider) appAuthAccessProvider, connectionPoolProvider, rootCacheDirProvider);
      this.resolutionFilterComponentFactoryProvider =
          ResolutionFilterComponentFactory_Factory.create(
              (Provider) resolutionNetworkRepositoryProvider);
      this.priorityNetworkRepositoryProvider =
          PriorityNetworkRepository_Factory.create(
              connectionPoolProvider, (Provider) appAuthAccessProvider, rootCacheDirProvider);
      this.priorityFilterComponentFactoryProvider =
          PriorityFilterComponentFactory_Factory.create(
              (Provider) priorityNetworkRepositoryProvider);
      this.labelsCacheablesNetworkRepositoryProvider =
          LabelsCacheablesNetworkRepository_Factory.create(
              connectionPoolProvider, (Provider) appAuthAccessProvider, rootCacheDirProvider);
      this.labelsFilterComponentFactoryProvider =
          LabelsFilterComponentFactory_Factory.create(
              (Provider) labelsCacheablesNetworkRepositoryProvider);
      // The hardcoded source receives the user repository plus all six filter component factories.
      // The order follows the parameter order of its create method.
      this.filterComponentsHardcodedSourceProvider =
          FilterComponentsHardcodedSource_Factory.create(
              (Provider) userNetworkRepositoryProvider,
              projectFilterComponentFactoryProvider,
              issueTypeFilterComponentFactoryProvider,
              statusFilterComponentFactoryProvider,
              resolutionFilterComponentFactoryProvider,
              priorityFilterComponentFactoryProvider,
              labelsFilterComponentFactoryProvider);
      // The interactor combines the JQL references repository with the hardcoded source. Both are
      // assigned above.
      this.issueFilterBasicInteractorProvider =
          IssueFilterBasicInteractor_Factory.create(
              (Provider) jqlReferencesNetworkRepositoryProvider,
              (Provider) filterComponentsHardcodedSourceProvider);
      this.issueFilterBasicPresenterProvider =
          IssueFilterBasicPresenter_Factory.create(
              issueFilterBasicInteractorProvider, schedulersConfigProvider);
    }

    @Override
    public void inject(IssueFilterBasicFragment arg0) {
      injectIssueFilterBasicFragment(arg0);
    }

    private IssueFilterBasicFragment injectIssueFilterBasicFragment(
        IssueFilterBasicFragment instance) {
      IssueFilterBasicFragment_MembersInjector.injectPresenter(instance, getPresenter());
      return instance;
    }
  }
}
