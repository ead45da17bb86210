package net.obrino.jiraconnectandroid.app;
import dagger.internal.Preconditions;

import java.io.File;

import javax.inject.Provider;
import net.obrino.jiraconnectandroid.app.auth.AppAuthAccessProvider_Factory;
import net.obrino.jiraconnectandroid.app.issue.action.TransitIssueBlockerResolverJiraconnectIntentProvider;
import net.obrino.jiraconnectandroid.app.issue.core.FieldAdaptiveCacheRepository_Factory;
import net.obrino.jiraconnectandroid.app.issue.customs.SlaAdaptiveTransferingRepository_Factory;
import net.obrino.jiraconnectandroid.core.async.SchedulersConfig;
import net.obrino.jiraconnectandroid.core.errors.injection.CoreErrorsModule_ProvideErrorHandlerFactory;
import net.obrino.jiraconnectandroid.issue.actions.assignee.ChangeAssigneeActionFragment;
import net.obrino.jiraconnectandroid.issue.actions.assignee.ChangeAssigneeActionFragment_ChangeAssigneeInjectionHelper_PresenterFactory;
import net.obrino.jiraconnectandroid.issue.actions.assignee.ChangeAssigneeActionFragment_MembersInjector;
import net.obrino.jiraconnectandroid.issue.actions.assignee.ChangeAssigneeInteractor_Factory;
import net.obrino.jiraconnectandroid.issue.actions.assignee.ChangeAssigneePresenter;
import net.obrino.jiraconnectandroid.issue.actions.delete.DeleteIssueActionFragment;
import net.obrino.jiraconnectandroid.issue.actions.delete.DeleteIssueActionFragment_DeleteIssueInjectionHelper_PresenterFactory;
import net.obrino.jiraconnectandroid.issue.actions.delete.DeleteIssueActionFragment_MembersInjector;
import net.obrino.jiraconnectandroid.issue.actions.delete.DeleteIssuePresenter;
import net.obrino.jiraconnectandroid.issue.actions.factory.IssueActionFragmentDefaultBuilders_ChangeAssigneeIssueActionFragment;
import net.obrino.jiraconnectandroid.issue.actions.factory.IssueActionFragmentDefaultBuilders_DeleteIssueActionFragment;
import net.obrino.jiraconnectandroid.issue.actions.factory.IssueActionFragmentDefaultBuilders_LinkIssueActionFragment;
import net.obrino.jiraconnectandroid.issue.actions.factory.IssueActionFragmentDefaultBuilders_TransitIssueActionFragment;
import net.obrino.jiraconnectandroid.issue.actions.factory.IssueActionFragmentDefaultBuilders_WatchIssueActionFragment;
import net.obrino.jiraconnectandroid.issue.actions.link.LinkIssueActionFragment;
import net.obrino.jiraconnectandroid.issue.actions.link.LinkIssueActionFragment_LinkIssueInjectionHelper_PresenterFactory;
import net.obrino.jiraconnectandroid.issue.actions.link.LinkIssueActionFragment_MembersInjector;
import net.obrino.jiraconnectandroid.issue.actions.link.LinkIssuePresenter;
import net.obrino.jiraconnectandroid.issue.actions.transition.TransitIssueActionFragment;
import net.obrino.jiraconnectandroid.issue.actions.transition.TransitIssueActionFragment_MembersInjector;
import net.obrino.jiraconnectandroid.issue.actions.transition.TransitIssueActionFragment_TransitIssueInjectionHelper_PresenterFactory;
import net.obrino.jiraconnectandroid.issue.actions.transition.TransitIssueInteractor_Factory;
import net.obrino.jiraconnectandroid.issue.actions.transition.TransitIssuePresenter;
import net.obrino.jiraconnectandroid.issue.actions.watch.WatchIssueActionFragment;
import net.obrino.jiraconnectandroid.issue.actions.watch.WatchIssueActionFragment_MembersInjector;
import net.obrino.jiraconnectandroid.issue.actions.watch.WatchIssueActionFragment_WatchIssueInjectionHelper_PresenterFactory;
import net.obrino.jiraconnectandroid.issue.actions.watch.WatchIssueInteractor_Factory;
import net.obrino.jiraconnectandroid.issue.actions.watch.WatchIssuePresenter;
import net.obrino.jiraconnectandroid.issue.core.data.IssueNetworkRepository_Factory;
import net.obrino.jiraconnectandroid.issue.core.data.SuggestedIssueNetworkRepository_Factory;
import net.obrino.jiraconnectandroid.issue.system.data.LinkNetworkRepository_Factory;
import net.obrino.jiraconnectandroid.issue.system.data.StatusTransitionNetworkRepository_Factory;
import net.obrino.jiraconnectandroid.issue.system.data.UserNetworkRepository_Factory;
import net.obrino.jiraconnectandroid.issue.system.data.WatchNetworkRepository_Factory;
import net.obrino.jiraconnectandroid.jiraconnect.arch.rerository.AccountRepository_Factory;
import net.obrino.jiraconnectandroid.jiraconnect.arch.rerository.rest.issue.SLAFieldsProvider_Factory;

