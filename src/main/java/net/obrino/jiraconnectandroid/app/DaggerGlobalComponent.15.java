package net.obrino.jiraconnectandroid.app;
import android.content.SharedPreferences;
import com.fenbenia.assets.external.AssetsQrCodeInteractorImpl;
import com.fenbenia.assets.repository.assets.AssetsRepositoryImpl;
import com.fenbenia.assets.repository.assets.local.AssetsLocalDataSource;
import com.fenbenia.assets.repository.assets.mapper.AssetsAttachmentsMapper;
import com.fenbenia.assets.repository.assets.mapper.AssetsAttributesMapper;
import com.fenbenia.assets.repository.assets.mapper.AssetsIssuesMapper;
import com.fenbenia.assets.repository.assets.mapper.AssetsMapper;
import com.fenbenia.assets.repository.assets.remote.AssetsRemoteSource;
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
import net.obrino.jiraconnectandroid.core.repository.user.entity.AvatarMapper;
import net.obrino.jiraconnectandroid.core.utils.ResourceManager;
import net.obrino.shortcuts.create.CreateShortcutInteractor;
import net.obrino.shortcuts.create.CreateShortcutViewModel;
import net.obrino.shortcuts.create.dialog.ShortcutNameDialog;
import net.obrino.shortcuts.create.dialog.ShortcutNameDialog_MembersInjector;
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
import net.obrino.shortcuts.create.factory.picker.PickerProviderHolder;
import net.obrino.shortcuts.create.factory.picker.activityStream.ActivityStreamConfigPickerProvider;
import net.obrino.shortcuts.create.factory.picker.activityStream.ActivityStreamOptionsProvider;
import net.obrino.shortcuts.create.factory.picker.activityStream.IssueTypesPickerProvider;
import net.obrino.shortcuts.di.ShortcutsUIModule_BindConfirmationBottomSheetDialog;
import net.obrino.shortcuts.di.ShortcutsUIModule_BindCreateShortcutFragment;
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
import net.obrino.shortcuts.main.presentation.ConfirmationBottomSheetDialog;
import net.obrino.shortcuts.main.presentation.ConfirmationBottomSheetDialog_MembersInjector;
import net.obrino.shortcuts.main.presentation.ShortcutsViewModel;

/**
 * Root component for the shortcuts screens. The five providers are shared by every nested
 * subcomponent below, and each one is read through get() at the moment a dependency is built.
 */
public final class DaggerGlobalComponent implements GlobalComponent {
  private Provider<CoroutineDispatcher> getDefaultDispatcherProvider;
  private Provider<Moshi> getMoshiProvider;
  private Provider<ResourceManager> providesResourceManagerProvider;
  private Provider<SharedPreferences> providesSharedPreferencesProvider;
  private Provider<File> rootCacheDirProvider;

  /**
   * Builds the graph for ShortcutNameDialog. Nothing is cached here, so every getter constructs a
   * new object on every call, and each injection builds a complete graph of its own.
   */
  private final class ShortcutNameDialogSubcomponentImpl implements ShortcutsUIModule_BindShortcutNameDialog.ShortcutNameDialogSubcomponent {
    /**
     * The builder is accepted but not read, so the seeded dialog never reaches the graph.
     */
    private ShortcutNameDialogSubcomponentImpl(ShortcutNameDialogSubcomponentBuilder builder) {
    }

    private ActivityStreamOptionsProvider getActivityStreamOptionsProvider() {
      return new ActivityStreamOptionsProvider(getActivityOptionsRepository());
    }

    private IssueTypessLocalSource getIssueTypessLocalSource() {
      // Repeats the construction in ConfirmationBottomSheetDialogSubcomponentImpl. A change to
      // these constructor arguments must be made in each copy.
      return new IssueTypessLocalSource(rootCacheDirProvider.get(), getMoshiProvider.get(), getDefaultDispatcherProvider.get(), getAccountRepositoryImpl());
    }

    private IssueTypeRemoteSource getIssueTypeRemoteSource() {
      return new IssueTypeRemoteSource(getNetworkBuilder(), getDefaultDispatcherProvider.get());
    }

    private IssueTypeRepositoryImpl getIssueTypeRepositoryImpl() {
      // A new IssueTypeDataMapper is created for each repository, so repositories never share a
      // mapper instance.
      return new IssueTypeRepositoryImpl(getIssueTypessLocalSource(), getIssueTypeRemoteSource(), new IssueTypeDataMapper());
    }

    private IssueTypesPickerProvider getIssueTypesPickerProvider() {
      return new IssueTypesPickerProvider(getIssueTypeRepositoryImpl(), getErrorHandler());
    }