import okhttp3.ConnectionPool;

/**
 * Implements GlobalComponent. It holds the providers shared by every issue-action subcomponent
 * below. These fields are read when a subcomponent initializes, so they must be set before any
 * subcomponent is built. Otherwise the factories created there capture null.
 */
public final class DaggerGlobalComponent implements GlobalComponent {
    /**
     * Passed unchanged to every presenter factory except the change-assignee one.
     */
    private Provider<SchedulersConfig> schedulersConfigProvider;

    private Provider<File> rootCacheDirProvider;

    private Provider<ConnectionPool> connectionPoolProvider;

    /**
     * Every subcomponent wraps this in its own AppAuthAccessProvider factory. Account access
     * therefore flows from this single source.
     */
    private AccountRepository_Factory accountRepositoryProvider;

    private CoreErrorsModule_ProvideErrorHandlerFactory provideErrorHandlerProvider;

    /**
     * Collects the fragment and an optional injection helper for one delete-issue subcomponent.
     * The same builder shape repeats for link, watch and transit.
     */
    private final class DeleteIssueActionFragmentSubcomponentBuilder extends IssueActionFragmentDefaultBuilders_DeleteIssueActionFragment.DeleteIssueActionFragmentSubcomponent.Builder {
      private DeleteIssueActionFragment seedInstance;

      private DeleteIssueActionFragment.DeleteIssueInjectionHelper deleteIssueInjectionHelper;

      /**
       * Rejects null when it is set, so a null fragment fails here rather than later in build.
       */
      @Override
      public void seedInstance(DeleteIssueActionFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }

      @Override
      public IssueActionFragmentDefaultBuilders_DeleteIssueActionFragment.DeleteIssueActionFragmentSubcomponent build() {
        // The helper is optional and falls back to a fresh default instance. A caller may supply
        // its own only by writing this field.
        if (deleteIssueInjectionHelper == null) {
          this.deleteIssueInjectionHelper = new DeleteIssueActionFragment.DeleteIssueInjectionHelper();
        }
        // The seed is mandatory. Calling build without seedInstance throws IllegalStateException
        // naming the fragment class.
        if (seedInstance == null) {
          throw new IllegalStateException(DeleteIssueActionFragment.class.getCanonicalName() + " must be set");
        }
        return new DeleteIssueActionFragmentSubcomponentImpl(this);
      }
    }

    /**
     * Per-fragment graph for the delete action. Each subcomponent instance creates its own factory
     * objects. Only the outer providers are shared between subcomponents.
     */
    private final class DeleteIssueActionFragmentSubcomponentImpl implements IssueActionFragmentDefaultBuilders_DeleteIssueActionFragment.DeleteIssueActionFragmentSubcomponent {
      private DeleteIssueActionFragment seedInstance;

      private DeleteIssueActionFragment.DeleteIssueInjectionHelper deleteIssueInjectionHelper;

      private AppAuthAccessProvider_Factory appAuthAccessProvider;

      private IssueNetworkRepository_Factory issueNetworkRepositoryProvider;

      private DeleteIssueActionFragmentSubcomponentImpl(DeleteIssueActionFragmentSubcomponentBuilder builder) {
        initialize(builder);
      }

      /**
       * The raw Provider casts below pass concrete factory types where the parameter expects a
       * Provider. The unchecked warning they raise is suppressed for this method.
       */
      @SuppressWarnings("unchecked")
      private void initialize(final DeleteIssueActionFragmentSubcomponentBuilder builder) {
        this.deleteIssueInjectionHelper = builder.deleteIssueInjectionHelper;
        this.seedInstance = builder.seedInstance;
        // The auth factory must be assigned before the repositories below, because their create
        // calls capture its current value. If the order is swapped, they capture null.
        this.appAuthAccessProvider = AppAuthAccessProvider_Factory.create(accountRepositoryProvider);
        // The issue repository needs both the auth access and the shared connection pool.
        this.issueNetworkRepositoryProvider = IssueNetworkRepository_Factory.create((Provider) appAuthAccessProvider, connectionPoolProvider);
      }

      /**
       * The presenter is obtained anew on each inject call, so injecting twice runs the presenter
       * factory twice.
       */
      @Override
      public void inject(DeleteIssueActionFragment fragment) {
        injectDeleteIssueActionFragment(fragment);
      }

      private DeleteIssueActionFragment injectDeleteIssueActionFragment(DeleteIssueActionFragment instance) {
        DeleteIssueActionFragment_MembersInjector.injectPresenter(instance, getDeleteIssuePresenter());
        return instance;
      }

      /**
       * The presenter is built around the seeded fragment, not the fragment passed to inject. The
       * two are the same object only if the caller seeds and injects the same instance.
       */
      private DeleteIssuePresenter getDeleteIssuePresenter() {
        return DeleteIssueActionFragment_DeleteIssueInjectionHelper_PresenterFactory.proxyPresenter(deleteIssueInjectionHelper, seedInstance, (Provider) issueNetworkRepositoryProvider, schedulersConfigProvider, provideErrorHandlerProvider);
      }
    }

    private final class LinkIssueActionFragmentSubcomponentBuilder extends IssueActionFragmentDefaultBuilders_LinkIssueActionFragment.LinkIssueActionFragmentSubcomponent.Builder {
      private LinkIssueActionFragment seedInstance;

      private LinkIssueActionFragment.LinkIssueInjectionHelper linkIssueInjectionHelper;

      @Override
      public void seedInstance(LinkIssueActionFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }

      @Override
      public IssueActionFragmentDefaultBuilders_LinkIssueActionFragment.LinkIssueActionFragmentSubcomponent build() {
        if (linkIssueInjectionHelper == null) {
          this.linkIssueInjectionHelper = new LinkIssueActionFragment.LinkIssueInjectionHelper();
        }
        if (seedInstance == null) {
          throw new IllegalStateException(LinkIssueActionFragment.class.getCanonicalName() + " must be set");
        }
        return new LinkIssueActionFragmentSubcomponentImpl(this);
      }
    }

    private final class LinkIssueActionFragmentSubcomponentImpl implements IssueActionFragmentDefaultBuilders_LinkIssueActionFragment.LinkIssueActionFragmentSubcomponent {
      private LinkIssueActionFragment seedInstance;

      private LinkIssueActionFragment.LinkIssueInjectionHelper linkIssueInjectionHelper;

      private AppAuthAccessProvider_Factory appAuthAccessProvider;

      private LinkNetworkRepository_Factory linkNetworkRepositoryProvider;

      private SuggestedIssueNetworkRepository_Factory suggestedIssueNetworkRepositoryProvider;

      private LinkIssueActionFragmentSubcomponentImpl(LinkIssueActionFragmentSubcomponentBuilder builder) {
        initialize(builder);
      }

      @SuppressWarnings("unchecked")
      private void initialize(final LinkIssueActionFragmentSubcomponentBuilder builder) {
        this.linkIssueInjectionHelper = builder.linkIssueInjectionHelper;
        this.seedInstance = builder.seedInstance;
        this.appAuthAccessProvider = AppAuthAccessProvider_Factory.create(accountRepositoryProvider);
        // The link and suggestion repositories take the connection pool first and the auth access
        // second. This is the reverse of the issue repository's order.
        this.linkNetworkRepositoryProvider = LinkNetworkRepository_Factory.create(connectionPoolProvider, (Provider) appAuthAccessProvider);
        this.suggestedIssueNetworkRepositoryProvider = SuggestedIssueNetworkRepository_Factory.create(connectionPoolProvider, (Provider) appAuthAccessProvider);
      }