    private ActivityStreamConfigPickerProvider getActivityStreamConfigPickerProvider() {
      // getIssuesSearchProvider and getProjectsProvider are also called directly in
      // getPickerProviderHolder. Each use is a separate call, so this picker and the holder share
      // those objects only if the called methods return a shared one.
      return new ActivityStreamConfigPickerProvider(providesResourceManagerProvider.get(), getIssuesSearchProvider(), getProjectsProvider(), getUsersPickerProvider(), getActivityStreamOptionsProvider(), getIssueTypesPickerProvider());
    }

    private PickerProviderHolder getPickerProviderHolder() {
      // The argument order must match the PickerProviderHolder constructor. Seven values are
      // passed by position, and any two with the same type could be swapped without a compile
      // error.
      return new PickerProviderHolder(getProjectsProvider(), getBoardsProvider(), getIssuesSearchProvider(), getFiltersPickerProvider(), getDashboardsPickerProvider(), getQueuePickerProvider(), getActivityStreamConfigPickerProvider());
    }

    private CreateShortcutViewModel.Factory getFactory() {
      // Each injection creates a new ShortcutsInteractor, CreateShortcutInteractor and
      // PickerProviderHolder, so state held in them is not carried across dialogs.
      return new CreateShortcutViewModel.Factory(getShortcutsInteractor(), getCreateShortcutInteractor(), providesResourceManagerProvider.get(), getPickerProviderHolder());
    }

    @Override
    public void inject(ShortcutNameDialog arg0) {
      injectShortcutNameDialog(arg0);
    }

    private ShortcutNameDialog injectShortcutNameDialog(ShortcutNameDialog instance) {
      // Sets the factory on the dialog. The instance passed in is the one that gets mutated, so
      // the return value is ignored.
      ShortcutNameDialog_MembersInjector.injectFactory(instance, getFactory());
      return instance;
    }
  }

  private final class ShortcutNameDialogSubcomponentBuilder extends ShortcutsUIModule_BindShortcutNameDialog.ShortcutNameDialogSubcomponent.Builder {
    private ShortcutNameDialog seedInstance;

    @Override
    public ShortcutsUIModule_BindShortcutNameDialog.ShortcutNameDialogSubcomponent build() {
      // build() refuses to create a subcomponent before seedInstance has run. This makes a missing
      // dialog fail at build time instead of at injection.
      if (seedInstance == null) {
        throw new IllegalStateException(ShortcutNameDialog.class.getCanonicalName() + " must be set");
      }
      return new ShortcutNameDialogSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(ShortcutNameDialog arg0) {
      // A null dialog is rejected here with NullPointerException, so the null check in build()
      // only catches the case where seedInstance was never called.
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }
  }

  /**
   * Builds the graph for ConfirmationBottomSheetDialog. Most of its getters duplicate those in
   * CreateShortcutFragmentSubcomponentImpl line for line, and both copies must be kept in step.
   */
  private final class ConfirmationBottomSheetDialogSubcomponentImpl implements ShortcutsUIModule_BindConfirmationBottomSheetDialog.ConfirmationBottomSheetDialogSubcomponent {
    private ConfirmationBottomSheetDialogSubcomponentImpl(ConfirmationBottomSheetDialogSubcomponentBuilder builder) {
    }

    private HomeConfigurationCloudRemoteSource getHomeConfigurationCloudRemoteSource() {
      return new HomeConfigurationCloudRemoteSource(getNetworkBuilder(), getDefaultDispatcherProvider.get());
    }

    private HomeConfigurationServerRemoteSource getHomeConfigurationServerRemoteSource() {
      return new HomeConfigurationServerRemoteSource(getNetworkBuilder(), getDefaultDispatcherProvider.get());
    }

    private HomeConfigurationLocalSource getHomeConfigurationLocalSource() {
      // The issue-type, asset and home-configuration local sources all use the same root cache
      // directory, Moshi instance and dispatcher from the outer providers.
      return new HomeConfigurationLocalSource(rootCacheDirProvider.get(), getMoshiProvider.get(), getDefaultDispatcherProvider.get(), getAccountRepositoryImpl());
    }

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
      // Eleven mappers are passed by position and must follow the ShortcutsDataMapper constructor
      // order. Each call creates three separate AvatarMapper instances, one each inside the
      // activity-stream, filter and project mappers.
      return new ShortcutsDataMapper(getActivityStreamMapper(), new CreateIssueMapper(), new DashboardMapper(), getFilterMapper(), new IssueMapper(), new IssueSearchMapper(), getProjectMapper(), new QrCodeMapper(), new UrlMapper(), new net.obrino.shortcuts.main.data.remote.mapper.BoardMapper(), new SdQueueMapper());
    }