      @Override
      public void inject(LinkIssueActionFragment fragment) {
        injectLinkIssueActionFragment(fragment);
      }

      private LinkIssueActionFragment injectLinkIssueActionFragment(LinkIssueActionFragment instance) {
        LinkIssueActionFragment_MembersInjector.injectPresenter(instance, getLinkIssuePresenter());
        return instance;
      }

      private LinkIssuePresenter getLinkIssuePresenter() {
        // Link needs two repositories, one for links and one for suggested issues. The error
        // handler precedes the schedulers.
        return LinkIssueActionFragment_LinkIssueInjectionHelper_PresenterFactory.proxyPresenter(linkIssueInjectionHelper, seedInstance, (Provider) linkNetworkRepositoryProvider, (Provider) suggestedIssueNetworkRepositoryProvider, provideErrorHandlerProvider, schedulersConfigProvider);
      }
    }

    private final class WatchIssueActionFragmentSubcomponentBuilder extends IssueActionFragmentDefaultBuilders_WatchIssueActionFragment.WatchIssueActionFragmentSubcomponent.Builder {
      private WatchIssueActionFragment seedInstance;

      private WatchIssueActionFragment.WatchIssueInjectionHelper watchIssueInjectionHelper;

      @Override
      public void seedInstance(WatchIssueActionFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }

      @Override
      public IssueActionFragmentDefaultBuilders_WatchIssueActionFragment.WatchIssueActionFragmentSubcomponent build() {
        if (watchIssueInjectionHelper == null) {
          this.watchIssueInjectionHelper = new WatchIssueActionFragment.WatchIssueInjectionHelper();
        }
        if (seedInstance == null) {
          throw new IllegalStateException(WatchIssueActionFragment.class.getCanonicalName() + " must be set");
        }
        return new WatchIssueActionFragmentSubcomponentImpl(this);
      }
    }

    private final class WatchIssueActionFragmentSubcomponentImpl implements IssueActionFragmentDefaultBuilders_WatchIssueActionFragment.WatchIssueActionFragmentSubcomponent {
      private WatchIssueActionFragment seedInstance;

      private WatchIssueActionFragment.WatchIssueInjectionHelper watchIssueInjectionHelper;

      private AppAuthAccessProvider_Factory appAuthAccessProvider;

      private IssueNetworkRepository_Factory issueNetworkRepositoryProvider;

      private WatchNetworkRepository_Factory watchNetworkRepositoryProvider;

      private WatchIssueInteractor_Factory watchIssueInteractorProvider;

      private WatchIssueActionFragmentSubcomponentImpl(WatchIssueActionFragmentSubcomponentBuilder builder) {
        initialize(builder);
      }

      @SuppressWarnings("unchecked")
      private void initialize(final WatchIssueActionFragmentSubcomponentBuilder builder) {
        this.watchIssueInjectionHelper = builder.watchIssueInjectionHelper;
        this.seedInstance = builder.seedInstance;
        this.appAuthAccessProvider = AppAuthAccessProvider_Factory.create(accountRepositoryProvider);
        this.issueNetworkRepositoryProvider = IssueNetworkRepository_Factory.create((Provider) appAuthAccessProvider, connectionPoolProvider);
        this.watchNetworkRepositoryProvider = WatchNetworkRepository_Factory.create(connectionPoolProvider, (Provider) appAuthAccessProvider);
        // The interactor depends on both the issue and watch repositories. Both must be assigned
        // above before this line runs.
        this.watchIssueInteractorProvider = WatchIssueInteractor_Factory.create((Provider) issueNetworkRepositoryProvider, (Provider) watchNetworkRepositoryProvider);
      }

      @Override
      public void inject(WatchIssueActionFragment fragment) {
        injectWatchIssueActionFragment(fragment);
      }

      private WatchIssueActionFragment injectWatchIssueActionFragment(WatchIssueActionFragment instance) {
        WatchIssueActionFragment_MembersInjector.injectPresenter(instance, getWatchIssuePresenter());
        return instance;
      }

      private WatchIssuePresenter getWatchIssuePresenter() {
        // The interactor factory is passed without a cast because its field is used directly.
        return WatchIssueActionFragment_WatchIssueInjectionHelper_PresenterFactory.proxyPresenter(watchIssueInjectionHelper, seedInstance, watchIssueInteractorProvider, schedulersConfigProvider, provideErrorHandlerProvider);
      }
    }

    private final class TransitIssueActionFragmentSubcomponentBuilder extends IssueActionFragmentDefaultBuilders_TransitIssueActionFragment.TransitIssueActionFragmentSubcomponent.Builder {
      private TransitIssueActionFragment seedInstance;

      private TransitIssueActionFragment.TransitIssueInjectionHelper transitIssueInjectionHelper;

      @Override
      public void seedInstance(TransitIssueActionFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }

      @Override
      public IssueActionFragmentDefaultBuilders_TransitIssueActionFragment.TransitIssueActionFragmentSubcomponent build() {
        if (transitIssueInjectionHelper == null) {
          this.transitIssueInjectionHelper = new TransitIssueActionFragment.TransitIssueInjectionHelper();
        }
        if (seedInstance == null) {
          throw new IllegalStateException(TransitIssueActionFragment.class.getCanonicalName() + " must be set");
        }
        return new TransitIssueActionFragmentSubcomponentImpl(this);
      }
    }

    private final class TransitIssueActionFragmentSubcomponentImpl implements IssueActionFragmentDefaultBuilders_TransitIssueActionFragment.TransitIssueActionFragmentSubcomponent {
      private TransitIssueActionFragment seedInstance;

      private TransitIssueActionFragment.TransitIssueInjectionHelper transitIssueInjectionHelper;

      private AppAuthAccessProvider_Factory appAuthAccessProvider;

      private StatusTransitionNetworkRepository_Factory statusTransitionNetworkRepositoryProvider;

      private IssueNetworkRepository_Factory issueNetworkRepositoryProvider;

      private SlaAdaptiveTransferingRepository_Factory slaAdaptiveTransferingRepositoryProvider;

      private TransitIssueInteractor_Factory transitIssueInteractorProvider;

      private TransitIssueActionFragmentSubcomponentImpl(TransitIssueActionFragmentSubcomponentBuilder builder) {
        initialize(builder);
      }

      @SuppressWarnings("unchecked")
      private void initialize(final TransitIssueActionFragmentSubcomponentBuilder builder) {
        this.transitIssueInjectionHelper = builder.transitIssueInjectionHelper;
        this.seedInstance = builder.seedInstance;
        this.appAuthAccessProvider = AppAuthAccessProvider_Factory.create(accountRepositoryProvider);
        this.statusTransitionNetworkRepositoryProvider = StatusTransitionNetworkRepository_Factory.create((Provider) appAuthAccessProvider, connectionPoolProvider);
        this.issueNetworkRepositoryProvider = IssueNetworkRepository_Factory.create((Provider) appAuthAccessProvider, connectionPoolProvider);
        // The SLA repository is built from a no-argument SLA fields factory. It therefore depends
        // on neither auth nor the connection pool.
        this.slaAdaptiveTransferingRepositoryProvider = SlaAdaptiveTransferingRepository_Factory.create(SLAFieldsProvider_Factory.create());
        // The field cache factory takes no arguments, so this is the only interactor dependency
        // not tied to the current account.
        this.transitIssueInteractorProvider = TransitIssueInteractor_Factory.create((Provider) statusTransitionNetworkRepositoryProvider, (Provider) issueNetworkRepositoryProvider, (Provider) slaAdaptiveTransferingRepositoryProvider, (Provider) FieldAdaptiveCacheRepository_Factory.create());
      }

      @Override
      public void inject(TransitIssueActionFragment fragment) {
        injectTransitIssueActionFragment(fragment);
      }