    private ConfigurationRepositoryImpl getConfigurationRepositoryImpl() {
      // One ConfigurationRepositoryImpl gets both the cloud and server remote sources. Which one
      // it uses is decided inside the repository, not here.
      return new ConfigurationRepositoryImpl(getHomeConfigurationCloudRemoteSource(), getHomeConfigurationServerRemoteSource(), getHomeConfigurationLocalSource(), getShortcutsDataMapper(), getMoshiProvider.get(), getAccountRepositoryImpl());
    }

    private AssetsRemoteSource getAssetsRemoteSource() {
      return new AssetsRemoteSource(getNetworkBuilder(), getDefaultDispatcherProvider.get());
    }

    private AssetsLocalDataSource getAssetsLocalDataSource() {
      return new AssetsLocalDataSource(rootCacheDirProvider.get(), getMoshiProvider.get(), getDefaultDispatcherProvider.get(), getAccountRepositoryImpl());
    }

    private AssetsMapper getAssetsMapper() {
      return new AssetsMapper(new AssetsAttributesMapper(), new AssetsAttachmentsMapper(), new AssetsIssuesMapper());
    }

    private AssetsRepositoryImpl getAssetsRepositoryImpl() {
      // AssetsAttributesMapper is created twice, once inside AssetsMapper and once as a direct
      // argument, so the two are distinct instances.
      return new AssetsRepositoryImpl(getAssetsRemoteSource(), getAssetsLocalDataSource(), getAssetsMapper(), new AssetsAttributesMapper(), getJiraInstanceInfoRepository());
    }

    private ShortcutsInteractor getShortcutsInteractor() {
      // Every ShortcutsInteractor gets its own ShortcutsEncryptionManager.
      return new ShortcutsInteractor(getConfigurationRepositoryImpl(), new ShortcutsEncryptionManager(), getJiraInstanceInfoRepository(), getAssetsRepositoryImpl(), providesResourceManagerProvider.get());
    }

    private IssueTypessLocalSource getIssueTypessLocalSource() {
      return new IssueTypessLocalSource(rootCacheDirProvider.get(), getMoshiProvider.get(), getDefaultDispatcherProvider.get(), getAccountRepositoryImpl());
    }

    private IssueTypeRemoteSource getIssueTypeRemoteSource() {
      return new IssueTypeRemoteSource(getNetworkBuilder(), getDefaultDispatcherProvider.get());
    }

    private IssueTypeRepositoryImpl getIssueTypeRepositoryImpl() {
      return new IssueTypeRepositoryImpl(getIssueTypessLocalSource(), getIssueTypeRemoteSource(), new IssueTypeDataMapper());
    }

    private DebugPreferencesHelper getDebugPreferencesHelper() {
      return new DebugPreferencesHelper(providesSharedPreferencesProvider.get());
    }

    private ShortcutsViewModel.Factory getFactory() {
      // getShortcutsInteractor and getIssueTypeRepositoryImpl each build their full chains again,
      // so this factory's interactor and repository do not share local or remote sources with any
      // other injection.
      return new ShortcutsViewModel.Factory(getShortcutsInteractor(), providesResourceManagerProvider.get(), getAccountRepositoryImpl(), getIssueTypeRepositoryImpl(), new AssetsQrCodeInteractorImpl(), getDebugPreferencesHelper());
    }

    @Override
    public void inject(ConfirmationBottomSheetDialog arg0) {
      injectConfirmationBottomSheetDialog(arg0);
    }

    private ConfirmationBottomSheetDialog injectConfirmationBottomSheetDialog(
        ConfirmationBottomSheetDialog instance) {
      // Injects a factory whose graph is rebuilt on every inject call.
      ConfirmationBottomSheetDialog_MembersInjector.injectFactory(instance, getFactory());
      return instance;
    }
  }

  private final class ConfirmationBottomSheetDialogSubcomponentBuilder extends ShortcutsUIModule_BindConfirmationBottomSheetDialog.ConfirmationBottomSheetDialogSubcomponent.Builder {
    private ConfirmationBottomSheetDialog seedInstance;

    @Override
    public ShortcutsUIModule_BindConfirmationBottomSheetDialog.ConfirmationBottomSheetDialogSubcomponent build() {
      // As with the name dialog, build() fails fast when no dialog was seeded.
      if (seedInstance == null) {
        throw new IllegalStateException(ConfirmationBottomSheetDialog.class.getCanonicalName() + " must be set");
      }
      return new ConfirmationBottomSheetDialogSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(ConfirmationBottomSheetDialog arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }
  }