      private TransitIssueActionFragment injectTransitIssueActionFragment(TransitIssueActionFragment instance) {
        // The presenter is injected before the blocker resolver, and every inject call gets a new
        // resolver instance.
        TransitIssueActionFragment_MembersInjector.injectPresenter(instance, getTransitIssuePresenter());
        // This is the only action fragment that receives a second member besides its presenter.
        TransitIssueActionFragment_MembersInjector.injectTransitIssueBlockerResolverIntentProvider(instance, new TransitIssueBlockerResolverJiraconnectIntentProvider());
        return instance;
      }

      private TransitIssuePresenter getTransitIssuePresenter() {
        // The error handler comes before the schedulers here, as it does for the link presenter,
        // while the delete and watch presenters take them the other way round. Each call must
        // follow its own factory's parameter order.
        return TransitIssueActionFragment_TransitIssueInjectionHelper_PresenterFactory.proxyPresenter(transitIssueInjectionHelper, seedInstance, transitIssueInteractorProvider, provideErrorHandlerProvider, schedulersConfigProvider);
      }
    }

    /**
     * Holds the helper and seed for the change-assignee subcomponent. This builder declares no
     * seedInstance or build method of its own.
     */
    private final class ChangeAssigneeActionFragmentSubcomponentBuilder extends IssueActionFragmentDefaultBuilders_ChangeAssigneeIssueActionFragment.ChangeAssigneeActionFragmentSubcomponent.Builder {
      private ChangeAssigneeActionFragment.ChangeAssigneeInjectionHelper changeAssigneeInjectionHelper;

      private ChangeAssigneeActionFragment seedInstance;
    }

    private final class ChangeAssigneeActionFragmentSubcomponentImpl implements IssueActionFragmentDefaultBuilders_ChangeAssigneeIssueActionFragment.ChangeAssigneeActionFragmentSubcomponent {
      private ChangeAssigneeActionFragment seedInstance;

      private ChangeAssigneeActionFragment.ChangeAssigneeInjectionHelper changeAssigneeInjectionHelper;

      private AppAuthAccessProvider_Factory appAuthAccessProvider;

      private IssueNetworkRepository_Factory issueNetworkRepositoryProvider;

      private UserNetworkRepository_Factory userNetworkRepositoryProvider;

      private ChangeAssigneeInteractor_Factory changeAssigneeInteractorProvider;

      private ChangeAssigneeActionFragmentSubcomponentImpl(ChangeAssigneeActionFragmentSubcomponentBuilder builder) {
        initialize(builder);
      }

      @SuppressWarnings("unchecked")
      private void initialize(final ChangeAssigneeActionFragmentSubcomponentBuilder builder) {
        this.changeAssigneeInjectionHelper = builder.changeAssigneeInjectionHelper;
        this.seedInstance = builder.seedInstance;
        this.appAuthAccessProvider = AppAuthAccessProvider_Factory.create(accountRepositoryProvider);
        this.issueNetworkRepositoryProvider = IssueNetworkRepository_Factory.create((Provider) appAuthAccessProvider, connectionPoolProvider);
        // The user repository is the only one here that also takes the root cache directory
        // provider.
        this.userNetworkRepositoryProvider = UserNetworkRepository_Factory.create(connectionPoolProvider, (Provider) appAuthAccessProvider, rootCacheDirProvider);
        this.changeAssigneeInteractorProvider = ChangeAssigneeInteractor_Factory.create((Provider) issueNetworkRepositoryProvider, (Provider) userNetworkRepositoryProvider);
      }

      @Override
      public void inject(ChangeAssigneeActionFragment fragment) {
        injectChangeAssigneeActionFragment(fragment);
      }

      private ChangeAssigneeActionFragment injectChangeAssigneeActionFragment(ChangeAssigneeActionFragment instance) {
        ChangeAssigneeActionFragment_MembersInjector.injectPresenter(instance, getChangeAssigneePresenter());
        return instance;
      }

      private ChangeAssigneePresenter getChangeAssigneePresenter() {
        // Unlike the other presenters, this one receives no schedulers provider. It gets only the
        // interactor and the error handler.
        return ChangeAssigneeActionFragment_ChangeAssigneeInjectionHelper_PresenterFactory.proxyPresenter(changeAssigneeInjectionHelper, seedInstance, changeAssigneeInteractorProvider, provideErrorHandlerProvider);
      }
    }
}