  /**
   * Builds the graph for CreateShortcutFragment. Its ShortcutsInteractor chain is constructed the
   * same way as in ConfirmationBottomSheetDialogSubcomponentImpl.
   */
  private final class CreateShortcutFragmentSubcomponentImpl implements ShortcutsUIModule_BindCreateShortcutFragment.CreateShortcutFragmentSubcomponent {
    private CreateShortcutFragmentSubcomponentImpl(
        CreateShortcutFragmentSubcomponentBuilder builder) {
    }

    private HomeConfigurationCloudRemoteSource getHomeConfigurationCloudRemoteSource() {
      return new HomeConfigurationCloudRemoteSource(getNetworkBuilder(), getDefaultDispatcherProvider.get());
    }

    private HomeConfigurationServerRemoteSource getHomeConfigurationServerRemoteSource() {
      return new HomeConfigurationServerRemoteSource(getNetworkBuilder(), getDefaultDispatcherProvider.get());
    }

    private HomeConfigurationLocalSource getHomeConfigurationLocalSource() {
      return new HomeConfigurationLocalSource(rootCacheDirProvider.get(), getMoshiProvider.get(), getDefaultDispatcherProvider.get(), getAccountRepositoryImpl());
    }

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
      return new ShortcutsDataMapper(getActivityStreamMapper(), new CreateIssueMapper(), new DashboardMapper(), getFilterMapper(), new IssueMapper(), new IssueSearchMapper(), getProjectMapper(), new QrCodeMapper(), new UrlMapper(), new net.obrino.shortcuts.main.data.remote.mapper.BoardMapper(), new SdQueueMapper());
    }

    private ConfigurationRepositoryImpl getConfigurationRepositoryImpl() {
      return new ConfigurationRepositoryImpl(getHomeConfigurationCloudRemoteSource(), getHomeConfigurationServerRemoteSource(), getHomeConfigurationLocalSource(), getShortcutsDataMapper(), getMoshiProvider.get(), getAccountRepositoryImpl());
    }

    private AssetsRemoteSource getAssetsRemoteSource() {
      return new AssetsRemoteSource(getNetworkBuilder(), getDefaultDispatcherProvider.get());
    }

    private AssetsLocalDataSource getAssetsLocalDataSource() {
      return new AssetsLocalDataSource(rootCacheDirProvider.get(), getMoshiProvider.get(), getDefaultDispatcherProvider.get(), getAccountRepositoryImpl());
    }

    private AssetsMapper getAssetsMapper() {
      return new AssetsMapper(new AssetsAttributesMapper(), new AssetsAttachmentsMapper(), new AssetsIssuesMapper());
    }

    private AssetsRepositoryImpl getAssetsRepositoryImpl() {
      return new AssetsRepositoryImpl(getAssetsRemoteSource(), getAssetsLocalDataSource(), getAssetsMapper(), new AssetsAttributesMapper(), getJiraInstanceInfoRepository());
    }

    private ShortcutsInteractor getShortcutsInteractor() {
      return new ShortcutsInteractor(getConfigurationRepositoryImpl(), new ShortcutsEncryptionManager(), getJiraInstanceInfoRepository(), getAssetsRepositoryImpl(), providesResourceManagerProvider.get());
    }

    private QrCodeShortcutFactory getQrCodeShortcutFactory() {
      // QrCodeShortcutFactory, CreateIssueShortcutFactory, SearchShortcutFactory and
      // ActivityStreamShortcutFactory take the ResourceManager. The other shortcut factories are
      // created with no arguments.
      return new QrCodeShortcutFactory(providesResourceManagerProvider.get());
    }

    private CreateIssueShortcutFactory getCreateIssueShortcutFactory() {
      return new CreateIssueShortcutFactory(providesResourceManagerProvider.get());
    }

    private SearchShortcutFactory getSearchShortcutFactory() {
      return new SearchShortcutFactory(providesResourceManagerProvider.get());
    }

    private ActivityStreamShortcutFactory getActivityStreamShortcutFactory() {
      return new ActivityStreamShortcutFactory(providesResourceManagerProvider.get());
    }

    private CreateShortcutFactory getCreateShortcutFactory() {
      // Eleven factories are passed by position and must match the CreateShortcutFactory
      // constructor order. A new set is created on every call.
      return new CreateShortcutFactory(getQrCodeShortcutFactory(), new ExternalUrlShortcutFactory(), new ProjectShortcutFactory(), new BoardShortcutFactory(), getCreateIssueShortcutFactory(), new IssueShortcutFactory(), new FiltersShortcutFactory(), getSearchShortcutFactory(), new DashboardsShortcutFactory(), new SdQueueShortcutFactory(), getActivityStreamShortcutFactory());
    }

    private CreateShortcutInteractor getCreateShortcutInteractor() {
      return new CreateShortcutInteractor(getCreateShortcutFactory());
    }
  }
}
