package net.obrino.jiraconnectandroid.app;

import android.app.Activity;
import android.app.Application;
import android.app.DownloadManager;
import android.app.Fragment;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.ContentProvider;
import android.content.Context;
import android.content.SharedPreferences;

import coil.ImageLoader;

import com.fenbenia.adfkit.AdfUIModule_BindFormsActivity;
import com.fenbenia.adfkit.adf.AdfInteractorImpl;
import com.fenbenia.adfkit.adfUI.AdfUiInteractor;
import com.fenbenia.adfkit.adfUI.renderer.mark.MarkSpandererFactory;
import com.fenbenia.adfkit.adfUI.renderer.node.ChildNodesRenderer;
import com.fenbenia.adfkit.adfUI.renderer.node.InlineNodesSpanderers;
import com.fenbenia.adfkit.adfUI.renderer.node.NodeRenderersWrapper;
import com.fenbenia.adfkit.adfUI.renderer.node.TopLevelNodesRenderer;
import com.fenbenia.adfkit.adfUI.renderer.node.child.LayoutColumnNodeRenderer;
import com.fenbenia.adfkit.adfUI.renderer.node.child.ListItemNodeRenderer;
import com.fenbenia.adfkit.adfUI.renderer.node.child.MediaNodeRenderer;
import com.fenbenia.adfkit.adfUI.renderer.node.inline.HardBreakNodeSpanderer;
import com.fenbenia.adfkit.adfUI.renderer.node.inline.StatusNodeSpanderer;
import com.fenbenia.adfkit.adfUI.renderer.node.inline.TextNodeSpanderer;
import com.fenbenia.adfkit.adfUI.renderer.node.topLevel.BlockquoteNodeRenderer;
import com.fenbenia.adfkit.adfUI.renderer.node.topLevel.BulletListNodeRenderer;
import com.fenbenia.adfkit.adfUI.renderer.node.topLevel.CodeBlockNodeRenderer;
import com.fenbenia.adfkit.adfUI.renderer.node.topLevel.ExtensionNodeRenderer;
import com.fenbenia.adfkit.adfUI.renderer.node.topLevel.HeadingNodeRenderer;
import com.fenbenia.adfkit.adfUI.renderer.node.topLevel.LayoutSectionNodeRenderer;
import com.fenbenia.adfkit.adfUI.renderer.node.topLevel.MediaSingleNodeRenderer;
import com.fenbenia.adfkit.adfUI.renderer.node.topLevel.OrderedListNodeRenderer;
import com.fenbenia.adfkit.adfUI.renderer.node.topLevel.PanelNodeRenderer;
import com.fenbenia.adfkit.adfUI.renderer.node.topLevel.ParagraphNodeRenderer;
import com.fenbenia.adfkit.adfUI.renderer.node.topLevel.RootNodeRendererImpl;
import com.fenbenia.adfkit.adfUI.renderer.node.topLevel.RuleNodeRenderer;
import com.fenbenia.adfkit.adfUI.renderer.node.topLevel.TableNodeRenderer;
import com.fenbenia.adfkit.details.FormsActivity;
import com.fenbenia.adfkit.details.FormsActivity_MembersInjector;
import com.fenbenia.adfkit.details.FormsInteractorImpl;
import com.fenbenia.adfkit.details.FormsViewModel;
import com.fenbenia.adfkit.details.data.AdfNodesMapper;
import com.fenbenia.adfkit.details.data.FormsMapper;
import com.fenbenia.adfkit.details.data.FormsRepository;
import com.fenbenia.adfkit.details.data.local.FormsLocalDataSource;
import com.fenbenia.adfkit.details.data.mapper.mark.AlignmentMarkMapper;
import com.fenbenia.adfkit.details.data.mapper.mark.EmptyMarkMapper;
import com.fenbenia.adfkit.details.data.mapper.mark.LinkMarkMapper;
import com.fenbenia.adfkit.details.data.mapper.mark.MarksMapperContainer;
import com.fenbenia.adfkit.details.data.mapper.mark.SubSupMarkMapper;
import com.fenbenia.adfkit.details.data.mapper.mark.TextColorMarkMapper;
import com.fenbenia.adfkit.details.data.mapper.node.CodeBlockNodeMapper;
import com.fenbenia.adfkit.details.data.mapper.node.ContentNodesMapper;
import com.fenbenia.adfkit.details.data.mapper.node.DateNodeMapper;
import com.fenbenia.adfkit.details.data.mapper.node.DecisionListNodeMapper;
import com.fenbenia.adfkit.details.data.mapper.node.EmbedCardNodeMapper;
import com.fenbenia.adfkit.details.data.mapper.node.EmojiNodeMapper;
import com.fenbenia.adfkit.details.data.mapper.node.EmptyNodeMapper;
import com.fenbenia.adfkit.details.data.mapper.node.ExpandNodeMapper;
import com.fenbenia.adfkit.details.data.mapper.node.ExtensionNodeMapper;
import com.fenbenia.adfkit.details.data.mapper.node.HeadingNodeMapper;
import com.fenbenia.adfkit.details.data.mapper.node.InlineCardNodeMapper;
import com.fenbenia.adfkit.details.data.mapper.node.LayoutColumnNodeMapper;
import com.fenbenia.adfkit.details.data.mapper.node.ListNodesMapper;
import com.fenbenia.adfkit.details.data.mapper.node.MediaInlineNodeMapper;
import com.fenbenia.adfkit.details.data.mapper.node.MediaNodeMapper;
import com.fenbenia.adfkit.details.data.mapper.node.MediaSingleNodeMapper;
import com.fenbenia.adfkit.details.data.mapper.node.MentionNodeMapper;
import com.fenbenia.adfkit.details.data.mapper.node.PanelNodeMapper;
import com.fenbenia.adfkit.details.data.mapper.node.ParagraphNodeMapper;
import com.fenbenia.adfkit.details.data.mapper.node.PlaceholderNodeMapper;
import com.fenbenia.adfkit.details.data.mapper.node.RootNodeMapper;
import com.fenbenia.adfkit.details.data.mapper.node.StatusNodeMapper;
import com.fenbenia.adfkit.details.data.mapper.node.TableCellNodeMapper;
import com.fenbenia.adfkit.details.data.mapper.node.TableNodeMapper;
import com.fenbenia.adfkit.details.data.mapper.node.TaskListNodeMapper;
import com.fenbenia.adfkit.details.data.mapper.node.TextNodeMapper;
import com.fenbenia.adfkit.details.data.remote.FormsServerRemoteDataSource;
import com.fenbenia.adfkit.details.data.remote.api.NodesJsonAdapterFactoryWrapper_Factory;
import com.fenbenia.adfkit.details.data.remote.cloud.FormsCloudMapper;
import com.fenbenia.adfkit.details.data.remote.cloud.FormsCloudRemoteDataSource;
import com.fenbenia.adfkit.proforma.ProformaPickersContainer;
import com.fenbenia.adfkit.proforma.picker.AssetObjectPicker;
import com.fenbenia.adfkit.proforma.picker.ProformaItemPicker;
import com.fenbenia.assets.AssetsActivity;
import com.fenbenia.assets.AssetsActivity_MembersInjector;
import com.fenbenia.assets.di.ActivityJsonAdapterFactoryWrapper_Factory;
import com.fenbenia.assets.di.AssetsUIModule_BindAssetsActivity;
import com.fenbenia.assets.external.AssetsQrCodeInteractorImpl;
import com.fenbenia.assets.repository.activity.remote.ActivityMapper;
import com.fenbenia.assets.repository.activity.remote.ActivityRemoteSource;
import com.fenbenia.assets.repository.assets.AssetsRepositoryImpl;
import com.fenbenia.assets.repository.assets.local.AssetsLocalDataSource;
import com.fenbenia.assets.repository.assets.local.UserGroupsLocalSource;
import com.fenbenia.assets.repository.assets.mapper.AssetsAttachmentsMapper;
import com.fenbenia.assets.repository.assets.mapper.AssetsAttributesMapper;
import com.fenbenia.assets.repository.assets.mapper.AssetsIssuesMapper;
import com.fenbenia.assets.repository.assets.mapper.AssetsMapper;
import com.fenbenia.assets.repository.assets.remote.AssetsRemoteSource;
import com.fenbenia.assets.repository.assets.remote.UserGroupsRemoteSource;
import com.fenbenia.assets.repository.assets.remote.UserGroupsRepositoryImpl;
import com.fenbenia.assets.repository.assets.remote.api.groups.GroupsMapper;
import com.fenbenia.assets.ui.screens.assetDetails.AssetDetailsViewModel;
import com.fenbenia.assets.ui.screens.assetDetails.handler.AttributeHandlersInteractor;
import com.fenbenia.assets.ui.screens.assetDetails.handler.bitbucketRepo.BitbucketRepoAttributeUIHandler;
import com.fenbenia.assets.ui.screens.assetDetails.handler.bitbucketRepo.BitbucketRepoPickerConfig;
import com.fenbenia.assets.ui.screens.assetDetails.handler.bool.BooleanAttributeUIHandler;
import com.fenbenia.assets.ui.screens.assetDetails.handler.date.AssetsDatePickerConfig;
import com.fenbenia.assets.ui.screens.assetDetails.handler.date.DateAttributeUIHandler;
import com.fenbenia.assets.ui.screens.assetDetails.handler.group.GroupAttributeUIHandler;
import com.fenbenia.assets.ui.screens.assetDetails.handler.group.GroupsPickerConfig;
import com.fenbenia.assets.ui.screens.assetDetails.handler.objectReference.ObjectReferencePickerConfig;
import com.fenbenia.assets.ui.screens.assetDetails.handler.objectReference.ObjectReferenceUIHandler;
import com.fenbenia.assets.ui.screens.assetDetails.handler.project.ProjectAttributeUIHandler;
import com.fenbenia.assets.ui.screens.assetDetails.handler.project.ProjectPickerConfig;
import com.fenbenia.assets.ui.screens.assetDetails.handler.select.SelectAttributeUIHandler;
import com.fenbenia.assets.ui.screens.assetDetails.handler.select.SelectPickerConfig;
import com.fenbenia.assets.ui.screens.assetDetails.handler.status.StatusAttributeUIHandler;
import com.fenbenia.assets.ui.screens.assetDetails.handler.status.StatusPickerConfig;
import com.fenbenia.assets.ui.screens.assetDetails.handler.text.TextUIHandler;
import com.fenbenia.assets.ui.screens.assetDetails.handler.user.UserAttributeUIHandler;
import com.fenbenia.assets.ui.screens.assetDetails.handler.user.UserPickerConfig;
import com.fenbenia.assets.ui.screens.children.schema.AssetsSchemaListViewModel;
import com.fenbenia.assets.ui.screens.create.CreateAssetViewModel;
import com.fenbenia.assets.ui.screens.create.dialog.AssetSchemaPickerConfig;
import com.fenbenia.assets.ui.screens.create.dialog.AssetTypePickerConfig;
import com.fenbenia.dashboards.DashboardsActivity;
import com.fenbenia.dashboards.DashboardsActivity_MembersInjector;
import com.fenbenia.dashboards.common.di.DashboardUIModule_BindDashboardPickerFragment;
import com.fenbenia.dashboards.common.di.DashboardUIModule_BindDashboardsActivity;
import com.fenbenia.dashboards.common.repository.DashboardsDataMapper;
import com.fenbenia.dashboards.common.repository.DashboardsDataMapper_Factory;
import com.fenbenia.dashboards.common.repository.DashboardsRepositoryImpl;
import com.fenbenia.dashboards.common.repository.DashboardsRepositoryImpl_Factory;
import com.fenbenia.dashboards.common.repository.local.DashboardsLocalSource;
import com.fenbenia.dashboards.common.repository.local.DashboardsLocalSource_Factory;
import com.fenbenia.dashboards.common.repository.remote.DashboardsRemoteSource;
import com.fenbenia.dashboards.common.repository.remote.DashboardsRemoteSource_Factory;
import com.fenbenia.dashboards.details.DashboardViewModel;
import com.fenbenia.dashboards.details.gadget.GadgetRenderersFactory;
import com.fenbenia.dashboards.details.gadget.activityStream.ActivityStreamRendererFactory;
import com.fenbenia.dashboards.details.gadget.activityStream.rules.GadgetRulesInteractor;
import com.fenbenia.dashboards.details.gadget.filterBased.FilterRendererFactory;
import com.fenbenia.dashboards.details.gadget.pie.PieChartRendererFactory;
import com.fenbenia.dashboards.details.gadget.pie.repository.PieChartRepository;
import com.fenbenia.dashboards.details.gadget.pie.repository.local.PieChartDataLocalDataSource;
import com.fenbenia.dashboards.details.gadget.pie.repository.remote.PieChartDataMapper;
import com.fenbenia.dashboards.details.gadget.pie.repository.remote.PieChartDataRemoteSource;
import com.fenbenia.dashboards.details.gadget.stat.StatsRendererFactory;
import com.fenbenia.dashboards.details.gadget.stat.repository.StatsRepository;
import com.fenbenia.dashboards.details.gadget.stat.repository.local.StatsLocalDataSource;
import com.fenbenia.dashboards.details.gadget.stat.repository.remote.StatsDataMapper;
import com.fenbenia.dashboards.details.gadget.stat.repository.remote.StatsRemoteSource;
import com.fenbenia.dashboards.details.gadget.twoDimensionalStat.TwoDimensionalStatRendererFactory;
import com.fenbenia.dashboards.details.gadget.twoDimensionalStat.repository.TwoDimensionalStatRepository;
import com.fenbenia.dashboards.details.gadget.twoDimensionalStat.repository.local.TwoDimensionalStatLocalDataSource;
import com.fenbenia.dashboards.details.gadget.twoDimensionalStat.repository.remote.TwoDimensionalStatDataMapper;
import com.fenbenia.dashboards.details.gadget.twoDimensionalStat.repository.remote.TwoDimensionalStatRemoteSource;
import com.fenbenia.dashboards.details.gadget.web.WebViewRendererFactory;
import com.fenbenia.dashboards.picker.DashboardPickerFragment;
import com.fenbenia.dashboards.picker.DashboardPickerFragment_MembersInjector;
import com.fenbenia.dashboards.picker.DashboardPickerViewModel;
import com.google.mlkit.vision.codescanner.GmsBarcodeScanner;
import com.google.mlkit.vision.codescanner.GmsBarcodeScannerOptions;
import com.squareup.moshi.Moshi;

import dagger.android.AndroidInjector;
import dagger.android.DaggerApplication_MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.android.support.DaggerApplication;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;
import dagger.internal.SetBuilder;
import dagger.internal.SetFactory;

import io.reactivex.Observable;

import java.io.File;
import java.util.Collections;
import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

import net.obrino.jiraconnectandroid.agile.AgileModule;
import net.obrino.jiraconnectandroid.agile.AgileModule_ProvideAgileComponentsRepositoryFactory;
import net.obrino.jiraconnectandroid.agile.AgileModule_ProvideAgileItemsFactory;
import net.obrino.jiraconnectandroid.agile.AgileModule_ProvideAgileRepositoryFactory;
import net.obrino.jiraconnectandroid.agile.AgileModule_ProvidesAgileFragmentsFactoryFactory;
import net.obrino.jiraconnectandroid.agile.AgileModule_ProvidesAgileInteractorFactory;
import net.obrino.jiraconnectandroid.agile.interactor.AgileIssueInteractor;
import net.obrino.jiraconnectandroid.agile.plan.PlanFragment;
import net.obrino.jiraconnectandroid.agile.repository.AgileRepository;
import net.obrino.jiraconnectandroid.agile.ui.AgileHostFragment;
import net.obrino.jiraconnectandroid.agile.ui.AgileHostFragment_MembersInjector;
import net.obrino.jiraconnectandroid.agile.ui.AgileViewModel;
import net.obrino.jiraconnectandroid.agile.ui.fragments.BaseAgileFragment_MembersInjector;
import net.obrino.jiraconnectandroid.agile.ui.fragments.ReportBoardFragment;
import net.obrino.jiraconnectandroid.agile.work.WorkFragment;
import net.obrino.jiraconnectandroid.app.auth.AccountAuthModule;
import net.obrino.jiraconnectandroid.app.auth.AccountAuthModule_GetAccountDaoFactory;
import net.obrino.jiraconnectandroid.app.auth.AppAuthAccessProvider_Factory;
import net.obrino.jiraconnectandroid.app.auth.AuthManager;
import net.obrino.jiraconnectandroid.app.auth.AuthManager_Factory;
import net.obrino.jiraconnectandroid.app.auth.account.AccountRepositoryImpl;
import net.obrino.jiraconnectandroid.app.auth.account.AccountRepositoryImpl_Factory;
import net.obrino.jiraconnectandroid.app.auth.account.local.AccountLocalSource;
import net.obrino.jiraconnectandroid.app.auth.account.local.AccountLocalSource_Factory;
import net.obrino.jiraconnectandroid.app.auth.account.remote.AccountLegacyRemoteSource;
import net.obrino.jiraconnectandroid.app.auth.account.remote.AccountLegacyRemoteSource_Factory;
import net.obrino.jiraconnectandroid.app.auth.account.remote.AccountRemoteSource;
import net.obrino.jiraconnectandroid.app.auth.account.remote.AccountRemoteSource_Factory;
import net.obrino.jiraconnectandroid.app.filters.AdaptiveRunningIssueAppApi_Factory;
import net.obrino.jiraconnectandroid.app.home.HomeJiraconnectConfigProvider_Factory;
import net.obrino.jiraconnectandroid.app.home.HomeJiraconnectInitializationHook_Factory;
import net.obrino.jiraconnectandroid.app.home.HomeJiraconnectOuterFragmentFactory;
import net.obrino.jiraconnectandroid.app.home.HomeJiraconnectOuterNavigationProvider;
import net.obrino.jiraconnectandroid.app.home.HomeJiraconnectOuterNavigationProvider_Factory;
import net.obrino.jiraconnectandroid.app.issue.action.AddCommentJiraconnectIntentProvider;
import net.obrino.jiraconnectandroid.app.issue.action.CreateSubTaskJiraconnectIntentProvider;
import net.obrino.jiraconnectandroid.app.issue.action.EditIssueJiraconnectIntentProvider;
import net.obrino.jiraconnectandroid.app.issue.action.IssueActionJiraconnectActivitiesRedirection;
import net.obrino.jiraconnectandroid.app.issue.action.TransitIssueBlockerResolverJiraconnectIntentProvider;
import net.obrino.jiraconnectandroid.app.issue.core.FieldAdaptiveCacheRepository_Factory;
import net.obrino.jiraconnectandroid.app.issue.customs.SlaAdaptiveTransferingRepository_Factory;
import net.obrino.jiraconnectandroid.app.issue.filter.IssueFilterAdaptiveAppApi_Factory;
import net.obrino.jiraconnectandroid.app.issue.system.IssueTypeAdaptiveCacheRepository_Factory;
import net.obrino.jiraconnectandroid.app.issue.system.ProjectAdaptiveCacheRepository_Factory;
import net.obrino.jiraconnectandroid.app.issue.system.StatusAdaptiveCacheRepository_Factory;
import net.obrino.jiraconnectandroid.app.profile.DeviceConfig_Factory;
import net.obrino.jiraconnectandroid.app.profile.JSDInfoSource;
import net.obrino.jiraconnectandroid.app.profile.NetworkConfig_Factory;
import net.obrino.jiraconnectandroid.app.profile.ProfileNotificationsAdaptiveConfigurations_Factory;
import net.obrino.jiraconnectandroid.app.profile.ProfileNotificationsNetwork_Factory;
import net.obrino.jiraconnectandroid.app.profile.ProfileNotificationsSource_Factory;
import net.obrino.jiraconnectandroid.app.profile.ProfilePreferencesAdaptiveConfigurations_Factory;
import net.obrino.jiraconnectandroid.app.profile.ProfilePreferencesOptionsNetwork_Factory;
import net.obrino.jiraconnectandroid.app.profile.ProfileSettingsAdaptiveConfigurations_Factory;
import net.obrino.jiraconnectandroid.app.profile.ProfileUserAdaptiveProvider_Factory;
import net.obrino.jiraconnectandroid.app.profile.ProfileUserLogOutImpl_Factory;
import net.obrino.jiraconnectandroid.app.profile.UserConfig_Factory;
import net.obrino.jiraconnectandroid.core.async.SchedulersConfig;
import net.obrino.jiraconnectandroid.core.async.injection.CoreAsyncModule_SchedulersConfigFactory;
import net.obrino.jiraconnectandroid.core.async.injection.CoreModule;
import net.obrino.jiraconnectandroid.core.async.injection.CoreModule_ProvidesBarcodeScannerFactory;
import net.obrino.jiraconnectandroid.core.async.injection.CoreModule_ProvidesBarcodeScannerOptionsFactory;
import net.obrino.jiraconnectandroid.core.async.injection.CoreModule_ProvidesResourceManagerFactory;
import net.obrino.jiraconnectandroid.core.async.injection.CoreUiModule_BindImageSelectorActivity;
import net.obrino.jiraconnectandroid.core.async.injection.CoreUiModule_BindMapsActivity;
import net.obrino.jiraconnectandroid.core.async.injection.CoreUiModule_BindQrCodeScannerActivity;
import net.obrino.jiraconnectandroid.core.cache.injection.CoreCacheModule;
import net.obrino.jiraconnectandroid.core.cache.injection.CoreCacheModule_RootCacheDirFactory;
import net.obrino.jiraconnectandroid.core.compose.ui.picker.DatePickerConfig;
import net.obrino.jiraconnectandroid.core.config.DebugPreferencesHelper;
import net.obrino.jiraconnectandroid.core.config.PrefetchInteractor;
import net.obrino.jiraconnectandroid.core.config.PrefetchInteractor_Factory;
import net.obrino.jiraconnectandroid.core.entity.CoreAccount;
import net.obrino.jiraconnectandroid.core.errors.ErrorDescriber;
import net.obrino.jiraconnectandroid.core.errors.ErrorDispatcher;
import net.obrino.jiraconnectandroid.core.errors.ErrorHandler;
import net.obrino.jiraconnectandroid.core.errors.injection.CoreErrorsModule_Bindings_ErrorDispatcherFactory;
import net.obrino.jiraconnectandroid.core.errors.injection.CoreErrorsModule_ProvideErrorHandlerFactory;
import net.obrino.jiraconnectandroid.core.network.CertificateInteractor;
import net.obrino.jiraconnectandroid.core.network.CoreNetworkModule;
import net.obrino.jiraconnectandroid.core.network.CoreNetworkModule_ConnectionPoolFactory;
import net.obrino.jiraconnectandroid.core.network.CoreNetworkModule_FuelErrorDescriberFactory;
import net.obrino.jiraconnectandroid.core.network.CoreNetworkModule_ProvideRetrofitHttpErrorDescriberFactory;
import net.obrino.jiraconnectandroid.core.network.retrofit.NetworkBuilder;
import net.obrino.jiraconnectandroid.core.network.retrofit.NetworkBuilder_Factory;
import net.obrino.jiraconnectandroid.core.network.retrofit.OkHttpContainer;
import net.obrino.jiraconnectandroid.core.network.retrofit.OkhttpModule;
import net.obrino.jiraconnectandroid.core.network.retrofit.OkhttpModule_GetCoilBVuilderFactory;
import net.obrino.jiraconnectandroid.core.network.retrofit.OkhttpModule_GetLoggingInterceptorFactory;
import net.obrino.jiraconnectandroid.core.network.retrofit.OkhttpModule_GetLoggingInterceptorLevelFactory;
import net.obrino.jiraconnectandroid.core.network.retrofit.OkhttpModule_GetOkHttpClientContainerFactory;
import net.obrino.jiraconnectandroid.core.network.retrofit.interceptors.AuthErrorInterceptor_Factory;
import net.obrino.jiraconnectandroid.core.repository.EmptyNetworkBuilder;
import net.obrino.jiraconnectandroid.core.repository.agile.AgileCoreRepositoryImpl;
import net.obrino.jiraconnectandroid.core.repository.agile.local.AgileCoreLocalSource;
import net.obrino.jiraconnectandroid.core.repository.board.BoardRepository;
import net.obrino.jiraconnectandroid.core.repository.issue.type.IssueTypeRepositoryImpl;
import net.obrino.jiraconnectandroid.core.repository.issue.type.entity.IssueTypeDataMapper;
import net.obrino.jiraconnectandroid.core.repository.issue.type.local.IssueTypessLocalSource;
import net.obrino.jiraconnectandroid.core.repository.issue.type.remote.IssueTypeRemoteSource;
import net.obrino.jiraconnectandroid.core.repository.mdmConfig.MdmConfigurationInteractor;
import net.obrino.jiraconnectandroid.core.repository.media.AtlassianMediaNetworkBuilder;
import net.obrino.jiraconnectandroid.core.repository.media.AtlassianMediaUploader;
import net.obrino.jiraconnectandroid.core.repository.media.MediaRepository;
import net.obrino.jiraconnectandroid.core.repository.project.ProjectRepository;
import net.obrino.jiraconnectandroid.core.repository.project.components.ProjectComponentsRepository;
import net.obrino.jiraconnectandroid.core.repository.project.versions.ProjectVersionsRepository;
import net.obrino.jiraconnectandroid.core.repository.serverInfo.JiraInstanceInfoRepository;
import net.obrino.jiraconnectandroid.core.repository.serviceDesk.ServiceDeskRepository;
import net.obrino.jiraconnectandroid.core.repository.user.UsersRepositoryImpl;
import net.obrino.jiraconnectandroid.core.repository.user.entity.AvatarMapper;
import net.obrino.jiraconnectandroid.core.repository.user.entity.UserInfoMapper;
import net.obrino.jiraconnectandroid.core.repository.user.remote.UsersCloudRemoteSource;
import net.obrino.jiraconnectandroid.core.repository.user.remote.UsersServerRemoteSource;
import net.obrino.jiraconnectandroid.core.trash.DashboardFragmentFactory;
import net.obrino.jiraconnectandroid.core.trash.FilterListingFragmentFactory;
import net.obrino.jiraconnectandroid.core.trash.IssueShortcutsNavigationHost;
import net.obrino.jiraconnectandroid.core.ui.image.ImageSelectorActivity;
import net.obrino.jiraconnectandroid.core.ui.maps.MapsActivity;
import net.obrino.jiraconnectandroid.core.ui.maps.MapsActivity_MembersInjector;
import net.obrino.jiraconnectandroid.core.ui.qrcode.QrCodeScannerActivity;
import net.obrino.jiraconnectandroid.core.ui.qrcode.QrCodeScannerActivity_MembersInjector;
import net.obrino.jiraconnectandroid.core.utils.FileLoggingTree_Factory;
import net.obrino.jiraconnectandroid.core.utils.LoggingInteractor;
import net.obrino.jiraconnectandroid.core.utils.ResourceManager;
import net.obrino.jiraconnectandroid.core.utils.UrlPathDecoder;
import net.obrino.jiraconnectandroid.core.utils.navigation.NavigationHelper;
import net.obrino.jiraconnectandroid.core.utils.navigation.NavigationHelper_Factory;
import net.obrino.jiraconnectandroid.core.utils.navigation.UrlNavigationInteractor;
import net.obrino.jiraconnectandroid.core.utils.navigation.destinationFactory.ExternalBrowserNavigationImpl;
import net.obrino.jiraconnectandroid.core.utils.navigation.destinationFactory.IssueDetailsNavigation;
import net.obrino.jiraconnectandroid.core.utils.navigation.destinationFactory.ProjectDetailsNavigation;
import net.obrino.jiraconnectandroid.core.utils.qrCode.BarcodeScannerInteractor;
import net.obrino.jiraconnectandroid.core.xmlUi.BaseFragment;
import net.obrino.jiraconnectandroid.core.xmlUi.BaseFragment_MembersInjector;
import net.obrino.jiraconnectandroid.core.xmlUi.components.ActivityStreamComponentFactory;
import net.obrino.jiraconnectandroid.core.xmlUi.components.AgileComponentsFactory;
import net.obrino.jiraconnectandroid.core.xmlUi.components.AgileComponentsHelper;
import net.obrino.jiraconnectandroid.core.xmlUi.components.AgileComponentsRepository;
import net.obrino.jiraconnectandroid.core.xmlUi.components.IssueComponentsFactory;
import net.obrino.jiraconnectandroid.core.xmlUi.picker.impl.provider.BoardsProvider;
import net.obrino.jiraconnectandroid.core.xmlUi.picker.impl.provider.DashboardsFavoritablePickerProvider;
import net.obrino.jiraconnectandroid.core.xmlUi.picker.impl.provider.FormsPickerProvider;
import net.obrino.jiraconnectandroid.core.xmlUi.picker.impl.provider.IssuesSearchProvider;
import net.obrino.jiraconnectandroid.core.xmlUi.picker.impl.provider.ProjectsProvider;
import net.obrino.jiraconnectandroid.filter.IssueShortcutsNavigation;
import net.obrino.jiraconnectandroid.filter.IssueShortcutsNavigation_Factory;
import net.obrino.jiraconnectandroid.filter.core.data.FilterMixSourceRepository_Factory;
import net.obrino.jiraconnectandroid.filter.core.data.PresetFilterResourceRepository_Factory;
import net.obrino.jiraconnectandroid.filter.core.data.network.FilterRetrofitCloudNetwork_Factory;
import net.obrino.jiraconnectandroid.filter.core.data.network.FilterRetrofitServerNetwork_Factory;
import net.obrino.jiraconnectandroid.filter.core.data.network.FilterRetrofitUniversalNetwork_Factory;
import net.obrino.jiraconnectandroid.filter.filters.FiltersFragment;
import net.obrino.jiraconnectandroid.filter.filters.FiltersFragment_MembersInjector;
import net.obrino.jiraconnectandroid.filter.filters.FiltersViewModel;
import net.obrino.jiraconnectandroid.filter.filters.data.FiltersRepositoryImpl;
import net.obrino.jiraconnectandroid.filter.filters.data.local.DefaultFiltersLocalDataSource;
import net.obrino.jiraconnectandroid.filter.filters.data.local.FiltersLocalDataSource;
import net.obrino.jiraconnectandroid.filter.filters.data.remote.FiltersMapper;
import net.obrino.jiraconnectandroid.filter.filters.data.remote.FiltersRemoteDataSource;
import net.obrino.jiraconnectandroid.filter.listing.FilterListingBuilder_FilterListingInjectionHelper_ProvideFactory;
import net.obrino.jiraconnectandroid.filter.listing.FilterListingBuilder_FiltersDiscoveringFragment;
import net.obrino.jiraconnectandroid.filter.listing.FilterListingContract;
import net.obrino.jiraconnectandroid.filter.listing.FilterListingFragment;
import net.obrino.jiraconnectandroid.filter.listing.FilterListingFragmentFactoryImpl_Factory;
import net.obrino.jiraconnectandroid.filter.listing.FilterListingFragment_MembersInjector;
import net.obrino.jiraconnectandroid.filter.listing.FilterListingPresenter_Factory;
import net.obrino.jiraconnectandroid.filter.shortcuts.FilterShortcutsBuilder_FilterShortcutsInjectionHelper_ProvideFactory;
import net.obrino.jiraconnectandroid.filter.shortcuts.FilterShortcutsBuilder_FiltersHomeFragment;
import net.obrino.jiraconnectandroid.filter.shortcuts.FilterShortcutsContract;
import net.obrino.jiraconnectandroid.filter.shortcuts.FilterShortcutsFragment;
import net.obrino.jiraconnectandroid.filter.shortcuts.FilterShortcutsFragment_MembersInjector;
import net.obrino.jiraconnectandroid.filter.shortcuts.FilterShortcutsInteractor_Factory;
import net.obrino.jiraconnectandroid.filter.shortcuts.FilterShortcutsPresenter_Factory;
import net.obrino.jiraconnectandroid.home.HomeActivity;
import net.obrino.jiraconnectandroid.home.HomeActivity_MembersInjector;
import net.obrino.jiraconnectandroid.home.HomeBuilder;
import net.obrino.jiraconnectandroid.home.HomeBuilder_BindMainActivity;
import net.obrino.jiraconnectandroid.home.HomeBuilder_HomeInjectionHelper_PresenterFactory;
import net.obrino.jiraconnectandroid.home.HomeContract;
import net.obrino.jiraconnectandroid.home.HomePresenter_Factory;
import net.obrino.jiraconnectandroid.home.di.HomeUIModule_BindAdvancedSearchFragment;
import net.obrino.jiraconnectandroid.home.navigation.HomeUrlNavigation;
import net.obrino.jiraconnectandroid.home.navigators.FilterModulesNavigation;
import net.obrino.jiraconnectandroid.home.navigators.FilterModulesNavigation_Factory;
import net.obrino.jiraconnectandroid.home.navigators.IssueComponentFactoryImpl_Factory;
import net.obrino.jiraconnectandroid.home.navigators.IssueSearchProjectsNavigator;
import net.obrino.jiraconnectandroid.home.search.AdvancedSearchFragment;
import net.obrino.jiraconnectandroid.home.search.AdvancedSearchFragment_MembersInjector;
import net.obrino.jiraconnectandroid.home.search.AdvancedSearchViewModel;
import net.obrino.jiraconnectandroid.home.search.interactor.AssetsDataSearchInteractor;
import net.obrino.jiraconnectandroid.home.search.interactor.BoardsDataSearchInteractor;
import net.obrino.jiraconnectandroid.home.search.interactor.DashboardsDataSearchInteractor;
import net.obrino.jiraconnectandroid.home.search.interactor.FiltersDataSearchInteractor;
import net.obrino.jiraconnectandroid.home.search.interactor.IssueDataSearchInteractor;
import net.obrino.jiraconnectandroid.home.search.interactor.ProjectDataSearchInteractor;
import net.obrino.jiraconnectandroid.issue.actions.IssueActionExecutor;
import net.obrino.jiraconnectandroid.issue.actions.assignee.ChangeAssigneeActionFragment;
import net.obrino.jiraconnectandroid.issue.actions.assignee.ChangeAssigneeActionFragment_ChangeAssigneeInjectionHelper_PresenterFactory;
import net.obrino.jiraconnectandroid.issue.actions.assignee.ChangeAssigneeActionFragment_MembersInjector;
import net.obrino.jiraconnectandroid.issue.actions.assignee.ChangeAssigneeInteractor_Factory;
import net.obrino.jiraconnectandroid.issue.actions.assignee.ChangeAssigneePresenter;
import net.obrino.jiraconnectandroid.issue.actions.comment.AddCommentRedirectActionFragment;
import net.obrino.jiraconnectandroid.issue.actions.comment.AddCommentRedirectActionFragment_AddCommentInjectionHelper_PresenterFactory;
import net.obrino.jiraconnectandroid.issue.actions.comment.AddCommentRedirectActionFragment_MembersInjector;
import net.obrino.jiraconnectandroid.issue.actions.comment.AddCommentRedirectActionPresenter;
import net.obrino.jiraconnectandroid.issue.actions.delete.DeleteIssueActionFragment;
import net.obrino.jiraconnectandroid.issue.actions.delete.DeleteIssueActionFragment_DeleteIssueInjectionHelper_PresenterFactory;
import net.obrino.jiraconnectandroid.issue.actions.delete.DeleteIssueActionFragment_MembersInjector;
import net.obrino.jiraconnectandroid.issue.actions.delete.DeleteIssuePresenter;
import net.obrino.jiraconnectandroid.issue.actions.edit.EditIssueRedirectActionFragment;
import net.obrino.jiraconnectandroid.issue.actions.edit.EditIssueRedirectActionFragment_MembersInjector;
import net.obrino.jiraconnectandroid.issue.actions.factory.IssueActionFragmentDefaultBuilders_AddCommentRedirectActionFragment;
import net.obrino.jiraconnectandroid.issue.actions.factory.IssueActionFragmentDefaultBuilders_ChangeAssigneeIssueActionFragment;
import net.obrino.jiraconnectandroid.issue.actions.factory.IssueActionFragmentDefaultBuilders_CreateSubTaskRedirectionFragment;
import net.obrino.jiraconnectandroid.issue.actions.factory.IssueActionFragmentDefaultBuilders_DeleteIssueActionFragment;
import net.obrino.jiraconnectandroid.issue.actions.factory.IssueActionFragmentDefaultBuilders_EditIssueRedirectActionFragment;
import net.obrino.jiraconnectandroid.issue.actions.factory.IssueActionFragmentDefaultBuilders_LinkIssueActionFragment;
import net.obrino.jiraconnectandroid.issue.actions.factory.IssueActionFragmentDefaultBuilders_TransitIssueActionFragment;
import net.obrino.jiraconnectandroid.issue.actions.factory.IssueActionFragmentDefaultBuilders_WatchIssueActionFragment;
import net.obrino.jiraconnectandroid.issue.actions.factory.IssueActionFragmentDefaultFactory;
import net.obrino.jiraconnectandroid.issue.actions.link.LinkIssueActionFragment;
import net.obrino.jiraconnectandroid.issue.actions.link.LinkIssueActionFragment_LinkIssueInjectionHelper_PresenterFactory;
import net.obrino.jiraconnectandroid.issue.actions.link.LinkIssueActionFragment_MembersInjector;
import net.obrino.jiraconnectandroid.issue.actions.link.LinkIssuePresenter;
import net.obrino.jiraconnectandroid.issue.actions.subtask.CreateSubTaskRedirectFragment;
import net.obrino.jiraconnectandroid.issue.actions.subtask.CreateSubTaskRedirectFragment_CreateSubTaskInjectionHelper_PresenterFactory;
import net.obrino.jiraconnectandroid.issue.actions.subtask.CreateSubTaskRedirectFragment_MembersInjector;
import net.obrino.jiraconnectandroid.issue.actions.subtask.CreateSubTaskRedirectPresenter_Factory;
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
import net.obrino.jiraconnectandroid.issue.core.data.FieldAutocompletionNetworkRepository_Factory;
import net.obrino.jiraconnectandroid.issue.core.data.IssueFieldsLocalSource;
import net.obrino.jiraconnectandroid.issue.core.data.IssueFieldsMapper;
import net.obrino.jiraconnectandroid.issue.core.data.IssueFilterAdaptiveNetworkRepository_Factory;
import net.obrino.jiraconnectandroid.issue.core.data.IssueNetworkRepository_Factory;
import net.obrino.jiraconnectandroid.issue.core.data.JqlReferencesNetworkRepository_Factory;
import net.obrino.jiraconnectandroid.issue.core.data.LatestIssueSearchRemoteSource;
import net.obrino.jiraconnectandroid.issue.core.data.SuggestedIssueNetworkRepository_Factory;
import net.obrino.jiraconnectandroid.issue.core.errors.IssueCoreErrorsModule_ErrorDescriberFactory;
import net.obrino.jiraconnectandroid.issue.fields.composeRenderer.IconIssueFieldRenderer;
import net.obrino.jiraconnectandroid.issue.fields.composeRenderer.IssueFieldComposeRendererInteractorImpl;
import net.obrino.jiraconnectandroid.issue.fields.composeRenderer.SlaIssueFieldComposeRenderer;
import net.obrino.jiraconnectandroid.issue.fields.composeRenderer.StatusIssueFieldComposeRenderer;
import net.obrino.jiraconnectandroid.issue.fields.composeRenderer.StringIssueFieldRenderer;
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
import net.obrino.jiraconnectandroid.issue.search.IssuePreviewFieldsInteractor_Factory;
import net.obrino.jiraconnectandroid.issue.search.IssueSearchActivity;
import net.obrino.jiraconnectandroid.issue.search.IssueSearchActivity_MembersInjector;
import net.obrino.jiraconnectandroid.issue.search.IssueSearchBuilder;
import net.obrino.jiraconnectandroid.issue.search.IssueSearchBuilder_IssueSearchFragment;
import net.obrino.jiraconnectandroid.issue.search.IssueSearchBuilder_IssueSearchInjectionHelper_PresenterFactory;
import net.obrino.jiraconnectandroid.issue.search.IssueSearchContract;
import net.obrino.jiraconnectandroid.issue.search.IssueSearchFragment;
import net.obrino.jiraconnectandroid.issue.search.IssueSearchFragmentFactoryImpl;
import net.obrino.jiraconnectandroid.issue.search.IssueSearchFragment_MembersInjector;
import net.obrino.jiraconnectandroid.issue.search.IssueSearchInteractor_Factory;
import net.obrino.jiraconnectandroid.issue.search.IssueSearchPresenter_Factory;
import net.obrino.jiraconnectandroid.issue.search.IssueSearchRepositoryImpl;
import net.obrino.jiraconnectandroid.issue.search.IssuesListUrlNavigation;
import net.obrino.jiraconnectandroid.issue.search.LatestIssueMapper;
import net.obrino.jiraconnectandroid.issue.search.parserFactory.FieldParserFactory;
import net.obrino.jiraconnectandroid.issue.search.parserFactory.FieldParserFactory_Factory;
import net.obrino.jiraconnectandroid.issue.search.parserFactory.IssueParserImpl;
import net.obrino.jiraconnectandroid.issue.search.parserFactory.IssueParserImpl_Factory;
import net.obrino.jiraconnectandroid.issue.search.renderer.ComponentFieldRenderer;
import net.obrino.jiraconnectandroid.issue.search.renderer.ComponentFieldRenderer_Factory;
import net.obrino.jiraconnectandroid.issue.search.renderer.DateTimeFieldRenderer;
import net.obrino.jiraconnectandroid.issue.search.renderer.DateTimeFieldRenderer_Factory;
import net.obrino.jiraconnectandroid.issue.search.renderer.FieldRenderer;
import net.obrino.jiraconnectandroid.issue.search.renderer.FieldRenderer_Factory;
import net.obrino.jiraconnectandroid.issue.search.renderer.IssueTypeRenderer;
import net.obrino.jiraconnectandroid.issue.search.renderer.IssueTypeRenderer_Factory;
import net.obrino.jiraconnectandroid.issue.search.renderer.OptionFieldRenderer;
import net.obrino.jiraconnectandroid.issue.search.renderer.OptionFieldRenderer_Factory;
import net.obrino.jiraconnectandroid.issue.search.renderer.OptionWithChildFieldRenderer;
import net.obrino.jiraconnectandroid.issue.search.renderer.OptionWithChildFieldRenderer_Factory;
import net.obrino.jiraconnectandroid.issue.search.renderer.PriorityFieldRenderer;
import net.obrino.jiraconnectandroid.issue.search.renderer.PriorityFieldRenderer_Factory;
import net.obrino.jiraconnectandroid.issue.search.renderer.ProjectFieldRenderer;
import net.obrino.jiraconnectandroid.issue.search.renderer.ProjectFieldRenderer_Factory;
import net.obrino.jiraconnectandroid.issue.search.renderer.ResolutionFieldRenderer;
import net.obrino.jiraconnectandroid.issue.search.renderer.ResolutionFieldRenderer_Factory;
import net.obrino.jiraconnectandroid.issue.search.renderer.StatusFieldRenderer;
import net.obrino.jiraconnectandroid.issue.search.renderer.StatusFieldRenderer_Factory;
import net.obrino.jiraconnectandroid.issue.search.renderer.StringFieldRenderer;
import net.obrino.jiraconnectandroid.issue.search.renderer.StringFieldRenderer_Factory;
import net.obrino.jiraconnectandroid.issue.search.renderer.UserFieldRenderer;
import net.obrino.jiraconnectandroid.issue.search.renderer.UserFieldRenderer_Factory;
import net.obrino.jiraconnectandroid.issue.search.renderer.VersionFieldRenderer;
import net.obrino.jiraconnectandroid.issue.search.renderer.VersionFieldRenderer_Factory;
import net.obrino.jiraconnectandroid.issue.system.data.LabelsCacheablesNetworkRepository_Factory;
import net.obrino.jiraconnectandroid.issue.system.data.LinkNetworkRepository_Factory;
import net.obrino.jiraconnectandroid.issue.system.data.PriorityNetworkRepository_Factory;
import net.obrino.jiraconnectandroid.issue.system.data.ResolutionNetworkRepository_Factory;
import net.obrino.jiraconnectandroid.issue.system.data.StatusTransitionNetworkRepository_Factory;
import net.obrino.jiraconnectandroid.issue.system.data.UserNetworkRepository_Factory;
import net.obrino.jiraconnectandroid.issue.system.data.WatchNetworkRepository_Factory;
import net.obrino.jiraconnectandroid.jiraconnect.CoroutinesObservableAdapter;
import net.obrino.jiraconnectandroid.jiraconnect.CreateIssueActivity;
import net.obrino.jiraconnectandroid.jiraconnect.CreateIssueActivity_MembersInjector;
import net.obrino.jiraconnectandroid.jiraconnect.CreateIssueViewModel;
import net.obrino.jiraconnectandroid.jiraconnect.DashboardsFragment;
import net.obrino.jiraconnectandroid.jiraconnect.DashboardsFragment_MembersInjector;
import net.obrino.jiraconnectandroid.jiraconnect.EditIssueActivity;
import net.obrino.jiraconnectandroid.jiraconnect.EditIssueActivity_MembersInjector;
import net.obrino.jiraconnectandroid.jiraconnect.IssueSwipeActivity;
import net.obrino.jiraconnectandroid.jiraconnect.IssueSwipeActivity_MembersInjector;
import net.obrino.jiraconnectandroid.jiraconnect.MasterActivity;
import net.obrino.jiraconnectandroid.jiraconnect.MasterActivity_MembersInjector;
import net.obrino.jiraconnectandroid.jiraconnect.MyApplication;
import net.obrino.jiraconnectandroid.jiraconnect.ServiceDeskComponentFactoryImpl;
import net.obrino.jiraconnectandroid.jiraconnect.SettingsFragment;
import net.obrino.jiraconnectandroid.jiraconnect.SettingsFragment_MembersInjector;
import net.obrino.jiraconnectandroid.jiraconnect.activitystream.ActivityStreamActivity;
import net.obrino.jiraconnectandroid.jiraconnect.activitystream.ActivityStreamComponentFactoryImpl_Factory;
import net.obrino.jiraconnectandroid.jiraconnect.activitystream.ActivityStreamFragment;
import net.obrino.jiraconnectandroid.jiraconnect.activitystream.ActivityStreamFragment_MembersInjector;
import net.obrino.jiraconnectandroid.jiraconnect.activitystream.ActivityStreamModuleImpl;
import net.obrino.jiraconnectandroid.jiraconnect.activitystream.ActivityStreamModuleImpl_ProvidesXmlParserFactory;
import net.obrino.jiraconnectandroid.jiraconnect.activitystream.ActivityStreamViewModel;
import net.obrino.jiraconnectandroid.jiraconnect.activitystream.source.ActivityStreamRepositoryImpl;
import net.obrino.jiraconnectandroid.jiraconnect.activitystream.source.remote.ActivityStreamRemoteSource;
import net.obrino.jiraconnectandroid.jiraconnect.arch.injection.BuildersModule_BindActivityServiceDeskFragment;
import net.obrino.jiraconnectandroid.jiraconnect.arch.injection.BuildersModule_BindActivityStreamActivity;
import net.obrino.jiraconnectandroid.jiraconnect.arch.injection.BuildersModule_BindActivityStreamFragment;
import net.obrino.jiraconnectandroid.jiraconnect.arch.injection.BuildersModule_BindAgile;
import net.obrino.jiraconnectandroid.jiraconnect.arch.injection.BuildersModule_BindBaseAgileFragment;
import net.obrino.jiraconnectandroid.jiraconnect.arch.injection.BuildersModule_BindBaseFragment;
import net.obrino.jiraconnectandroid.jiraconnect.arch.injection.BuildersModule_BindBasePickerActivity;
import net.obrino.jiraconnectandroid.jiraconnect.arch.injection.BuildersModule_BindBlockerActivity;
import net.obrino.jiraconnectandroid.jiraconnect.arch.injection.BuildersModule_BindCreateIssueActivity;
import net.obrino.jiraconnectandroid.jiraconnect.arch.injection.BuildersModule_BindDashboardsActivity;
import net.obrino.jiraconnectandroid.jiraconnect.arch.injection.BuildersModule_BindEditIssueActivity;
import net.obrino.jiraconnectandroid.jiraconnect.arch.injection.BuildersModule_BindFiltersFragment;
import net.obrino.jiraconnectandroid.jiraconnect.arch.injection.BuildersModule_BindIssueDetailActivity;
import net.obrino.jiraconnectandroid.jiraconnect.arch.injection.BuildersModule_BindIssueSearchActivity;
import net.obrino.jiraconnectandroid.jiraconnect.arch.injection.BuildersModule_BindIssueSwipeActivity;
import net.obrino.jiraconnectandroid.jiraconnect.arch.injection.BuildersModule_BindListAccountLoginActivity;
import net.obrino.jiraconnectandroid.jiraconnect.arch.injection.BuildersModule_BindMasterActivity;
import net.obrino.jiraconnectandroid.jiraconnect.arch.injection.BuildersModule_BindMultiPickerActivity;
import net.obrino.jiraconnectandroid.jiraconnect.arch.injection.BuildersModule_BindNotificationActivity;
import net.obrino.jiraconnectandroid.jiraconnect.arch.injection.BuildersModule_BindReportFragment;
import net.obrino.jiraconnectandroid.jiraconnect.arch.injection.BuildersModule_BindSSOLoginActivity;
import net.obrino.jiraconnectandroid.jiraconnect.arch.injection.BuildersModule_BindSettingsFragment;
import net.obrino.jiraconnectandroid.jiraconnect.arch.injection.BuildersModule_BindSingleAccountLoginActivity;
import net.obrino.jiraconnectandroid.jiraconnect.arch.injection.BuildersModule_BindSinglePickerActivity;
import net.obrino.jiraconnectandroid.jiraconnect.arch.injection.BuildersModule_BindSplashActivity;
import net.obrino.jiraconnectandroid.jiraconnect.arch.injection.BuildersModule_BindWebViewListActivity;
import net.obrino.jiraconnectandroid.jiraconnect.arch.injection.BuildersModule_BindWorkFragment;
import net.obrino.jiraconnectandroid.jiraconnect.arch.injection.JiraconnectModule;
import net.obrino.jiraconnectandroid.jiraconnect.arch.injection.JiraconnectModule_ProvidesAtlassianApiTokenManagerFactory;
import net.obrino.jiraconnectandroid.jiraconnect.arch.injection.JiraconnectModule_ProvidesAtlassianMediaUploaderFactory;
import net.obrino.jiraconnectandroid.jiraconnect.arch.injection.JiraconnectModule_ProvidesCertificateInteractorFactory;
import net.obrino.jiraconnectandroid.jiraconnect.arch.injection.JiraconnectModule_ProvidesContextFactory;
import net.obrino.jiraconnectandroid.jiraconnect.arch.injection.JiraconnectModule_ProvidesCurrentAccountObservableFactory;
import net.obrino.jiraconnectandroid.jiraconnect.arch.injection.JiraconnectModule_ProvidesDashboardsFragmentFactoryFactory;
import net.obrino.jiraconnectandroid.jiraconnect.arch.injection.JiraconnectModule_ProvidesDownloadManagerFactory;
import net.obrino.jiraconnectandroid.jiraconnect.arch.injection.JiraconnectModule_ProvidesFormsInteractorImplFactory;
import net.obrino.jiraconnectandroid.jiraconnect.arch.injection.JiraconnectModule_ProvidesIssueDetailsNavigationFactory;
import net.obrino.jiraconnectandroid.jiraconnect.arch.injection.JiraconnectModule_ProvidesLoginRestRepositoryFactory;
import net.obrino.jiraconnectandroid.jiraconnect.arch.injection.JiraconnectModule_ProvidesMdmConfigInteractorFactory;
import net.obrino.jiraconnectandroid.jiraconnect.arch.injection.JiraconnectModule_ProvidesMyApplicationFactory;
import net.obrino.jiraconnectandroid.jiraconnect.arch.injection.JiraconnectModule_ProvidesRestFactory;
import net.obrino.jiraconnectandroid.jiraconnect.arch.injection.JiraconnectModule_ProvidesRoomDatabaseFactory;
import net.obrino.jiraconnectandroid.jiraconnect.arch.injection.JiraconnectModule_ProvidesServerInfoRepositoryFactory;
import net.obrino.jiraconnectandroid.jiraconnect.arch.injection.JiraconnectModule_ProvidesSharedPreferencesFactory;
import net.obrino.jiraconnectandroid.jiraconnect.arch.injection.RetrofitModule;
import net.obrino.jiraconnectandroid.jiraconnect.arch.injection.RetrofitModule_GetAdapterFactoryFactory;
import net.obrino.jiraconnectandroid.jiraconnect.arch.injection.RetrofitModule_GetConverterFactoryFactory;
import net.obrino.jiraconnectandroid.jiraconnect.arch.injection.RetrofitModule_GetMoshiFactory;
import net.obrino.jiraconnectandroid.jiraconnect.arch.injection.RetrofitModule_GetRetrofitFactory;
import net.obrino.jiraconnectandroid.jiraconnect.arch.interactor.CreateIssueInteractor;
import net.obrino.jiraconnectandroid.jiraconnect.arch.interactor.InsightInteractor;
import net.obrino.jiraconnectandroid.jiraconnect.arch.interactor.InsightInteractor_Factory;
import net.obrino.jiraconnectandroid.jiraconnect.arch.interactor.InsightInteractor_MembersInjector;
import net.obrino.jiraconnectandroid.jiraconnect.arch.interactor.IssueActionsInteractor;
import net.obrino.jiraconnectandroid.jiraconnect.arch.interactor.IssueActionsInteractor_Factory;
import net.obrino.jiraconnectandroid.jiraconnect.arch.interactor.IssueActionsInteractor_MembersInjector;
import net.obrino.jiraconnectandroid.jiraconnect.arch.interactor.IssueInteractor;
import net.obrino.jiraconnectandroid.jiraconnect.arch.interactor.IssueInteractor_Factory;
import net.obrino.jiraconnectandroid.jiraconnect.arch.interactor.IssueInteractor_MembersInjector;
import net.obrino.jiraconnectandroid.jiraconnect.arch.interactor.IssueTimerInteractor;
import net.obrino.jiraconnectandroid.jiraconnect.arch.interactor.IssueTimerInteractor_Factory;
import net.obrino.jiraconnectandroid.jiraconnect.arch.interactor.IssueTimerInteractor_MembersInjector;
import net.obrino.jiraconnectandroid.jiraconnect.arch.interactor.LoginInteractor;
import net.obrino.jiraconnectandroid.jiraconnect.arch.interactor.LoginInteractor_Factory;
import net.obrino.jiraconnectandroid.jiraconnect.arch.interactor.LoginInteractor_MembersInjector;
import net.obrino.jiraconnectandroid.jiraconnect.arch.interactor.NotificaionInteractor;
import net.obrino.jiraconnectandroid.jiraconnect.arch.interactor.PermissionsInteractor;
import net.obrino.jiraconnectandroid.jiraconnect.arch.interactor.PermissionsInteractor_Factory;
import net.obrino.jiraconnectandroid.jiraconnect.arch.interactor.PermissionsInteractor_MembersInjector;
import net.obrino.jiraconnectandroid.jiraconnect.arch.interactor.StagilInteractor;
import net.obrino.jiraconnectandroid.jiraconnect.arch.interactor.mdmConfig.MdmConfigFakeDataSource;
import net.obrino.jiraconnectandroid.jiraconnect.arch.interactor.mdmConfig.MdmConfigFakeDataSource_Factory;
import net.obrino.jiraconnectandroid.jiraconnect.arch.interactor.mdmConfig.MdmConfigurationInteractorImpl;
import net.obrino.jiraconnectandroid.jiraconnect.arch.interactor.mdmConfig.MdmConfigurationInteractorImpl_Factory;
import net.obrino.jiraconnectandroid.jiraconnect.arch.interactor.mdmConfig.MdmConfigurationMapper;
import net.obrino.jiraconnectandroid.jiraconnect.arch.interactor.mdmConfig.MdmConfigurationMapper_Factory;
import net.obrino.jiraconnectandroid.jiraconnect.arch.model.Permissions;
import net.obrino.jiraconnectandroid.jiraconnect.arch.rerository.AccountRepository;
import net.obrino.jiraconnectandroid.jiraconnect.arch.rerository.AccountRepository_Factory;
import net.obrino.jiraconnectandroid.jiraconnect.arch.rerository.rest.AssetsRepository;
import net.obrino.jiraconnectandroid.jiraconnect.arch.rerository.rest.AttachmentRepository;
import net.obrino.jiraconnectandroid.jiraconnect.arch.rerository.rest.CommentsRestRepository;
import net.obrino.jiraconnectandroid.jiraconnect.arch.rerository.rest.InsightRestRepository;
import net.obrino.jiraconnectandroid.jiraconnect.arch.rerository.rest.NotificationRestRepository;
import net.obrino.jiraconnectandroid.jiraconnect.arch.rerository.rest.NotificationRestRepository_Factory;
import net.obrino.jiraconnectandroid.jiraconnect.arch.rerository.rest.NotificationRestRepository_MembersInjector;
import net.obrino.jiraconnectandroid.jiraconnect.arch.rerository.rest.UsersRestRepository;
import net.obrino.jiraconnectandroid.jiraconnect.arch.rerository.rest.issue.IssueActionsRestRepository;
import net.obrino.jiraconnectandroid.jiraconnect.arch.rerository.rest.issue.IssueRestRepository;
import net.obrino.jiraconnectandroid.jiraconnect.arch.rerository.rest.issue.SLAFieldsProvider;
import net.obrino.jiraconnectandroid.jiraconnect.arch.rerository.rest.issue.SLAFieldsProvider_Factory;
import net.obrino.jiraconnectandroid.jiraconnect.arch.rerository.rest.issue.StagilRepository;
import net.obrino.jiraconnectandroid.jiraconnect.arch.rerository.rest.util.RestWrapper;
import net.obrino.jiraconnectandroid.jiraconnect.arch.rerository.serverInfo.JiraInstanceInfoRepositoryImpl;
import net.obrino.jiraconnectandroid.jiraconnect.arch.rerository.serverInfo.JiraInstanceInfoRepositoryImpl_Factory;
import net.obrino.jiraconnectandroid.jiraconnect.arch.rerository.serverInfo.ServerInfoDataMapper;
import net.obrino.jiraconnectandroid.jiraconnect.arch.rerository.serverInfo.ServerInfoDataMapper_Factory;
import net.obrino.jiraconnectandroid.jiraconnect.arch.rerository.serverInfo.local.JiraInstanceInfoLocalSource;
import net.obrino.jiraconnectandroid.jiraconnect.arch.rerository.serverInfo.local.JiraInstanceInfoLocalSource_Factory;
import net.obrino.jiraconnectandroid.jiraconnect.arch.rerository.serverInfo.remote.JiraInstanceInfoRemoteSource;
import net.obrino.jiraconnectandroid.jiraconnect.arch.rerository.serverInfo.remote.JiraInstanceInfoRemoteSource_Factory;
import net.obrino.jiraconnectandroid.jiraconnect.arch.tools.room.AppDatabase;
import net.obrino.jiraconnectandroid.jiraconnect.arch.tools.room.dao.AccountDao;
import net.obrino.jiraconnectandroid.jiraconnect.arch.tools.room.entities.Account;
import net.obrino.jiraconnectandroid.jiraconnect.arch.ui.BasePickerActivity;
import net.obrino.jiraconnectandroid.jiraconnect.arch.ui.BasePickerActivity_MembersInjector;
import net.obrino.jiraconnectandroid.jiraconnect.arch.ui.issue_details.IssueDetailActivity;
import net.obrino.jiraconnectandroid.jiraconnect.arch.ui.issue_details.IssueDetailActivity_MembersInjector;
import net.obrino.jiraconnectandroid.jiraconnect.arch.ui.issue_details.decorators.AssetsRxInteractor;
import net.obrino.jiraconnectandroid.jiraconnect.arch.ui.issue_details.list.factory.FactoryClient;
import net.obrino.jiraconnectandroid.jiraconnect.arch.ui.issue_details.list.factory.FormsSectionFactory;
import net.obrino.jiraconnectandroid.jiraconnect.arch.ui.issue_details.list.factory.IssueHelper;
import net.obrino.jiraconnectandroid.jiraconnect.arch.ui.issue_details.worklog.WebViewListActivity;
import net.obrino.jiraconnectandroid.jiraconnect.arch.ui.issue_details.worklog.WebViewListActivity_MembersInjector;
import net.obrino.jiraconnectandroid.jiraconnect.arch.ui.login.ListAccountLoginActivity;
import net.obrino.jiraconnectandroid.jiraconnect.arch.ui.login.ListAccountLoginActivity_MembersInjector;
import net.obrino.jiraconnectandroid.jiraconnect.arch.ui.login.SingleAccountLoginActivity;
import net.obrino.jiraconnectandroid.jiraconnect.arch.ui.login.SingleAccountLoginActivity_MembersInjector;
import net.obrino.jiraconnectandroid.jiraconnect.arch.ui.login.blocker.BlockerActivity;
import net.obrino.jiraconnectandroid.jiraconnect.arch.ui.login.web.ApiTokenLoginViewModel;
import net.obrino.jiraconnectandroid.jiraconnect.arch.ui.login.web.RegularWebLoginClient;
import net.obrino.jiraconnectandroid.jiraconnect.arch.ui.login.web.SSOLoginActivity;
import net.obrino.jiraconnectandroid.jiraconnect.arch.ui.login.web.SSOLoginActivity_MembersInjector;
import net.obrino.jiraconnectandroid.jiraconnect.arch.ui.login.web.SSOLoginActivity_MobileAgentController_Factory;
import net.obrino.jiraconnectandroid.jiraconnect.arch.ui.login.web.repository.AtlassianApiTokenManager;
import net.obrino.jiraconnectandroid.jiraconnect.arch.ui.login.web.repository.AtlassianApiTokenManagerImpl;
import net.obrino.jiraconnectandroid.jiraconnect.arch.ui.login.web.repository.AtlassianApiTokenMapper;
import net.obrino.jiraconnectandroid.jiraconnect.arch.ui.login.web.repository.api.ApiTokenExternalRemoteSource;
import net.obrino.jiraconnectandroid.jiraconnect.arch.ui.notifications.NotificationActivity;
import net.obrino.jiraconnectandroid.jiraconnect.arch.ui.notifications.NotificationActivity_MembersInjector;
import net.obrino.jiraconnectandroid.jiraconnect.arch.ui.splash.SplashActivity;
import net.obrino.jiraconnectandroid.jiraconnect.arch.ui.splash.SplashActivity_MembersInjector;
import net.obrino.jiraconnectandroid.jiraconnect.arch.utils.IssueDetailsUrlNavigation;
import net.obrino.jiraconnectandroid.jiraconnect.jiraFields.MultiPickerActivity;
import net.obrino.jiraconnectandroid.jiraconnect.jiraFields.MultiPickerActivity_MembersInjector;
import net.obrino.jiraconnectandroid.jiraconnect.jiraFields.SinglePickerActivity;
import net.obrino.jiraconnectandroid.jiraconnect.jiraFields.SinglePickerActivity_MembersInjector;
import net.obrino.jiraconnectandroid.jiraconnect.serviceDesk.ServiceDeskFragment;
import net.obrino.jiraconnectandroid.jiraconnect.serviceDesk.ServiceDeskFragment_MembersInjector;
import net.obrino.jiraconnectandroid.jiraconnect.serviceDesk.ServiceDeskViewModel;
import net.obrino.jiraconnectandroid.jiraconnect.view.DashboardsFragmentFactoryImpl;
import net.obrino.jiraconnectandroid.jiraconnect.view.DashboardsViewModel;
import net.obrino.jiraconnectandroid.jiraconnect.view.GadgetHelper;
import net.obrino.jiraconnectandroid.media.AtlassianMediaUploaderImpl;
import net.obrino.jiraconnectandroid.media.MediaRepositoryImpl;
import net.obrino.jiraconnectandroid.media.remote.AtlassianMediaMapper;
import net.obrino.jiraconnectandroid.media.remote.AtlassianMediaServerRemoteSource;
import net.obrino.jiraconnectandroid.media.remote.AttachmentsRemoteSource;
import net.obrino.jiraconnectandroid.profile.debug.DebugPreferencesFragment;
import net.obrino.jiraconnectandroid.profile.debug.DebugPreferencesFragment_MembersInjector;
import net.obrino.jiraconnectandroid.profile.debug.DebugPreferencesViewModel;
import net.obrino.jiraconnectandroid.profile.debug.preference.BooleanPreferenceRenderer;
import net.obrino.jiraconnectandroid.profile.debug.preference.DebugPreferencesContainer;
import net.obrino.jiraconnectandroid.profile.debug.preference.Renderer;
import net.obrino.jiraconnectandroid.profile.debug.preference.Saver;
import net.obrino.jiraconnectandroid.profile.debug.preference.ThemePreferenceRenderer;
import net.obrino.jiraconnectandroid.profile.debug.preference.ThemePreferenceSaver;
import net.obrino.jiraconnectandroid.profile.debug.preference.saver.BooleanPreferenceSaver;
import net.obrino.jiraconnectandroid.profile.debug.preference.saver.StringPreferenceSaver;
import net.obrino.jiraconnectandroid.profile.notifications.ProfileNotificationsBuilder_ProfileNotificationsFragment;
import net.obrino.jiraconnectandroid.profile.notifications.ProfileNotificationsBuilder_ScopeModule_PresenterFactory;
import net.obrino.jiraconnectandroid.profile.notifications.ProfileNotificationsFragment;
import net.obrino.jiraconnectandroid.profile.notifications.ProfileNotificationsFragment_MembersInjector;
import net.obrino.jiraconnectandroid.profile.preferences.ProfilePreferencesBuilder_ProfilePreferencesFragment;
import net.obrino.jiraconnectandroid.profile.preferences.ProfilePreferencesBuilder_ScopeModule_PresenterFactory;
import net.obrino.jiraconnectandroid.profile.preferences.ProfilePreferencesFragment;
import net.obrino.jiraconnectandroid.profile.preferences.ProfilePreferencesFragment_MembersInjector;
import net.obrino.jiraconnectandroid.profile.setting.ProfileSettingsBuilder_DebugPreferencesFragment;
import net.obrino.jiraconnectandroid.profile.setting.ProfileSettingsBuilder_ProfileSettingFragment;
import net.obrino.jiraconnectandroid.profile.setting.ProfileSettingsBuilder_ScopeModule_PresenterFactory;
import net.obrino.jiraconnectandroid.profile.setting.ProfileSettingsFragment;
import net.obrino.jiraconnectandroid.profile.setting.ProfileSettingsFragment_MembersInjector;
import net.obrino.jiraconnectandroid.profile.user.ProfileUserBuilder_ProfileUserFragment;
import net.obrino.jiraconnectandroid.profile.user.ProfileUserBuilder_ScopeModule_PresenterFactory;
import net.obrino.jiraconnectandroid.profile.user.ProfileUserFragment;
import net.obrino.jiraconnectandroid.profile.user.ProfileUserFragment_MembersInjector;
import net.obrino.jiraconnectandroid.profile.user.ProfileUserPresenter;
import net.obrino.jiraconnectandroid.profile.user.ui.SitesPickerConfig;
import net.obrino.jiraconnectandroid.project.ProjectModule;
import net.obrino.jiraconnectandroid.project.ProjectModule_GetDefaultDispatcherFactory;
import net.obrino.jiraconnectandroid.project.ProjectModule_ProvidesBoardRepositoryFactory;
import net.obrino.jiraconnectandroid.project.ProjectModule_ProvidesProjectComponentsRepositoryFactory;
import net.obrino.jiraconnectandroid.project.ProjectModule_ProvidesProjectDetailsNavigationFactory;
import net.obrino.jiraconnectandroid.project.ProjectModule_ProvidesProjectVersionsRepositoryFactory;
import net.obrino.jiraconnectandroid.project.ProjectModule_ProvidesRepositoryFactory;
import net.obrino.jiraconnectandroid.project.ProjectModule_ProvidesServiceDeskRepositoryFactory;
import net.obrino.jiraconnectandroid.project.ProjectUIModule_BindCreateVersionActivity;
import net.obrino.jiraconnectandroid.project.ProjectUIModule_BindDetailsActivity;
import net.obrino.jiraconnectandroid.project.ProjectUIModule_BindOuterFragmentActivity;
import net.obrino.jiraconnectandroid.project.ProjectUIModule_BindProjectComponentsDetailsActivity;
import net.obrino.jiraconnectandroid.project.ProjectUIModule_BindProjectComponentsFragment;
import net.obrino.jiraconnectandroid.project.ProjectUIModule_BindProjectPickerFragment;
import net.obrino.jiraconnectandroid.project.ProjectUIModule_BindProjectVersionDetailsActivity;
import net.obrino.jiraconnectandroid.project.ProjectUIModule_BindProjectVersionsFragment;
import net.obrino.jiraconnectandroid.project.ProjectUIModule_ProvideCreateProjectActivity;
import net.obrino.jiraconnectandroid.project.components.ComponentsFragment;
import net.obrino.jiraconnectandroid.project.components.ComponentsFragment_MembersInjector;
import net.obrino.jiraconnectandroid.project.components.ComponentsViewModel;
import net.obrino.jiraconnectandroid.project.components.ProjectComponentsFactory;
import net.obrino.jiraconnectandroid.project.components.data.ProjectComponentsMapper;
import net.obrino.jiraconnectandroid.project.components.data.ProjectComponentsRepositoryImpl;
import net.obrino.jiraconnectandroid.project.components.data.local.ProjectComponentsLocalDataSource;
import net.obrino.jiraconnectandroid.project.components.data.remote.ProjectComponentsRemoteDataSource;
import net.obrino.jiraconnectandroid.project.components.details.ProjectComponentDetailsActivity;
import net.obrino.jiraconnectandroid.project.components.details.ProjectComponentDetailsActivity_MembersInjector;
import net.obrino.jiraconnectandroid.project.components.details.ProjectComponentDetailsViewModel;
import net.obrino.jiraconnectandroid.project.create.CreateProjectActivity;
import net.obrino.jiraconnectandroid.project.create.CreateProjectActivity_MembersInjector;
import net.obrino.jiraconnectandroid.project.create.CreateProjectViewModel;
import net.obrino.jiraconnectandroid.project.create.data.ProjectTemplateMapper;
import net.obrino.jiraconnectandroid.project.create.validation.ProjectKeyValidator;
import net.obrino.jiraconnectandroid.project.create.validation.ProjectNameValidator;
import net.obrino.jiraconnectandroid.project.details.ComponentsFactoryWrapper;
import net.obrino.jiraconnectandroid.project.details.DetailsActivity;
import net.obrino.jiraconnectandroid.project.details.DetailsActivity_MembersInjector;
import net.obrino.jiraconnectandroid.project.details.DetailsViewModel;
import net.obrino.jiraconnectandroid.project.details.IssueFiltersNavigator;
import net.obrino.jiraconnectandroid.project.details.ProjectDetailsUrlNavigation;
import net.obrino.jiraconnectandroid.project.outer.OuterFragmentActivity;
import net.obrino.jiraconnectandroid.project.outer.OuterFragmentActivity_MembersInjector;
import net.obrino.jiraconnectandroid.project.picker.ProjectPickerFragment;
import net.obrino.jiraconnectandroid.project.picker.ProjectPickerFragment_MembersInjector;
import net.obrino.jiraconnectandroid.project.picker.ProjectPickerViewModel;
import net.obrino.jiraconnectandroid.project.picker.favorite.FavoriteRepository;
import net.obrino.jiraconnectandroid.project.picker.favorite.data.FavoriteProjectMapper;
import net.obrino.jiraconnectandroid.project.picker.favorite.data.remote.FavoriteRemoteDataSource;
import net.obrino.jiraconnectandroid.project.picker.project.BoardRepositoryImpl;
import net.obrino.jiraconnectandroid.project.picker.project.ProjectRepositoryImpl;
import net.obrino.jiraconnectandroid.project.picker.project.ProjectsInteractor;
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
import net.obrino.jiraconnectandroid.project.versions.VersionsComponentsFactory;
import net.obrino.jiraconnectandroid.project.versions.VersionsFragment;
import net.obrino.jiraconnectandroid.project.versions.VersionsFragment_MembersInjector;
import net.obrino.jiraconnectandroid.project.versions.VersionsViewModel;
import net.obrino.jiraconnectandroid.project.versions.base.data.VersionsMapper;
import net.obrino.jiraconnectandroid.project.versions.base.data.VersionsRepositoryImpl;
import net.obrino.jiraconnectandroid.project.versions.base.data.local.VersionsLocalDataSource;
import net.obrino.jiraconnectandroid.project.versions.base.data.remote.VersionsRemoteDataSource;
import net.obrino.jiraconnectandroid.project.versions.create.CreateVersionActivity;
import net.obrino.jiraconnectandroid.project.versions.create.CreateVersionActivity_MembersInjector;
import net.obrino.jiraconnectandroid.project.versions.create.CreateVersionViewModel;
import net.obrino.jiraconnectandroid.project.versions.details.ProjectVersionDetailsActivity;
import net.obrino.jiraconnectandroid.project.versions.details.ProjectVersionDetailsActivity_MembersInjector;
import net.obrino.jiraconnectandroid.project.versions.details.ProjectVersionDetailsViewModel;
import net.obrino.jiraconnectandroid.utils.MoshiAdapterHelper;
import net.obrino.shortcuts.create.CreateShortcutFragment;
import net.obrino.shortcuts.create.CreateShortcutFragment_MembersInjector;
import net.obrino.shortcuts.create.CreateShortcutInteractor;
import net.obrino.shortcuts.create.CreateShortcutViewModel;
import net.obrino.shortcuts.create.data.ActivityOptionsRepository;
import net.obrino.shortcuts.create.dialog.ShortcutNameAndUrlDialog;
import net.obrino.shortcuts.create.dialog.ShortcutNameAndUrlDialog_MembersInjector;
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
import net.obrino.shortcuts.di.ShortcutsUIModule_BindConfirmationBottomSheetDialog;
import net.obrino.shortcuts.di.ShortcutsUIModule_BindCreateShortcutFragment;
import net.obrino.shortcuts.di.ShortcutsUIModule_BindShortcutNameAndUrlDialog;
import net.obrino.shortcuts.di.ShortcutsUIModule_BindShortcutNameDialog;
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
import net.obrino.shortcuts.main.presentation.ConfirmationBottomSheetDialog;
import net.obrino.shortcuts.main.presentation.ConfirmationBottomSheetDialog_MembersInjector;
import net.obrino.shortcuts.main.presentation.ShortcutsFragment;
import net.obrino.shortcuts.main.presentation.ShortcutsFragment_MembersInjector;
import net.obrino.shortcuts.main.presentation.ShortcutsViewModel;

import okhttp3.ConnectionPool;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.CallAdapter;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Root component implementing GlobalComponent. Every field below is private and non-final, so each
 * one gets its value after the object exists. Any member that reads a field before it is assigned
 * fails with a NullPointerException.
 *
 * The raw factory types held in the fields below would otherwise raise unchecked and rawtypes
 * warnings across the whole class.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class DaggerGlobalComponent implements GlobalComponent {

  /**
   * Typed as the concrete factory class rather than as Provider, like every other *_Factory field
   * here. Turning one into Provider<...> changes its type for every place that reads it.
   */
  private AccountLocalSource_Factory accountLocalSourceProvider;

  /**
   * Module instances are held as fields next to the providers, so one instance serves every
   * binding that comes from that module.
   *
   * Module instance used directly to create the login REST repository each time a LoginInteractor
   * is built.
   */
  private JiraconnectModule jiraconnectModule;

  /**
   * Module instance handed to the AccountDao factory proxy. getAccountDao reads it every time it
   * builds the account chain.
   *
   * Stored as-is from the builder so bindings resolved after construction can call into the same
   * module instance.
   */
  private AccountAuthModule accountAuthModule;

  private AgileModule agileModule;

  private ProjectModule projectModule;

  /**
   * Kept from the builder like the other module fields. The resource-manager and barcode-options
   * providers also read it, but they captured it directly from the builder.
   */
  private CoreModule coreModule;

  /**
   * Module instance the activity stream XML parser is taken from; getActivityStreamRemoteSource
   * dereferences it on every call.
   */
  private ActivityStreamModuleImpl activityStreamModuleImpl;

  /**
   * Wraps the Application handed to the builder. It is the root that the context, database,
   * preferences and cache-directory bindings below all start from.
   */
  private Provider<Application> applicationProvider;

  /**
   * The error describer, the error handler factory and the dispatcher are kept as three separate
   * fields. Each can be looked up on its own.
   */
  private Provider<ErrorDescriber> provideRetrofitHttpErrorDescriberProvider;

  /**
   * This is passed to the add-comment and sub-task presenters. The issue-filter chain does not use
   * it.
   */
  private CoreErrorsModule_ProvideErrorHandlerFactory provideErrorHandlerProvider;

  private Provider<ErrorDispatcher> errorDispatcherProvider;

  /**
   * The types match what Retrofit.Builder takes through addCallAdapterFactory and
   * addConverterFactory.
   */
  private Provider<CallAdapter.Factory> getAdapterFactoryProvider;

  private Provider<Converter.Factory> getConverterFactoryProvider;

  /**
   * Unscoped: each get() makes a new interceptor. The OkHttp container is scoped and asks only
   * once, so one instance ends up inside the client.
   */
  private AuthErrorInterceptor_Factory authErrorInterceptorProvider;

  /**
   * Held as a CoroutineDispatcher Provider, so consumers get the dispatcher from the graph and do
   * not name a fixed Dispatchers value.
   *
   * Non-final and not set in the fields' declarations. These must be assigned before any
   * subcomponent method runs, or get() fails with a NullPointerException. get() is called each
   * time a dependency is built, not cached here.
   *
   * These three providers are read directly by the subcomponent getters, so they must be assigned
   * before any of those getters runs, or the .get() calls throw a NullPointerException.
   *
   * Each subcomponent call reads these with get(); whether get() returns one shared instance or a
   * new one depends on the provider's binding, so callers must not assume either.
   *
   * Shared by all subcomponents through the enclosing instance. Whether get() hands back the same
   * object each time is decided by the provider itself, not by this class.
   */
  private Provider<CoroutineDispatcher> getDefaultDispatcherProvider;

  /**
   * Each subcomponent builder field is a Provider, not a Builder instance. A Builder holds the
   * values set on it until build(), so it is fetched through get() where it is needed. Whether
   * get() hands out a fresh builder each time depends on the binding's scope.
   *
   * Each field holds a provider of a subcomponent builder rather than a builder. This lets the
   * injector map ask for a fresh builder for each fragment it injects.
   */
  private Provider<ShortcutsUIModule_BindCreateShortcutFragment.CreateShortcutFragmentSubcomponent.Builder>
      createShortcutFragmentSubcomponentBuilderProvider;

  private Provider<ShortcutsUIModule_BindConfirmationBottomSheetDialog.ConfirmationBottomSheetDialogSubcomponent.Builder>
      confirmationBottomSheetDialogSubcomponentBuilderProvider;

  private Provider<HomeUIModule_BindAdvancedSearchFragment.AdvancedSearchFragmentSubcomponent.Builder>
      advancedSearchFragmentSubcomponentBuilderProvider;

  private Provider<BuildersModule_BindMultiPickerActivity.MultiPickerActivitySubcomponent.Builder>
      multiPickerActivitySubcomponentBuilderProvider;

  private Provider<IssueFilterBasicBuilder_IssueBasicFilterFragment.IssueFilterBasicFragmentSubcomponent.Builder>
      issueFilterBasicFragmentSubcomponentBuilderProvider;

  private Provider<IssueFilterAdvanceBuilder_OnFragment.IssueFilterAdvanceFragmentSubcomponent.Builder>
      issueFilterAdvanceFragmentSubcomponentBuilderProvider;

  private Provider<IssueFilterBuilder_OnFragment.IssueFilterFragmentSubcomponent.Builder>
      issueFilterFragmentSubcomponentBuilderProvider;

  private Provider<BuildersModule_BindBasePickerActivity.BasePickerActivitySubcomponent.Builder>
      basePickerActivitySubcomponentBuilderProvider;

  /**
   * Factory handed to agile UI code for creating its fragments. The issue, activity stream and
   * filter listing factories below follow the same pattern.
   */
  private Provider<AgileComponentsFactory> providesAgileFragmentsFactoryProvider;

  private Provider<BuildersModule_BindAgile.AgileHostFragmentSubcomponent.Builder>
      agileHostFragmentSubcomponentBuilderProvider;

  /**
   * The concrete navigation factory and the IssueShortcutsNavigationHost provider below are
   * separate fields. Code that depends on the interface reads the interface-typed one.
   */
  private IssueShortcutsNavigation_Factory issueShortcutsNavigationProvider;

  private Provider<IssueShortcutsNavigationHost> issuesNavigationProvider;

  private HomeJiraconnectOuterNavigationProvider_Factory homeJiraconnectOuterNavigationProvider;

  /**
   * ML Kit code scanner options, held as a Provider so the scanner setup comes from the graph.
   */
  private Provider<GmsBarcodeScannerOptions> providesBarcodeScannerOptionsProvider;

  private Provider<CoreUiModule_BindMapsActivity.MapsActivitySubcomponent.Builder>
      mapsActivitySubcomponentBuilderProvider;

  private Provider<CoreUiModule_BindImageSelectorActivity.ImageSelectorActivitySubcomponent.Builder>
      imageSelectorActivitySubcomponentBuilderProvider;

  private Provider<AdfUIModule_BindFormsActivity.FormsActivitySubcomponent.Builder>
      formsActivitySubcomponentBuilderProvider;

  private Provider<BuildersModule_BindIssueSwipeActivity.IssueSwipeActivitySubcomponent.Builder>
      issueSwipeActivitySubcomponentBuilderProvider;

  private Provider<BuildersModule_BindIssueDetailActivity.IssueDetailActivitySubcomponent.Builder>
      issueDetailActivitySubcomponentBuilderProvider;

  private Provider<ProjectUIModule_BindCreateVersionActivity.CreateVersionActivitySubcomponent
      .Builder>
      createVersionActivitySubcomponentBuilderProvider;

  private Provider<BuildersModule_BindEditIssueActivity.EditIssueActivitySubcomponent.Builder>
      editIssueActivitySubcomponentBuilderProvider;

  private Provider<ProjectUIModule_BindProjectComponentsFragment.ComponentsFragmentSubcomponent
      .Builder>
      componentsFragmentSubcomponentBuilderProvider;

  private Provider<IssueComponentsFactory> componentsFactoryProvider;

  private Provider<BuildersModule_BindBaseFragment.BaseFragmentSubcomponent.Builder>
      baseFragmentSubcomponentBuilderProvider;

  private Provider<BuildersModule_BindCreateIssueActivity.CreateIssueActivitySubcomponent.Builder>
      createIssueActivitySubcomponentBuilderProvider;

  private Provider<ProjectUIModule_BindOuterFragmentActivity.OuterFragmentActivitySubcomponent
      .Builder>
      outerFragmentActivitySubcomponentBuilderProvider;

  private Provider<BuildersModule_BindBlockerActivity.BlockerActivitySubcomponent.Builder>
      blockerActivitySubcomponentBuilderProvider;

  private Provider<BuildersModule_BindNotificationActivity.NotificationActivitySubcomponent.Builder>
      notificationActivitySubcomponentBuilderProvider;

  private Provider<BuildersModule_BindMasterActivity.MasterActivitySubcomponent.Builder>
      masterActivitySubcomponentBuilderProvider;

  private Provider<BuildersModule_BindListAccountLoginActivity.ListAccountLoginActivitySubcomponent
      .Builder>
      listAccountLoginActivitySubcomponentBuilderProvider;

  private Provider<HomeBuilder_BindMainActivity.HomeActivitySubcomponent.Builder>
      homeActivitySubcomponentBuilderProvider;

  /**
   * The legacy and current account remote sources sit side by side. The account repository fields
   * below are typed by their own factories, separate from both.
   */
  private AccountLegacyRemoteSource_Factory accountLegacyRemoteSourceProvider;

  private AccountRemoteSource_Factory accountRemoteSourceProvider;

  private AccountRepositoryImpl_Factory accountRepositoryImplProvider;

  /**
   * Unscoped: every get() builds a new repository, but all of them share the one Room database
   * from providesRoomDatabaseProvider.
   *
   * Each subcomponent wraps this in its own AppAuthAccessProvider_Factory. It must be assigned
   * before any subcomponent is built.
   *
     * Every subcomponent wraps this in its own AppAuthAccessProvider factory. Account access
     * therefore flows from this single source.
   *
   * The fields below are read by the subcomponents' initialize and get methods. They must
   * therefore hold values before any subcomponent is built or injected.
   */
  // These four fields are shared by every inner subcomponent. The inner classes are non-static, so
  // they read them straight from this instance.
  private AccountRepository_Factory accountRepositoryProvider;

  private Provider<BuildersModule_BindActivityStreamActivity.ActivityStreamActivitySubcomponent
      .Builder>
      activityStreamActivitySubcomponentBuilderProvider;

  /**
   * These providers are read by every inner subcomponent through the enclosing instance. They must
   * be assigned before any activity is injected, or the first get() call fails with a
   * NullPointerException.
   */
  private Provider<ActivityStreamComponentFactory> activityStreamFactoryProvider;

  private Provider<BuildersModule_BindActivityStreamFragment.ActivityStreamFragmentSubcomponent
      .Builder>
      activityStreamFragmentSubcomponentBuilderProvider;

  private Provider<IssueActionFragmentDefaultBuilders_AddCommentRedirectActionFragment
      .AddCommentRedirectActionFragmentSubcomponent
      .Builder>
      addCommentRedirectActionFragmentSubcomponentBuilderProvider;

  private Provider<AssetsUIModule_BindAssetsActivity.AssetsActivitySubcomponent.Builder>
      assetsActivitySubcomponentBuilderProvider;

  /**
   * Typed as the concrete AuthManager factory, like the other *_Factory fields.
   */
  private AuthManager_Factory authManagerProvider;

  private Provider<IssueActionFragmentDefaultBuilders_ChangeAssigneeIssueActionFragment
      .ChangeAssigneeActionFragmentSubcomponent
      .Builder>
      changeAssigneeActionFragmentSubcomponentBuilderProvider;

  /**
   * OkHttp reuses keep-alive connections only within one ConnectionPool. OkHttpClient instances
   * built on this shared pool can reuse each other's connections, and a pool per client would not.
   *
   * Every network repository in every subcomponent receives this same provider, so they share one
   * pool source.
   */
  private Provider<ConnectionPool> connectionPoolProvider;

  private Provider<ProjectUIModule_ProvideCreateProjectActivity.CreateProjectActivitySubcomponent
      .Builder>
      createProjectActivitySubcomponentBuilderProvider;

  private Provider<IssueActionFragmentDefaultBuilders_CreateSubTaskRedirectionFragment
      .CreateSubTaskRedirectFragmentSubcomponent
      .Builder>
      createSubTaskRedirectFragmentSubcomponentBuilderProvider;

  private Provider<DashboardUIModule_BindDashboardPickerFragment.DashboardPickerFragmentSubcomponent
      .Builder>
      dashboardPickerFragmentSubcomponentBuilderProvider;

  private Provider<DashboardUIModule_BindDashboardsActivity.DashboardsActivitySubcomponent.Builder>
      dashboardsActivitySubcomponentBuilderProvider;

  /**
   * This builder comes from BuildersModule_BindDashboardsActivity yet yields a fragment
   * subcomponent. It is a different key from the DashboardUIModule_BindDashboardsActivity activity
   * builder below, so both can coexist.
   */
  private Provider<BuildersModule_BindDashboardsActivity.DashboardsFragmentSubcomponent.Builder>
      dashboardsFragmentSubcomponentBuilderProvider;

  private Provider<ProfileSettingsBuilder_DebugPreferencesFragment.DebugPreferencesFragmentSubcomponent
      .Builder>
      debugPreferencesFragmentSubcomponentBuilderProvider;

  private Provider<IssueActionFragmentDefaultBuilders_DeleteIssueActionFragment
      .DeleteIssueActionFragmentSubcomponent
      .Builder>
      deleteIssueActionFragmentSubcomponentBuilderProvider;

  private Provider<ProjectUIModule_BindDetailsActivity.DetailsActivitySubcomponent.Builder>
      detailsActivitySubcomponentBuilderProvider;

  private Provider<IssueActionFragmentDefaultBuilders_EditIssueRedirectActionFragment
      .EditIssueRedirectActionFragmentSubcomponent
      .Builder>
      editIssueRedirectActionFragmentSubcomponentBuilderProvider;

  /**
   * Factory for the file logging tree, kept beside the HTTP logging providers below.
   */
  private FileLoggingTree_Factory fileLoggingTreeProvider;

  private Provider<FilterListingFragmentFactory> filterListingFragmentFactoryProvider;

  private Provider<FilterListingBuilder_FiltersDiscoveringFragment.FilterListingFragmentSubcomponent
      .Builder>
      filterListingFragmentSubcomponentBuilderProvider;

  private Provider<FilterShortcutsBuilder_FiltersHomeFragment.FilterShortcutsFragmentSubcomponent
      .Builder>
      filterShortcutsFragmentSubcomponentBuilderProvider;

  private Provider<BuildersModule_BindFiltersFragment.FiltersFragmentSubcomponent.Builder>
      filtersFragmentSubcomponentBuilderProvider;

  /**
   * Account DAO factory that comes from AccountAuthModule, held as its concrete factory class.
   */
  private AccountAuthModule_GetAccountDaoFactory getAccountDaoProvider;

  /**
   * Supplies a Coil ImageLoader.Builder and not a built ImageLoader, so each consumer calls
   * build() after adding its own settings.
   */
  private Provider<ImageLoader.Builder> getCoilBVuilderProvider;

  /**
   * Level for the logging interceptor below. HEADERS and BODY write request headers, Authorization
   * included, to the log unless the header is redacted on the interceptor. BODY also reads whole
   * response bodies into memory.
   */
  private Provider<HttpLoggingInterceptor.Level> getLoggingInterceptorLevelProvider;

  private Provider<HttpLoggingInterceptor> getLoggingInterceptorProvider;

  /**
   * Moshi instance, held as a Provider like the converter factory above.
   */
  private Provider<Moshi> getMoshiProvider;

  /**
   * Holder for the OkHttp client. Consumers get it through this container, not as a bare
   * OkHttpClient.
   *
   * The fields below are shared by every fragment subcomponent and read through
   * DaggerGlobalComponent.this when a subcomponent initializes. They must be set before any
   * subcomponent is built, or its factories capture null.
   */
  private Provider<OkHttpContainer> getOkHttpClientContainerProvider;

  /**
   * Supplies a Retrofit.Builder and not a built Retrofit. Retrofit.Builder.build() throws
   * IllegalStateException when no base URL has been set, so every consumer must call baseUrl
   * before build().
   */
  private Provider<Retrofit.Builder> getRetrofitProvider;

  private Provider<BuildersModule_BindIssueSearchActivity.IssueSearchActivitySubcomponent.Builder>
      issueSearchActivitySubcomponentBuilderProvider;

  private Provider<IssueSearchBuilder_IssueSearchFragment.IssueSearchFragmentSubcomponent.Builder>
      issueSearchFragmentSubcomponentBuilderProvider;

  /**
   * Local source, remote source and repository for Jira instance info are held as three concrete
   * factories. The repository factory sits alongside the two sources.
   */
  private JiraInstanceInfoLocalSource_Factory jiraInstanceInfoLocalSourceProvider;

  private JiraInstanceInfoRemoteSource_Factory jiraInstanceInfoRemoteSourceProvider;

  private JiraInstanceInfoRepositoryImpl_Factory jiraInstanceInfoRepositoryImplProvider;

  private Provider<IssueActionFragmentDefaultBuilders_LinkIssueActionFragment
      .LinkIssueActionFragmentSubcomponent
      .Builder>
      linkIssueActionFragmentSubcomponentBuilderProvider;

  /**
   * Typed as the concrete MdmConfigurationInteractorImpl factory, not as an interface Provider.
   */
  private MdmConfigurationInteractorImpl_Factory mdmConfigurationInteractorImplProvider;

  private NavigationHelper_Factory navigationHelperProvider;

  /**
   * Typed as the concrete NetworkBuilder factory, beside the OkHttp and Retrofit providers above.
   */
  private NetworkBuilder_Factory networkBuilderProvider;

  private Provider<BuildersModule_BindBaseAgileFragment.PlanFragmentSubcomponent.Builder>
      planFragmentSubcomponentBuilderProvider;

  private Provider<ProfileNotificationsBuilder_ProfileNotificationsFragment
      .ProfileNotificationsFragmentSubcomponent
      .Builder>
      profileNotificationsFragmentSubcomponentBuilderProvider;

  private Provider<ProfilePreferencesBuilder_ProfilePreferencesFragment
      .ProfilePreferencesFragmentSubcomponent
      .Builder>
      profilePreferencesFragmentSubcomponentBuilderProvider;

  private Provider<ProfileSettingsBuilder_ProfileSettingFragment.ProfileSettingsFragmentSubcomponent
      .Builder>
      profileSettingsFragmentSubcomponentBuilderProvider;

  private Provider<ProfileUserBuilder_ProfileUserFragment.ProfileUserFragmentSubcomponent.Builder>
      profileUserFragmentSubcomponentBuilderProvider;

  private Provider<ProjectUIModule_BindProjectComponentsDetailsActivity
      .ProjectComponentDetailsActivitySubcomponent
      .Builder>
      projectComponentDetailsActivitySubcomponentBuilderProvider;

  private Provider<ProjectUIModule_BindProjectPickerFragment.ProjectPickerFragmentSubcomponent
      .Builder>
      projectPickerFragmentSubcomponentBuilderProvider;

  private Provider<ProjectUIModule_BindProjectVersionDetailsActivity
      .ProjectVersionDetailsActivitySubcomponent
      .Builder>
      projectVersionDetailsActivitySubcomponentBuilderProvider;

  private Provider<ResourceManager> providesResourceManagerProvider;

  /**
   * Cache directory handed to JiraInstanceInfoLocalSource as its first constructor argument.
   *
   * This is read only by the issue-filter network repositories, which take it as their cache
   * directory.
   *
   * Root directory passed to every local source above. They all read from and write under this
   * location.
   */
  private Provider<File> rootCacheDirProvider;

  private Provider<DownloadManager> providesDownloadManagerProvider;

  private Provider<Set<ErrorDescriber>> setOfErrorDescriberProvider;

  /**
   * Subcomponents copy these provider references into their own factories when they are
   * constructed. A field that is still null at that moment stays null inside the factory that took
   * it, so every field here must be assigned before any subcomponent is built.
   */
  private Provider<MyApplication> providesMyApplicationProvider;

    /**
     * Shared by all subcomponents. Each get() result is passed into the constructors of several
     * repositories and data sources, so changing what a provider returns changes every one of
     * those consumers.
     *
   * These providers feed every subcomponent below. They must be assigned before any inject call
   * runs, or the get() calls dereference null.
     *
   * Whether repeated get() calls return the same object is decided by the provider assigned to
   * each field, not by the callers in this file.
     */
  private Provider<Context> providesContextProvider;

  private Provider<AppDatabase> providesRoomDatabaseProvider;

    /**
     * These Provider fields are not final and are read on every call from the inner subcomponents.
     * They must be assigned before the first inject, or the first get() throws
     * NullPointerException.
     */
  private Provider<SharedPreferences> providesSharedPreferencesProvider;

  /**
   * This is handed to every presenter factory in this class.
   *
     * Passed unchanged to every presenter factory except the change-assignee one.
   */
  private Provider<SchedulersConfig> schedulersConfigProvider;

  /**
   * These three fields hold their concrete factory types rather than a plain provider interface.
   * They still start out null until the initializers run.
   */
  private JiraconnectModule_ProvidesServerInfoRepositoryFactory
      providesServerInfoRepositoryProvider;

  private JiraconnectModule_ProvidesLoginRestRepositoryFactory providesLoginRestRepositoryProvider;

  private JiraconnectModule_ProvidesMdmConfigInteractorFactory providesMdmConfigInteractorProvider;

  /**
   * Each builder provider below is one value in the activity map and must line up with the class
   * key it is put under. Pairing a builder with the wrong activity class would hand that activity
   * a subcomponent built for another type.
   */
  private Provider<CoreUiModule_BindQrCodeScannerActivity.QrCodeScannerActivitySubcomponent.Builder>
      qrCodeScannerActivitySubcomponentBuilderProvider;

  private Provider<BuildersModule_BindSplashActivity.SplashActivitySubcomponent.Builder>
      splashActivitySubcomponentBuilderProvider;

  private Provider<BuildersModule_BindSingleAccountLoginActivity.SingleAccountLoginActivitySubcomponent.Builder>
      singleAccountLoginActivitySubcomponentBuilderProvider;

  private Provider<BuildersModule_BindSSOLoginActivity.SSOLoginActivitySubcomponent.Builder>
      sSOLoginActivitySubcomponentBuilderProvider;

  private Provider<BuildersModule_BindWebViewListActivity.WebViewListActivitySubcomponent.Builder>
      webViewListActivitySubcomponentBuilderProvider;

  private Provider<BuildersModule_BindSinglePickerActivity.SinglePickerActivitySubcomponent.Builder>
      singlePickerActivitySubcomponentBuilderProvider;

  /**
   * These fragment and dialog builders are not entries in the activity map. They are held
   * separately from the activity registrations.
   */
  private Provider<IssueActionFragmentDefaultBuilders_WatchIssueActionFragment.WatchIssueActionFragmentSubcomponent.Builder>
      watchIssueActionFragmentSubcomponentBuilderProvider;

  private Provider<IssueActionFragmentDefaultBuilders_TransitIssueActionFragment.TransitIssueActionFragmentSubcomponent.Builder>
      transitIssueActionFragmentSubcomponentBuilderProvider;

  private Provider<BuildersModule_BindReportFragment.ReportBoardFragmentSubcomponent.Builder>
      reportBoardFragmentSubcomponentBuilderProvider;

  private Provider<BuildersModule_BindWorkFragment.WorkFragmentSubcomponent.Builder>
      workFragmentSubcomponentBuilderProvider;

  private Provider<BuildersModule_BindActivityServiceDeskFragment.ServiceDeskFragmentSubcomponent.Builder>
      serviceDeskFragmentSubcomponentBuilderProvider;

  private Provider<BuildersModule_BindSettingsFragment.SettingsFragmentSubcomponent.Builder>
      settingsFragmentSubcomponentBuilderProvider;

  private Provider<ShortcutsUIModule_BindShortcutsFragment.ShortcutsFragmentSubcomponent.Builder>
      shortcutsFragmentSubcomponentBuilderProvider;

  private Provider<ShortcutsUIModule_BindShortcutNameDialog.ShortcutNameDialogSubcomponent.Builder>
      shortcutNameDialogSubcomponentBuilderProvider;

  private Provider<ShortcutsUIModule_BindShortcutNameAndUrlDialog.ShortcutNameAndUrlDialogSubcomponent.Builder>
      shortcutNameAndUrlDialogSubcomponentBuilderProvider;

  private Provider<ProjectUIModule_BindProjectVersionsFragment.VersionsFragmentSubcomponent.Builder>
      versionsFragmentSubcomponentBuilderProvider;

  /**
   * Application-wide dependency graph. Each activity type that receives injection maps to its own
   * subcomponent builder, and the dispatching injectors below look that builder up by class when an
   * activity is injected.
   */

  /**
   * The only way to get an instance, since the constructor is private. The returned builder
   * supplies whatever the initializers need before the graph is created.
   */
  public static GlobalComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Every provider field starts out null and is assigned only inside these two initializer calls.
   * The map and injector methods below read those fields, so both calls must finish before any of
   * those methods runs. Moving work ahead of them would put null providers into the activity map.
   */
  private DaggerGlobalComponent(Builder builder) {
    initialize(builder);
    initialize2(builder);
  }

  /**
   * Maps each injectable activity class to the provider of its subcomponent builder. The lookup
   * key is the exact runtime class of the activity being injected, not a supertype. A subclass of
   * a registered activity therefore needs its own entry, or injecting it fails. This is also why
   * the base picker and each concrete picker activity are listed separately.
   */
  private Map<Class<? extends Activity>, Provider<AndroidInjector.Factory<? extends Activity>>>
      getMapOfClassOfAndProviderOfFactoryOf() {
    // The 30 is only the initial capacity. It matches the 30 entries below. Adding an activity
    // without raising it still works, but the map may resize while being built. A new map is built
    // on every call; nothing here caches it.
    return MapBuilder
        .<Class<? extends Activity>, Provider<AndroidInjector.Factory<? extends Activity>>>
            newMapBuilder(30)
        .put(SplashActivity.class, (Provider) splashActivitySubcomponentBuilderProvider)
        .put(SingleAccountLoginActivity.class, (Provider) singleAccountLoginActivitySubcomponentBuilderProvider)
        .put(SSOLoginActivity.class, (Provider) sSOLoginActivitySubcomponentBuilderProvider)
        .put(ListAccountLoginActivity.class, (Provider) listAccountLoginActivitySubcomponentBuilderProvider)
        .put(IssueDetailActivity.class, (Provider) issueDetailActivitySubcomponentBuilderProvider)
        .put(WebViewListActivity.class, (Provider) webViewListActivitySubcomponentBuilderProvider)
        .put(BasePickerActivity.class, (Provider) basePickerActivitySubcomponentBuilderProvider)
        .put(SinglePickerActivity.class, (Provider) singlePickerActivitySubcomponentBuilderProvider)
        .put(MultiPickerActivity.class, (Provider) multiPickerActivitySubcomponentBuilderProvider)
        .put(EditIssueActivity.class, (Provider) editIssueActivitySubcomponentBuilderProvider)
        .put(CreateIssueActivity.class, (Provider) createIssueActivitySubcomponentBuilderProvider)
        .put(IssueSwipeActivity.class, (Provider) issueSwipeActivitySubcomponentBuilderProvider)
        .put(NotificationActivity.class, (Provider) notificationActivitySubcomponentBuilderProvider)
        .put(MasterActivity.class, (Provider) masterActivitySubcomponentBuilderProvider)
        .put(ActivityStreamActivity.class, (Provider) activityStreamActivitySubcomponentBuilderProvider)
        .put(IssueSearchActivity.class, (Provider) issueSearchActivitySubcomponentBuilderProvider)
        .put(BlockerActivity.class, (Provider) blockerActivitySubcomponentBuilderProvider)
        .put(QrCodeScannerActivity.class, (Provider) qrCodeScannerActivitySubcomponentBuilderProvider)
        .put(ImageSelectorActivity.class, (Provider) imageSelectorActivitySubcomponentBuilderProvider)
        .put(MapsActivity.class, (Provider) mapsActivitySubcomponentBuilderProvider)
        .put(HomeActivity.class, (Provider) homeActivitySubcomponentBuilderProvider)
        .put(CreateProjectActivity.class, (Provider) createProjectActivitySubcomponentBuilderProvider)
        .put(DetailsActivity.class, (Provider) detailsActivitySubcomponentBuilderProvider)
        .put(OuterFragmentActivity.class, (Provider) outerFragmentActivitySubcomponentBuilderProvider)
        .put(
            ProjectComponentDetailsActivity.class,
            projectComponentDetailsActivitySubcomponentBuilderProvider)
        .put(
            ProjectVersionDetailsActivity.class,
            projectVersionDetailsActivitySubcomponentBuilderProvider)
        .put(CreateVersionActivity.class, (Provider) createVersionActivitySubcomponentBuilderProvider)
        .put(FormsActivity.class, (Provider) formsActivitySubcomponentBuilderProvider)
        .put(AssetsActivity.class, (Provider) assetsActivitySubcomponentBuilderProvider)
        .put(DashboardsActivity.class, (Provider) dashboardsActivitySubcomponentBuilderProvider)
        .build();
  }

  /**
   * The injector for activities, backed by the thirty-entry map. Injecting an activity whose exact
   * class is not a key fails with an exception, so every new injectable activity must also be
   * added to the map above.
   */
  private DispatchingAndroidInjector<Activity> getDispatchingAndroidInjectorOfActivity() {
    return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
        getMapOfClassOfAndProviderOfFactoryOf());
  }

  /**
   * Backed by an empty map, so no broadcast receiver can be injected through this injector. Any
   * inject call for a receiver fails rather than being silently skipped. Registering a receiver
   * means supplying a non-empty map here.
   */
  private DispatchingAndroidInjector<BroadcastReceiver>
      getDispatchingAndroidInjectorOfBroadcastReceiver() {
    // The empty map is typed explicitly so it matches the injector's key and value types for
    // broadcast receivers.
    return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
        Collections.<Class<? extends BroadcastReceiver>,
            Provider<
                AndroidInjector.Factory<? extends BroadcastReceiver>>>
                    emptyMap());
  }

  /**
   * This is the injector for the platform fragment type, android.app.Fragment, and its map is
   * empty. Every framework fragment is rejected when injected through it, whatever its class.
   */
  private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
    // The value type names android.app.Fragment in full, keeping it bound to the platform fragment
    // type this injector is declared for.
    return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
        Collections.<Class<? extends Fragment>,
            Provider<
                AndroidInjector.Factory<? extends android.app.Fragment>>>
                    emptyMap());
  }

  /**
   * No services are registered, so injecting any service through this injector fails with an
   * exception.
   */
  private DispatchingAndroidInjector<Service> getDispatchingAndroidInjectorOfService() {
    return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
        Collections.<Class<? extends Service>,
            Provider<AndroidInjector.Factory<? extends Service>>>
                emptyMap());
  }

  /**
   * No content providers are registered. An inject call for a content provider fails instead of
   * leaving its fields unset. Registering one means supplying a non-empty map here.
   */
  private DispatchingAndroidInjector<ContentProvider>
      getDispatchingAndroidInjectorOfContentProvider() {
    return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
        Collections.<Class<? extends ContentProvider>,
            Provider<
                AndroidInjector.Factory<? extends ContentProvider>>>
                    emptyMap());
  }

  /**
   * Generated dependency-injection component that wires the application. It holds the
   * fragment subcomponent builder providers, maps fragment classes to their injector
   * factories, and creates the account, network, server-info, MDM and navigation objects
   * on demand.
   */

  /**
   * Maps each fragment class to the provider of its injector factory. The initial capacity of 39
   * matches the 39 put calls below, so adding or removing a binding should change both. The raw
   * (Provider) casts are needed because Java generics are invariant: a Provider of a specific
   * subcomponent builder cannot be assigned to Provider<AndroidInjector.Factory<? extends
   * Fragment>> without them. Lookups use the exact class of the instance being injected, so a
   * subclass of a listed fragment has no entry unless it is listed itself. A new map is built on
   * every call.
   */
  private Map<Class<? extends androidx.fragment.app.Fragment>, Provider<AndroidInjector.Factory<? extends androidx.fragment.app.Fragment>>> getMapOfClassOfAndProviderOfFactoryOf2() {
    return MapBuilder.<Class<? extends androidx.fragment.app.Fragment>, Provider<AndroidInjector.Factory<? extends androidx.fragment.app.Fragment>>>newMapBuilder(39).put(ShortcutsFragment.class, (Provider) shortcutsFragmentSubcomponentBuilderProvider).put(CreateShortcutFragment.class, (Provider) createShortcutFragmentSubcomponentBuilderProvider).put(ConfirmationBottomSheetDialog.class, (Provider) confirmationBottomSheetDialogSubcomponentBuilderProvider).put(ShortcutNameDialog.class, (Provider) shortcutNameDialogSubcomponentBuilderProvider).put(ShortcutNameAndUrlDialog.class, (Provider) shortcutNameAndUrlDialogSubcomponentBuilderProvider).put(AdvancedSearchFragment.class, (Provider) advancedSearchFragmentSubcomponentBuilderProvider).put(DashboardsFragment.class, (Provider) dashboardsFragmentSubcomponentBuilderProvider).put(BaseFragment.class, (Provider) baseFragmentSubcomponentBuilderProvider).put(PlanFragment.class, (Provider) planFragmentSubcomponentBuilderProvider).put(WorkFragment.class, (Provider) workFragmentSubcomponentBuilderProvider).put(ReportBoardFragment.class, (Provider) reportBoardFragmentSubcomponentBuilderProvider).put(AgileHostFragment.class, (Provider) agileHostFragmentSubcomponentBuilderProvider).put(FiltersFragment.class, (Provider) filtersFragmentSubcomponentBuilderProvider).put(ActivityStreamFragment.class, (Provider) activityStreamFragmentSubcomponentBuilderProvider).put(ServiceDeskFragment.class, (Provider) serviceDeskFragmentSubcomponentBuilderProvider).put(SettingsFragment.class, (Provider) settingsFragmentSubcomponentBuilderProvider).put(FilterShortcutsFragment.class, (Provider) filterShortcutsFragmentSubcomponentBuilderProvider).put(FilterListingFragment.class, (Provider) filterListingFragmentSubcomponentBuilderProvider).put(ProfilePreferencesFragment.class, (Provider) profilePreferencesFragmentSubcomponentBuilderProvider).put(ProfileSettingsFragment.class, (Provider) profileSettingsFragmentSubcomponentBuilderProvider).put(DebugPreferencesFragment.class, (Provider) debugPreferencesFragmentSubcomponentBuilderProvider).put(ProfileNotificationsFragment.class, (Provider) profileNotificationsFragmentSubcomponentBuilderProvider).put(ProfileUserFragment.class, (Provider) profileUserFragmentSubcomponentBuilderProvider).put(ChangeAssigneeActionFragment.class, (Provider) changeAssigneeActionFragmentSubcomponentBuilderProvider).put(TransitIssueActionFragment.class, (Provider) transitIssueActionFragmentSubcomponentBuilderProvider).put(WatchIssueActionFragment.class, (Provider) watchIssueActionFragmentSubcomponentBuilderProvider).put(LinkIssueActionFragment.class, (Provider) linkIssueActionFragmentSubcomponentBuilderProvider).put(DeleteIssueActionFragment.class, (Provider) deleteIssueActionFragmentSubcomponentBuilderProvider).put(AddCommentRedirectActionFragment.class, (Provider) addCommentRedirectActionFragmentSubcomponentBuilderProvider).put(CreateSubTaskRedirectFragment.class, (Provider) createSubTaskRedirectFragmentSubcomponentBuilderProvider).put(EditIssueRedirectActionFragment.class, (Provider) editIssueRedirectActionFragmentSubcomponentBuilderProvider).put(IssueFilterBasicFragment.class, (Provider) issueFilterBasicFragmentSubcomponentBuilderProvider).put(IssueFilterAdvanceFragment.class, (Provider) issueFilterAdvanceFragmentSubcomponentBuilderProvider).put(IssueFilterFragment.class, (Provider) issueFilterFragmentSubcomponentBuilderProvider).put(IssueSearchFragment.class, (Provider) issueSearchFragmentSubcomponentBuilderProvider).put(ProjectPickerFragment.class, (Provider) projectPickerFragmentSubcomponentBuilderProvider).put(ComponentsFragment.class, (Provider) componentsFragmentSubcomponentBuilderProvider).put(VersionsFragment.class, (Provider) versionsFragmentSubcomponentBuilderProvider).put(DashboardPickerFragment.class, (Provider) dashboardPickerFragmentSubcomponentBuilderProvider).build();
  }

  /**
   * Builds a new dispatching injector over a freshly built map on every call. In dagger.android,
   * inject throws IllegalArgumentException for a fragment class with no entry, while maybeInject
   * returns false.
   */
  private DispatchingAndroidInjector<androidx.fragment.app.Fragment> getDispatchingAndroidInjectorOfFragment2() {
    return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf2());
  }

  /**
   * Passes accountAuthModule to the factory proxy together with the database taken from its
   * provider on each call. The module field therefore has to be assigned before any account,
   * network or server-info object is requested.
   */
  private AccountDao getAccountDao() {
    return AccountAuthModule_GetAccountDaoFactory.proxyGetAccountDao(accountAuthModule, providesRoomDatabaseProvider.get());
  }

  /**
   * The DAO and the dispatcher are fetched again on each call, so every AccountLocalSource gets
   * its own DAO lookup.
   */
  private AccountLocalSource getAccountLocalSource() {
    return new AccountLocalSource(getAccountDao(), getDefaultDispatcherProvider.get());
  }

  /**
   * Each AuthManager wraps its own AccountLocalSource. Nothing here makes two AuthManager
   * instances share one source object.
   */
  private AuthManager getAuthManager() {
    return new AuthManager(getAccountLocalSource());
  }

  /**
   * Each call builds a new AuthManager, and with it a new AccountLocalSource and AccountDao
   * lookup. Only the Retrofit and OkHttp container come from providers.
   */
  private NetworkBuilder getNetworkBuilder() {
    return new NetworkBuilder(getRetrofitProvider.get(), getOkHttpClientContainerProvider.get(), getAuthManager());
  }

  private JiraInstanceInfoRemoteSource getJiraInstanceInfoRemoteSource() {
    return new JiraInstanceInfoRemoteSource(getNetworkBuilder(), getDefaultDispatcherProvider.get());
  }

  private AccountRemoteSource getAccountRemoteSource() {
    return new AccountRemoteSource(getNetworkBuilder(), getDefaultDispatcherProvider.get());
  }

  private AccountLegacyRemoteSource getAccountLegacyRemoteSource() {
    return new AccountLegacyRemoteSource(getNetworkBuilder(), getDefaultDispatcherProvider.get());
  }

  /**
   * The argument order follows the constructor: local source, then current remote source, then
   * legacy remote source. Each argument gets its own AccountLocalSource and NetworkBuilder chain.
   */
  private AccountRepositoryImpl getAccountRepositoryImpl() {
    return new AccountRepositoryImpl(getAccountLocalSource(), getAccountRemoteSource(), getAccountLegacyRemoteSource());
  }

  /**
   * This method depends on getAccountRepositoryImpl, so building the server-info local source also
   * builds a full account repository with two network builders.
   */
  private JiraInstanceInfoLocalSource getJiraInstanceInfoLocalSource() {
    return new JiraInstanceInfoLocalSource(rootCacheDirProvider.get(), getMoshiProvider.get(), getDefaultDispatcherProvider.get(), getAccountRepositoryImpl());
  }

  /**
   * Nothing built by these methods is cached, so each call rebuilds the whole graph. One call here
   * creates three NetworkBuilder instances: one for the remote source and one each for the account
   * remote and legacy remote sources inside the repository. It also creates four
   * AccountLocalSource instances, one per AuthManager plus the repository's own, and calls
   * getAccountDao four times. State that must be shared therefore cannot be kept in these objects
   * themselves.
   */
  private JiraInstanceInfoRepositoryImpl getJiraInstanceInfoRepositoryImpl() {
    return new JiraInstanceInfoRepositoryImpl(getJiraInstanceInfoRemoteSource(), getJiraInstanceInfoLocalSource(), new ServerInfoDataMapper());
  }

  /**
   * Callers receive the interface type through the module's provides method, so the module decides
   * what is returned for the JiraInstanceInfoRepository binding. The implementation is always
   * built first, even if the module ignores it.
   */
  private JiraInstanceInfoRepository getJiraInstanceInfoRepository() {
    return JiraconnectModule_ProvidesServerInfoRepositoryFactory.proxyProvidesServerInfoRepository(jiraconnectModule, getJiraInstanceInfoRepositoryImpl());
  }

  /**
   * Shared preferences come from a provider. The mapper and the data source are created with new
   * on every call and are not shared between interactor instances.
   */
  private MdmConfigurationInteractorImpl getMdmConfigurationInteractorImpl() {
    return new MdmConfigurationInteractorImpl(providesSharedPreferencesProvider.get(), getAccountLocalSource(), new MdmConfigurationMapper(), new MdmConfigFakeDataSource());
  }

  /**
   * Same pattern as the server-info repository: the module's provides method receives a newly
   * built implementation and returns the interface binding.
   */
  private MdmConfigurationInteractor getMdmConfigurationInteractor() {
    return JiraconnectModule_ProvidesMdmConfigInteractorFactory.proxyProvidesMdmConfigInteractor(jiraconnectModule, getMdmConfigurationInteractorImpl());
  }

  private ProjectDetailsUrlNavigation getProjectDetailsUrlNavigation() {
    return new ProjectDetailsUrlNavigation(new UrlPathDecoder());
  }

  /**
   * The module's provides method turns the URL-based navigation into the ProjectDetailsNavigation
   * binding. A new decoder and navigation object are created on each call.
   */
  private ProjectDetailsNavigation getProjectDetailsNavigation() {
    return ProjectModule_ProvidesProjectDetailsNavigationFactory.proxyProvidesProjectDetailsNavigation(projectModule, getProjectDetailsUrlNavigation());
  }

  /**
   * Like the project navigation, this builds a new UrlPathDecoder for each instance. The decoder
   * is not shared with ProjectDetailsUrlNavigation.
   */
  private IssueDetailsUrlNavigation getIssueDetailsUrlNavigation() {
    return new IssueDetailsUrlNavigation(new UrlPathDecoder());
  }

  /**
   * Wires the app's object graph by hand-built calls. The module fields supply the bindings. The
   * private getters build a fresh object tree on every call, so two callers share an instance only
   * when a Provider or module method hands back the same one.
   */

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

  /**
   * Root object graph for the whole app. It holds one provider per binding and one builder provider
   * per screen subcomponent. Bindings wrapped in DoubleCheck keep a single instance for the life of
   * this component; the others build a new object on every get().
   */

  /**
   * Wires every provider exactly once. Factories capture the Provider references passed to
   * create() at that moment, so a provider must be assigned before any line that hands it on.
   * Reordering these steps would leave a dependent factory holding a null provider, which only
   * fails later on the first get(). builder.application must be non-null, because
   * InstanceFactory.create rejects null.
   */
  private void initialize(final Builder builder) {
    // The subcomponent builder providers read nothing at creation, so their position ahead of the
    // module wiring is free. Each get() returns a new builder rather than a cached one, because a
    // builder is filled in per screen instance and must not be shared between two activities or
    // fragments. Each anonymous Provider holds a reference to this component.
    this.splashActivitySubcomponentBuilderProvider =
        new Provider<BuildersModule_BindSplashActivity.SplashActivitySubcomponent.Builder>() {
          @Override
          public BuildersModule_BindSplashActivity.SplashActivitySubcomponent.Builder get() {
            return new SplashActivitySubcomponentBuilder();
          }
        };
    this.singleAccountLoginActivitySubcomponentBuilderProvider =
        new Provider<
            BuildersModule_BindSingleAccountLoginActivity
                .SingleAccountLoginActivitySubcomponent.Builder>() {
          @Override
          public BuildersModule_BindSingleAccountLoginActivity
                  .SingleAccountLoginActivitySubcomponent.Builder
              get() {
            return new SingleAccountLoginActivitySubcomponentBuilder();
          }
        };
    this.sSOLoginActivitySubcomponentBuilderProvider =
        new Provider<BuildersModule_BindSSOLoginActivity.SSOLoginActivitySubcomponent.Builder>() {
          @Override
          public BuildersModule_BindSSOLoginActivity.SSOLoginActivitySubcomponent.Builder get() {
            return new SSOLoginActivitySubcomponentBuilder();
          }
        };
    this.listAccountLoginActivitySubcomponentBuilderProvider =
        new Provider<
            BuildersModule_BindListAccountLoginActivity.ListAccountLoginActivitySubcomponent
                .Builder>() {
          @Override
          public BuildersModule_BindListAccountLoginActivity.ListAccountLoginActivitySubcomponent
                  .Builder
              get() {
            return new ListAccountLoginActivitySubcomponentBuilder();
          }
        };
    this.issueDetailActivitySubcomponentBuilderProvider =
        new Provider<
            BuildersModule_BindIssueDetailActivity.IssueDetailActivitySubcomponent.Builder>() {
          @Override
          public BuildersModule_BindIssueDetailActivity.IssueDetailActivitySubcomponent.Builder
              get() {
            return new IssueDetailActivitySubcomponentBuilder();
          }
        };
    this.webViewListActivitySubcomponentBuilderProvider =
        new Provider<
            BuildersModule_BindWebViewListActivity.WebViewListActivitySubcomponent.Builder>() {
          @Override
          public BuildersModule_BindWebViewListActivity.WebViewListActivitySubcomponent.Builder
              get() {
            return new WebViewListActivitySubcomponentBuilder();
          }
        };
    this.basePickerActivitySubcomponentBuilderProvider =
        new Provider<
            BuildersModule_BindBasePickerActivity.BasePickerActivitySubcomponent.Builder>() {
          @Override
          public BuildersModule_BindBasePickerActivity.BasePickerActivitySubcomponent.Builder get() {
            return new BasePickerActivitySubcomponentBuilder();
          }
        };
    this.singlePickerActivitySubcomponentBuilderProvider =
        new Provider<
            BuildersModule_BindSinglePickerActivity.SinglePickerActivitySubcomponent.Builder>() {
          @Override
          public BuildersModule_BindSinglePickerActivity.SinglePickerActivitySubcomponent.Builder
              get() {
            return new SinglePickerActivitySubcomponentBuilder();
          }
        };
    this.multiPickerActivitySubcomponentBuilderProvider =
        new Provider<
            BuildersModule_BindMultiPickerActivity.MultiPickerActivitySubcomponent.Builder>() {
          @Override
          public BuildersModule_BindMultiPickerActivity.MultiPickerActivitySubcomponent.Builder
              get() {
            return new MultiPickerActivitySubcomponentBuilder();
          }
        };
    this.editIssueActivitySubcomponentBuilderProvider =
        new Provider<
            BuildersModule_BindEditIssueActivity.EditIssueActivitySubcomponent.Builder>() {
          @Override
          public BuildersModule_BindEditIssueActivity.EditIssueActivitySubcomponent.Builder get() {
            return new EditIssueActivitySubcomponentBuilder();
          }
        };
    this.createIssueActivitySubcomponentBuilderProvider =
        new Provider<
            BuildersModule_BindCreateIssueActivity.CreateIssueActivitySubcomponent.Builder>() {
          @Override
          public BuildersModule_BindCreateIssueActivity.CreateIssueActivitySubcomponent.Builder
              get() {
            return new CreateIssueActivitySubcomponentBuilder();
          }
        };
    this.issueSwipeActivitySubcomponentBuilderProvider =
        new Provider<
            BuildersModule_BindIssueSwipeActivity.IssueSwipeActivitySubcomponent.Builder>() {
          @Override
          public BuildersModule_BindIssueSwipeActivity.IssueSwipeActivitySubcomponent.Builder get() {
            return new IssueSwipeActivitySubcomponentBuilder();
          }
        };
    this.notificationActivitySubcomponentBuilderProvider =
        new Provider<
            BuildersModule_BindNotificationActivity.NotificationActivitySubcomponent.Builder>() {
          @Override
          public BuildersModule_BindNotificationActivity.NotificationActivitySubcomponent.Builder
              get() {
            return new NotificationActivitySubcomponentBuilder();
          }
        };
    this.masterActivitySubcomponentBuilderProvider =
        new Provider<BuildersModule_BindMasterActivity.MasterActivitySubcomponent.Builder>() {
          @Override
          public BuildersModule_BindMasterActivity.MasterActivitySubcomponent.Builder get() {
            return new MasterActivitySubcomponentBuilder();
          }
        };
    this.activityStreamActivitySubcomponentBuilderProvider =
        new Provider<
            BuildersModule_BindActivityStreamActivity.ActivityStreamActivitySubcomponent.Builder>() {
          @Override
          public BuildersModule_BindActivityStreamActivity.ActivityStreamActivitySubcomponent
                  .Builder
              get() {
            return new ActivityStreamActivitySubcomponentBuilder();
          }
        };
    this.issueSearchActivitySubcomponentBuilderProvider =
        new Provider<
            BuildersModule_BindIssueSearchActivity.IssueSearchActivitySubcomponent.Builder>() {
          @Override
          public BuildersModule_BindIssueSearchActivity.IssueSearchActivitySubcomponent.Builder
              get() {
            return new IssueSearchActivitySubcomponentBuilder();
          }
        };
    this.blockerActivitySubcomponentBuilderProvider =
        new Provider<
            BuildersModule_BindBlockerActivity.BlockerActivitySubcomponent.Builder>() {
          @Override
          public BuildersModule_BindBlockerActivity.BlockerActivitySubcomponent.Builder get() {
            return new BlockerActivitySubcomponentBuilder();
          }
        };
    this.qrCodeScannerActivitySubcomponentBuilderProvider =
        new Provider<
            CoreUiModule_BindQrCodeScannerActivity.QrCodeScannerActivitySubcomponent.Builder>() {
          @Override
          public CoreUiModule_BindQrCodeScannerActivity.QrCodeScannerActivitySubcomponent.Builder
              get() {
            return new QrCodeScannerActivitySubcomponentBuilder();
          }
        };
    this.imageSelectorActivitySubcomponentBuilderProvider =
        new Provider<
            CoreUiModule_BindImageSelectorActivity.ImageSelectorActivitySubcomponent.Builder>() {
          @Override
          public CoreUiModule_BindImageSelectorActivity.ImageSelectorActivitySubcomponent.Builder
              get() {
            return new ImageSelectorActivitySubcomponentBuilder();
          }
        };
    this.mapsActivitySubcomponentBuilderProvider =
        new Provider<CoreUiModule_BindMapsActivity.MapsActivitySubcomponent.Builder>() {
          @Override
          public CoreUiModule_BindMapsActivity.MapsActivitySubcomponent.Builder get() {
            return new MapsActivitySubcomponentBuilder();
          }
        };
    this.homeActivitySubcomponentBuilderProvider =
        new Provider<HomeBuilder_BindMainActivity.HomeActivitySubcomponent.Builder>() {
          @Override
          public HomeBuilder_BindMainActivity.HomeActivitySubcomponent.Builder get() {
            return new HomeActivitySubcomponentBuilder();
          }
        };
    this.createProjectActivitySubcomponentBuilderProvider =
        new Provider<
            ProjectUIModule_ProvideCreateProjectActivity.CreateProjectActivitySubcomponent
                .Builder>() {
          @Override
          public ProjectUIModule_ProvideCreateProjectActivity.CreateProjectActivitySubcomponent
                  .Builder
              get() {
            return new CreateProjectActivitySubcomponentBuilder();
          }
        };
    this.detailsActivitySubcomponentBuilderProvider =
        new Provider<
            ProjectUIModule_BindDetailsActivity.DetailsActivitySubcomponent.Builder>() {
          @Override
          public ProjectUIModule_BindDetailsActivity.DetailsActivitySubcomponent.Builder get() {
            return new DetailsActivitySubcomponentBuilder();
          }
        };
    this.outerFragmentActivitySubcomponentBuilderProvider =
        new Provider<
            ProjectUIModule_BindOuterFragmentActivity.OuterFragmentActivitySubcomponent.Builder>() {
          @Override
          public ProjectUIModule_BindOuterFragmentActivity.OuterFragmentActivitySubcomponent
                  .Builder
              get() {
            return new OuterFragmentActivitySubcomponentBuilder();
          }
        };
    this.projectComponentDetailsActivitySubcomponentBuilderProvider =
        new Provider<
            ProjectUIModule_BindProjectComponentsDetailsActivity.ProjectComponentDetailsActivitySubcomponent
                .Builder>() {
          @Override
          public ProjectUIModule_BindProjectComponentsDetailsActivity
                  .ProjectComponentDetailsActivitySubcomponent
                  .Builder
              get() {
            return new ProjectComponentDetailsActivitySubcomponentBuilder();
          }
        };
    this.projectVersionDetailsActivitySubcomponentBuilderProvider =
        new Provider<
            ProjectUIModule_BindProjectVersionDetailsActivity
                .ProjectVersionDetailsActivitySubcomponent.Builder>() {
          @Override
          public ProjectUIModule_BindProjectVersionDetailsActivity
                  .ProjectVersionDetailsActivitySubcomponent
                  .Builder
              get() {
            return new ProjectVersionDetailsActivitySubcomponentBuilder();
          }
        };
    this.createVersionActivitySubcomponentBuilderProvider =
        new Provider<
            ProjectUIModule_BindCreateVersionActivity.CreateVersionActivitySubcomponent.Builder>() {
          @Override
          public ProjectUIModule_BindCreateVersionActivity.CreateVersionActivitySubcomponent.Builder
              get() {
            return new CreateVersionActivitySubcomponentBuilder();
          }
        };
    this.formsActivitySubcomponentBuilderProvider =
        new Provider<AdfUIModule_BindFormsActivity.FormsActivitySubcomponent.Builder>() {
          @Override
          public AdfUIModule_BindFormsActivity.FormsActivitySubcomponent.Builder get() {
            return new FormsActivitySubcomponentBuilder();
          }
        };
    this.assetsActivitySubcomponentBuilderProvider =
        new Provider<AssetsUIModule_BindAssetsActivity.AssetsActivitySubcomponent.Builder>() {
          @Override
          public AssetsUIModule_BindAssetsActivity.AssetsActivitySubcomponent.Builder get() {
            return new AssetsActivitySubcomponentBuilder();
          }
        };
    // Activity-side dashboards builder. It is keyed by DashboardUIModule_BindDashboardsActivity
    // and is not the same as the fragment builder keyed by BuildersModule_BindDashboardsActivity
    // further down.
    this.dashboardsActivitySubcomponentBuilderProvider =
        new Provider<
            DashboardUIModule_BindDashboardsActivity.DashboardsActivitySubcomponent.Builder>() {
          @Override
          public DashboardUIModule_BindDashboardsActivity.DashboardsActivitySubcomponent.Builder
              get() {
            return new DashboardsActivitySubcomponentBuilder();
          }
        };
    this.shortcutsFragmentSubcomponentBuilderProvider =
        new Provider<
            ShortcutsUIModule_BindShortcutsFragment.ShortcutsFragmentSubcomponent.Builder>() {
          @Override
          public ShortcutsUIModule_BindShortcutsFragment.ShortcutsFragmentSubcomponent.Builder
              get() {
            return new ShortcutsFragmentSubcomponentBuilder();
          }
        };
    this.createShortcutFragmentSubcomponentBuilderProvider =
        new Provider<
            ShortcutsUIModule_BindCreateShortcutFragment.CreateShortcutFragmentSubcomponent.Builder>() {
          @Override
          public
              ShortcutsUIModule_BindCreateShortcutFragment.CreateShortcutFragmentSubcomponent.Builder
              get() {
            return new CreateShortcutFragmentSubcomponentBuilder();
          }
        };
    this.confirmationBottomSheetDialogSubcomponentBuilderProvider =
        new Provider<
            ShortcutsUIModule_BindConfirmationBottomSheetDialog
                .ConfirmationBottomSheetDialogSubcomponent
                .Builder>() {
          @Override
          public ShortcutsUIModule_BindConfirmationBottomSheetDialog
                  .ConfirmationBottomSheetDialogSubcomponent
                  .Builder
              get() {
            return new ConfirmationBottomSheetDialogSubcomponentBuilder();
          }
        };
    this.shortcutNameDialogSubcomponentBuilderProvider =
        new Provider<
            ShortcutsUIModule_BindShortcutNameDialog.ShortcutNameDialogSubcomponent.Builder>() {
          @Override
          public ShortcutsUIModule_BindShortcutNameDialog.ShortcutNameDialogSubcomponent.Builder
              get() {
            return new ShortcutNameDialogSubcomponentBuilder();
          }
        };
    this.shortcutNameAndUrlDialogSubcomponentBuilderProvider =
        new Provider<
            ShortcutsUIModule_BindShortcutNameAndUrlDialog.ShortcutNameAndUrlDialogSubcomponent
                .Builder>() {
          @Override
          public
              ShortcutsUIModule_BindShortcutNameAndUrlDialog.ShortcutNameAndUrlDialogSubcomponent
                      .Builder
                  get() {
            return new ShortcutNameAndUrlDialogSubcomponentBuilder();
          }
        };
    this.advancedSearchFragmentSubcomponentBuilderProvider =
        new Provider<
            HomeUIModule_BindAdvancedSearchFragment.AdvancedSearchFragmentSubcomponent.Builder>() {
          @Override
          public HomeUIModule_BindAdvancedSearchFragment.AdvancedSearchFragmentSubcomponent.Builder
              get() {
            return new AdvancedSearchFragmentSubcomponentBuilder();
          }
        };
    // Fragment-side dashboards builder. Its key type is named ...BindDashboardsActivity but its
    // subcomponent is DashboardsFragmentSubcomponent; the names are used as they stand.
    this.dashboardsFragmentSubcomponentBuilderProvider =
        new Provider<
            BuildersModule_BindDashboardsActivity.DashboardsFragmentSubcomponent.Builder>() {
          @Override
          public BuildersModule_BindDashboardsActivity.DashboardsFragmentSubcomponent.Builder get() {
            return new DashboardsFragmentSubcomponentBuilder();
          }
        };
    this.baseFragmentSubcomponentBuilderProvider =
        new Provider<BuildersModule_BindBaseFragment.BaseFragmentSubcomponent.Builder>() {
          @Override
          public BuildersModule_BindBaseFragment.BaseFragmentSubcomponent.Builder get() {
            return new BaseFragmentSubcomponentBuilder();
          }
        };
    this.planFragmentSubcomponentBuilderProvider =
        new Provider<
            BuildersModule_BindBaseAgileFragment.PlanFragmentSubcomponent.Builder>() {
          @Override
          public BuildersModule_BindBaseAgileFragment.PlanFragmentSubcomponent.Builder get() {
            return new PlanFragmentSubcomponentBuilder();
          }
        };
    this.workFragmentSubcomponentBuilderProvider =
        new Provider<
            BuildersModule_BindWorkFragment.WorkFragmentSubcomponent.Builder>() {
          @Override
          public BuildersModule_BindWorkFragment.WorkFragmentSubcomponent.Builder get() {
            return new WorkFragmentSubcomponentBuilder();
          }
        };
    this.reportBoardFragmentSubcomponentBuilderProvider =
        new Provider<
            BuildersModule_BindReportFragment.ReportBoardFragmentSubcomponent.Builder>() {
          @Override
          public BuildersModule_BindReportFragment.ReportBoardFragmentSubcomponent.Builder get() {
            return new ReportBoardFragmentSubcomponentBuilder();
          }
        };
    this.agileHostFragmentSubcomponentBuilderProvider =
        new Provider<BuildersModule_BindAgile.AgileHostFragmentSubcomponent.Builder>() {
          @Override
          public BuildersModule_BindAgile.AgileHostFragmentSubcomponent.Builder get() {
            return new AgileHostFragmentSubcomponentBuilder();
          }
        };
    this.filtersFragmentSubcomponentBuilderProvider =
        new Provider<
            BuildersModule_BindFiltersFragment.FiltersFragmentSubcomponent.Builder>() {
          @Override
          public BuildersModule_BindFiltersFragment.FiltersFragmentSubcomponent.Builder get() {
            return new FiltersFragmentSubcomponentBuilder();
          }
        };
    this.activityStreamFragmentSubcomponentBuilderProvider =
        new Provider<
            BuildersModule_BindActivityStreamFragment.ActivityStreamFragmentSubcomponent.Builder>() {
          @Override
          public BuildersModule_BindActivityStreamFragment.ActivityStreamFragmentSubcomponent
                  .Builder
              get() {
            return new ActivityStreamFragmentSubcomponentBuilder();
          }
        };
    this.serviceDeskFragmentSubcomponentBuilderProvider =
        new Provider<
            BuildersModule_BindActivityServiceDeskFragment.ServiceDeskFragmentSubcomponent
                .Builder>() {
          @Override
          public BuildersModule_BindActivityServiceDeskFragment.ServiceDeskFragmentSubcomponent
                  .Builder
              get() {
            return new ServiceDeskFragmentSubcomponentBuilder();
          }
        };
    this.settingsFragmentSubcomponentBuilderProvider =
        new Provider<
            BuildersModule_BindSettingsFragment.SettingsFragmentSubcomponent.Builder>() {
          @Override
          public BuildersModule_BindSettingsFragment.SettingsFragmentSubcomponent.Builder get() {
            return new SettingsFragmentSubcomponentBuilder();
          }
        };
    this.filterShortcutsFragmentSubcomponentBuilderProvider =
        new Provider<
            FilterShortcutsBuilder_FiltersHomeFragment.FilterShortcutsFragmentSubcomponent
                .Builder>() {
          @Override
          public FilterShortcutsBuilder_FiltersHomeFragment.FilterShortcutsFragmentSubcomponent
                  .Builder
              get() {
            return new FilterShortcutsFragmentSubcomponentBuilder();
          }
        };
    this.filterListingFragmentSubcomponentBuilderProvider =
        new Provider<
            FilterListingBuilder_FiltersDiscoveringFragment.FilterListingFragmentSubcomponent
                .Builder>() {
          @Override
          public FilterListingBuilder_FiltersDiscoveringFragment.FilterListingFragmentSubcomponent
                  .Builder
              get() {
            return new FilterListingFragmentSubcomponentBuilder();
          }
        };
    this.profilePreferencesFragmentSubcomponentBuilderProvider =
        new Provider<
            ProfilePreferencesBuilder_ProfilePreferencesFragment
            .ProfilePreferencesFragmentSubcomponent
                .Builder>() {
          @Override
          public
              ProfilePreferencesBuilder_ProfilePreferencesFragment.ProfilePreferencesFragmentSubcomponent
                      .Builder
                  get() {
            return new ProfilePreferencesFragmentSubcomponentBuilder();
          }
        };
    this.profileSettingsFragmentSubcomponentBuilderProvider =
        new Provider<
            ProfileSettingsBuilder_ProfileSettingFragment.ProfileSettingsFragmentSubcomponent
                .Builder>() {
          @Override
          public
              ProfileSettingsBuilder_ProfileSettingFragment.ProfileSettingsFragmentSubcomponent
                      .Builder
                  get() {
            return new ProfileSettingsFragmentSubcomponentBuilder();
          }
        };
    this.debugPreferencesFragmentSubcomponentBuilderProvider =
        new Provider<
            ProfileSettingsBuilder_DebugPreferencesFragment.DebugPreferencesFragmentSubcomponent
                .Builder>() {
          @Override
          public
              ProfileSettingsBuilder_DebugPreferencesFragment.DebugPreferencesFragmentSubcomponent
                      .Builder
                  get() {
            return new DebugPreferencesFragmentSubcomponentBuilder();
          }
        };
    this.profileNotificationsFragmentSubcomponentBuilderProvider =
        new Provider<
            ProfileNotificationsBuilder_ProfileNotificationsFragment
            .ProfileNotificationsFragmentSubcomponent
                .Builder>() {
          @Override
          public
              ProfileNotificationsBuilder_ProfileNotificationsFragment.ProfileNotificationsFragmentSubcomponent
                      .Builder
                  get() {
            return new ProfileNotificationsFragmentSubcomponentBuilder();
          }
        };
    this.profileUserFragmentSubcomponentBuilderProvider =
        new Provider<
            ProfileUserBuilder_ProfileUserFragment.ProfileUserFragmentSubcomponent.Builder>() {
          @Override
          public ProfileUserBuilder_ProfileUserFragment.ProfileUserFragmentSubcomponent.Builder
              get() {
            return new ProfileUserFragmentSubcomponentBuilder();
          }
        };
    this.changeAssigneeActionFragmentSubcomponentBuilderProvider =
        new Provider<
            IssueActionFragmentDefaultBuilders_ChangeAssigneeIssueActionFragment
                .ChangeAssigneeActionFragmentSubcomponent
            .Builder>() {
          @Override
          public
              IssueActionFragmentDefaultBuilders_ChangeAssigneeIssueActionFragment.ChangeAssigneeActionFragmentSubcomponent
                      .Builder
                  get() {
            return new ChangeAssigneeActionFragmentSubcomponentBuilder();
          }
        };
    this.transitIssueActionFragmentSubcomponentBuilderProvider =
        new Provider<
            IssueActionFragmentDefaultBuilders_TransitIssueActionFragment
            .TransitIssueActionFragmentSubcomponent
                .Builder>() {
          @Override
          public
              IssueActionFragmentDefaultBuilders_TransitIssueActionFragment
                      .TransitIssueActionFragmentSubcomponent
                      .Builder
                  get() {
            return new TransitIssueActionFragmentSubcomponentBuilder();
          }
        };
    this.watchIssueActionFragmentSubcomponentBuilderProvider =
        new Provider<
            IssueActionFragmentDefaultBuilders_WatchIssueActionFragment
            .WatchIssueActionFragmentSubcomponent
                .Builder>() {
          @Override
          public
              IssueActionFragmentDefaultBuilders_WatchIssueActionFragment
                  .WatchIssueActionFragmentSubcomponent.Builder
                  get() {
            return new WatchIssueActionFragmentSubcomponentBuilder();
          }
        };
    this.linkIssueActionFragmentSubcomponentBuilderProvider =
        new Provider<
            IssueActionFragmentDefaultBuilders_LinkIssueActionFragment
            .LinkIssueActionFragmentSubcomponent.Builder>() {
          @Override
          public IssueActionFragmentDefaultBuilders_LinkIssueActionFragment
              .LinkIssueActionFragmentSubcomponent.Builder
                  get() {
            return new LinkIssueActionFragmentSubcomponentBuilder();
          }
        };
    this.deleteIssueActionFragmentSubcomponentBuilderProvider =
        new Provider<
            IssueActionFragmentDefaultBuilders_DeleteIssueActionFragment
            .DeleteIssueActionFragmentSubcomponent.Builder>() {
          @Override
          public IssueActionFragmentDefaultBuilders_DeleteIssueActionFragment
              .DeleteIssueActionFragmentSubcomponent.Builder
                  get() {
            return new DeleteIssueActionFragmentSubcomponentBuilder();
          }
        };
    this.addCommentRedirectActionFragmentSubcomponentBuilderProvider =
        new Provider<
            IssueActionFragmentDefaultBuilders_AddCommentRedirectActionFragment
                .AddCommentRedirectActionFragmentSubcomponent.Builder>() {
          @Override
          public IssueActionFragmentDefaultBuilders_AddCommentRedirectActionFragment
              .AddCommentRedirectActionFragmentSubcomponent.Builder
                  get() {
            return new AddCommentRedirectActionFragmentSubcomponentBuilder();
          }
        };
    this.createSubTaskRedirectFragmentSubcomponentBuilderProvider =
        new Provider<
            IssueActionFragmentDefaultBuilders_CreateSubTaskRedirectionFragment
                .CreateSubTaskRedirectFragmentSubcomponent.Builder>() {
          @Override
          public IssueActionFragmentDefaultBuilders_CreateSubTaskRedirectionFragment
              .CreateSubTaskRedirectFragmentSubcomponent.Builder
                  get() {
            return new CreateSubTaskRedirectFragmentSubcomponentBuilder();
          }
        };
    this.editIssueRedirectActionFragmentSubcomponentBuilderProvider =
        new Provider<
            IssueActionFragmentDefaultBuilders_EditIssueRedirectActionFragment
                .EditIssueRedirectActionFragmentSubcomponent.Builder>() {
          @Override
          public IssueActionFragmentDefaultBuilders_EditIssueRedirectActionFragment
              .EditIssueRedirectActionFragmentSubcomponent.Builder
                  get() {
            return new EditIssueRedirectActionFragmentSubcomponentBuilder();
          }
        };
    this.issueFilterBasicFragmentSubcomponentBuilderProvider =
        new Provider<
            IssueFilterBasicBuilder_IssueBasicFilterFragment
            .IssueFilterBasicFragmentSubcomponent
                .Builder>() {
          @Override
          public
              IssueFilterBasicBuilder_IssueBasicFilterFragment
                  .IssueFilterBasicFragmentSubcomponent.Builder
                  get() {
            return new IssueFilterBasicFragmentSubcomponentBuilder();
          }
        };
    this.issueFilterAdvanceFragmentSubcomponentBuilderProvider =
        new Provider<
            IssueFilterAdvanceBuilder_OnFragment
            .IssueFilterAdvanceFragmentSubcomponent
                .Builder>() {
          @Override
          public
              IssueFilterAdvanceBuilder_OnFragment
                  .IssueFilterAdvanceFragmentSubcomponent.Builder
                  get() {
            return new IssueFilterAdvanceFragmentSubcomponentBuilder();
          }
        };
    this.issueFilterFragmentSubcomponentBuilderProvider =
        new Provider<
            IssueFilterBuilder_OnFragment
            .IssueFilterFragmentSubcomponent
                .Builder>() {
          @Override
          public
              IssueFilterBuilder_OnFragment
                  .IssueFilterFragmentSubcomponent.Builder
                  get() {
            return new IssueFilterFragmentSubcomponentBuilder();
          }
        };
    this.issueSearchFragmentSubcomponentBuilderProvider =
        new Provider<
            IssueSearchBuilder_IssueSearchFragment
            .IssueSearchFragmentSubcomponent
                .Builder>() {
          @Override
          public
              IssueSearchBuilder_IssueSearchFragment
                  .IssueSearchFragmentSubcomponent.Builder
                  get() {
            return new IssueSearchFragmentSubcomponentBuilder();
          }
        };
    this.projectPickerFragmentSubcomponentBuilderProvider =
        new Provider<
            ProjectUIModule_BindProjectPickerFragment
            .ProjectPickerFragmentSubcomponent.Builder>() {
          @Override
          public ProjectUIModule_BindProjectPickerFragment
              .ProjectPickerFragmentSubcomponent.Builder
                  get() {
            return new ProjectPickerFragmentSubcomponentBuilder();
          }
        };
    this.componentsFragmentSubcomponentBuilderProvider =
        new Provider<
            ProjectUIModule_BindProjectComponentsFragment
            .ComponentsFragmentSubcomponent.Builder>() {
          @Override
          public ProjectUIModule_BindProjectComponentsFragment
              .ComponentsFragmentSubcomponent.Builder
              get() {
            return new ComponentsFragmentSubcomponentBuilder();
          }
        };
    this.versionsFragmentSubcomponentBuilderProvider =
        new Provider<
            ProjectUIModule_BindProjectVersionsFragment
                .VersionsFragmentSubcomponent.Builder>() {
          @Override
          public ProjectUIModule_BindProjectVersionsFragment
              .VersionsFragmentSubcomponent.Builder
                  get() {
            return new VersionsFragmentSubcomponentBuilder();
          }
        };
    this.dashboardPickerFragmentSubcomponentBuilderProvider =
        new Provider<
            DashboardUIModule_BindDashboardPickerFragment
                .DashboardPickerFragmentSubcomponent.Builder>() {
          @Override
          public DashboardUIModule_BindDashboardPickerFragment
              .DashboardPickerFragmentSubcomponent.Builder
                  get() {
            return new DashboardPickerFragmentSubcomponentBuilder();
          }
        };
    // Must come first among the module bindings: the context, Room database, application,
    // preferences and cache-directory providers all take this provider as input.
    this.applicationProvider = InstanceFactory.create(builder.application);
    // Scoped, so every consumer shares one context object. The coil builder, file logging tree,
    // resource manager and download manager below all depend on it, so it has to be assigned
    // before them.
    this.providesContextProvider =
        DoubleCheck.provider(
            JiraconnectModule_ProvidesContextFactory.create(
                builder.jiraconnectModule, applicationProvider));
    // Scoped so the app opens the Room database once. A second unscoped instance would mean a
    // second database object over the same file. accountRepositoryProvider further down relies on
    // this being set first.
    this.providesRoomDatabaseProvider =
        DoubleCheck.provider(
            JiraconnectModule_ProvidesRoomDatabaseFactory.create(
                builder.jiraconnectModule, applicationProvider));
    // Scoped like the other JiraconnectModule bindings; the first get() fixes the instance for the
    // life of the component.
    this.providesMyApplicationProvider =
        DoubleCheck.provider(
            JiraconnectModule_ProvidesMyApplicationFactory.create(
                builder.jiraconnectModule, applicationProvider));
    // Saved after the first three factories captured builder.jiraconnectModule directly, so those
    // factories and this field refer to the same module object.
    this.jiraconnectModule = builder.jiraconnectModule;
    this.getCoilBVuilderProvider =
        DoubleCheck.provider(
            OkhttpModule_GetCoilBVuilderFactory.create(
                builder.okhttpModule, providesContextProvider));
    // Kept from the builder. No provider in this method is built from it.
    this.accountAuthModule = builder.accountAuthModule;
    // Scoped dispatcher from the project module; every consumer shares one instance.
    this.getDefaultDispatcherProvider =
        DoubleCheck.provider(ProjectModule_GetDefaultDispatcherFactory.create(builder.projectModule));
    // Scoped, so the root cache directory is resolved once from the Application and then stays
    // fixed.
    this.rootCacheDirProvider =
        DoubleCheck.provider(
            CoreCacheModule_RootCacheDirFactory.create(builder.coreCacheModule, applicationProvider));
    // Scoped Moshi instance. The two adapter-factory wrapper providers are unscoped, but since
    // getMoshi is called only once, each wrapper is created once in practice. This must precede
    // getConverterFactoryProvider, which captures it.
    this.getMoshiProvider =
        DoubleCheck.provider(
            RetrofitModule_GetMoshiFactory.create(
                builder.retrofitModule,
                NodesJsonAdapterFactoryWrapper_Factory.create(),
                ActivityJsonAdapterFactoryWrapper_Factory.create()));
    // No dependencies beyond the module, but it must be assigned before getRetrofitProvider
    // captures it.
    this.getAdapterFactoryProvider =
        DoubleCheck.provider(RetrofitModule_GetAdapterFactoryFactory.create(builder.retrofitModule));
    // Depends on getMoshiProvider, so the converter and every Retrofit service built from it share
    // one Moshi configuration.
    this.getConverterFactoryProvider =
        DoubleCheck.provider(
            RetrofitModule_GetConverterFactoryFactory.create(builder.retrofitModule, getMoshiProvider));
    // Scoped Retrofit instance. It captures the adapter and converter factory providers, so both
    // must already be assigned; either being null here would surface only on the first Retrofit
    // lookup.
    this.getRetrofitProvider =
        DoubleCheck.provider(
            RetrofitModule_GetRetrofitFactory.create(
                builder.retrofitModule, getAdapterFactoryProvider, getConverterFactoryProvider));
    // Scoped level value, read once by the logging interceptor below. Because the interceptor is
    // scoped too, changing what the module returns has no effect after the first get().
    this.getLoggingInterceptorLevelProvider =
        DoubleCheck.provider(OkhttpModule_GetLoggingInterceptorLevelFactory.create(builder.okhttpModule));
    this.getLoggingInterceptorProvider =
        DoubleCheck.provider(
            OkhttpModule_GetLoggingInterceptorFactory.create(
                builder.okhttpModule, getLoggingInterceptorLevelProvider));
    // Unscoped: each get() creates a new logging tree. The OkHttp container asks once, so the
    // client holds a single tree. Any other consumer that injects it gets its own copy.
    this.fileLoggingTreeProvider = FileLoggingTree_Factory.create(providesContextProvider);
    // Scoped preferences instance. navigationHelperProvider on the next line captures it, so it
    // must be assigned first.
    this.providesSharedPreferencesProvider =
        DoubleCheck.provider(
            JiraconnectModule_ProvidesSharedPreferencesFactory.create(
                builder.jiraconnectModule, applicationProvider));
    // Unscoped: each get() creates a new helper over the one shared SharedPreferences.
    this.navigationHelperProvider = NavigationHelper_Factory.create(providesSharedPreferencesProvider);
    // Chain order matters here: preferences, then navigation helper, then auth interceptor, then
    // OkHttp container. Each factory captures the provider set on the line before.
    this.authErrorInterceptorProvider = AuthErrorInterceptor_Factory.create(navigationHelperProvider);
    // Scoped container combining the logging interceptor, file logging tree and auth interceptor.
    // All three providers must be assigned above this line. Since the container is built once, the
    // unscoped inputs are each instantiated only once for it.
    this.getOkHttpClientContainerProvider =
        DoubleCheck.provider(
            OkhttpModule_GetOkHttpClientContainerFactory.create(
                builder.okhttpModule,
                getLoggingInterceptorProvider,
                fileLoggingTreeProvider,
                authErrorInterceptorProvider));
    // Stored after ProjectModule_GetDefaultDispatcherFactory already captured
    // builder.projectModule, so both refer to the same module object.
    this.projectModule = builder.projectModule;
    this.providesResourceManagerProvider =
        DoubleCheck.provider(
            CoreModule_ProvidesResourceManagerFactory.create(
                builder.coreModule, providesContextProvider));
    // Scoped download manager built from the shared context; the first get() fixes the instance.
    this.providesDownloadManagerProvider =
        DoubleCheck.provider(
            JiraconnectModule_ProvidesDownloadManagerFactory.create(
                builder.jiraconnectModule, providesContextProvider));
    // Stored for later bindings. The resource-manager factory above and the barcode-options
    // factory below capture builder.coreModule directly.
    this.coreModule = builder.coreModule;
    // Scoped scanner options; later changes to what the module returns are not seen after the
    // first get().
    this.providesBarcodeScannerOptionsProvider =
        DoubleCheck.provider(CoreModule_ProvidesBarcodeScannerOptionsFactory.create(builder.coreModule));
    // Unscoped: each injection point gets a new repository. Persistent state lives only in the
    // shared database, so the repositories stay consistent with each other.
    this.accountRepositoryProvider = AccountRepository_Factory.create(providesRoomDatabaseProvider);
    // Scoped, so every error handler built below reports to the same dispatcher. Making this
    // unscoped would split listeners across separate dispatchers.
    this.errorDispatcherProvider =
        DoubleCheck.provider(CoreErrorsModule_Bindings_ErrorDispatcherFactory.create());
    // Scoped, so the same describer object is placed in every set produced below. The other two
    // describers are unscoped and are created anew for each set.
    this.provideRetrofitHttpErrorDescriberProvider =
        DoubleCheck.provider(CoreNetworkModule_ProvideRetrofitHttpErrorDescriberFactory.create());
    // Multibound set of error describers. The builder sizes are 3 individual providers and 0
    // collection providers; adding another contribution means raising the first number and adding
    // one more addProvider call. Each get() builds a new set by calling every contributing
    // provider, so the result always reflects the current providers. Two contributions that are
    // equal under equals() collapse to one element.
    this.setOfErrorDescriberProvider =
        (SetFactory) SetFactory.builder(3, 0)
            .addProvider(provideRetrofitHttpErrorDescriberProvider)
            .addProvider(CoreNetworkModule_FuelErrorDescriberFactory.create())
            .addProvider(IssueCoreErrorsModule_ErrorDescriberFactory.create())
            .build();
    // Unscoped: each get() creates a new error handler, paired with the shared dispatcher and a
    // freshly built describer set. It must follow the dispatcher and the set, since it captures
    // both.
    this.provideErrorHandlerProvider =
        CoreErrorsModule_ProvideErrorHandlerFactory.create(
            errorDispatcherProvider, setOfErrorDescriberProvider);
    // Stored last; no provider in this method depends on it, so its position in the sequence is
    // free.
    this.agileModule = builder.agileModule;
  }

  /**
   * Root graph of the app. Providers wrapped in DoubleCheck hand out a single instance per
   * component, while bare factory fields build a new object on every get().
   */

  /**
   * Order matters. Each create() call captures the current value of the fields it is passed, so
   * providers read here must already be assigned, and a provider built here must be assigned
   * before any later line passes it on.
   */
  private void initialize2(final DaggerGlobalComponent.Builder builder) {
    // DoubleCheck creates the value lazily on first get() and returns that same instance
    // afterwards, so these factories are shared across the whole component.
    providesAgileFragmentsFactoryProvider = DoubleCheck.provider(AgileModule_ProvidesAgileFragmentsFactoryFactory.create(builder.agileModule));
    componentsFactoryProvider = DoubleCheck.provider((Provider) IssueComponentFactoryImpl_Factory.create());
    activityStreamFactoryProvider = DoubleCheck.provider((Provider) ActivityStreamComponentFactoryImpl_Factory.create());
    filterListingFragmentFactoryProvider = DoubleCheck.provider((Provider) FilterListingFragmentFactoryImpl_Factory.create());
    // Not memoized: every get() asks the module for a DAO from whatever
    // providesRoomDatabaseProvider returns.
    getAccountDaoProvider = AccountAuthModule_GetAccountDaoFactory.create(builder.accountAuthModule, providesRoomDatabaseProvider);
    // Unscoped. The MDM interactor, AuthManager and the account repository each receive their own
    // AccountLocalSource instance, not a shared one.
    accountLocalSourceProvider = AccountLocalSource_Factory.create(getAccountDaoProvider, getDefaultDispatcherProvider);
    mdmConfigurationInteractorImplProvider = MdmConfigurationInteractorImpl_Factory.create(providesSharedPreferencesProvider,
        accountLocalSourceProvider, MdmConfigurationMapper_Factory.create(), MdmConfigFakeDataSource_Factory.create());
    providesMdmConfigInteractorProvider = JiraconnectModule_ProvidesMdmConfigInteractorFactory.create(builder.jiraconnectModule,
        mdmConfigurationInteractorImplProvider);
    homeJiraconnectOuterNavigationProvider = HomeJiraconnectOuterNavigationProvider_Factory.create(providesMdmConfigInteractorProvider);
    // Raw casts let a factory for a concrete type stand where a Provider of another declared type
    // is expected. Java generics are invariant, so Provider<Impl> is not a Provider<Interface>
    // without them.
    issueShortcutsNavigationProvider = IssueShortcutsNavigation_Factory.create((Provider) homeJiraconnectOuterNavigationProvider,
        (Provider) FilterModulesNavigation_Factory.create());
    // The host is memoized, while issueShortcutsNavigationProvider itself still yields a fresh
    // object on each get().
    issuesNavigationProvider = DoubleCheck.provider((Provider) issueShortcutsNavigationProvider);
    activityStreamModuleImpl = builder.activityStreamModuleImpl;
    schedulersConfigProvider = DoubleCheck.provider(CoreAsyncModule_SchedulersConfigFactory.create());
    providesLoginRestRepositoryProvider = JiraconnectModule_ProvidesLoginRestRepositoryFactory.create(builder.jiraconnectModule);
    authManagerProvider = AuthManager_Factory.create(accountLocalSourceProvider);
    // Reads getRetrofitProvider and getOkHttpClientContainerProvider, so both must be assigned
    // before this line. AuthManager is built per NetworkBuilder because authManagerProvider is
    // unscoped.
    networkBuilderProvider = NetworkBuilder_Factory.create(getRetrofitProvider, getOkHttpClientContainerProvider,
        (Provider) authManagerProvider);
    // Remote sources share the builder factory but get a new NetworkBuilder on each creation.
    accountRemoteSourceProvider = AccountRemoteSource_Factory.create(networkBuilderProvider, getDefaultDispatcherProvider);
    accountLegacyRemoteSourceProvider = AccountLegacyRemoteSource_Factory.create(networkBuilderProvider,
        getDefaultDispatcherProvider);
    accountRepositoryImplProvider = AccountRepositoryImpl_Factory.create(accountLocalSourceProvider,
        accountRemoteSourceProvider, accountLegacyRemoteSourceProvider);
    jiraInstanceInfoRemoteSourceProvider = JiraInstanceInfoRemoteSource_Factory.create(networkBuilderProvider,
        getDefaultDispatcherProvider);
    // Depends on accountRepositoryImplProvider, so it must stay below the line that assigns it.
    // Otherwise it would capture null.
    jiraInstanceInfoLocalSourceProvider = JiraInstanceInfoLocalSource_Factory.create(rootCacheDirProvider,
        getMoshiProvider, getDefaultDispatcherProvider, (Provider) accountRepositoryImplProvider);
    jiraInstanceInfoRepositoryImplProvider = JiraInstanceInfoRepositoryImpl_Factory.create(jiraInstanceInfoRemoteSourceProvider,
        jiraInstanceInfoLocalSourceProvider, ServerInfoDataMapper_Factory.create());
    providesServerInfoRepositoryProvider = JiraconnectModule_ProvidesServerInfoRepositoryFactory.create(builder.jiraconnectModule,
        jiraInstanceInfoRepositoryImplProvider);
    // Scoped, so every OkHttp client drawing from this provider shares one connection pool.
    connectionPoolProvider = DoubleCheck.provider(CoreNetworkModule_ConnectionPoolFactory.create(builder.coreNetworkModule));
  }

  @Override
  public void inject(DaggerApplication application) {
    // Fills the application's Android injector fields. Nothing from the application instance is
    // fed back into the graph.
    injectDaggerApplication(application);
  }

  @Override
  public Context context() {
    // Each call goes through providesContextProvider. Whether the result is shared depends on how
    // that provider is scoped.
    return providesContextProvider.get();
  }

  @Override
  public SessionComponent.Builder sessionComponent() {
    // Every call returns a new, independent builder for a session subcomponent.
    return new SessionComponentBuilder();
  }

  /**
   * Each Android injector is set before injectSetInjected marks the instance as injected. The
   * support fragment injector is set last, after that mark.
   */
  private DaggerApplication injectDaggerApplication(DaggerApplication instance) {
    DaggerApplication_MembersInjector.injectActivityInjector(instance, getDispatchingAndroidInjectorOfActivity());
    DaggerApplication_MembersInjector.injectBroadcastReceiverInjector(instance,
        getDispatchingAndroidInjectorOfBroadcastReceiver());
    DaggerApplication_MembersInjector.injectFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
    DaggerApplication_MembersInjector.injectServiceInjector(instance, getDispatchingAndroidInjectorOfService());
    DaggerApplication_MembersInjector.injectContentProviderInjector(instance,
        getDispatchingAndroidInjectorOfContentProvider());
    DaggerApplication_MembersInjector.injectSetInjected(instance);
    // Fully qualified because the support variant of DaggerApplication_MembersInjector has the
    // same simple name as the imported one.
    dagger.android.support.DaggerApplication_MembersInjector.injectSupportFragmentInjector(instance,
        getDispatchingAndroidInjectorOfFragment2());
    return instance;
  }

  private IssueActionsInteractor injectIssueActionsInteractor(IssueActionsInteractor instance) {
    // Both repositories are created new for every interactor injected, never shared between
    // interactors.
    IssueActionsInteractor_MembersInjector.injectActionsRestRepository(instance, new IssueActionsRestRepository());
    IssueActionsInteractor_MembersInjector.injectAttachmentRepository(instance, new AttachmentRepository());
    return instance;
  }

  /**
   * Builder state is not read, and nothing is cached. Each injection builds the whole repository
   * chain again from the parent's providers.
   */
  private final class DashboardPickerFragmentSubcomponentImpl
      implements DashboardUIModule_BindDashboardPickerFragment.DashboardPickerFragmentSubcomponent {
    private DashboardPickerFragmentSubcomponentImpl(
        DashboardPickerFragmentSubcomponentBuilder builder) {
    }

    private DashboardsLocalSource getDashboardsLocalSource() {
      // Takes the same cache dir, Moshi and dispatcher providers as JiraInstanceInfoLocalSource,
      // plus a fresh account repository.
      return new DashboardsLocalSource(DaggerGlobalComponent.this.rootCacheDirProvider.get(), DaggerGlobalComponent.this.getMoshiProvider.get(), DaggerGlobalComponent.this.getDefaultDispatcherProvider.get(), DaggerGlobalComponent.this.getAccountRepositoryImpl());
    }

    private DashboardsRemoteSource getDashboardsRemoteSource() {
      return new DashboardsRemoteSource(DaggerGlobalComponent.this.getNetworkBuilder(), DaggerGlobalComponent.this.getDefaultDispatcherProvider.get());
    }

    private DashboardsRepositoryImpl getDashboardsRepositoryImpl() {
      return new DashboardsRepositoryImpl(getDashboardsLocalSource(), getDashboardsRemoteSource(), new DashboardsDataMapper());
    }

    private DashboardPickerViewModel.Factory getFactory() {
      // The resource manager comes from the parent component, so it is shared only as far as that
      // provider is scoped.
      return new DashboardPickerViewModel.Factory(getDashboardsRepositoryImpl(), DaggerGlobalComponent.this.providesResourceManagerProvider.get());
    }

    @Override
    public void inject(DashboardPickerFragment fragment) {
      injectDashboardPickerFragment(fragment);
    }

    private DashboardPickerFragment injectDashboardPickerFragment(DashboardPickerFragment instance) {
      // The fragment receives a factory, not a view model. A new factory, and with it a new
      // repository chain, is built per injection.
      DashboardPickerFragment_MembersInjector.injectDetailsViewModelFactory(instance, getFactory());
      return instance;
    }
  }

  private final class DashboardPickerFragmentSubcomponentBuilder
      extends DashboardUIModule_BindDashboardPickerFragment.DashboardPickerFragmentSubcomponent.Builder {
    private DashboardPickerFragment seedInstance;

    @Override
    public DashboardUIModule_BindDashboardPickerFragment.DashboardPickerFragmentSubcomponent build() {
      // build() refuses to run until seedInstance() has supplied the fragment, even though the
      // subcomponent never reads it.
      if (seedInstance == null) {
        throw new IllegalStateException(DashboardPickerFragment.class.getCanonicalName() + " must be set");
      }
      return new DashboardPickerFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(DashboardPickerFragment fragment) {
      // A null fragment fails immediately inside checkNotNull, before build() is reached.
      this.seedInstance = Preconditions.checkNotNull(fragment);
    }
  }

  private final class VersionsFragmentSubcomponentImpl
      implements ProjectUIModule_BindProjectVersionsFragment.VersionsFragmentSubcomponent {
    private VersionsFragmentSubcomponentImpl(VersionsFragmentSubcomponentBuilder builder) {
    }

    /**
     * The repository is obtained from the parent on each call, so every injected fragment gets its
     * own factory.
     */
    private VersionsViewModel.Factory getFactory() {
      return new VersionsViewModel.Factory(DaggerGlobalComponent.this.getProjectVersionsRepository());
    }

    @Override
    public void inject(VersionsFragment fragment) {
      injectVersionsFragment(fragment);
    }

    private VersionsFragment injectVersionsFragment(VersionsFragment instance) {
      VersionsFragment_MembersInjector.injectViewModelFactory(instance, getFactory());
      return instance;
    }
  }

  private final class VersionsFragmentSubcomponentBuilder
      extends ProjectUIModule_BindProjectVersionsFragment.VersionsFragmentSubcomponent.Builder {
    private VersionsFragment seedInstance;

    @Override
    public ProjectUIModule_BindProjectVersionsFragment.VersionsFragmentSubcomponent build() {
      // As with the dashboard builder, a fragment must be seeded before build() succeeds.
      if (seedInstance == null) {
        throw new IllegalStateException(VersionsFragment.class.getCanonicalName() + " must be set");
      }
      return new VersionsFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(VersionsFragment fragment) {
      this.seedInstance = Preconditions.checkNotNull(fragment);
    }
  }

  private final class ComponentsFragmentSubcomponentImpl
      implements ProjectUIModule_BindProjectComponentsFragment.ComponentsFragmentSubcomponent {
    private ComponentsFragmentSubcomponentImpl(ComponentsFragmentSubcomponentBuilder builder) {
    }

    /**
     * Built per injection from the parent's project components repository.
     */
    private ComponentsViewModel.Factory getFactory() {
      return new ComponentsViewModel.Factory(DaggerGlobalComponent.this.getProjectComponentsRepository());
    }

    @Override
    public void inject(ComponentsFragment fragment) {
      injectComponentsFragment(fragment);
    }

    private ComponentsFragment injectComponentsFragment(ComponentsFragment instance) {
      ComponentsFragment_MembersInjector.injectViewModelFactory(instance, getFactory());
      return instance;
    }
  }

  private final class ComponentsFragmentSubcomponentBuilder
      extends ProjectUIModule_BindProjectComponentsFragment.ComponentsFragmentSubcomponent.Builder {
    private ComponentsFragment seedInstance;

    @Override
    public ProjectUIModule_BindProjectComponentsFragment.ComponentsFragmentSubcomponent build() {
      // A fragment must be seeded before build() succeeds.
      if (seedInstance == null) {
        throw new IllegalStateException(ComponentsFragment.class.getCanonicalName() + " must be set");
      }
      return new ComponentsFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(ComponentsFragment fragment) {
      this.seedInstance = Preconditions.checkNotNull(fragment);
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

    /**
     * Each call builds a new NetworkBuilder and a new data source on the default dispatcher.
     */
    private FavoriteRemoteDataSource getFavoriteRemoteDataSource() {
      return new FavoriteRemoteDataSource(DaggerGlobalComponent.this.getNetworkBuilder(), DaggerGlobalComponent.this.getDefaultDispatcherProvider.get());
    }

    private FavoriteRepository getFavoriteRepository() {
      return new FavoriteRepository(getFavoriteRemoteDataSource(), new FavoriteProjectMapper());
    }

    /**
     * Combines project, board and service desk repositories from the parent component into one
     * interactor for the picker.
     */
    private ProjectsInteractor getProjectsInteractor() {
      return new ProjectsInteractor(DaggerGlobalComponent.this.getProjectRepositoryImpl(),
          DaggerGlobalComponent.this.getBoardRepositoryImpl(),
          DaggerGlobalComponent.this.getServiceDeskRepositoryImpl());
    }

    /**
     * Favorites and the project interactor are rebuilt for every factory, so no state carries over
     * between picker instances.
     */
    private ProjectPickerViewModel.Factory getFactory() {
      return new ProjectPickerViewModel.Factory(getFavoriteRepository(), getProjectsInteractor());
    }

    @Override
    public void inject(ProjectPickerFragment fragment) {
      injectProjectPickerFragment(fragment);
    }

    private ProjectPickerFragment injectProjectPickerFragment(ProjectPickerFragment instance) {
      // The error handler comes from the outer component and is set through the base-fragment
      // injector, before the view-model factory.
      BaseFragment_MembersInjector.injectErrorHandler(instance, DaggerGlobalComponent.this.getErrorHandler());
      ProjectPickerFragment_MembersInjector.injectViewModelFactory(instance, getFactory());
      return instance;
    }
  }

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

  /**
   * Generated global component. Holds, among others, the subcomponent implementations
   * and builders for the issue filter and issue action fragments, along with the shared
   * provider fields of the outer component that those subcomponents read from.
   */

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

    /**
     * Per-fragment graph for the delete action. Each subcomponent instance creates its own factory
     * objects. Only the outer providers are shared between subcomponents.
     */
  private final class DeleteIssueActionFragmentSubcomponentImpl
      implements
          IssueActionFragmentDefaultBuilders_DeleteIssueActionFragment.DeleteIssueActionFragmentSubcomponent {

      private IssueNetworkRepository_Factory issueNetworkRepositoryProvider;

      private AppAuthAccessProvider_Factory appAuthAccessProvider;

      private DeleteIssueActionFragment.DeleteIssueInjectionHelper deleteIssueInjectionHelper;

      private DeleteIssueActionFragment seedInstance;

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

  /**
   * Implements GlobalComponent. It holds the providers shared by every issue-action subcomponent
   * below. These fields are read when a subcomponent initializes, so they must be set before any
   * subcomponent is built. Otherwise the factories created there capture null.
   */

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
     *
   * Builder for the change-assignee subcomponent. Unlike the other builders, it also carries an
   * injection helper that can be supplied or left to a default.
     */
    private final class ChangeAssigneeActionFragmentSubcomponentBuilder extends IssueActionFragmentDefaultBuilders_ChangeAssigneeIssueActionFragment.ChangeAssigneeActionFragmentSubcomponent.Builder {

      private ChangeAssigneeActionFragment.ChangeAssigneeInjectionHelper changeAssigneeInjectionHelper;

      private ChangeAssigneeActionFragment seedInstance;

    @Override
    public IssueActionFragmentDefaultBuilders_ChangeAssigneeIssueActionFragment.ChangeAssigneeActionFragmentSubcomponent build() {
      // A helper that was set beforehand is kept. Only a missing one is replaced by a new default
      // instance.
      if (changeAssigneeInjectionHelper == null) {
        this.changeAssigneeInjectionHelper = new ChangeAssigneeActionFragment.ChangeAssigneeInjectionHelper();
      }
      // The helper is defaulted before this check, so the fragment instance is the only required
      // input. Calling build without seedInstance throws here.
      if (seedInstance == null) {
        throw new IllegalStateException(ChangeAssigneeActionFragment.class.getCanonicalName() + " must be set");
      }
      return new ChangeAssigneeActionFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(ChangeAssigneeActionFragment arg0) {
      // A null argument is rejected at once with a NullPointerException, so a later build never
      // sees a seed that was explicitly set to null.
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }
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

  /**
   * Application-wide component: it holds the shared providers and builds one subcomponent per
   * fragment type. Each subcomponent reads these providers from the enclosing instance instead of
   * owning copies.
   */

  /**
   * Subcomponent for ProfileUserFragment. Its factories are wired once in the constructor and
   * reused for every inject call on this instance.
   */
  private final class ProfileUserFragmentSubcomponentImpl implements ProfileUserBuilder_ProfileUserFragment.ProfileUserFragmentSubcomponent {
    private ProfileUserFragment seedInstance;

    private DashboardsLocalSource_Factory dashboardsLocalSourceProvider;

    private DashboardsRemoteSource_Factory dashboardsRemoteSourceProvider;

    private DashboardsRepositoryImpl_Factory dashboardsRepositoryImplProvider;

    private PrefetchInteractor_Factory prefetchInteractorProvider;

    private LoginInteractor_Factory loginInteractorProvider;

    private ProfileUserLogOutImpl_Factory profileUserLogOutImplProvider;

    private ProfileUserAdaptiveProvider_Factory profileUserAdaptiveProvider;

    private ProfileUserFragmentSubcomponentImpl(ProfileUserFragmentSubcomponentBuilder builder) {

      initialize(builder);
    }

    /**
     * Each call constructs a new SitesPickerConfig around the repository returned at that moment.
     */
    private SitesPickerConfig getSitesPickerConfig() {
      return new SitesPickerConfig(getJiraInstanceInfoRepository());
    }

    /**
     * Builds a new presenter on every call. The casts only let the concrete factory types be
     * passed where a Provider parameter is expected.
     */
    private ProfileUserPresenter getProfileUserPresenter() {
      return ProfileUserBuilder_ScopeModule_PresenterFactory.proxyPresenter(seedInstance, (Provider) profileUserLogOutImplProvider, (Provider) profileUserAdaptiveProvider, provideErrorHandlerProvider);
    }

    /**
     * Order matters. Each create call captures the current value of the fields it is given, so a
     * factory has to be created after every factory it receives. For example, moving the
     * repository line above the two source lines would hand it null sources.
     */
    private void initialize(final ProfileUserFragmentSubcomponentBuilder builder) {
      this.seedInstance = builder.seedInstance;
      // Depends on four providers from the enclosing component: cache directory, Moshi, dispatcher
      // and account repository. These must already be set when this subcomponent is built.
      this.dashboardsLocalSourceProvider = DashboardsLocalSource_Factory.create(rootCacheDirProvider, getMoshiProvider, getDefaultDispatcherProvider, (Provider) accountRepositoryImplProvider);
      this.dashboardsRemoteSourceProvider = DashboardsRemoteSource_Factory.create(networkBuilderProvider, getDefaultDispatcherProvider);
      this.dashboardsRepositoryImplProvider = DashboardsRepositoryImpl_Factory.create(dashboardsLocalSourceProvider, dashboardsRemoteSourceProvider, DashboardsDataMapper_Factory.create());
      // The prefetch step depends on the dashboards repository created just above. The login
      // interactor on the next line depends on this prefetch step, so these three lines cannot
      // swap places.
      this.prefetchInteractorProvider = PrefetchInteractor_Factory.create((Provider) dashboardsRepositoryImplProvider, providesServerInfoRepositoryProvider);
      this.loginInteractorProvider = LoginInteractor_Factory.create(providesMyApplicationProvider, accountRepositoryProvider, providesLoginRestRepositoryProvider, getCoilBVuilderProvider, authManagerProvider, prefetchInteractorProvider, getOkHttpClientContainerProvider);
      this.profileUserLogOutImplProvider = ProfileUserLogOutImpl_Factory.create(loginInteractorProvider);
      // Shares accountRepositoryProvider with the login interactor, so both see the same provider.
      this.profileUserAdaptiveProvider = ProfileUserAdaptiveProvider_Factory.create(accountRepositoryProvider);
    }

    @Override
    public void inject(ProfileUserFragment arg0) {
      injectProfileUserFragment(arg0);
    }

    /**
     * getJiraInstanceInfoRepository is called twice per injection: once inside
     * getSitesPickerConfig and once for the field. Whether both see the same object depends on
     * that method.
     */
    private ProfileUserFragment injectProfileUserFragment(ProfileUserFragment instance) {
      ProfileUserFragment_MembersInjector.injectPresenter(instance, getProfileUserPresenter());
      ProfileUserFragment_MembersInjector.injectSitesPicker(instance, getSitesPickerConfig());
      ProfileUserFragment_MembersInjector.injectJiraInstanceInfoRepository(instance, getJiraInstanceInfoRepository());
      return instance;
    }
  }

  private final class ProfileUserFragmentSubcomponentBuilder extends ProfileUserBuilder_ProfileUserFragment.ProfileUserFragmentSubcomponent.Builder {
    private ProfileUserFragment seedInstance;

    @Override
    public ProfileUserBuilder_ProfileUserFragment.ProfileUserFragmentSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(ProfileUserFragment.class.getCanonicalName() + " must be set");
      }
      return new ProfileUserFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(ProfileUserFragment arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }
  }

  /**
   * Subcomponent for ProfileNotificationsFragment. The fragment receives the presenter provider
   * itself rather than a presenter, so the fragment decides when to obtain a presenter and how
   * many.
   */
  private final class ProfileNotificationsFragmentSubcomponentImpl implements ProfileNotificationsBuilder_ProfileNotificationsFragment.ProfileNotificationsFragmentSubcomponent {
    private AppAuthAccessProvider_Factory appAuthAccessProvider;

    private NetworkConfig_Factory networkConfigProvider;

    private DeviceConfig_Factory deviceConfigProvider;

    private ProfileNotificationsNetwork_Factory profileNotificationsNetworkProvider;

    private ProfileNotificationsSource_Factory profileNotificationsSourceProvider;

    private ProfileNotificationsAdaptiveConfigurations_Factory profileNotificationsAdaptiveConfigurationsProvider;

    private ProfileNotificationsBuilder_ScopeModule_PresenterFactory presenterProvider;

    private ProfileNotificationsFragmentSubcomponentImpl(ProfileNotificationsFragmentSubcomponentBuilder builder) {

      initialize(builder);
    }

    /**
     * Built as a chain: auth access, then network config, then notifications network, then source,
     * then adaptive configurations, then presenter. Each line needs the field assigned on the line
     * before it, for the same capture reason as in the profile user subcomponent.
     */
    private void initialize(final ProfileNotificationsFragmentSubcomponentBuilder builder) {
      this.appAuthAccessProvider = AppAuthAccessProvider_Factory.create(accountRepositoryProvider);
      this.networkConfigProvider = NetworkConfig_Factory.create(appAuthAccessProvider);
      this.deviceConfigProvider = DeviceConfig_Factory.create(providesContextProvider);
      // UserConfig takes no dependencies, so its factory is created inline and not kept in a
      // field.
      this.profileNotificationsNetworkProvider = ProfileNotificationsNetwork_Factory.create(networkConfigProvider, deviceConfigProvider, UserConfig_Factory.create());
      this.profileNotificationsSourceProvider = ProfileNotificationsSource_Factory.create(profileNotificationsNetworkProvider);
      this.profileNotificationsAdaptiveConfigurationsProvider = ProfileNotificationsAdaptiveConfigurations_Factory.create(providesContextProvider, profileNotificationsSourceProvider);
      this.presenterProvider = ProfileNotificationsBuilder_ScopeModule_PresenterFactory.create(provideErrorHandlerProvider, (Provider) profileNotificationsAdaptiveConfigurationsProvider);
    }

    @Override
    public void inject(ProfileNotificationsFragment arg0) {
      injectProfileNotificationsFragment(arg0);
    }

    private ProfileNotificationsFragment injectProfileNotificationsFragment(ProfileNotificationsFragment instance) {
      ProfileNotificationsFragment_MembersInjector.injectPresenterProvider(instance, presenterProvider);
      return instance;
    }
  }

  private final class ProfileNotificationsFragmentSubcomponentBuilder extends ProfileNotificationsBuilder_ProfileNotificationsFragment.ProfileNotificationsFragmentSubcomponent.Builder {
    private ProfileNotificationsFragment seedInstance;

    @Override
    public ProfileNotificationsBuilder_ProfileNotificationsFragment.ProfileNotificationsFragmentSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(ProfileNotificationsFragment.class.getCanonicalName() + " must be set");
      }
      return new ProfileNotificationsFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(ProfileNotificationsFragment arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }
  }

  /**
   * Subcomponent for DebugPreferencesFragment. It keeps no factories: every getter below
   * constructs new objects and calls get() on the outer providers at the time of the call.
   */
  private final class DebugPreferencesFragmentSubcomponentImpl implements ProfileSettingsBuilder_DebugPreferencesFragment.DebugPreferencesFragmentSubcomponent {
    private DebugPreferencesFragmentSubcomponentImpl(DebugPreferencesFragmentSubcomponentBuilder builder) {
    }

    /**
     * Each call creates a separate local source. As a result, each injection of the debug fragment
     * gets its own DashboardsRepositoryImpl, with its own local and remote sources.
     */
    private DashboardsLocalSource getDashboardsLocalSource() {
      return new DashboardsLocalSource(rootCacheDirProvider.get(), getMoshiProvider.get(), getDefaultDispatcherProvider.get(), getAccountRepositoryImpl());
    }

    private DashboardsRemoteSource getDashboardsRemoteSource() {
      return new DashboardsRemoteSource(getNetworkBuilder(), getDefaultDispatcherProvider.get());
    }

    /**
     * The view model factory wraps a repository built fresh for this call.
     */
    private DebugPreferencesViewModel.Factory getFactory() {
      return new DebugPreferencesViewModel.Factory(getDashboardsRepositoryImpl());
    }

    private BooleanPreferenceSaver getBooleanPreferenceSaver() {
      return new BooleanPreferenceSaver(providesSharedPreferencesProvider.get());
    }

    private StringPreferenceSaver getStringPreferenceSaver() {
      return new StringPreferenceSaver(providesSharedPreferencesProvider.get());
    }

    /**
     * The theme saver wraps its own StringPreferenceSaver. That saver obtains shared preferences
     * independently of the boolean saver.
     */
    private ThemePreferenceSaver getThemePreferenceSaver() {
      return new ThemePreferenceSaver(getStringPreferenceSaver());
    }

    private Saver getSaver() {
      return new Saver(getBooleanPreferenceSaver(), getThemePreferenceSaver());
    }

    /**
     * The container receives one Saver and one Renderer, each built new for this call.
     */
    private DebugPreferencesContainer getDebugPreferencesContainer() {
      return new DebugPreferencesContainer(getSaver(), getRenderer());
    }

    /**
     * The renderers take no arguments and are created directly.
     */
    private Renderer getRenderer() {
      return new Renderer(new BooleanPreferenceRenderer(), new ThemePreferenceRenderer());
    }

    private DashboardsRepositoryImpl getDashboardsRepositoryImpl() {
      return new DashboardsRepositoryImpl(getDashboardsLocalSource(), getDashboardsRemoteSource(), new DashboardsDataMapper());
    }

    @Override
    public void inject(DebugPreferencesFragment arg0) {
      injectDebugPreferencesFragment(arg0);
    }

    /**
     * Every step below builds new objects on each injection, so injecting the same fragment twice
     * replaces its view model factory and its container with new instances.
     */
    private DebugPreferencesFragment injectDebugPreferencesFragment(DebugPreferencesFragment instance) {
      DebugPreferencesFragment_MembersInjector.injectSharedPreferences(instance, providesSharedPreferencesProvider.get());
      DebugPreferencesFragment_MembersInjector.injectViewModelFactory(instance, getFactory());
      DebugPreferencesFragment_MembersInjector.injectPreferencesContainer(instance, getDebugPreferencesContainer());
      return instance;
    }
  }

  private final class DebugPreferencesFragmentSubcomponentBuilder extends ProfileSettingsBuilder_DebugPreferencesFragment.DebugPreferencesFragmentSubcomponent.Builder {
    private DebugPreferencesFragment seedInstance;

    @Override
    public ProfileSettingsBuilder_DebugPreferencesFragment.DebugPreferencesFragmentSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(DebugPreferencesFragment.class.getCanonicalName() + " must be set");
      }
      return new DebugPreferencesFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(DebugPreferencesFragment arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }
  }

  /**
   * Subcomponent for ProfileSettingsFragment. Its presenter needs only the context and the shared
   * error handler.
   */
  private final class ProfileSettingsFragmentSubcomponentImpl implements ProfileSettingsBuilder_ProfileSettingFragment.ProfileSettingsFragmentSubcomponent {
    private ProfileSettingsAdaptiveConfigurations_Factory profileSettingsAdaptiveConfigurationsProvider;

    private ProfileSettingsBuilder_ScopeModule_PresenterFactory presenterProvider;

    private ProfileSettingsFragmentSubcomponentImpl(ProfileSettingsFragmentSubcomponentBuilder builder) {

      initialize(builder);
    }

    /**
     * The adaptive configurations factory must be created before the presenter factory that takes
     * it.
     */
    private void initialize(final ProfileSettingsFragmentSubcomponentBuilder builder) {
      this.profileSettingsAdaptiveConfigurationsProvider = ProfileSettingsAdaptiveConfigurations_Factory.create(providesContextProvider);
      this.presenterProvider = ProfileSettingsBuilder_ScopeModule_PresenterFactory.create(provideErrorHandlerProvider, (Provider) profileSettingsAdaptiveConfigurationsProvider);
    }

    @Override
    public void inject(ProfileSettingsFragment arg0) {
      injectProfileSettingsFragment(arg0);
    }

    private ProfileSettingsFragment injectProfileSettingsFragment(ProfileSettingsFragment instance) {
      // As with notifications, the fragment gets the provider and obtains presenters itself.
      ProfileSettingsFragment_MembersInjector.injectPresenterProvider(instance, presenterProvider);
      return instance;
    }
  }

  private final class ProfileSettingsFragmentSubcomponentBuilder extends ProfileSettingsBuilder_ProfileSettingFragment.ProfileSettingsFragmentSubcomponent.Builder {
    private ProfileSettingsFragment seedInstance;

    @Override
    public ProfileSettingsBuilder_ProfileSettingFragment.ProfileSettingsFragmentSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(ProfileSettingsFragment.class.getCanonicalName() + " must be set");
      }
      return new ProfileSettingsFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(ProfileSettingsFragment arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }
  }

  /**
   * Subcomponent for ProfilePreferencesFragment. It keeps its own auth-access and network-config
   * factory fields, separate from those held by the notifications subcomponent.
   */
  private final class ProfilePreferencesFragmentSubcomponentImpl implements ProfilePreferencesBuilder_ProfilePreferencesFragment.ProfilePreferencesFragmentSubcomponent {

    /**
     * The factories here are created once per subcomponent in initialize and reused for every
     * injection it performs.
     */
    private AppAuthAccessProvider_Factory appAuthAccessProvider;

    private NetworkConfig_Factory networkConfigProvider;

    private ProfilePreferencesOptionsNetwork_Factory profilePreferencesOptionsNetworkProvider;

    private ProfilePreferencesAdaptiveConfigurations_Factory profilePreferencesAdaptiveConfigurationsProvider;

    private ProfilePreferencesBuilder_ScopeModule_PresenterFactory presenterProvider;

    private ProfilePreferencesFragmentSubcomponentImpl(ProfilePreferencesFragmentSubcomponentBuilder builder) {

      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final ProfilePreferencesFragmentSubcomponentBuilder builder) {
      // Order matters here: each factory below consumes the one created on the previous line.
      // Reordering would hand a null field to create.
      this.appAuthAccessProvider = AppAuthAccessProvider_Factory.create(DaggerGlobalComponent.this.accountRepositoryProvider);
      this.networkConfigProvider = NetworkConfig_Factory.create(appAuthAccessProvider);
      this.profilePreferencesOptionsNetworkProvider = ProfilePreferencesOptionsNetwork_Factory.create(networkConfigProvider, DaggerGlobalComponent.this.providesContextProvider);
      this.profilePreferencesAdaptiveConfigurationsProvider = ProfilePreferencesAdaptiveConfigurations_Factory.create(DaggerGlobalComponent.this.providesContextProvider, profilePreferencesOptionsNetworkProvider);
      // The raw Provider cast lets the adaptive-configurations factory stand in for whatever
      // provider type the presenter factory declares. The compiler does not check this match, so
      // any change to either side's type must keep them compatible.
      this.presenterProvider = ProfilePreferencesBuilder_ScopeModule_PresenterFactory.create(DaggerGlobalComponent.this.provideErrorHandlerProvider, (Provider) profilePreferencesAdaptiveConfigurationsProvider);
    }

    @Override
    public void inject(ProfilePreferencesFragment fragment) {
      injectProfilePreferencesFragment(fragment);
    }

    private ProfilePreferencesFragment injectProfilePreferencesFragment(ProfilePreferencesFragment instance) {
      // The fragment gets the provider, not a presenter, so the presenter is built when the
      // fragment calls get(). No caching wrapper is applied here, so each get() runs the factory
      // chain set up in initialize again.
      ProfilePreferencesFragment_MembersInjector.injectPreferencesPresenter(instance, presenterProvider);
      // A fresh JSDInfoSource is constructed on every injection; nothing is shared between
      // fragments.
      ProfilePreferencesFragment_MembersInjector.injectJsdInfoProvider(instance, new JSDInfoSource());
      return instance;
    }
  }

  /**
   * Dagger-generated subcomponent implementations and builders for several fragments
   * (profile preferences, filter listing, filter shortcuts, settings, service desk,
   * activity stream, and filters), plus the wiring that injects their dependencies
   * from the parent component.
   */

  private final class SettingsFragmentSubcomponentBuilder extends BuildersModule_BindSettingsFragment.SettingsFragmentSubcomponent.Builder {
    private SettingsFragment seedInstance;

    @Override
    public void seedInstance(SettingsFragment instance) {
      // A null fragment fails here with a NullPointerException, not later in build().
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public BuildersModule_BindSettingsFragment.SettingsFragmentSubcomponent build() {
      // build() without a prior seedInstance call fails with IllegalStateException naming the
      // fragment class.
      if (seedInstance == null) {
        throw new IllegalStateException(SettingsFragment.class.getCanonicalName() + " must be set");
      }
      return new SettingsFragmentSubcomponentImpl(this);
    }
  }

  private final class SettingsFragmentSubcomponentImpl implements BuildersModule_BindSettingsFragment.SettingsFragmentSubcomponent {
    /**
     * The builder's seed is validated but not kept. Injection uses only the fragment passed to
     * inject.
     */
    private SettingsFragmentSubcomponentImpl(SettingsFragmentSubcomponentBuilder builder) {

    }

    @Override
    public void inject(SettingsFragment fragment) {
      injectSettingsFragment(fragment);
    }

    private SettingsFragment injectSettingsFragment(SettingsFragment instance) {
      // The interactor is resolved through the enclosing component at each injection.
      SettingsFragment_MembersInjector.injectInteractor(instance, getMdmConfigurationInteractor());
      return instance;
    }
  }

  private final class ServiceDeskFragmentSubcomponentBuilder extends BuildersModule_BindActivityServiceDeskFragment.ServiceDeskFragmentSubcomponent.Builder {
    private ServiceDeskFragment seedInstance;

    @Override
    public void seedInstance(ServiceDeskFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public BuildersModule_BindActivityServiceDeskFragment.ServiceDeskFragmentSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(ServiceDeskFragment.class.getCanonicalName() + " must be set");
      }
      return new ServiceDeskFragmentSubcomponentImpl(this);
    }
  }

  private final class ServiceDeskFragmentSubcomponentImpl implements BuildersModule_BindActivityServiceDeskFragment.ServiceDeskFragmentSubcomponent {
    private ServiceDeskFragmentSubcomponentImpl(ServiceDeskFragmentSubcomponentBuilder builder) {

    }

    @Override
    public void inject(ServiceDeskFragment fragment) {
      injectServiceDeskFragment(fragment);
    }

    private ServiceDeskFragment injectServiceDeskFragment(ServiceDeskFragment instance) {
      // The error handler from the base fragment injector is set before the view-model factory.
      BaseFragment_MembersInjector.injectErrorHandler(instance, DaggerGlobalComponent.this.getErrorHandler());
      ServiceDeskFragment_MembersInjector.injectViewModelFactory(instance, getFactory());
      return instance;
    }

    private ServiceDeskViewModel.Factory getFactory() {
      // A new view-model factory is created per injection around the repository obtained from the
      // enclosing component.
      return new ServiceDeskViewModel.Factory(DaggerGlobalComponent.this.getServiceDeskRepository());
    }
  }

  private final class ActivityStreamFragmentSubcomponentBuilder extends BuildersModule_BindActivityStreamFragment.ActivityStreamFragmentSubcomponent.Builder {
    private ActivityStreamFragment seedInstance;

    @Override
    public void seedInstance(ActivityStreamFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public BuildersModule_BindActivityStreamFragment.ActivityStreamFragmentSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(ActivityStreamFragment.class.getCanonicalName() + " must be set");
      }
      return new ActivityStreamFragmentSubcomponentImpl(this);
    }
  }

  private final class ActivityStreamFragmentSubcomponentImpl implements BuildersModule_BindActivityStreamFragment.ActivityStreamFragmentSubcomponent {
    private ActivityStreamFragmentSubcomponentImpl(ActivityStreamFragmentSubcomponentBuilder builder) {

    }

    @Override
    public void inject(ActivityStreamFragment activityStreamFragment) {
      injectActivityStreamFragment(activityStreamFragment);
    }

    private ActivityStreamFragment injectActivityStreamFragment(ActivityStreamFragment instance) {
      // The base-fragment error handler is set before the view-model factory, as in the service
      // desk subcomponent.
      BaseFragment_MembersInjector.injectErrorHandler(instance, DaggerGlobalComponent.this.getErrorHandler());
      ActivityStreamFragment_MembersInjector.injectVmFactory(instance, getFactory());
      return instance;
    }

    private ActivityStreamViewModel.Factory getFactory() {
      // Each injection builds a new factory, repository and remote source. Only the resource
      // manager and dispatcher come from shared providers.
      return new ActivityStreamViewModel.Factory(getActivityStreamRepositoryImpl(), DaggerGlobalComponent.this.providesResourceManagerProvider.get());
    }

    private ActivityStreamRepositoryImpl getActivityStreamRepositoryImpl() {
      return new ActivityStreamRepositoryImpl(getActivityStreamRemoteSource());
    }

    private ActivityStreamRemoteSource getActivityStreamRemoteSource() {
      // The XML parser comes from the shared module instance, and the dispatcher is fetched from
      // its provider on every call.
      return new ActivityStreamRemoteSource(DaggerGlobalComponent.this.getNetworkBuilder(), DaggerGlobalComponent.this.getDefaultDispatcherProvider.get(), ActivityStreamModuleImpl_ProvidesXmlParserFactory.proxyProvidesXmlParser(DaggerGlobalComponent.this.activityStreamModuleImpl));
    }
  }

  /**
   * Per-fragment injector for FiltersFragment. It holds no fields, so every dependency is resolved
   * at inject time from the enclosing component.
   */
  private final class FiltersFragmentSubcomponentImpl implements BuildersModule_BindFiltersFragment.FiltersFragmentSubcomponent {

    private FiltersFragmentSubcomponentImpl(FiltersFragmentSubcomponentBuilder builder) {

    }

    /**
     * Each call builds a new data source over the shared network builder and the default
     * dispatcher.
     */
    private FiltersRemoteDataSource getFiltersRemoteDataSource() {
      return new FiltersRemoteDataSource(DaggerGlobalComponent.this.getNetworkBuilder(), DaggerGlobalComponent.this.getDefaultDispatcherProvider.get());
    }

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

  private final class ProfilePreferencesFragmentSubcomponentBuilder extends ProfilePreferencesBuilder_ProfilePreferencesFragment.ProfilePreferencesFragmentSubcomponent.Builder {
    private ProfilePreferencesFragment seedInstance;

    @Override
    public void seedInstance(ProfilePreferencesFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public ProfilePreferencesBuilder_ProfilePreferencesFragment.ProfilePreferencesFragmentSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(ProfilePreferencesFragment.class.getCanonicalName() + " must be set");
      }
      return new ProfilePreferencesFragmentSubcomponentImpl(this);
    }
  }

  private final class FilterListingFragmentSubcomponentBuilder extends FilterListingBuilder_FiltersDiscoveringFragment.FilterListingFragmentSubcomponent.Builder {
    private FilterListingFragment seedInstance;

    @Override
    public void seedInstance(FilterListingFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public FilterListingBuilder_FiltersDiscoveringFragment.FilterListingFragmentSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(FilterListingFragment.class.getCanonicalName() + " must be set");
      }
      return new FilterListingFragmentSubcomponentImpl(this);
    }
  }

  private final class FilterListingFragmentSubcomponentImpl implements FilterListingBuilder_FiltersDiscoveringFragment.FilterListingFragmentSubcomponent {
    /**
     * These factories are created once per subcomponent. The seed fragment is stored alongside
     * them for presenter creation.
     */
    private FilterRetrofitServerNetwork_Factory filterRetrofitServerNetworkProvider;

    private FilterRetrofitCloudNetwork_Factory filterRetrofitCloudNetworkProvider;

    private FilterRetrofitUniversalNetwork_Factory filterRetrofitUniversalNetworkProvider;

    private AppAuthAccessProvider_Factory appAuthAccessProvider;

    private FilterMixSourceRepository_Factory filterMixSourceRepositoryProvider;

    private FilterListingPresenter_Factory filterListingPresenterProvider;

    private FilterListingFragment seedInstance;

    private FilterListingFragmentSubcomponentImpl(FilterListingFragmentSubcomponentBuilder builder) {

      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final FilterListingFragmentSubcomponentBuilder builder) {
      // The server, cloud and universal network factories all share one OkHttp container provider
      // from the enclosing component.
      this.filterRetrofitServerNetworkProvider = FilterRetrofitServerNetwork_Factory.create(DaggerGlobalComponent.this.getOkHttpClientContainerProvider);
      this.filterRetrofitCloudNetworkProvider = FilterRetrofitCloudNetwork_Factory.create(DaggerGlobalComponent.this.getOkHttpClientContainerProvider);
      this.filterRetrofitUniversalNetworkProvider = FilterRetrofitUniversalNetwork_Factory.create(DaggerGlobalComponent.this.getOkHttpClientContainerProvider);
      // Each subcomponent creates its own auth access factory over the shared account repository
      // provider.
      this.appAuthAccessProvider = AppAuthAccessProvider_Factory.create(DaggerGlobalComponent.this.accountRepositoryProvider);
      // These factories must be created after the four they take. Each create call reads the
      // fields as they are now, so moving this line up would pass nulls.
      this.filterMixSourceRepositoryProvider = FilterMixSourceRepository_Factory.create((Provider) filterRetrofitServerNetworkProvider, (Provider) filterRetrofitCloudNetworkProvider, (Provider) filterRetrofitUniversalNetworkProvider, (Provider) appAuthAccessProvider);
      // Relies on the mixed-source repository factory above being assigned first. The scheduler
      // and error-handler providers come from the enclosing component.
      this.filterListingPresenterProvider = FilterListingPresenter_Factory.create((Provider) filterMixSourceRepositoryProvider, DaggerGlobalComponent.this.schedulersConfigProvider, DaggerGlobalComponent.this.provideErrorHandlerProvider);
      // The seed is copied from the builder after build() has rejected a missing one, so it is
      // never null here. getPresenter hands this seed, not the fragment passed to inject, to the
      // presenter. Inject must therefore be called with the same fragment that was seeded.
      this.seedInstance = builder.seedInstance;
    }

    @Override
    public void inject(FilterListingFragment fragment) {
      injectFilterListingFragment(fragment);
    }

    private FilterListingFragment injectFilterListingFragment(FilterListingFragment instance) {
      FilterListingFragment_MembersInjector.injectPresenter(instance, getPresenter());
      return instance;
    }

    private FilterListingContract.Presenter getPresenter() {
      // Binds the presenter to the seeded fragment; a presenter is created on every call, so
      // repeated injection yields a new one.
      return FilterListingBuilder_FilterListingInjectionHelper_ProvideFactory.proxyProvide(filterListingPresenterProvider,seedInstance);
    }
  }

  private final class FilterShortcutsFragmentSubcomponentBuilder extends FilterShortcutsBuilder_FiltersHomeFragment.FilterShortcutsFragmentSubcomponent.Builder {
    private FilterShortcutsFragment seedInstance;

    @Override
    public void seedInstance(FilterShortcutsFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public FilterShortcutsBuilder_FiltersHomeFragment.FilterShortcutsFragmentSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(FilterShortcutsFragment.class.getCanonicalName() + " must be set");
      }
      return new FilterShortcutsFragmentSubcomponentImpl(this);
    }
  }

  private final class FilterShortcutsFragmentSubcomponentImpl implements FilterShortcutsBuilder_FiltersHomeFragment.FilterShortcutsFragmentSubcomponent {
    /**
     * Created once per subcomponent in initialize. The seed fragment kept below ties every
     * presenter to the fragment given at build time.
     */
    private PresetFilterResourceRepository_Factory presetFilterResourceRepositoryProvider;

    private FilterRetrofitServerNetwork_Factory filterRetrofitServerNetworkProvider;

    private FilterRetrofitCloudNetwork_Factory filterRetrofitCloudNetworkProvider;

    private FilterRetrofitUniversalNetwork_Factory filterRetrofitUniversalNetworkProvider;

    private AppAuthAccessProvider_Factory appAuthAccessProvider;

    private FilterMixSourceRepository_Factory filterMixSourceRepositoryProvider;

    private FilterShortcutsInteractor_Factory filterShortcutsInteractorProvider;

    private FilterShortcutsPresenter_Factory filterShortcutsPresenterProvider;

    private FilterShortcutsFragment seedInstance;

    private FilterShortcutsFragmentSubcomponentImpl(FilterShortcutsFragmentSubcomponentBuilder builder) {

      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final FilterShortcutsFragmentSubcomponentBuilder builder) {
      // The running-issue API factory takes no dependencies and is cast raw to match the
      // repository factory's parameter.
      this.presetFilterResourceRepositoryProvider = PresetFilterResourceRepository_Factory.create(DaggerGlobalComponent.this.providesContextProvider, (Provider) AdaptiveRunningIssueAppApi_Factory.create());
      this.filterRetrofitServerNetworkProvider = FilterRetrofitServerNetwork_Factory.create(DaggerGlobalComponent.this.getOkHttpClientContainerProvider);
      this.filterRetrofitCloudNetworkProvider = FilterRetrofitCloudNetwork_Factory.create(DaggerGlobalComponent.this.getOkHttpClientContainerProvider);
      this.filterRetrofitUniversalNetworkProvider = FilterRetrofitUniversalNetwork_Factory.create(DaggerGlobalComponent.this.getOkHttpClientContainerProvider);
      this.appAuthAccessProvider = AppAuthAccessProvider_Factory.create(DaggerGlobalComponent.this.accountRepositoryProvider);
      // Same ordering rule as the listing subcomponent: the three network factories and the auth
      // provider must already be assigned.
      this.filterMixSourceRepositoryProvider = FilterMixSourceRepository_Factory.create((Provider) filterRetrofitServerNetworkProvider, (Provider) filterRetrofitCloudNetworkProvider, (Provider) filterRetrofitUniversalNetworkProvider, (Provider) appAuthAccessProvider);
      // Combines the preset resource repository with the mixed network repository. Both must be
      // assigned above this line.
      this.filterShortcutsInteractorProvider = FilterShortcutsInteractor_Factory.create((Provider) presetFilterResourceRepositoryProvider, (Provider) filterMixSourceRepositoryProvider);
      this.filterShortcutsPresenterProvider = FilterShortcutsPresenter_Factory.create(filterShortcutsInteractorProvider, DaggerGlobalComponent.this.schedulersConfigProvider, DaggerGlobalComponent.this.provideErrorHandlerProvider);
      // Same rule as the listing subcomponent: the presenter is bound to the seeded fragment,
      // which build() has already checked is non-null.
      this.seedInstance = builder.seedInstance;
    }

    @Override
    public void inject(FilterShortcutsFragment fragment) {
      injectFilterShortcutsFragment(fragment);
    }

    private FilterShortcutsFragment injectFilterShortcutsFragment(FilterShortcutsFragment instance) {
      FilterShortcutsFragment_MembersInjector.injectPresenter(instance, getPresenter());
      return instance;
    }

    private FilterShortcutsContract.Presenter getPresenter() {
      // Binds the presenter to the seeded fragment; a new presenter is made on each call.
      return FilterShortcutsBuilder_FilterShortcutsInjectionHelper_ProvideFactory.proxyProvide(filterShortcutsPresenterProvider, seedInstance);
    }
  }

  /**
   * Entry point of the object graph. The four Provider fields are read with get() each time a
   * dependency is built, while every getX() helper in the nested classes constructs a new object on
   * every call.
   */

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
   *
   * Per-fragment graph for AdvancedSearchFragment. It keeps no fields, so every getter below
   * builds a new object tree each time it is called, and nothing is shared between two calls.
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
   * Root component that implements GlobalComponent. The four Provider fields hold the shared
   * dispatcher, ResourceManager, Moshi and cache directory that the nested subcomponents read
   * through DaggerGlobalComponent.this.
   */

  /**
   * Dialog graph for the shortcut name and URL dialog. Like the search graph it stores nothing,
   * and every getter creates new instances.
   */
  private final class ShortcutNameAndUrlDialogSubcomponentImpl implements ShortcutsUIModule_BindShortcutNameAndUrlDialog.ShortcutNameAndUrlDialogSubcomponent {

    /**
     * The builder is accepted but not read, so the seeded dialog is not kept. Everything the
     * dialog needs is built again when inject is called.
     */
    private ShortcutNameAndUrlDialogSubcomponentImpl(
        ShortcutNameAndUrlDialogSubcomponentBuilder shortcutNameAndUrlDialogSubcomponentBuilder) {

    }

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
      return new IssueTypeRepositoryImpl(getIssueTypessLocalSource(), getIssueTypeRemoteSource(), new IssueTypeDataMapper());
    }

    private IssueTypesPickerProvider getIssueTypesPickerProvider() {
      return new IssueTypesPickerProvider(getIssueTypeRepositoryImpl(), DaggerGlobalComponent.this.getErrorHandler());
    }

    private ActivityStreamConfigPickerProvider getActivityStreamConfigPickerProvider() {
      return new ActivityStreamConfigPickerProvider(DaggerGlobalComponent.this.providesResourceManagerProvider.get(), getIssuesSearchProvider(), getProjectsProvider(), getUsersPickerProvider(), getActivityStreamOptionsProvider(), getIssueTypesPickerProvider());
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

  /**
   * Dagger component for the app. Each private get* method in the nested classes builds a new object
   * with `new` on every call, so nothing built there is shared between two calls. Only values read
   * through the Provider fields at the bottom can be shared, depending on what those providers
   * return from get().
   */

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
   *
   * Builds the graph for ShortcutNameDialog. Nothing is cached here, so every getter constructs a
   * new object on every call, and each injection builds a complete graph of its own.
   */
  private final class ShortcutNameDialogSubcomponentImpl
      implements ShortcutsUIModule_BindShortcutNameDialog.ShortcutNameDialogSubcomponent {

    /**
     * The builder argument is not stored, so this class holds no state. Every dependency is
     * rebuilt on demand.
     *
     * The builder is accepted but not read, so the seeded dialog never reaches the graph.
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

  /**
   * Root component for the shortcuts screens. The five providers are shared by every nested
   * subcomponent below, and each one is read through get() at the moment a dependency is built.
   */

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
   *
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
            return new CreateShortcutViewModel.Factory(this.getShortcutsInteractor(), this.getCreateShortcutInteractor(), providesResourceManagerProvider.get(), this.getPickerProviderHolder());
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
   * Object graph for the app. Each private getter below builds a fresh instance on every call and
   * caches nothing, so two calls to the same getter give two separate objects. Only the Provider
   * fields decide whether anything is shared.
   */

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
     *
   * Object graph for one ShortcutsFragment injection; it has no fields of its own, so every
   * dependency is built or fetched at the moment inject runs.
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

    /**
     * Builds a fresh ShortcutsViewModel.Factory each call, including a new
     * AssetsQrCodeInteractorImpl; only the resource manager comes from a shared provider.
     */
    private ShortcutsViewModel.Factory getFactory() {
      return new ShortcutsViewModel.Factory(getShortcutsInteractor(), DaggerGlobalComponent.this.providesResourceManagerProvider.get(), getAccountRepositoryImpl(), getIssueTypeRepositoryImpl(), new AssetsQrCodeInteractorImpl(), getDebugPreferencesHelper());
    }

    @Override
    public void inject(ShortcutsFragment fragment) {
      injectShortcutsFragment(fragment);
    }

    /**
     * Sets the error handler through the BaseFragment injector, then the view model factory;
     * returns the same instance it was given.
     */
    private ShortcutsFragment injectShortcutsFragment(ShortcutsFragment instance) {
      BaseFragment_MembersInjector.injectErrorHandler(instance, getErrorHandler());
      ShortcutsFragment_MembersInjector.injectViewModelFactory(instance, getFactory());
      return instance;
    }
  }

  /**
   * Root component holding the shared providers that both nested subcomponents read through
   * DaggerGlobalComponent.this; each subcomponent builds its own object graph on top of them.
   */

  /**
   * Builder for the shortcuts subcomponent; build() fails unless seedInstance was called first.
   */
  private final class ShortcutsFragmentSubcomponentBuilder extends ShortcutsUIModule_BindShortcutsFragment.ShortcutsFragmentSubcomponent.Builder {
    private ShortcutsFragment seedInstance;

    @Override
    public ShortcutsUIModule_BindShortcutsFragment.ShortcutsFragmentSubcomponent build() {
      // Guards against building without a seed, e.g. build() called before seedInstance.
      if(seedInstance == null) {
        throw new IllegalStateException((ShortcutsFragment.class.getCanonicalName() + " must be set"));
      }
      return new ShortcutsFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(ShortcutsFragment instance) {
      // A null fragment is rejected here, so build() never sees a null seed through this path.
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Object graph for one DashboardsActivity injection; nothing is cached inside it, so each getter
   * returns a new object per call.
   */
  private final class DashboardsActivitySubcomponentImpl implements DashboardUIModule_BindDashboardsActivity.DashboardsActivitySubcomponent {
    private DashboardsActivitySubcomponentImpl(DashboardsActivitySubcomponentBuilder builder) {

    }

    /**
     * All file-backed local sources in this graph take the same four inputs: root cache dir,
     * Moshi, default dispatcher and account repository.
     */
    private DashboardsLocalSource getDashboardsLocalSource() {
      return new DashboardsLocalSource(DaggerGlobalComponent.this.rootCacheDirProvider.get(), DaggerGlobalComponent.this.getMoshiProvider.get(), DaggerGlobalComponent.this.getDefaultDispatcherProvider.get(), getAccountRepositoryImpl());
    }

    private DashboardsRemoteSource getDashboardsRemoteSource() {
      return new DashboardsRemoteSource(getNetworkBuilder(), DaggerGlobalComponent.this.getDefaultDispatcherProvider.get());
    }

    /**
     * Called from both getFactory and getFactory4, so the details and picker factories each get
     * their own repository, local source and remote source rather than a shared one.
     */
    private DashboardsRepositoryImpl getDashboardsRepositoryImpl() {
      return new DashboardsRepositoryImpl(getDashboardsLocalSource(), getDashboardsRemoteSource(), new DashboardsDataMapper());
    }

    private PieChartDataRemoteSource getPieChartDataRemoteSource() {
      return new PieChartDataRemoteSource(getNetworkBuilder(), DaggerGlobalComponent.this.getDefaultDispatcherProvider.get());
    }

    private PieChartDataLocalDataSource getPieChartDataLocalDataSource() {
      return new PieChartDataLocalDataSource(DaggerGlobalComponent.this.rootCacheDirProvider.get(), DaggerGlobalComponent.this.getMoshiProvider.get(), DaggerGlobalComponent.this.getDefaultDispatcherProvider.get(), getAccountRepositoryImpl());
    }

    private PieChartRepository getPieChartRepository() {
      return new PieChartRepository(getPieChartDataRemoteSource(), getPieChartDataLocalDataSource(), new PieChartDataMapper());
    }

    private PieChartRendererFactory getPieChartRendererFactory() {
      return new PieChartRendererFactory(getPieChartRepository(), DaggerGlobalComponent.this.providesResourceManagerProvider.get());
    }

    private LatestIssueSearchRemoteSource getLatestIssueSearchRemoteSource() {
      return new LatestIssueSearchRemoteSource(getNetworkBuilder(), DaggerGlobalComponent.this.getDefaultDispatcherProvider.get());
    }

    private IssueFieldsLocalSource getIssueFieldsLocalSource() {
      return new IssueFieldsLocalSource(DaggerGlobalComponent.this.rootCacheDirProvider.get(), DaggerGlobalComponent.this.getMoshiProvider.get(), DaggerGlobalComponent.this.getDefaultDispatcherProvider.get(), getAccountRepositoryImpl());
    }

    private IssueSearchRepositoryImpl getIssueSearchRepositoryImpl() {
      return new IssueSearchRepositoryImpl(getLatestIssueSearchRemoteSource(), getIssueFieldsLocalSource(), new IssueFieldsMapper(), new LatestIssueMapper());
    }

    private FiltersRemoteDataSource getFiltersRemoteDataSource() {
      return new FiltersRemoteDataSource(getNetworkBuilder(), DaggerGlobalComponent.this.getDefaultDispatcherProvider.get());
    }

    private FiltersLocalDataSource getFiltersLocalDataSource() {
      return new FiltersLocalDataSource(DaggerGlobalComponent.this.rootCacheDirProvider.get(), DaggerGlobalComponent.this.getMoshiProvider.get(), DaggerGlobalComponent.this.getDefaultDispatcherProvider.get(), getAccountRepositoryImpl());
    }

    private DefaultFiltersLocalDataSource getDefaultFiltersLocalDataSource() {
      return new DefaultFiltersLocalDataSource(DaggerGlobalComponent.this.providesResourceManagerProvider.get());
    }

    private FiltersRepositoryImpl getFiltersRepositoryImpl() {
      return new FiltersRepositoryImpl(getFiltersRemoteDataSource(), getFiltersLocalDataSource(), getDefaultFiltersLocalDataSource(), new FiltersMapper());
    }

    private DateTimeFieldRenderer getDateTimeFieldRenderer() {
      return new DateTimeFieldRenderer(DaggerGlobalComponent.this.providesContextProvider.get(), DaggerGlobalComponent.this.providesResourceManagerProvider.get());
    }

    /**
     * Constructs twelve renderers per call; getFactory2 and getFactory3 each call this, so one
     * injection builds two separate FieldRenderer trees.
     */
    private FieldRenderer getFieldRenderer() {
      return new FieldRenderer(new UserFieldRenderer(), getDateTimeFieldRenderer(), new IssueTypeRenderer(), new ResolutionFieldRenderer(), new ProjectFieldRenderer(), new PriorityFieldRenderer(), new StringFieldRenderer(), new VersionFieldRenderer(), new ComponentFieldRenderer(), new StatusFieldRenderer(), new OptionWithChildFieldRenderer(), new OptionFieldRenderer());
    }

    private StringIssueFieldRenderer.Factory getFactory2() {
      return new StringIssueFieldRenderer.Factory(getFieldRenderer());
    }

    private StatusIssueFieldComposeRenderer.Factory getFactory3() {
      return new StatusIssueFieldComposeRenderer.Factory(getFieldRenderer());
    }

    private IssueParserImpl getIssueParserImpl() {
      return new IssueParserImpl(new FieldParserFactory());
    }

    /**
     * Argument order must match the constructor: string factory, icon factory, status factory, SLA
     * factory, parser, resource manager.
     */
    private IssueFieldComposeRendererInteractorImpl getIssueFieldComposeRendererInteractorImpl() {
      return new IssueFieldComposeRendererInteractorImpl(getFactory2(), new IconIssueFieldRenderer.Factory(), getFactory3(), new SlaIssueFieldComposeRenderer.Factory(), getIssueParserImpl(), DaggerGlobalComponent.this.providesResourceManagerProvider.get());
    }

    /**
     * getNavigationHelper is called again here and in the activity stream, two-dimensional stat
     * and stats factories, once per call.
     */
    private FilterRendererFactory getFilterRendererFactory() {
      return new FilterRendererFactory(getIssueSearchRepositoryImpl(), getFiltersRepositoryImpl(), getIssueFieldComposeRendererInteractorImpl(), getNavigationHelper());
    }

    private GadgetRulesInteractor getGadgetRulesInteractor() {
      return new GadgetRulesInteractor(DaggerGlobalComponent.this.getMoshiProvider.get());
    }

    private ActivityStreamRemoteSource getActivityStreamRemoteSource() {
      // The XML parser is requested from activityStreamModuleImpl on every call, so each remote
      // source gets whatever that module hands back at that moment.
      return new ActivityStreamRemoteSource(getNetworkBuilder(), DaggerGlobalComponent.this.getDefaultDispatcherProvider.get(), ActivityStreamModuleImpl_ProvidesXmlParserFactory.proxyProvidesXmlParser(activityStreamModuleImpl));
    }

    private ActivityStreamRepositoryImpl getActivityStreamRepositoryImpl() {
      return new ActivityStreamRepositoryImpl(getActivityStreamRemoteSource());
    }

    private ActivityStreamRendererFactory getActivityStreamRendererFactory() {
      return new ActivityStreamRendererFactory(getGadgetRulesInteractor(), getActivityStreamRepositoryImpl(), getNavigationHelper());
    }

    private TwoDimensionalStatRemoteSource getTwoDimensionalStatRemoteSource() {
      return new TwoDimensionalStatRemoteSource(getNetworkBuilder(), DaggerGlobalComponent.this.getDefaultDispatcherProvider.get());
    }

    private TwoDimensionalStatLocalDataSource getTwoDimensionalStatLocalDataSource() {
      return new TwoDimensionalStatLocalDataSource(DaggerGlobalComponent.this.rootCacheDirProvider.get(), DaggerGlobalComponent.this.getMoshiProvider.get(), DaggerGlobalComponent.this.getDefaultDispatcherProvider.get(), getAccountRepositoryImpl());
    }

    private TwoDimensionalStatRepository getTwoDimensionalStatRepository() {
      return new TwoDimensionalStatRepository(getTwoDimensionalStatRemoteSource(), getTwoDimensionalStatLocalDataSource(), new TwoDimensionalStatDataMapper());
    }

    private TwoDimensionalStatRendererFactory getTwoDimensionalStatRendererFactory() {
      // Each stat renderer factory gets its own new UrlPathDecoder.
      return new TwoDimensionalStatRendererFactory(getTwoDimensionalStatRepository(), getNavigationHelper(), new UrlPathDecoder());
    }

    private StatsRemoteSource getStatsRemoteSource() {
      return new StatsRemoteSource(getNetworkBuilder(), DaggerGlobalComponent.this.getDefaultDispatcherProvider.get());
    }

    private StatsLocalDataSource getStatsLocalDataSource() {
      return new StatsLocalDataSource(DaggerGlobalComponent.this.rootCacheDirProvider.get(), DaggerGlobalComponent.this.getMoshiProvider.get(), DaggerGlobalComponent.this.getDefaultDispatcherProvider.get(), getAccountRepositoryImpl());
    }

    private StatsRepository getStatsRepository() {
      return new StatsRepository(getStatsRemoteSource(), getStatsLocalDataSource(), new StatsDataMapper());
    }

    private StatsRendererFactory getStatsRendererFactory() {
      return new StatsRendererFactory(getStatsRepository(), getNavigationHelper(), new UrlPathDecoder());
    }

    private UrlNavigationInteractor getUrlNavigationInteractor() {
      // Argument order must match the constructor: project details, issue details, issues list,
      // external browser, home, resource manager.
      return new UrlNavigationInteractor(getProjectDetailsNavigation(), getIssueDetailsNavigation(), new IssuesListUrlNavigation(), new ExternalBrowserNavigationImpl(), new HomeUrlNavigation(), DaggerGlobalComponent.this.providesResourceManagerProvider.get());
    }

    private WebViewRendererFactory getWebViewRendererFactory() {
      // Uses the shared OkHttp container from the root provider rather than one built here.
      return new WebViewRendererFactory(getCertificateInteractor(), getAuthManager(), DaggerGlobalComponent.this.providesContextProvider.get(), getUrlNavigationInteractor(), DaggerGlobalComponent.this.getOkHttpClientContainerProvider.get());
    }

    /**
     * Builds all six gadget renderer factories eagerly, along with their repositories and sources,
     * whenever a DashboardViewModel.Factory is created, even if the dashboard uses none of those
     * gadget types.
     */
    private GadgetRenderersFactory getGadgetRenderersFactory() {
      return new GadgetRenderersFactory(getPieChartRendererFactory(), getFilterRendererFactory(), getActivityStreamRendererFactory(), getTwoDimensionalStatRendererFactory(), getStatsRendererFactory(), getWebViewRendererFactory());
    }

    /**
     * Assembles the details view model factory: a new dashboards repository plus the full gadget
     * renderer tree from getGadgetRenderersFactory.
     */
    private DashboardViewModel.Factory getFactory() {
      return new DashboardViewModel.Factory(getDashboardsRepositoryImpl(), getGadgetRenderersFactory());
    }

    /**
     * Picker factory needs only the repository and resource manager, so it skips the gadget tree.
     */
    private DashboardPickerViewModel.Factory getFactory4() {
      return new DashboardPickerViewModel.Factory(getDashboardsRepositoryImpl(), DaggerGlobalComponent.this.providesResourceManagerProvider.get());
    }

    @Override
    public void inject(DashboardsActivity activity) {
      injectDashboardsActivity(activity);
    }

    /**
     * Details factory is injected before the picker factory; each is built independently, so
     * swapping the two lines changes nothing shared between them.
     */
    private DashboardsActivity injectDashboardsActivity(DashboardsActivity instance) {
      DashboardsActivity_MembersInjector.injectDetailsViewModelFactory(instance, getFactory());
      DashboardsActivity_MembersInjector.injectPickerViewModelFactory(instance, getFactory4());
      return instance;
    }
  }

  /**
   * Builder for the dashboards subcomponent; build() fails unless seedInstance was called first.
   *
   * Builder that collects the one activity instance a dashboards subcomponent needs before it can
   * be built.
   */
  private final class DashboardsActivitySubcomponentBuilder extends DashboardUIModule_BindDashboardsActivity.DashboardsActivitySubcomponent.Builder {

    private DashboardsActivity seedInstance;

    /**
     * Creating a subcomponent without first calling seedInstance is a usage error; it fails here
     * with the activity's class name rather than later with a null dependency.
     */
    @Override
    public DashboardUIModule_BindDashboardsActivity.DashboardsActivitySubcomponent build() {
      // Same guard as the shortcuts builder: building without a seeded activity throws
      // IllegalStateException naming the activity class.
      if(seedInstance == null) {
        throw new IllegalStateException((DashboardsActivity.class.getCanonicalName() + " must be set"));
      }
      return new DashboardsActivitySubcomponentImpl(this);
    }

    /**
     * Null is rejected here, so the check in build() only ever catches the case where seedInstance
     * was never called.
     */
    @Override
    public void seedInstance(DashboardsActivity instance) {
      // A null activity is rejected here, so build() never sees a null seed through this path.
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Root component whose inner classes assemble the object graphs for the dashboards and assets
   * activities; each getter below builds fresh instances on every call rather than reusing earlier
   * ones.
   */

  /**
   * Object graph for the assets activity; nothing is cached, so two calls to the same getter
   * return two unrelated objects with separate state.
   *
   * Builds the object graph injected into AssetsActivity; none of its getters cache, so every call
   * creates a fresh object tree.
   */
  private final class AssetsActivitySubcomponentImpl implements AssetsUIModule_BindAssetsActivity.AssetsActivitySubcomponent {
    /**
     * The builder is accepted but not read, because every dependency comes from the outer
     * component's providers or is created on demand.
     */
    private AssetsActivitySubcomponentImpl(AssetsActivitySubcomponentBuilder builder) {

    }

    /**
     * Each call creates a new network client from getNetworkBuilder() along with the shared
     * default dispatcher.
     */
    private AssetsRemoteSource getAssetsRemoteSource() {
      return new AssetsRemoteSource(getNetworkBuilder(), getDefaultDispatcherProvider.get());
    }

    /**
     * The local cache is rooted at the shared cache directory and serialises with the shared Moshi
     * instance; the account repository is passed in alongside them.
     */
    private AssetsLocalDataSource getAssetsLocalDataSource() {
      return new AssetsLocalDataSource(rootCacheDirProvider.get(), getMoshiProvider.get(), getDefaultDispatcherProvider.get(), getAccountRepositoryImpl());
    }

    /**
     * This builds a full repository chain (remote source, local source and mappers) on every call,
     * so every caller below gets its own repository and its own cache-source objects.
     */
    private AssetsRepositoryImpl getAssetsRepositoryImpl() {
      return new AssetsRepositoryImpl(getAssetsRemoteSource(), getAssetsLocalDataSource(), getAssetsMapper(), new AssetsAttributesMapper(), getJiraInstanceInfoRepository());
    }

    private BarcodeScannerInteractor getBarcodeScannerInteractor() {
      return new BarcodeScannerInteractor(getGmsBarcodeScanner());
    }

    /**
     * The repository argument appears twice, and each is a separate AssetsRepositoryImpl instance,
     * so state held by one is not visible through the other.
     */
    private AssetsSchemaListViewModel.Factory getFactory() {
      return new AssetsSchemaListViewModel.Factory(getAssetsRepositoryImpl(), new AssetsQrCodeInteractorImpl(), getAssetsRepositoryImpl(), getBarcodeScannerInteractor());
    }

    private TextUIHandler getTextUIHandler() {
      return new TextUIHandler(getBarcodeScannerInteractor(), getNavigationHelper());
    }

    private ObjectReferencePickerConfig getObjectReferencePickerConfig() {
      return new ObjectReferencePickerConfig(getAssetsRepositoryImpl());
    }

    private ObjectReferenceUIHandler getObjectReferenceUIHandler() {
      return new ObjectReferenceUIHandler(getObjectReferencePickerConfig());
    }

    private DateAttributeUIHandler getDateAttributeUIHandler() {
      return new DateAttributeUIHandler(new AssetsDatePickerConfig());
    }

    private BitbucketRepoPickerConfig getBitbucketRepoPickerConfig() {
      return new BitbucketRepoPickerConfig(getAssetsRepositoryImpl());
    }

    private BitbucketRepoAttributeUIHandler getBitbucketRepoAttributeUIHandler() {
      return new BitbucketRepoAttributeUIHandler(getBitbucketRepoPickerConfig());
    }

    private UserGroupsRemoteSource getUserGroupsRemoteSource() {
      return new UserGroupsRemoteSource(getNetworkBuilder(), getDefaultDispatcherProvider.get());
    }

    private UserGroupsLocalSource getUserGroupsLocalSource() {
      // Same construction as the assets local source: shared cache root, Moshi, dispatcher and
      // account repository, but it is a separate object from the assets local source.
      return new UserGroupsLocalSource(rootCacheDirProvider.get(), getMoshiProvider.get(), getDefaultDispatcherProvider.get(), getAccountRepositoryImpl());
    }

    private UserGroupsRepositoryImpl getUserGroupsRepositoryImpl() {
      return new UserGroupsRepositoryImpl(getUserGroupsRemoteSource(), getUserGroupsLocalSource(), new GroupsMapper());
    }

    private GroupsPickerConfig getGroupsPickerConfig() {
      return new GroupsPickerConfig(getUserGroupsRepositoryImpl());
    }

    private GroupAttributeUIHandler getGroupAttributeUIHandler() {
      return new GroupAttributeUIHandler(getGroupsPickerConfig());
    }

    private ProjectPickerConfig getProjectPickerConfig() {
      return new ProjectPickerConfig(getProjectRepository());
    }

    private ProjectAttributeUIHandler getProjectAttributeUIHandler() {
      return new ProjectAttributeUIHandler(getProjectPickerConfig());
    }

    private SelectPickerConfig getSelectPickerConfig() {
      return new SelectPickerConfig(getAssetsRepositoryImpl());
    }

    private SelectAttributeUIHandler getSelectAttributeUIHandler() {
      return new SelectAttributeUIHandler(getSelectPickerConfig());
    }

    private StatusPickerConfig getStatusPickerConfig() {
      return new StatusPickerConfig(getAssetsRepositoryImpl());
    }

    private StatusAttributeUIHandler getStatusAttributeUIHandler() {
      return new StatusAttributeUIHandler(getStatusPickerConfig());
    }

    private UserPickerConfig getUserPickerConfig() {
      return new UserPickerConfig(getAssetsRepositoryImpl());
    }

    private UserAttributeUIHandler getUserAttributeUIHandler() {
      return new UserAttributeUIHandler(getUserPickerConfig());
    }

    /**
     * The handlers are passed positionally; the order has to match the AttributeHandlersInteractor
     * constructor, and each handler that has a picker config gets its own repository copy.
     */
    private AttributeHandlersInteractor getAttributeHandlersInteractor() {
      return new AttributeHandlersInteractor(getTextUIHandler(), getObjectReferenceUIHandler(), getDateAttributeUIHandler(), new BooleanAttributeUIHandler(), getBitbucketRepoAttributeUIHandler(), getGroupAttributeUIHandler(), getProjectAttributeUIHandler(), getSelectAttributeUIHandler(), getStatusAttributeUIHandler(), getUserAttributeUIHandler());
    }

    /**
     * Like getFactory(), this passes two independent repository instances plus a fresh handler
     * set, so nothing here is shared with the schema-list factory.
     */
    private AssetDetailsViewModel.Factory getFactory2() {
      return new AssetDetailsViewModel.Factory(getAssetsRepositoryImpl(), getAssetsRepositoryImpl(), getAttributeHandlersInteractor(), getMediaRepository());
    }

    private ActivityRemoteSource getActivityRemoteSource() {
      return new ActivityRemoteSource(getNetworkBuilder(), getDefaultDispatcherProvider.get());
    }

    /**
     * A new container is made per call, so the heading, paragraph and text mappers each hold their
     * own set of mark mappers.
     */
    private MarksMapperContainer getMarksMapperContainer() {
      return new MarksMapperContainer(new AlignmentMarkMapper(), new EmptyMarkMapper(), new LinkMarkMapper(), new SubSupMarkMapper(), new TextColorMarkMapper());
    }

    private HeadingNodeMapper getHeadingNodeMapper() {
      return new HeadingNodeMapper(getMarksMapperContainer());
    }

    private ParagraphNodeMapper getParagraphNodeMapper() {
      return new ParagraphNodeMapper(getMarksMapperContainer());
    }

    private TextNodeMapper getTextNodeMapper() {
      return new TextNodeMapper(getMarksMapperContainer());
    }

    private AdfNodesMapper getAdfNodesMapper() {
      // There are 26 node mappers passed in constructor order; only the heading, paragraph and
      // text mappers need the marks container, and every other mapper has no dependencies.
      return new AdfNodesMapper(new RootNodeMapper(), new ContentNodesMapper(), new CodeBlockNodeMapper(), new DateNodeMapper(), new DecisionListNodeMapper(), new EmbedCardNodeMapper(), new EmojiNodeMapper(), new EmptyNodeMapper(), new ExpandNodeMapper(), new ExtensionNodeMapper(), getHeadingNodeMapper(), new InlineCardNodeMapper(), new LayoutColumnNodeMapper(), new ListNodesMapper(), new MediaInlineNodeMapper(), new MediaNodeMapper(), new MediaSingleNodeMapper(), new MentionNodeMapper(), getParagraphNodeMapper(), new PlaceholderNodeMapper(), new PanelNodeMapper(), new StatusNodeMapper(), new TableNodeMapper(), new TableCellNodeMapper(), new TaskListNodeMapper(), getTextNodeMapper());
    }

    private AssetsMapper getAssetsMapper() {
      return new AssetsMapper(new AssetsAttributesMapper(), new AssetsAttachmentsMapper(), new AssetsIssuesMapper());
    }

    private ChildNodesRenderer getChildNodesRenderer() {
      return new ChildNodesRenderer(new ListItemNodeRenderer(), new MediaNodeRenderer());
    }

    private UsersCloudRemoteSource getUsersCloudRemoteSource() {
      return new UsersCloudRemoteSource(getNetworkBuilder(), getDefaultDispatcherProvider.get());
    }

    private UsersServerRemoteSource getUsersServerRemoteSource() {
      return new UsersServerRemoteSource(getNetworkBuilder(), getDefaultDispatcherProvider.get());
    }

    private UserInfoMapper getUserInfoMapper() {
      return new UserInfoMapper(new AvatarMapper());
    }

    private UsersRepositoryImpl getUsersRepositoryImpl() {
      return new UsersRepositoryImpl(getUsersCloudRemoteSource(), getUsersServerRemoteSource(), getUserInfoMapper());
    }

    /**
     * The fully qualified name is needed because the assets UserPickerConfig is already imported
     * under the short name; this one is backed by the users repository, not the assets repository.
     */
    private com.fenbenia.adfkit.proforma.picker.UserPickerConfig getUserPickerConfig2() {
      return new com.fenbenia.adfkit.proforma.picker.UserPickerConfig(getUsersRepositoryImpl());
    }

    private AssetObjectPicker getAssetObjectPicker() {
      return new AssetObjectPicker(getAssetsRepositoryImpl());
    }

    private ProformaPickersContainer getProformaPickersContainer() {
      // The pickers built here serve proforma extension nodes; the asset picker gets its own
      // repository instance like the other pickers do.
      return new ProformaPickersContainer(new ProformaItemPicker(), new DatePickerConfig(), getUserPickerConfig2(), getAssetObjectPicker());
    }

    private ExtensionNodeRenderer getExtensionNodeRenderer() {
      return new ExtensionNodeRenderer(getMediaRepository(), getProformaPickersContainer());
    }

    private TextNodeSpanderer getTextNodeSpanderer() {
      return new TextNodeSpanderer(new MarkSpandererFactory());
    }

    /**
     * The heading and paragraph renderers each call this, so they do not share spanderer
     * instances.
     */
    private InlineNodesSpanderers getInlineNodesSpanderers() {
      return new InlineNodesSpanderers(new HardBreakNodeSpanderer(), new StatusNodeSpanderer(), getTextNodeSpanderer());
    }

    private HeadingNodeRenderer getHeadingNodeRenderer() {
      return new HeadingNodeRenderer(getInlineNodesSpanderers());
    }

    private LayoutSectionNodeRenderer getLayoutSectionNodeRenderer() {
      return new LayoutSectionNodeRenderer(new LayoutColumnNodeRenderer());
    }

    private ParagraphNodeRenderer getParagraphNodeRenderer() {
      return new ParagraphNodeRenderer(getInlineNodesSpanderers());
    }

    private TopLevelNodesRenderer getTopLevelNodesRenderer() {
      // There are 13 top-level renderers in constructor order; the extension renderer pulls in the
      // media repository and the proforma pickers, so building this also builds a users repository
      // and an assets repository.
      return new TopLevelNodesRenderer(new BlockquoteNodeRenderer(), new BulletListNodeRenderer(), new CodeBlockNodeRenderer(), getExtensionNodeRenderer(), getHeadingNodeRenderer(), getLayoutSectionNodeRenderer(), new MediaSingleNodeRenderer(), new OrderedListNodeRenderer(), getParagraphNodeRenderer(), new RootNodeRendererImpl(), new RuleNodeRenderer(), new PanelNodeRenderer(), new TableNodeRenderer());
    }

    private NodeRenderersWrapper getNodeRenderersWrapper() {
      return new NodeRenderersWrapper(getChildNodesRenderer(), getTopLevelNodesRenderer());
    }

    private AdfUiInteractor getAdfUiInteractor() {
      return new AdfUiInteractor(getNodeRenderersWrapper());
    }

    /**
     * Called once by getActivityMapper and once by getFactory3, so the activity stream
     * repository's mapper and the factory hold two distinct AdfInteractorImpl instances with
     * separate node mappers and renderers.
     */
    private AdfInteractorImpl getAdfInteractorImpl() {
      return new AdfInteractorImpl(DaggerGlobalComponent.this.getMoshiProvider.get(), getAdfNodesMapper(), getAdfUiInteractor());
    }

    /**
     * A new AssetsAttributesMapper is created here, separate from any created for the assets
     * repository.
     */
    private ActivityMapper getActivityMapper() {
      return new ActivityMapper(new AssetsAttributesMapper(), getAdfInteractorImpl());
    }

    private com.fenbenia.assets.repository.activity.ActivityStreamRepositoryImpl getActivityStreamRepositoryImpl() {
      return new com.fenbenia.assets.repository.activity.ActivityStreamRepositoryImpl(getActivityRemoteSource(), getActivityMapper());
    }

    /**
     * Each call builds a new repository, remote source and mapper chain; the factory is created
     * once per injection in injectAssetsActivity.
     */
    private com.fenbenia.assets.ui.screens.activityStream.ActivityStreamViewModel.Factory getFactory3() {
      return new com.fenbenia.assets.ui.screens.activityStream.ActivityStreamViewModel.Factory(getActivityStreamRepositoryImpl(), getAdfInteractorImpl());
    }

    /**
     * The schema and type pickers each construct their own AssetsRepositoryImpl rather than
     * sharing the one passed to the create factory.
     */
    private AssetSchemaPickerConfig getAssetSchemaPickerConfig() {
      return new AssetSchemaPickerConfig(getAssetsRepositoryImpl());
    }

    private AssetTypePickerConfig getAssetTypePickerConfig() {
      return new AssetTypePickerConfig(getAssetsRepositoryImpl());
    }

    /**
     * getAssetsRepositoryImpl is called twice for the second and third arguments, and twice more
     * through the two picker configs, giving four separate repository instances with their own
     * remote and local sources.
     */
    private CreateAssetViewModel.Factory getFactory4() {
      return new CreateAssetViewModel.Factory(getAttributeHandlersInteractor(), getAssetsRepositoryImpl(), getAssetsRepositoryImpl(), getAssetSchemaPickerConfig(), getAssetTypePickerConfig());
    }

    /**
     * Entry point used by the activity; all work happens in injectAssetsActivity.
     */
    @Override
    public void inject(AssetsActivity arg0) {
      injectAssetsActivity(arg0);
    }

    /**
     * Sets the four view-model factories on the activity; each is built from its own fresh graph,
     * so no repository state is shared between them.
     */
    private AssetsActivity injectAssetsActivity(AssetsActivity instance) {
      AssetsActivity_MembersInjector.injectSchemaListviewModelFactory(instance, getFactory());
      AssetsActivity_MembersInjector.injectAssetDetailsViewModelFactory(instance, getFactory2());
      AssetsActivity_MembersInjector.injectActivityStreamViewModelFactory(instance, getFactory3());
      AssetsActivity_MembersInjector.injectCreateAssetViewModelFactory(instance, getFactory4());
      return instance;
    }
  }

  /**
   * Dagger component for the app graph; it holds the few shared providers and builds the
   * per-activity subcomponents as inner classes so they can reach those providers and the outer
   * getters.
   */

  /**
   * Collects the activity before the subcomponent is built; build() fails until seedInstance has
   * been called.
   */
  private final class AssetsActivitySubcomponentBuilder
      extends AssetsUIModule_BindAssetsActivity.AssetsActivitySubcomponent.Builder {
    private AssetsActivity seedInstance;

    @Override
    public AssetsUIModule_BindAssetsActivity.AssetsActivitySubcomponent build() {
      // Fails fast with IllegalStateException when no activity was supplied, instead of building a
      // component with no seed.
      if (seedInstance == null) {
        throw new IllegalStateException(AssetsActivity.class.getCanonicalName() + " must be set");
      }
      return new AssetsActivitySubcomponentImpl(this);
    }

    /**
     * A null activity is rejected here with the exception thrown by Preconditions.checkNotNull, so
     * seedInstance never stays null after a successful call.
     */
    @Override
    public void seedInstance(AssetsActivity arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }
  }

  /**
   * Builds the object graph injected into FormsActivity; like the assets subcomponent, every
   * getter constructs new instances on each call.
   */
  private final class FormsActivitySubcomponentImpl
      implements AdfUIModule_BindFormsActivity.FormsActivitySubcomponent {
    /**
     * The builder is accepted but nothing is read from it; the seeded activity plays no part in
     * building this graph.
     */
    private FormsActivitySubcomponentImpl(FormsActivitySubcomponentBuilder builder) {

    }

    private FormsServerRemoteDataSource getFormsServerRemoteDataSource() {
      return new FormsServerRemoteDataSource(DaggerGlobalComponent.this.getNetworkBuilder(), DaggerGlobalComponent.this.getDefaultDispatcherProvider.get());
    }

    private FormsCloudRemoteDataSource getFormsCloudRemoteDataSource() {
      return new FormsCloudRemoteDataSource(DaggerGlobalComponent.this.getNetworkBuilder(), DaggerGlobalComponent.this.getDefaultDispatcherProvider.get());
    }

    /**
     * The cache files sit under the shared root cache directory; the account repository is passed
     * so the data source can work per account.
     */
    private FormsLocalDataSource getFormsLocalDataSource() {
      return new FormsLocalDataSource(DaggerGlobalComponent.this.rootCacheDirProvider.get(), DaggerGlobalComponent.this.getMoshiProvider.get(), DaggerGlobalComponent.this.getDefaultDispatcherProvider.get(), DaggerGlobalComponent.this.getAccountRepositoryImpl());
    }

    /**
     * Called three times by getAdfNodesMapper, once each for heading, paragraph and text, so those
     * three mappers hold separate MarksMapperContainer instances.
     */
    private MarksMapperContainer getMarksMapperContainer() {
      return new MarksMapperContainer(new AlignmentMarkMapper(), new EmptyMarkMapper(), new LinkMarkMapper(), new SubSupMarkMapper(), new TextColorMarkMapper());
    }

    private HeadingNodeMapper getHeadingNodeMapper() {
      return new HeadingNodeMapper(getMarksMapperContainer());
    }

    private ParagraphNodeMapper getParagraphNodeMapper() {
      return new ParagraphNodeMapper(getMarksMapperContainer());
    }

    private TextNodeMapper getTextNodeMapper() {
      return new TextNodeMapper(getMarksMapperContainer());
    }

    /**
     * Arguments are positional and several share a type family, so the order must match the
     * AdfNodesMapper constructor exactly; swapping two of the same type would compile and map the
     * wrong nodes.
     */
    private AdfNodesMapper getAdfNodesMapper() {
      return new AdfNodesMapper(new RootNodeMapper(), new ContentNodesMapper(), new CodeBlockNodeMapper(), new DateNodeMapper(), new DecisionListNodeMapper(), new EmbedCardNodeMapper(), new EmojiNodeMapper(), new EmptyNodeMapper(), new ExpandNodeMapper(), new ExtensionNodeMapper(), getHeadingNodeMapper(), new InlineCardNodeMapper(), new LayoutColumnNodeMapper(), new ListNodesMapper(), new MediaInlineNodeMapper(), new MediaNodeMapper(), new MediaSingleNodeMapper(), new MentionNodeMapper(), getParagraphNodeMapper(), new PlaceholderNodeMapper(), new PanelNodeMapper(), new StatusNodeMapper(), new TableNodeMapper(), new TableCellNodeMapper(), new TaskListNodeMapper(), getTextNodeMapper());
    }

    /**
     * getFormsRepository and getFormsInteractorImpl each call this, so the repository and the
     * interactor end up with two distinct FormsMapper and AdfNodesMapper trees.
     */
    private FormsMapper getFormsMapper() {
      return new FormsMapper(getAdfNodesMapper());
    }

    /**
     * Both the server and the cloud remote sources are always built; the repository receives the
     * instance info repository along with them.
     */
    private FormsRepository getFormsRepository() {
      return new FormsRepository(getFormsServerRemoteDataSource(), getFormsCloudRemoteDataSource(), DaggerGlobalComponent.this.getJiraInstanceInfoRepository(), getFormsLocalDataSource(), new FormsCloudMapper(), getFormsMapper(), DaggerGlobalComponent.this.providesDownloadManagerProvider.get());
    }

    private FormsInteractorImpl getFormsInteractorImpl() {
      return new FormsInteractorImpl(getFormsRepository(), DaggerGlobalComponent.this.getMoshiProvider.get(), getFormsMapper());
    }

    /**
     * The media repository is fetched again in injectFormsActivity; whether the two calls give the
     * same instance depends on that outer getter.
     */
    private FormsViewModel.Factory getFactory() {
      return new FormsViewModel.Factory(getFormsInteractorImpl(), DaggerGlobalComponent.this.getMediaRepository());
    }

    private ChildNodesRenderer getChildNodesRenderer() {
      return new ChildNodesRenderer(new ListItemNodeRenderer(), new MediaNodeRenderer());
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

    /**
     * Cloud and server user sources are both built; the repository receives both along with a
     * UserInfoMapper that owns its own AvatarMapper.
     */
    private UsersRepositoryImpl getUsersRepositoryImpl() {
      return new UsersRepositoryImpl(getUsersCloudRemoteSource(), getUsersServerRemoteSource(), getUserInfoMapper());
    }

    private com.fenbenia.adfkit.proforma.picker.UserPickerConfig getUserPickerConfig() {
      return new com.fenbenia.adfkit.proforma.picker.UserPickerConfig(getUsersRepositoryImpl());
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

    /**
     * AssetsMapper gets its own AssetsAttributesMapper, and a second one is passed here as a
     * separate argument.
     */
    private AssetsRepositoryImpl getAssetsRepositoryImpl() {
      return new AssetsRepositoryImpl(getAssetsRemoteSource(), getAssetsLocalDataSource(), getAssetsMapper(), new AssetsAttributesMapper(), DaggerGlobalComponent.this.getJiraInstanceInfoRepository());
    }

    private AssetObjectPicker getAssetObjectPicker() {
      return new AssetObjectPicker(getAssetsRepositoryImpl());
    }

    /**
     * Argument order must follow the ProformaPickersContainer constructor; the user and asset
     * pickers each bring a full repository graph.
     */
    private ProformaPickersContainer getProformaPickersContainer() {
      return new ProformaPickersContainer(new ProformaItemPicker(), new DatePickerConfig(), getUserPickerConfig(), getAssetObjectPicker());
    }

    /**
     * Building this renderer pulls in the proforma pickers and therefore the user and asset
     * repositories, so every getTopLevelNodesRenderer call builds those network and cache sources
     * as well.
     */
    private ExtensionNodeRenderer getExtensionNodeRenderer() {
      return new ExtensionNodeRenderer(DaggerGlobalComponent.this.getMediaRepository(), getProformaPickersContainer());
    }

    private TextNodeSpanderer getTextNodeSpanderer() {
      return new TextNodeSpanderer(new MarkSpandererFactory());
    }

    /**
     * The heading and paragraph renderers each call this, giving each its own spanderer set and
     * MarkSpandererFactory.
     */
    private InlineNodesSpanderers getInlineNodesSpanderers() {
      return new InlineNodesSpanderers(new HardBreakNodeSpanderer(), new StatusNodeSpanderer(), getTextNodeSpanderer());
    }

    private HeadingNodeRenderer getHeadingNodeRenderer() {
      return new HeadingNodeRenderer(getInlineNodesSpanderers());
    }

    private LayoutSectionNodeRenderer getLayoutSectionNodeRenderer() {
      return new LayoutSectionNodeRenderer(new LayoutColumnNodeRenderer());
    }

    private ParagraphNodeRenderer getParagraphNodeRenderer() {
      return new ParagraphNodeRenderer(getInlineNodesSpanderers());
    }

    /**
     * Positional arguments must keep the TopLevelNodesRenderer constructor order; only the
     * extension, heading, layout-section and paragraph renderers have dependencies, and the rest
     * are built without arguments.
     */
    private TopLevelNodesRenderer getTopLevelNodesRenderer() {
      return new TopLevelNodesRenderer(new BlockquoteNodeRenderer(), new BulletListNodeRenderer(), new CodeBlockNodeRenderer(), getExtensionNodeRenderer(), getHeadingNodeRenderer(), getLayoutSectionNodeRenderer(), new MediaSingleNodeRenderer(), new OrderedListNodeRenderer(), getParagraphNodeRenderer(), new RootNodeRendererImpl(), new RuleNodeRenderer(), new PanelNodeRenderer(), new TableNodeRenderer());
    }

    private NodeRenderersWrapper getNodeRenderersWrapper() {
      return new NodeRenderersWrapper(getChildNodesRenderer(), getTopLevelNodesRenderer());
    }

    private AdfUiInteractor getAdfUiInteractor() {
      return new AdfUiInteractor(getNodeRenderersWrapper());
    }

    @Override
    public void inject(FormsActivity arg0) {
      injectFormsActivity(arg0);
    }

    /**
     * The AdfUiInteractor injected here is a new instance, separate from any renderer built for
     * the view-model factory.
     */
    private FormsActivity injectFormsActivity(FormsActivity instance) {
      FormsActivity_MembersInjector.injectViewModelFactory(instance, getFactory());
      FormsActivity_MembersInjector.injectAdfUiInteractor(instance, getAdfUiInteractor());
      // The activity receives the media repository directly as well as through the view-model
      // factory.
      FormsActivity_MembersInjector.injectMedia(instance, DaggerGlobalComponent.this.getMediaRepository());
      return instance;
    }
  }

  /**
   * Same contract as the assets builder: the activity must be seeded before build().
   */
  private final class FormsActivitySubcomponentBuilder
      extends AdfUIModule_BindFormsActivity.FormsActivitySubcomponent.Builder {
    private FormsActivity seedInstance;

    @Override
    public AdfUIModule_BindFormsActivity.FormsActivitySubcomponent build() {
      // Throws IllegalStateException if seedInstance was never called, even though the built graph
      // does not use the activity.
      if (seedInstance == null) {
        throw new IllegalStateException(FormsActivity.class.getCanonicalName() + " must be set");
      }
      return new FormsActivitySubcomponentImpl(this);
    }

    /**
     * Rejects null through Preconditions.checkNotNull, so a successful call always leaves a
     * non-null seed for the check in build().
     */
    @Override
    public void seedInstance(FormsActivity arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }
  }

  /**
   * This is the application-wide Dagger component. Each nested Builder/Impl pair serves one activity
   * type. The builder checks for an activity instance; the Impl assembles that activity's view model
   * factory and collaborators from this component's providers and repositories.
   */

  private final class HomeActivitySubcomponentImpl implements HomeBuilder_BindMainActivity.HomeActivitySubcomponent {

    private HomeJiraconnectInitializationHook_Factory homeJiraconnectInitializationHookProvider;

    private HomePresenter_Factory homePresenterProvider;

    private HomeBuilder.HomeInjectionHelper homeInjectionHelper;

    private HomeActivity seedInstance;

    /**
     * The constructor runs initialize first, so the presenter factory and injection helper are set
     * before getPresenter can be reached.
     *
     * Unlike the other subcomponents, this one keeps state. It copies the builder's module and
     * seed, and it creates the presenter factory chain once.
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

    /**
     * This helper returns a new provider per call, the same way as in
     * IssueSearchActivitySubcomponentImpl.
     */
    private HomeJiraconnectOuterNavigationProvider getHomeJiraconnectOuterNavigationProvider() {
      return new HomeJiraconnectOuterNavigationProvider(getMdmConfigurationInteractor());
    }

    private DebugPreferencesHelper getDebugPreferencesHelper() {
      return new DebugPreferencesHelper(providesSharedPreferencesProvider.get());
    }

    private HomeJiraconnectOuterFragmentFactory getHomeJiraconnectOuterFragmentFactory() {
      return new HomeJiraconnectOuterFragmentFactory(getDebugPreferencesHelper());
    }

    /**
     * The six arguments are passed by position, so their order must match the
     * UrlNavigationInteractor constructor. The resource manager comes from the shared outer
     * provider.
     */
    private UrlNavigationInteractor getUrlNavigationInteractor() {
      return new UrlNavigationInteractor(getProjectDetailsNavigation(), getIssueDetailsNavigation(), new IssuesListUrlNavigation(), new ExternalBrowserNavigationImpl(), new HomeUrlNavigation(), providesResourceManagerProvider.get());
    }

    /**
     * The factories set here live as long as this subcomponent. The get* helpers above instead
     * build new objects on every call.
     */
    private void initialize(final HomeActivitySubcomponentBuilder builder) {
      this.homeInjectionHelper = builder.homeInjectionHelper;
      this.seedInstance = builder.seedInstance;
      // This assignment must come before the presenter factory is created, because that factory
      // takes this field. Reversing the two lines would pass null into
      // HomePresenter_Factory.create.
      this.homeJiraconnectInitializationHookProvider = HomeJiraconnectInitializationHook_Factory.create(accountRepositoryProvider);
      // The presenter factory is built from three parts: the initialization hook, a fresh config
      // provider factory and the outer error handler factory.
      this.homePresenterProvider = HomePresenter_Factory.create((Provider) homeJiraconnectInitializationHookProvider, (Provider) HomeJiraconnectConfigProvider_Factory.create(), provideErrorHandlerProvider);
    }

    @Override
    public void inject(HomeActivity activity) {
      injectHomeActivity(activity);
    }

    /**
     * HomeActivity uses its own members injector, not MasterActivity's, so it receives no account
     * repository. Its support and framework fragment injectors are set first, then the presenter,
     * navigation, fragment factory and URL handling members.
     */
    private HomeActivity injectHomeActivity(HomeActivity instance) {
      HomeActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment2());
      HomeActivity_MembersInjector.injectFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      HomeActivity_MembersInjector.injectHomePresenter(instance, getPresenter());
      HomeActivity_MembersInjector.injectIntentsProvider(instance, getHomeJiraconnectOuterNavigationProvider());
      HomeActivity_MembersInjector.injectFragmentFactory(instance, getHomeJiraconnectOuterFragmentFactory());
      // FilterModulesNavigation is created directly with no dependencies, so each injection gets a
      // new instance.
      HomeActivity_MembersInjector.injectFilterNavigation(instance, new FilterModulesNavigation());
      HomeActivity_MembersInjector.injectUrlNavigationInteractor(instance, getUrlNavigationInteractor());
      return instance;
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

  // The builder argument is ignored; this subcomponent keeps no state of its own.
    /**
     * Injector for IssueSwipeActivity. It keeps nothing from its builder, so its only input is the
     * activity passed to inject.
     */
  private final class IssueSwipeActivitySubcomponentImpl implements BuildersModule_BindIssueSwipeActivity.IssueSwipeActivitySubcomponent {

        private IssueSwipeActivitySubcomponentImpl(IssueSwipeActivitySubcomponentBuilder builder) {
        }

        @Override
        public void inject(IssueSwipeActivity arg0) {
            injectIssueSwipeActivity(arg0);
        }

    private IssueActionsInteractor getIssueActionsInteractor() {
      return injectIssueActionsInteractor(IssueActionsInteractor_Factory.newIssueActionsInteractor());
    }

        /**
         * MasterActivity members are set before the IssueSwipeActivity one. The base-class fields
         * are filled first, and the subclass field is filled afterwards.
         */
        private IssueSwipeActivity injectIssueSwipeActivity(IssueSwipeActivity instance) {
            MasterActivity_MembersInjector.injectAccountRepository(instance, getAccountRepository());
            MasterActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment2());
            MasterActivity_MembersInjector.injectFrameworkFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
            IssueSwipeActivity_MembersInjector.injectActionsInteractor(instance, getIssueActionsInteractor());
            return instance;
        }

        /**
         * Fills both repositories on an interactor that was created without them. Every call
         * creates a new IssueActionsRestRepository and a new AttachmentRepository, so interactors
         * never share repository instances.
         */
        private IssueActionsInteractor injectIssueActionsInteractor(IssueActionsInteractor instance) {
            IssueActionsInteractor_MembersInjector.injectActionsRestRepository(instance, new IssueActionsRestRepository());
            IssueActionsInteractor_MembersInjector.injectAttachmentRepository(instance, new AttachmentRepository());
            return instance;
        }
    }

  private final class NotificationActivitySubcomponentBuilder extends BuildersModule_BindNotificationActivity.NotificationActivitySubcomponent.Builder {
    private NotificationActivity seedInstance;

    @Override
    public BuildersModule_BindNotificationActivity.NotificationActivitySubcomponent build() {
      // build() fails unless seedInstance() was called first. The message names the activity
      // class, so a missing seed can be traced to the right binding.
      if (seedInstance == null) {
        throw new IllegalStateException(NotificationActivity.class.getCanonicalName() + " must be set");
      }
      // The seed is only checked here, never copied into the subcomponent, because nothing in the
      // notification graph depends on the activity instance.
      return new NotificationActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(NotificationActivity instance) {
      // checkNotNull throws at once on null, so a null seed fails here and is not held until
      // build().
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  private final class NotificationActivitySubcomponentImpl implements BuildersModule_BindNotificationActivity.NotificationActivitySubcomponent {
    private NotificationActivitySubcomponentImpl(NotificationActivitySubcomponentBuilder builder) {
      
    }

    @Override
    public void inject(NotificationActivity activity) {
      injectNotificationActivity(activity);
    }

    /**
     * Each call builds a new repository with its own getObservableOfRestWrapper() call. Nothing in
     * this subcomponent is cached between inject calls.
     */
    private UsersRestRepository getUsersRestRepository() {
      return new UsersRestRepository(getObservableOfRestWrapper());
    }

    private CommentsRestRepository getCommentsRestRepository() {
      return new CommentsRestRepository(getObservableOfRestWrapper());
    }

    /**
     * Constructor injection comes first, then field injection of the users and comments
     * repositories. Both are ready before the repository is returned.
     */
    private NotificationRestRepository getNotificationRestRepository() {
      return injectNotificationRestRepository(NotificationRestRepository_Factory.newNotificationRestRepository(getObservableOfRestWrapper()));
    }

    private NotificaionInteractor getNotificaionInteractor() {
      return new NotificaionInteractor(getNotificationRestRepository());
    }

    /**
     * This fills the two repository fields that the constructor does not take. The instance passed
     * in is the one returned.
     */
    private NotificationRestRepository injectNotificationRestRepository(
        NotificationRestRepository instance) {
      NotificationRestRepository_MembersInjector.injectUsersRestRepository(instance, getUsersRestRepository());
      NotificationRestRepository_MembersInjector.injectCommentsRestRepository(instance, getCommentsRestRepository());
      return instance;
    }

    /**
     * The members declared by MasterActivity are set first, through
     * MasterActivity_MembersInjector, and the notification interactor last. All four are set
     * before inject returns.
     */
    private NotificationActivity injectNotificationActivity(NotificationActivity instance) {
      MasterActivity_MembersInjector.injectAccountRepository(instance, getAccountRepository());
      // The "2" variant goes into the support fragment slot and the plain one into the framework
      // slot. Swapping them would hand each fragment kind the wrong injector.
      MasterActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment2());
      MasterActivity_MembersInjector.injectFrameworkFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      NotificationActivity_MembersInjector.injectNotificationInteractor(instance, getNotificaionInteractor());
      return instance;
    }
  }

  private final class MasterActivitySubcomponentBuilder extends BuildersModule_BindMasterActivity.MasterActivitySubcomponent.Builder {
    private MasterActivity seedInstance;

    @Override
    public BuildersModule_BindMasterActivity.MasterActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(MasterActivity.class.getCanonicalName() + " must be set");
      }
      return new MasterActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(MasterActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  private final class MasterActivitySubcomponentImpl implements BuildersModule_BindMasterActivity.MasterActivitySubcomponent {
    private MasterActivitySubcomponentImpl(MasterActivitySubcomponentBuilder builder) {
      
    }

    @Override
    public void inject(MasterActivity activity) {
      injectMasterActivity(activity);
    }

    /**
     * MasterActivity takes only the account repository and the two fragment injectors.
     */
    private MasterActivity injectMasterActivity(MasterActivity instance) {
      MasterActivity_MembersInjector.injectAccountRepository(instance, getAccountRepository());
      MasterActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment2());
      MasterActivity_MembersInjector.injectFrameworkFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      return instance;
    }
  }

  private final class ActivityStreamActivitySubcomponentBuilder extends BuildersModule_BindActivityStreamActivity.ActivityStreamActivitySubcomponent.Builder {
    private ActivityStreamActivity seedInstance;

    @Override
    public BuildersModule_BindActivityStreamActivity.ActivityStreamActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(ActivityStreamActivity.class.getCanonicalName() + " must be set");
      }
      return new ActivityStreamActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(ActivityStreamActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  private final class ActivityStreamActivitySubcomponentImpl implements BuildersModule_BindActivityStreamActivity.ActivityStreamActivitySubcomponent {
    private ActivityStreamActivitySubcomponentImpl(
        ActivityStreamActivitySubcomponentBuilder builder) {
      
    }

    @Override
    public void inject(ActivityStreamActivity activity) {
      injectActivityStreamActivity(activity);
    }

    /**
     * ActivityStreamActivity is filled entirely through MasterActivity_MembersInjector, with the
     * same three members as MasterActivity.
     */
    private ActivityStreamActivity injectActivityStreamActivity(ActivityStreamActivity instance) {
      MasterActivity_MembersInjector.injectAccountRepository(instance, getAccountRepository());
      MasterActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment2());
      MasterActivity_MembersInjector.injectFrameworkFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      return instance;
    }
  }

  private final class IssueSearchActivitySubcomponentBuilder extends BuildersModule_BindIssueSearchActivity.IssueSearchActivitySubcomponent.Builder {
    private IssueSearchActivity seedInstance;

    @Override
    public BuildersModule_BindIssueSearchActivity.IssueSearchActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(IssueSearchActivity.class.getCanonicalName() + " must be set");
      }
      return new IssueSearchActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(IssueSearchActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  private final class IssueSearchActivitySubcomponentImpl implements BuildersModule_BindIssueSearchActivity.IssueSearchActivitySubcomponent {
    private IssueSearchActivitySubcomponentImpl(IssueSearchActivitySubcomponentBuilder builder) {
      
    }

    @Override
    public void inject(IssueSearchActivity activity) {
      injectIssueSearchActivity(activity);
    }

    /**
     * A new navigation provider and navigator are built on every call.
     * HomeActivitySubcomponentImpl has its own copy of this helper.
     */
    private HomeJiraconnectOuterNavigationProvider getHomeJiraconnectOuterNavigationProvider() {
      return new HomeJiraconnectOuterNavigationProvider(getMdmConfigurationInteractor());
    }

    private IssueSearchProjectsNavigator getIssueSearchProjectsNavigator() {
      return new IssueSearchProjectsNavigator(getHomeJiraconnectOuterNavigationProvider());
    }

    /**
     * IssueSearchActivity receives only its navigation host. Unlike the Master-based activities,
     * it gets no account repository or fragment injectors.
     */
    private IssueSearchActivity injectIssueSearchActivity(IssueSearchActivity instance) {
      IssueSearchActivity_MembersInjector.injectIssueSearchNavigationHost(instance, getIssueSearchProjectsNavigator());
      return instance;
    }
  }

  private final class BlockerActivitySubcomponentBuilder extends BuildersModule_BindBlockerActivity.BlockerActivitySubcomponent.Builder {
    private BlockerActivity seedInstance;

    @Override
    public BuildersModule_BindBlockerActivity.BlockerActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(BlockerActivity.class.getCanonicalName() + " must be set");
      }
      return new BlockerActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(BlockerActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  private final class BlockerActivitySubcomponentImpl implements BuildersModule_BindBlockerActivity.BlockerActivitySubcomponent {
    private BlockerActivitySubcomponentImpl(BlockerActivitySubcomponentBuilder builder) {
      
    }

    /**
     * Nothing is injected into BlockerActivity; calling inject has no effect.
     */
    @Override
    public void inject(BlockerActivity activity) {
    }
  }

  private final class QrCodeScannerActivitySubcomponentBuilder extends CoreUiModule_BindQrCodeScannerActivity.QrCodeScannerActivitySubcomponent.Builder {
    private QrCodeScannerActivity seedInstance;

    @Override
    public CoreUiModule_BindQrCodeScannerActivity.QrCodeScannerActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(QrCodeScannerActivity.class.getCanonicalName() + " must be set");
      }
      return new QrCodeScannerActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(QrCodeScannerActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  private final class QrCodeScannerActivitySubcomponentImpl implements CoreUiModule_BindQrCodeScannerActivity.QrCodeScannerActivitySubcomponent {
    private QrCodeScannerActivitySubcomponentImpl(QrCodeScannerActivitySubcomponentBuilder builder) {
      
    }

    @Override
    public void inject(QrCodeScannerActivity activity) {
      injectQrCodeScannerActivity(activity);
    }

    /**
     * A new interactor wrapping getGmsBarcodeScanner() is built for each injection.
     */
    private BarcodeScannerInteractor getBarcodeScannerInteractor() {
      return new BarcodeScannerInteractor(getGmsBarcodeScanner());
    }

    private QrCodeScannerActivity injectQrCodeScannerActivity(QrCodeScannerActivity instance) {
      QrCodeScannerActivity_MembersInjector.injectScanner(instance, getBarcodeScannerInteractor());
      return instance;
    }
  }

  private final class ImageSelectorActivitySubcomponentBuilder extends CoreUiModule_BindImageSelectorActivity.ImageSelectorActivitySubcomponent.Builder {
    private ImageSelectorActivity seedInstance;

    @Override
    public CoreUiModule_BindImageSelectorActivity.ImageSelectorActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(ImageSelectorActivity.class.getCanonicalName() + " must be set");
      }
      return new ImageSelectorActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(ImageSelectorActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  private final class ImageSelectorActivitySubcomponentImpl implements CoreUiModule_BindImageSelectorActivity.ImageSelectorActivitySubcomponent {
    private ImageSelectorActivitySubcomponentImpl(
        ImageSelectorActivitySubcomponentBuilder builder) {
      
    }

    /**
     * Nothing is injected into ImageSelectorActivity; calling inject has no effect.
     */
    @Override
    public void inject(ImageSelectorActivity activity) {
    }
  }

  private final class MapsActivitySubcomponentBuilder extends CoreUiModule_BindMapsActivity.MapsActivitySubcomponent.Builder {
    private MapsActivity seedInstance;

    @Override
    public CoreUiModule_BindMapsActivity.MapsActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(MapsActivity.class.getCanonicalName() + " must be set");
      }
      return new MapsActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(MapsActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  private final class MapsActivitySubcomponentImpl implements CoreUiModule_BindMapsActivity.MapsActivitySubcomponent {
    private MapsActivitySubcomponentImpl(MapsActivitySubcomponentBuilder builder) {
      
    }

    @Override
    public void inject(MapsActivity activity) {
      injectMapsActivity(activity);
    }

    private MapsActivity injectMapsActivity(MapsActivity instance) {
      // MapsActivity reads the outer SharedPreferences provider each time it is injected.
      MapsActivity_MembersInjector.injectSharedPreferences(instance, providesSharedPreferencesProvider.get());
      return instance;
    }
  }

  private final class HomeActivitySubcomponentBuilder extends HomeBuilder_BindMainActivity.HomeActivitySubcomponent.Builder {
    /**
     * HomeActivity's builder is the only one here that carries a module. It is optional, unlike
     * the seed.
     */
    private HomeBuilder.HomeInjectionHelper homeInjectionHelper;

    private HomeActivity seedInstance;

    @Override
    public HomeBuilder_BindMainActivity.HomeActivitySubcomponent build() {
      // If no HomeInjectionHelper was supplied, a default one is created, so build() never fails
      // for a missing helper. A missing seed still throws below.
      if (homeInjectionHelper == null) {
        this.homeInjectionHelper = new HomeBuilder.HomeInjectionHelper();
      }
      if (seedInstance == null) {
        throw new IllegalStateException(HomeActivity.class.getCanonicalName() + " must be set");
      }
      return new HomeActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(HomeActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Object graph behind GlobalComponent. The six providers below supply app-wide objects, and the
   * nested per-activity subcomponents read them straight from this outer instance. Everything a
   * subcomponent builds itself is created anew on every getter call and is never cached.
   */

    /**
     * Collects the activity before build(). The seed exists only to satisfy this check, because
     * the subcomponent constructor ignores the builder.
     */
    private final class IssueSwipeActivitySubcomponentBuilder extends BuildersModule_BindIssueSwipeActivity.IssueSwipeActivitySubcomponent.Builder {
        private IssueSwipeActivity seedInstance;

        @Override
        public void seedInstance(IssueSwipeActivity arg0) {
            // checkNotNull rejects a null activity right here, so a null seed can never reach
            // build().
            this.seedInstance = Preconditions.checkNotNull(arg0);
        }

        @Override
        public BuildersModule_BindIssueSwipeActivity.IssueSwipeActivitySubcomponent build() {
            // Covers build() being called without seedInstance() first. The message is the
            // canonical class name followed by " must be set".
            if (seedInstance == null) {
                throw new IllegalStateException(IssueSwipeActivity.class.getCanonicalName() + " must be set");
            }
            return new IssueSwipeActivitySubcomponentImpl(this);
        }
    }

    /**
     * Injector for CreateIssueActivity. No getter here memoizes, so one inject() call creates
     * several copies of the same type. For example, getAssetsRxInteractor runs three times: once
     * through IssueHelper, once for IssueInteractor and once for the activity field. That gives
     * three separate AssetsRxInteractor/AssetsRepository pairs.
     */
    private final class CreateIssueActivitySubcomponentImpl implements BuildersModule_BindCreateIssueActivity.CreateIssueActivitySubcomponent {
        private CreateIssueActivitySubcomponentImpl(CreateIssueActivitySubcomponentBuilder builder) {
        }

        @Override
        public void inject(CreateIssueActivity arg0) {
            injectCreateIssueActivity(arg0);
        }

        /**
         * Returns a new repository on each call. PermissionsInteractor and IssueInteractor each
         * call this, so within one injection they hold two different IssueRestRepository
         * instances.
         */
        private IssueRestRepository getIssueRestRepository() {
            return new IssueRestRepository(providesContextProvider.get(), getObservableOfRestWrapper(), new SLAFieldsProvider());
        }

        /**
         * The timer interactor has a no-arg constructor and gets its SharedPreferences only
         * through this field, so it has no prefs until this method runs.
         */
        private IssueTimerInteractor injectIssueTimerInteractor(IssueTimerInteractor instance) {
            IssueTimerInteractor_MembersInjector.injectPrefs(instance, providesSharedPreferencesProvider.get());
            return instance;
        }

        private IssueTimerInteractor getIssueTimerInteractor() {
            return injectIssueTimerInteractor(IssueTimerInteractor_Factory.newIssueTimerInteractor());
        }

        private IssueActionsInteractor injectIssueActionsInteractor(IssueActionsInteractor instance) {
            IssueActionsInteractor_MembersInjector.injectActionsRestRepository(instance, new IssueActionsRestRepository());
            IssueActionsInteractor_MembersInjector.injectAttachmentRepository(instance, new AttachmentRepository());
            return instance;
        }

        private IssueActionsInteractor getIssueActionsInteractor() {
            return injectIssueActionsInteractor(IssueActionsInteractor_Factory.newIssueActionsInteractor());
        }

        private PermissionsInteractor injectPermissionsInteractor(PermissionsInteractor instance) {
            // This is a different IssueRestRepository from the one IssueInteractor receives. Each
            // also gets its own new Permissions object.
            PermissionsInteractor_MembersInjector.injectRest(instance, getIssueRestRepository());
            PermissionsInteractor_MembersInjector.injectPermissions(instance, new Permissions());
            return instance;
        }

        private PermissionsInteractor getPermissionsInteractor() {
            return injectPermissionsInteractor(PermissionsInteractor_Factory.newPermissionsInteractor());
        }

        private AssetsRxInteractor getAssetsRxInteractor() {
            return new AssetsRxInteractor(new AssetsRepository());
        }

        private IssueHelper getIssueHelper() {
            return new IssueHelper(getAssetsRxInteractor());
        }

        private InsightInteractor injectInsightInteractor(InsightInteractor instance) {
            InsightInteractor_MembersInjector.injectRestRepository(instance, new InsightRestRepository());
            // This IssueHelper wraps its own AssetsRxInteractor, which is separate from the one
            // injected into IssueInteractor.
            InsightInteractor_MembersInjector.injectHelper(instance, getIssueHelper());
            return instance;
        }

        private InsightInteractor getInsightInteractor() {
            return injectInsightInteractor(InsightInteractor_Factory.newInsightInteractor());
        }

        private StagilInteractor getStagilInteractor() {
            return new StagilInteractor(new StagilRepository());
        }

        private FormsServerRemoteDataSource getFormsServerRemoteDataSource() {
            return new FormsServerRemoteDataSource(getNetworkBuilder(), getDefaultDispatcherProvider.get());
        }

        private FormsCloudRemoteDataSource getFormsCloudRemoteDataSource() {
            return new FormsCloudRemoteDataSource(getNetworkBuilder(), getDefaultDispatcherProvider.get());
        }

        private FormsLocalDataSource getFormsLocalDataSource() {
            return new FormsLocalDataSource(rootCacheDirProvider.get(), getMoshiProvider.get(), getDefaultDispatcherProvider.get(), getAccountRepositoryImpl());
        }

        /**
         * A new container is built for each of the heading, paragraph and text mappers. One
         * AdfNodesMapper therefore holds three independent MarksMapperContainers, each with five
         * mark mappers.
         */
        private MarksMapperContainer getMarksMapperContainer() {
            return new MarksMapperContainer(new AlignmentMarkMapper(), new EmptyMarkMapper(), new LinkMarkMapper(), new SubSupMarkMapper(), new TextColorMarkMapper());
        }

        private HeadingNodeMapper getHeadingNodeMapper() {
            return new HeadingNodeMapper(getMarksMapperContainer());
        }

        private ParagraphNodeMapper getParagraphNodeMapper() {
            return new ParagraphNodeMapper(getMarksMapperContainer());
        }

        private TextNodeMapper getTextNodeMapper() {
            return new TextNodeMapper(getMarksMapperContainer());
        }

        /**
         * The 26 arguments are positional and must follow the AdfNodesMapper constructor order.
         * Only the heading, paragraph and text mappers take a dependency, namely a marks
         * container. The others are built with no arguments.
         */
        private AdfNodesMapper getAdfNodesMapper() {
            return new AdfNodesMapper(new RootNodeMapper(), new ContentNodesMapper(), new CodeBlockNodeMapper(), new DateNodeMapper(), new DecisionListNodeMapper(), new EmbedCardNodeMapper(), new EmojiNodeMapper(), new EmptyNodeMapper(), new ExpandNodeMapper(), new ExtensionNodeMapper(), getHeadingNodeMapper(), new InlineCardNodeMapper(), new LayoutColumnNodeMapper(), new ListNodesMapper(), new MediaInlineNodeMapper(), new MediaNodeMapper(), new MediaSingleNodeMapper(), new MentionNodeMapper(), getParagraphNodeMapper(), new PlaceholderNodeMapper(), new PanelNodeMapper(), new StatusNodeMapper(), new TableNodeMapper(), new TableCellNodeMapper(), new TaskListNodeMapper(), getTextNodeMapper());
        }

        private FormsMapper getFormsMapper() {
            return new FormsMapper(getAdfNodesMapper());
        }

        private FormsRepository getFormsRepository() {
            // The server and cloud remote sources each receive their own getNetworkBuilder()
            // result. The local source uses the same root cache dir and Moshi providers as
            // ProjectLocalDataSource.
            return new FormsRepository(getFormsServerRemoteDataSource(), getFormsCloudRemoteDataSource(), getJiraInstanceInfoRepository(), getFormsLocalDataSource(), new FormsCloudMapper(), getFormsMapper(), providesDownloadManagerProvider.get());
        }

        private FormsInteractorImpl getFormsInteractorImpl() {
            // getFormsMapper runs twice for one interactor: once inside getFormsRepository and
            // once here. The repository and the interactor therefore each hold a separate
            // FormsMapper/AdfNodesMapper tree.
            return new FormsInteractorImpl(getFormsRepository(), getMoshiProvider.get(), getFormsMapper());
        }

        /**
         * Ten collaborators are set on an interactor built by its no-arg factory. The timer,
         * actions, permissions, insight, stagil, assets and forms interactors are all created
         * fresh for this IssueInteractor and are shared with nothing else.
         */
        private IssueInteractor injectIssueInteractor(IssueInteractor instance) {
            IssueInteractor_MembersInjector.injectRest(instance, getIssueRestRepository());
            IssueInteractor_MembersInjector.injectContext(instance, providesContextProvider.get());
            IssueInteractor_MembersInjector.injectAccountRepository(instance, getAccountRepository());
            IssueInteractor_MembersInjector.injectIssueTimerInteractor(instance, getIssueTimerInteractor());
            IssueInteractor_MembersInjector.injectIssueActionsInteractor(instance, getIssueActionsInteractor());
            IssueInteractor_MembersInjector.injectPermissionsInteractor(instance, getPermissionsInteractor());
            IssueInteractor_MembersInjector.injectInsightInteractor(instance, getInsightInteractor());
            IssueInteractor_MembersInjector.injectStagilInteractor(instance, getStagilInteractor());
            IssueInteractor_MembersInjector.injectAssetsInteractor(instance, getAssetsRxInteractor());
            IssueInteractor_MembersInjector.injectFormsInteractor(instance, getFormsInteractorImpl());
            IssueInteractor_MembersInjector.injectAdapter(instance, new CoroutinesObservableAdapter());
            return instance;
        }

        private IssueInteractor getIssueInteractor() {
            return injectIssueInteractor(IssueInteractor_Factory.newIssueInteractor());
        }

        private ProjectRemoteDataSource getProjectRemoteDataSource() {
            return new ProjectRemoteDataSource(getAccountRepositoryImpl(), getNetworkBuilder(), getDefaultDispatcherProvider.get());
        }

        private ProjectLocalDataSource getProjectLocalDataSource() {
            return new ProjectLocalDataSource(rootCacheDirProvider.get(), getMoshiProvider.get(), getDefaultDispatcherProvider.get(), getAccountRepositoryImpl());
        }

        private ProjectRepositoryImpl getProjectRepositoryImpl() {
            return new ProjectRepositoryImpl(getProjectRemoteDataSource(), getProjectLocalDataSource(), new ProjectMapper(), new ProjectTemplateMapper());
        }

        private CreateIssueInteractor getCreateIssueInteractor() {
            return new CreateIssueInteractor(getProjectRepositoryImpl(), getJiraInstanceInfoRepositoryImpl(), getMoshiProvider.get());
        }

        private CreateIssueViewModel.Factory getFactory() {
            return new CreateIssueViewModel.Factory(getCreateIssueInteractor());
        }

        private MoshiAdapterHelper getMoshiAdapterHelper() {
            return new MoshiAdapterHelper(getMoshiProvider.get());
        }

        /**
         * MasterActivity members are injected before the CreateIssueActivity ones. The activity's
         * assets interactor is a new instance, separate from the ones inside IssueInteractor and
         * IssueHelper.
         */
        private CreateIssueActivity injectCreateIssueActivity(CreateIssueActivity instance) {
            MasterActivity_MembersInjector.injectAccountRepository(instance, getAccountRepository());
            MasterActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment2());
            MasterActivity_MembersInjector.injectFrameworkFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
            CreateIssueActivity_MembersInjector.injectInteractor(instance, getIssueInteractor());
            CreateIssueActivity_MembersInjector.injectFactory(instance, getFactory());
            CreateIssueActivity_MembersInjector.injectMoshiAdapterHelper(instance, getMoshiAdapterHelper());
            CreateIssueActivity_MembersInjector.injectAssetsInteractor(instance, getAssetsRxInteractor());
            CreateIssueActivity_MembersInjector.injectProjectRepository(instance, getProjectRepository());
            return instance;
        }
    }

    private final class CreateIssueActivitySubcomponentBuilder extends BuildersModule_BindCreateIssueActivity.CreateIssueActivitySubcomponent.Builder {
        private CreateIssueActivity seedInstance;

        @Override
        public void seedInstance(CreateIssueActivity arg0) {
            this.seedInstance = Preconditions.checkNotNull(arg0);
        }

        @Override
        public BuildersModule_BindCreateIssueActivity.CreateIssueActivitySubcomponent build() {
            if (seedInstance == null) {
                throw new IllegalStateException(CreateIssueActivity.class.getCanonicalName() + " must be set");
            }
            return new CreateIssueActivitySubcomponentImpl(this);
        }
    }

    /**
     * Injector for EditIssueActivity. As in the other subcomponents, each getter creates a new
     * AssetsRxInteractor and IssueHelper on every call.
     */
    private final class EditIssueActivitySubcomponentImpl implements BuildersModule_BindEditIssueActivity.EditIssueActivitySubcomponent {

    /**
     * Nothing is read from the builder. Taking it as a parameter only ties construction to a
     * builder that passed the seed check.
     */
    private EditIssueActivitySubcomponentImpl(EditIssueActivitySubcomponentBuilder builder) {
    }

        private AssetsRxInteractor getAssetsRxInteractor() {
            return new AssetsRxInteractor(new AssetsRepository());
        }

        private IssueHelper getIssueHelper() {
            return new IssueHelper(getAssetsRxInteractor());
        }

        /**
         * Builds a new InsightInteractor through the no-arg factory on each call. Its members are
         * set by injectInsightInteractor before it is returned.
         */
        private InsightInteractor getInsightInteractor() {
            return injectInsightInteractor(InsightInteractor_Factory.newInsightInteractor());
        }

    @Override
    public void inject(EditIssueActivity arg0) {
      injectEditIssueActivity(arg0);
    }

    /**
     * Each call pairs a new InsightRestRepository with a new IssueHelper.
     */
    private InsightInteractor injectInsightInteractor(InsightInteractor instance) {
      InsightInteractor_MembersInjector.injectRestRepository(instance, new InsightRestRepository());
      InsightInteractor_MembersInjector.injectHelper(instance, getIssueHelper());
      return instance;
    }

    /**
     * Fields declared on MasterActivity are set before those declared on EditIssueActivity,
     * following the class hierarchy. The IssueHelper set here is a separate object from the one
     * inside the injected InsightInteractor.
     */
    private EditIssueActivity injectEditIssueActivity(EditIssueActivity instance) {
      MasterActivity_MembersInjector.injectAccountRepository(instance, getAccountRepository());
      MasterActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment2());
      MasterActivity_MembersInjector.injectFrameworkFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      EditIssueActivity_MembersInjector.injectInsightInteractor(instance, getInsightInteractor());
      EditIssueActivity_MembersInjector.injectIssueHelper(instance, getIssueHelper());
      EditIssueActivity_MembersInjector.injectAssetsInteractor(instance, getAssetsRxInteractor());
      return instance;
    }
  }

  /**
   * Builds the object graphs for the activities bound below. Only the six provider fields live at
   * component level. Every get... and inject... helper constructs a new object tree on each call, so
   * two consumers share an instance only when it comes from one of these providers.
   */

  /**
   * seedInstance must be given a non-null activity before build() is called.
   */
  private final class EditIssueActivitySubcomponentBuilder extends BuildersModule_BindEditIssueActivity.EditIssueActivitySubcomponent.Builder {
    private EditIssueActivity seedInstance;

    @Override
    public BuildersModule_BindEditIssueActivity.EditIssueActivitySubcomponent build() {
      // Building without a seed fails here with IllegalStateException instead of yielding a
      // subcomponent with nothing to inject.
      if (seedInstance == null) {
        throw new IllegalStateException(EditIssueActivity.class.getCanonicalName() + " must be set");
      }
      return new EditIssueActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(EditIssueActivity arg0) {
      // A null argument fails at this point rather than later in build().
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }
  }

  private final class MultiPickerActivitySubcomponentBuilder extends BuildersModule_BindMultiPickerActivity.MultiPickerActivitySubcomponent.Builder {
    private MultiPickerActivity seedInstance;

    @Override
    public BuildersModule_BindMultiPickerActivity.MultiPickerActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(MultiPickerActivity.class.getCanonicalName() + " must be set");
      }
      return new MultiPickerActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(MultiPickerActivity arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }
  }

  /**
   * Builds the MultiPickerActivity graph. Its helpers repeat those in
   * SinglePickerActivitySubcomponentImpl, so a change to one graph has to be mirrored in the
   * other.
   */
  private final class MultiPickerActivitySubcomponentImpl implements BuildersModule_BindMultiPickerActivity.MultiPickerActivitySubcomponent {
    private MultiPickerActivitySubcomponentImpl(MultiPickerActivitySubcomponentBuilder builder) {
    }

    @Override
    public void inject(MultiPickerActivity arg0) {
      injectMultiPickerActivity(arg0);
    }

    private IssueActionsInteractor getIssueActionsInteractor() {
      return injectIssueActionsInteractor(IssueActionsInteractor_Factory.newIssueActionsInteractor());
    }

    /**
     * Each call creates its own repository. Within one IssueInteractor, the copy in the interactor
     * and the copy in its PermissionsInteractor are distinct objects.
     */
    private IssueRestRepository getIssueRestRepository() {
      return new IssueRestRepository(providesContextProvider.get(), getObservableOfRestWrapper(), new SLAFieldsProvider());
    }

    private IssueTimerInteractor getIssueTimerInteractor() {
      return injectIssueTimerInteractor(IssueTimerInteractor_Factory.newIssueTimerInteractor());
    }

    private PermissionsInteractor getPermissionsInteractor() {
      return injectPermissionsInteractor(PermissionsInteractor_Factory.newPermissionsInteractor());
    }

    private AssetsRxInteractor getAssetsRxInteractor() {
      return new AssetsRxInteractor(new AssetsRepository());
    }

    /**
     * The helper gets its own AssetsRxInteractor, which is not the one injected next to it.
     */
    private IssueHelper getIssueHelper() {
      return new IssueHelper(getAssetsRxInteractor());
    }

    private InsightInteractor getInsightInteractor() {
      return injectInsightInteractor(InsightInteractor_Factory.newInsightInteractor());
    }

    private StagilInteractor getStagilInteractor() {
      return new StagilInteractor(new StagilRepository());
    }

    /**
     * The interactor and its FormsRepository each call getFormsMapper(). One call therefore builds
     * 2 FormsMappers, 2 AdfNodesMappers and 6 MarksMapperContainers.
     */
    private FormsInteractorImpl getFormsInteractorImpl() {
      return new FormsInteractorImpl(getFormsRepository(), getMoshiProvider.get(), getFormsMapper());
    }

    private FormsRepository getFormsRepository() {
      // getNetworkBuilder() is called once per remote data source, so the server and cloud sources
      // do not share a builder object.
      return new FormsRepository(getFormsServerRemoteDataSource(), getFormsCloudRemoteDataSource(), getJiraInstanceInfoRepository(), getFormsLocalDataSource(), new FormsCloudMapper(), getFormsMapper(), providesDownloadManagerProvider.get());
    }

    private FormsServerRemoteDataSource getFormsServerRemoteDataSource() {
      return new FormsServerRemoteDataSource(getNetworkBuilder(), getDefaultDispatcherProvider.get());
    }

    private FormsCloudRemoteDataSource getFormsCloudRemoteDataSource() {
      return new FormsCloudRemoteDataSource(getNetworkBuilder(), getDefaultDispatcherProvider.get());
    }

    private FormsLocalDataSource getFormsLocalDataSource() {
      return new FormsLocalDataSource(rootCacheDirProvider.get(), getMoshiProvider.get(), getDefaultDispatcherProvider.get(), getAccountRepositoryImpl());
    }

    private FormsMapper getFormsMapper() {
      return new FormsMapper(getAdfNodesMapper());
    }

    /**
     * Takes 26 node mappers positionally. The heading, paragraph and text mappers are the only
     * ones that receive a marks container, and each receives its own.
     */
    private AdfNodesMapper getAdfNodesMapper() {
      return new AdfNodesMapper(new RootNodeMapper(), new ContentNodesMapper(), new CodeBlockNodeMapper(), new DateNodeMapper(), new DecisionListNodeMapper(), new EmbedCardNodeMapper(), new EmojiNodeMapper(), new EmptyNodeMapper(), new ExpandNodeMapper(), new ExtensionNodeMapper(), getHeadingNodeMapper(), new InlineCardNodeMapper(), new LayoutColumnNodeMapper(), new ListNodesMapper(), new MediaInlineNodeMapper(), new MediaNodeMapper(), new MediaSingleNodeMapper(), new MentionNodeMapper(), getParagraphNodeMapper(), new PlaceholderNodeMapper(), new PanelNodeMapper(), new StatusNodeMapper(), new TableNodeMapper(), new TableCellNodeMapper(), new TaskListNodeMapper(), getTextNodeMapper());
    }

    private HeadingNodeMapper getHeadingNodeMapper() {
      return new HeadingNodeMapper(getMarksMapperContainer());
    }

    /**
     * A new container is created on every call. One AdfNodesMapper ends up holding three.
     */
    private MarksMapperContainer getMarksMapperContainer() {
      return new MarksMapperContainer(new AlignmentMarkMapper(), new EmptyMarkMapper(), new LinkMarkMapper(), new SubSupMarkMapper(), new TextColorMarkMapper());
    }

    private ParagraphNodeMapper getParagraphNodeMapper() {
      return new ParagraphNodeMapper(getMarksMapperContainer());
    }

    private TextNodeMapper getTextNodeMapper() {
      return new TextNodeMapper(getMarksMapperContainer());
    }

    private IssueInteractor getIssueInteractor() {
      return injectIssueInteractor(IssueInteractor_Factory.newIssueInteractor());
    }

    private IssueActionsInteractor injectIssueActionsInteractor(IssueActionsInteractor instance) {
      IssueActionsInteractor_MembersInjector.injectActionsRestRepository(instance, new IssueActionsRestRepository());
      IssueActionsInteractor_MembersInjector.injectAttachmentRepository(instance, new AttachmentRepository());
      return instance;
    }

    private IssueTimerInteractor injectIssueTimerInteractor(IssueTimerInteractor instance) {
      // The timer interactor reads and writes state through whatever SharedPreferences the
      // provider returns, not through its own copy.
      IssueTimerInteractor_MembersInjector.injectPrefs(instance, providesSharedPreferencesProvider.get());
      return instance;
    }

    private PermissionsInteractor injectPermissionsInteractor(PermissionsInteractor instance) {
      // This is a second IssueRestRepository, separate from the one given to the owning
      // IssueInteractor.
      PermissionsInteractor_MembersInjector.injectRest(instance, getIssueRestRepository());
      PermissionsInteractor_MembersInjector.injectPermissions(instance, new Permissions());
      return instance;
    }

    private InsightInteractor injectInsightInteractor(InsightInteractor instance) {
      InsightInteractor_MembersInjector.injectRestRepository(instance, new InsightRestRepository());
      InsightInteractor_MembersInjector.injectHelper(instance, getIssueHelper());
      return instance;
    }

    /**
     * Assembles the widest graph in this class: timer, actions, permissions, insight, Stagil,
     * assets and forms interactors, all freshly built for this one instance.
     */
    private IssueInteractor injectIssueInteractor(IssueInteractor instance) {
      IssueInteractor_MembersInjector.injectRest(instance, getIssueRestRepository());
      IssueInteractor_MembersInjector.injectContext(instance, providesContextProvider.get());
      IssueInteractor_MembersInjector.injectAccountRepository(instance, getAccountRepository());
      IssueInteractor_MembersInjector.injectIssueTimerInteractor(instance, getIssueTimerInteractor());
      IssueInteractor_MembersInjector.injectIssueActionsInteractor(instance, getIssueActionsInteractor());
      IssueInteractor_MembersInjector.injectPermissionsInteractor(instance, getPermissionsInteractor());
      IssueInteractor_MembersInjector.injectInsightInteractor(instance, getInsightInteractor());
      IssueInteractor_MembersInjector.injectStagilInteractor(instance, getStagilInteractor());
      IssueInteractor_MembersInjector.injectAssetsInteractor(instance, getAssetsRxInteractor());
      IssueInteractor_MembersInjector.injectFormsInteractor(instance, getFormsInteractorImpl());
      // Each IssueInteractor gets its own CoroutinesObservableAdapter.
      IssueInteractor_MembersInjector.injectAdapter(instance, new CoroutinesObservableAdapter());
      return instance;
    }

    /**
     * Injection runs MasterActivity first, then BasePickerActivity, then MultiPickerActivity.
     * Base-class fields are therefore set before the subclass's fields.
     */
    private MultiPickerActivity injectMultiPickerActivity(MultiPickerActivity instance) {
      MasterActivity_MembersInjector.injectAccountRepository(instance, getAccountRepository());
      MasterActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment2());
      MasterActivity_MembersInjector.injectFrameworkFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      BasePickerActivity_MembersInjector.injectIssueActionsInteractor(instance, getIssueActionsInteractor());
      // getIssueInteractor() runs twice in this method. The BasePickerActivity field and the
      // MultiPickerActivity field receive two independent interactors, each with a full forms and
      // permissions graph, so state held in one is not seen through the other.
      BasePickerActivity_MembersInjector.injectIssueInteractor(instance, getIssueInteractor());
      MultiPickerActivity_MembersInjector.injectIssueInteractor(instance, getIssueInteractor());
      MultiPickerActivity_MembersInjector.injectIssueHelper(instance, getIssueHelper());
      return instance;
    }
  }

  /**
   * Holds the same factory helpers as the multi-picker subcomponent, and each call likewise
   * produces new objects.
   *
   * Injects a SinglePickerActivity. Each inject call builds new interactors, repositories and
   * mappers; none are shared with earlier injections.
   */
  private final class SinglePickerActivitySubcomponentImpl implements BuildersModule_BindSinglePickerActivity.SinglePickerActivitySubcomponent {
    private SinglePickerActivitySubcomponentImpl(SinglePickerActivitySubcomponentBuilder builder) {
    }

    private IssueActionsInteractor getIssueActionsInteractor() {
      return injectIssueActionsInteractor(IssueActionsInteractor_Factory.newIssueActionsInteractor());
    }

    private IssueRestRepository getIssueRestRepository() {
      // Each call creates a new repository.
      return new IssueRestRepository(providesContextProvider.get(), getObservableOfRestWrapper(), new SLAFieldsProvider());
    }

    private IssueTimerInteractor getIssueTimerInteractor() {
      return injectIssueTimerInteractor(IssueTimerInteractor_Factory.newIssueTimerInteractor());
    }

    private PermissionsInteractor getPermissionsInteractor() {
      return injectPermissionsInteractor(PermissionsInteractor_Factory.newPermissionsInteractor());
    }

    private AssetsRxInteractor getAssetsRxInteractor() {
      return new AssetsRxInteractor(new AssetsRepository());
    }

    private IssueHelper getIssueHelper() {
      return new IssueHelper(getAssetsRxInteractor());
    }

    private InsightInteractor getInsightInteractor() {
      return injectInsightInteractor(InsightInteractor_Factory.newInsightInteractor());
    }

    private StagilInteractor getStagilInteractor() {
      return new StagilInteractor(new StagilRepository());
    }

    private FormsServerRemoteDataSource getFormsServerRemoteDataSource() {
      return new FormsServerRemoteDataSource(getNetworkBuilder(), getDefaultDispatcherProvider.get());
    }

    private FormsCloudRemoteDataSource getFormsCloudRemoteDataSource() {
      return new FormsCloudRemoteDataSource(getNetworkBuilder(), getDefaultDispatcherProvider.get());
    }

    private FormsLocalDataSource getFormsLocalDataSource() {
      // The cache directory, Moshi instance and dispatcher come from the component providers. The
      // account repository is resolved again on every call.
      return new FormsLocalDataSource(rootCacheDirProvider.get(), getMoshiProvider.get(), getDefaultDispatcherProvider.get(), getAccountRepositoryImpl());
    }

    /**
     * A new container is created per call, just as in the multi-picker graph.
     */
    private MarksMapperContainer getMarksMapperContainer() {
      return new MarksMapperContainer(new AlignmentMarkMapper(), new EmptyMarkMapper(), new LinkMarkMapper(), new SubSupMarkMapper(), new TextColorMarkMapper());
    }

    /**
     * Heading, paragraph and text mappers each get their own MarksMapperContainer, because every
     * call builds a new one.
     */
    private HeadingNodeMapper getHeadingNodeMapper() {
      return new HeadingNodeMapper(getMarksMapperContainer());
    }

    private ParagraphNodeMapper getParagraphNodeMapper() {
      return new ParagraphNodeMapper(getMarksMapperContainer());
    }

    private TextNodeMapper getTextNodeMapper() {
      return new TextNodeMapper(getMarksMapperContainer());
    }

    /**
     * Arguments are positional and must keep the AdfNodesMapper constructor order. All 26 node
     * mappers are passed; only heading, paragraph and text take a marks container.
     */
    private AdfNodesMapper getAdfNodesMapper() {
      return new AdfNodesMapper(new RootNodeMapper(), new ContentNodesMapper(), new CodeBlockNodeMapper(), new DateNodeMapper(), new DecisionListNodeMapper(), new EmbedCardNodeMapper(), new EmojiNodeMapper(), new EmptyNodeMapper(), new ExpandNodeMapper(), new ExtensionNodeMapper(), getHeadingNodeMapper(), new InlineCardNodeMapper(), new LayoutColumnNodeMapper(), new ListNodesMapper(), new MediaInlineNodeMapper(), new MediaNodeMapper(), new MediaSingleNodeMapper(), new MentionNodeMapper(), getParagraphNodeMapper(), new PlaceholderNodeMapper(), new PanelNodeMapper(), new StatusNodeMapper(), new TableNodeMapper(), new TableCellNodeMapper(), new TaskListNodeMapper(), getTextNodeMapper());
    }

    private FormsMapper getFormsMapper() {
      return new FormsMapper(getAdfNodesMapper());
    }

    /**
     * This FormsMapper is a separate object from the one getFormsInteractorImpl passes alongside
     * the repository, since getFormsMapper builds a new one per call.
     */
    private FormsRepository getFormsRepository() {
      return new FormsRepository(getFormsServerRemoteDataSource(), getFormsCloudRemoteDataSource(), getJiraInstanceInfoRepository(), getFormsLocalDataSource(), new FormsCloudMapper(), getFormsMapper(), providesDownloadManagerProvider.get());
    }

    /**
     * Builds two FormsMapper graphs, one inside the repository and one handed to the interactor
     * directly.
     */
    private FormsInteractorImpl getFormsInteractorImpl() {
      return new FormsInteractorImpl(getFormsRepository(), getMoshiProvider.get(), getFormsMapper());
    }

    /**
     * Creates the interactor with no arguments, then fills its members. It must not be used before
     * injectIssueInteractor returns.
     */
    private IssueInteractor getIssueInteractor() {
      return injectIssueInteractor(IssueInteractor_Factory.newIssueInteractor());
    }

    /**
     * Fields are set from the MasterActivity members, then BasePickerActivity, then
     * SinglePickerActivity. Each value is built independently, so the order does not feed one into
     * another.
     */
    private SinglePickerActivity injectSinglePickerActivity(SinglePickerActivity instance) {
      MasterActivity_MembersInjector.injectAccountRepository(instance, getAccountRepository());
      MasterActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment2());
      MasterActivity_MembersInjector.injectFrameworkFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      BasePickerActivity_MembersInjector.injectIssueActionsInteractor(instance, getIssueActionsInteractor());
      // This call and the SinglePickerActivity one below each call getIssueInteractor. The
      // activity therefore receives two distinct IssueInteractor instances, each with its own full
      // dependency graph.
      BasePickerActivity_MembersInjector.injectIssueInteractor(instance, getIssueInteractor());
      SinglePickerActivity_MembersInjector.injectInsightInteractor(instance, getInsightInteractor());
      SinglePickerActivity_MembersInjector.injectIssueInteractor(instance, getIssueInteractor());
      SinglePickerActivity_MembersInjector.injectAssetsInteractor(instance, getAssetsRxInteractor());
      SinglePickerActivity_MembersInjector.injectIssueHelper(instance, getIssueHelper());
      return instance;
    }

    /**
     * Each call here builds its own IssueRestRepository, timer, actions, permissions, insight,
     * Stagil, assets and forms interactors. Two interactors never share state through these
     * members.
     */
    private IssueInteractor injectIssueInteractor(IssueInteractor instance) {
      IssueInteractor_MembersInjector.injectRest(instance, getIssueRestRepository());
      IssueInteractor_MembersInjector.injectContext(instance, providesContextProvider.get());
      IssueInteractor_MembersInjector.injectAccountRepository(instance, getAccountRepository());
      IssueInteractor_MembersInjector.injectIssueTimerInteractor(instance, getIssueTimerInteractor());
      IssueInteractor_MembersInjector.injectIssueActionsInteractor(instance, getIssueActionsInteractor());
      // The permissions interactor gets its own IssueRestRepository, separate from the one
      // injected into this IssueInteractor as rest.
      IssueInteractor_MembersInjector.injectPermissionsInteractor(instance, getPermissionsInteractor());
      IssueInteractor_MembersInjector.injectInsightInteractor(instance, getInsightInteractor());
      IssueInteractor_MembersInjector.injectStagilInteractor(instance, getStagilInteractor());
      IssueInteractor_MembersInjector.injectAssetsInteractor(instance, getAssetsRxInteractor());
      IssueInteractor_MembersInjector.injectFormsInteractor(instance, getFormsInteractorImpl());
      // A new adapter per interactor; no adapter instance is reused across injections.
      IssueInteractor_MembersInjector.injectAdapter(instance, new CoroutinesObservableAdapter());
      return instance;
    }

    /**
     * The only dependency is the SharedPreferences from the shared provider.
     */
    private IssueTimerInteractor injectIssueTimerInteractor(IssueTimerInteractor instance) {
      IssueTimerInteractor_MembersInjector.injectPrefs(instance, providesSharedPreferencesProvider.get());
      return instance;
    }

    /**
     * The rest and attachment repositories are created with no arguments, new for every
     * interactor.
     */
    private IssueActionsInteractor injectIssueActionsInteractor(IssueActionsInteractor instance) {
      IssueActionsInteractor_MembersInjector.injectActionsRestRepository(instance, new IssueActionsRestRepository());
      IssueActionsInteractor_MembersInjector.injectAttachmentRepository(instance, new AttachmentRepository());
      return instance;
    }

    private PermissionsInteractor injectPermissionsInteractor(PermissionsInteractor instance) {
      PermissionsInteractor_MembersInjector.injectRest(instance, getIssueRestRepository());
      PermissionsInteractor_MembersInjector.injectPermissions(instance, new Permissions());
      return instance;
    }

    /**
     * The helper wraps its own AssetsRxInteractor. That is a different instance from the one
     * injected into the activity or IssueInteractor.
     */
    private InsightInteractor injectInsightInteractor(InsightInteractor instance) {
      InsightInteractor_MembersInjector.injectRestRepository(instance, new InsightRestRepository());
      InsightInteractor_MembersInjector.injectHelper(instance, getIssueHelper());
      return instance;
    }

    /**
     * The activity passed in is modified in place. The returned reference is discarded.
     */
    @Override
    public void inject(SinglePickerActivity arg0) {
      injectSinglePickerActivity(arg0);
    }
  }

  /**
   * Component that wires the picker activities and their interactors. Nothing below is cached: every
   * get method builds a fresh object graph on each call. Only the shared Provider fields are read
   * with get(), and what they hand back depends on their own bindings.
   */

  /**
   * Collects the activity instance that a SinglePickerActivity subcomponent is built for.
   */
  private final class SinglePickerActivitySubcomponentBuilder
      extends BuildersModule_BindSinglePickerActivity.SinglePickerActivitySubcomponent.Builder {
    /**
     * Stays null until seedInstance is called. build() relies on that to detect a missing seed.
     */
    private SinglePickerActivity seedInstance;

    /**
     * Fails fast with IllegalStateException if no activity was seeded, so a subcomponent never
     * exists without its instance.
     */
    @Override
    public BuildersModule_BindSinglePickerActivity.SinglePickerActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(
            SinglePickerActivity.class.getCanonicalName() + " must be set");
      }
      return new SinglePickerActivitySubcomponentImpl(this);
    }

    /**
     * Null is rejected here with a NullPointerException from Preconditions. A null seed therefore
     * never reaches build().
     */
    @Override
    public void seedInstance(SinglePickerActivity arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }
  }

  /**
   * Injects a BasePickerActivity using the same wiring as the SinglePickerActivity subcomponent,
   * with no caching.
   *
   * Injects BasePickerActivity; superclass members are set before the picker's own interactors.
   */
  private final class BasePickerActivitySubcomponentImpl
      implements BuildersModule_BindBasePickerActivity.BasePickerActivitySubcomponent {

    /**
     * The builder is accepted but not read. The activity comes in through inject instead of being
     * stored here.
     */
    private BasePickerActivitySubcomponentImpl(BasePickerActivitySubcomponentBuilder builder) {
    }

    /**
     * Alignment, empty, link, sub/sup and text color mark mappers. A new container with new mark
     * mappers is built on every call.
     */
    private MarksMapperContainer getMarksMapperContainer() {
      return new MarksMapperContainer(
          new AlignmentMarkMapper(),
          new EmptyMarkMapper(),
          new LinkMarkMapper(),
          new SubSupMarkMapper(),
          new TextColorMarkMapper());
    }

    private HeadingNodeMapper getHeadingNodeMapper() {
      return new HeadingNodeMapper(getMarksMapperContainer());
    }

    private ParagraphNodeMapper getParagraphNodeMapper() {
      return new ParagraphNodeMapper(getMarksMapperContainer());
    }

    private TextNodeMapper getTextNodeMapper() {
      return new TextNodeMapper(getMarksMapperContainer());
    }

    /**
     * Same positional order as the SinglePickerActivity subcomponent's mapper. Both must match the
     * AdfNodesMapper constructor.
     */
    private AdfNodesMapper getAdfNodesMapper() {
      return new AdfNodesMapper(new RootNodeMapper(), new ContentNodesMapper(), new CodeBlockNodeMapper(), new DateNodeMapper(), new DecisionListNodeMapper(), new EmbedCardNodeMapper(), new EmojiNodeMapper(), new EmptyNodeMapper(), new ExpandNodeMapper(), new ExtensionNodeMapper(), getHeadingNodeMapper(), new InlineCardNodeMapper(), new LayoutColumnNodeMapper(), new ListNodesMapper(), new MediaInlineNodeMapper(), new MediaNodeMapper(), new MediaSingleNodeMapper(), new MentionNodeMapper(), getParagraphNodeMapper(), new PlaceholderNodeMapper(), new PanelNodeMapper(), new StatusNodeMapper(), new TableNodeMapper(), new TableCellNodeMapper(), new TaskListNodeMapper(), getTextNodeMapper());
    }

    private FormsMapper getFormsMapper() {
      return new FormsMapper(getAdfNodesMapper());
    }

    /**
     * The local source reads from the root cache directory provider and uses the shared Moshi,
     * default dispatcher and account repository implementation.
     */
    private FormsLocalDataSource getFormsLocalDataSource() {
      return new FormsLocalDataSource(rootCacheDirProvider.get(), getMoshiProvider.get(), getDefaultDispatcherProvider.get(), getAccountRepositoryImpl());
    }

    /**
     * Server and cloud data sources are both built, each with its own network builder. The
     * repository receives both.
     */
    private FormsRepository getFormsRepository() {
      return new FormsRepository(getFormsServerRemoteDataSource(), getFormsCloudRemoteDataSource(), getJiraInstanceInfoRepository(), getFormsLocalDataSource(), new FormsCloudMapper(), getFormsMapper(), providesDownloadManagerProvider.get());
    }

    /**
     * Runs on the default dispatcher taken from the shared provider.
     */
    private FormsServerRemoteDataSource getFormsServerRemoteDataSource() {
      return new FormsServerRemoteDataSource(getNetworkBuilder(), getDefaultDispatcherProvider.get());
    }

    private FormsCloudRemoteDataSource getFormsCloudRemoteDataSource() {
      return new FormsCloudRemoteDataSource(getNetworkBuilder(), getDefaultDispatcherProvider.get());
    }

    private FormsInteractorImpl getFormsInteractorImpl() {
      return new FormsInteractorImpl(getFormsRepository(), getMoshiProvider.get(), getFormsMapper());
    }

    /**
     * Takes the context, an observable REST wrapper and a new SLAFieldsProvider. Each call gets a
     * new repository.
     */
    private IssueRestRepository getIssueRestRepository() {
      return new IssueRestRepository(providesContextProvider.get(), getObservableOfRestWrapper(), new SLAFieldsProvider());
    }

    /**
     * Returns only after every member is injected, so callers never see a partly filled
     * interactor.
     */
    private IssueInteractor getIssueInteractor() {
      return injectIssueInteractor(IssueInteractor_Factory.newIssueInteractor());
    }

    private IssueTimerInteractor getIssueTimerInteractor() {
      return injectIssueTimerInteractor(IssueTimerInteractor_Factory.newIssueTimerInteractor());
    }

    private IssueActionsInteractor getIssueActionsInteractor() {
      return injectIssueActionsInteractor(IssueActionsInteractor_Factory.newIssueActionsInteractor());
    }

    private PermissionsInteractor getPermissionsInteractor() {
      return injectPermissionsInteractor(PermissionsInteractor_Factory.newPermissionsInteractor());
    }

    private InsightInteractor getInsightInteractor() {
      return injectInsightInteractor(InsightInteractor_Factory.newInsightInteractor());
    }

    private StagilInteractor getStagilInteractor() {
      return new StagilInteractor(new StagilRepository());
    }

    private AssetsRxInteractor getAssetsRxInteractor() {
      return new AssetsRxInteractor(new AssetsRepository());
    }

    /**
     * Same member set and order as the SinglePickerActivity version. Both must be changed together
     * to keep the two pickers wired alike.
     */
    private IssueInteractor injectIssueInteractor(IssueInteractor instance) {
      IssueInteractor_MembersInjector.injectRest(instance, getIssueRestRepository());
      IssueInteractor_MembersInjector.injectContext(instance, providesContextProvider.get());
      IssueInteractor_MembersInjector.injectAccountRepository(instance, getAccountRepository());
      IssueInteractor_MembersInjector.injectIssueTimerInteractor(instance, getIssueTimerInteractor());
      IssueInteractor_MembersInjector.injectIssueActionsInteractor(instance, getIssueActionsInteractor());
      IssueInteractor_MembersInjector.injectPermissionsInteractor(instance, getPermissionsInteractor());
      IssueInteractor_MembersInjector.injectInsightInteractor(instance, getInsightInteractor());
      IssueInteractor_MembersInjector.injectStagilInteractor(instance, getStagilInteractor());
      IssueInteractor_MembersInjector.injectAssetsInteractor(instance, getAssetsRxInteractor());
      IssueInteractor_MembersInjector.injectFormsInteractor(instance, getFormsInteractorImpl());
      IssueInteractor_MembersInjector.injectAdapter(instance, new CoroutinesObservableAdapter());
      return instance;
    }

    private IssueTimerInteractor injectIssueTimerInteractor(IssueTimerInteractor instance) {
      IssueTimerInteractor_MembersInjector.injectPrefs(instance, providesSharedPreferencesProvider.get());
      return instance;
    }

    private IssueActionsInteractor injectIssueActionsInteractor(IssueActionsInteractor instance) {
      IssueActionsInteractor_MembersInjector.injectActionsRestRepository(instance, new IssueActionsRestRepository());
      IssueActionsInteractor_MembersInjector.injectAttachmentRepository(instance, new AttachmentRepository());
      return instance;
    }

    private PermissionsInteractor injectPermissionsInteractor(PermissionsInteractor instance) {
      // A second IssueRestRepository is built here. It is not the one injected as rest into the
      // owning IssueInteractor.
      PermissionsInteractor_MembersInjector.injectRest(instance, getIssueRestRepository());
      PermissionsInteractor_MembersInjector.injectPermissions(instance, new Permissions());
      return instance;
    }

    private InsightInteractor injectInsightInteractor(InsightInteractor instance) {
      InsightInteractor_MembersInjector.injectRestRepository(instance, new InsightRestRepository());
      InsightInteractor_MembersInjector.injectHelper(instance, getIssueHelper());
      return instance;
    }

    /**
     * Each helper gets a fresh AssetsRxInteractor, so helpers never share asset state.
     */
    private IssueHelper getIssueHelper() {
      return new IssueHelper(getAssetsRxInteractor());
    }

    /**
     * Fills the activity's members in place; the activity must not be null.
     */
    @Override
    public void inject(BasePickerActivity instance) {
      injectBasePickerActivity(instance);
    }
    private BasePickerActivity injectBasePickerActivity(BasePickerActivity instance) {
      // The account repository is taken explicitly from the enclosing component via
      // DaggerGlobalComponent.this.
      MasterActivity_MembersInjector.injectAccountRepository(instance, DaggerGlobalComponent.this.getAccountRepository());
      MasterActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment2());
      MasterActivity_MembersInjector.injectFrameworkFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      BasePickerActivity_MembersInjector.injectIssueActionsInteractor(instance, getIssueActionsInteractor());
      BasePickerActivity_MembersInjector.injectIssueInteractor(instance, getIssueInteractor());
      return instance;
    }
  }

  /**
   * Component for the app graph. Activity subcomponents below read its provider fields directly
   * through the enclosing instance, so those fields must be set before any subcomponent injects.
   */

  /**
   * Builder for the WebViewListActivity subcomponent; holds the activity until build().
   */
  private final class WebViewListActivitySubcomponentBuilder
      extends BuildersModule_BindWebViewListActivity.WebViewListActivitySubcomponent.Builder {
    private WebViewListActivity seedInstance;

    @Override
    public BuildersModule_BindWebViewListActivity.WebViewListActivitySubcomponent build() {
      // build() fails without an activity. Calling build() before seedInstance throws
      // IllegalStateException naming WebViewListActivity.
      if (seedInstance == null) {
        throw new IllegalStateException(WebViewListActivity.class.getCanonicalName() + " must be set");
      }
      return new WebViewListActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(WebViewListActivity arg0) {
      // A null activity is rejected here rather than at build(); checkNotNull throws on null, so
      // seedInstance never holds null after a successful call.
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }
  }

  /**
   * Injects WebViewListActivity. Every dependency below is created per request, so two injections
   * share only what the outer providers return.
   */
  private final class WebViewListActivitySubcomponentImpl
      implements BuildersModule_BindWebViewListActivity.WebViewListActivitySubcomponent {
    /**
     * The builder is accepted but not kept, and its seed instance is not read here.
     */
    private WebViewListActivitySubcomponentImpl(WebViewListActivitySubcomponentBuilder builder) {

    }

    @Override
    public void inject(WebViewListActivity arg0) {
      injectWebViewListActivity(arg0);
    }

    /**
     * Sets fields on the given instance in place and returns that same object, so construction and
     * injection chain in one expression.
     */
    private IssueTimerInteractor injectIssueTimerInteractor(IssueTimerInteractor instance) {
      IssueTimerInteractor_MembersInjector.injectPrefs(instance, providesSharedPreferencesProvider.get());
      return instance;
    }

    private IssueActionsInteractor injectIssueActionsInteractor(IssueActionsInteractor instance) {
      // Both repositories are created new for every interactor, so no two interactors share them.
      IssueActionsInteractor_MembersInjector.injectActionsRestRepository(instance, new IssueActionsRestRepository());
      IssueActionsInteractor_MembersInjector.injectAttachmentRepository(instance, new AttachmentRepository());
      return instance;
    }

    private PermissionsInteractor injectPermissionsInteractor(PermissionsInteractor instance) {
      PermissionsInteractor_MembersInjector.injectRest(instance, getIssueRestRepository());
      PermissionsInteractor_MembersInjector.injectPermissions(instance, new Permissions());
      return instance;
    }

    private InsightInteractor injectInsightInteractor(InsightInteractor instance) {
      InsightInteractor_MembersInjector.injectRestRepository(instance, new InsightRestRepository());
      InsightInteractor_MembersInjector.injectHelper(instance, getIssueHelper());
      return instance;
    }

    /**
     * Nothing in this subcomponent is cached; every getter builds a fresh object. This
     * IssueInteractor and its PermissionsInteractor hold different IssueRestRepository instances.
     * The IssueHelper inside InsightInteractor also holds a different AssetsRxInteractor from the
     * one injected here.
     */
    private IssueInteractor injectIssueInteractor(IssueInteractor instance) {
      IssueInteractor_MembersInjector.injectRest(instance, getIssueRestRepository());
      IssueInteractor_MembersInjector.injectContext(instance, providesContextProvider.get());
      IssueInteractor_MembersInjector.injectAccountRepository(instance, getAccountRepository());
      IssueInteractor_MembersInjector.injectIssueTimerInteractor(instance, getIssueTimerInteractor());
      IssueInteractor_MembersInjector.injectIssueActionsInteractor(instance, getIssueActionsInteractor());
      IssueInteractor_MembersInjector.injectPermissionsInteractor(instance, getPermissionsInteractor());
      IssueInteractor_MembersInjector.injectInsightInteractor(instance, getInsightInteractor());
      IssueInteractor_MembersInjector.injectStagilInteractor(instance, getStagilInteractor());
      IssueInteractor_MembersInjector.injectAssetsInteractor(instance, getAssetsRxInteractor());
      IssueInteractor_MembersInjector.injectFormsInteractor(instance, getFormsInteractorImpl());
      IssueInteractor_MembersInjector.injectAdapter(instance, new CoroutinesObservableAdapter());
      return instance;
    }

    /**
     * MasterActivity members are set before the WebViewListActivity interactor. Keep that order
     * when adding fields. The activity passed in is the object returned.
     */
    private WebViewListActivity injectWebViewListActivity(WebViewListActivity instance) {
      MasterActivity_MembersInjector.injectAccountRepository(instance, getAccountRepository());
      MasterActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment2());
      MasterActivity_MembersInjector.injectFrameworkFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      WebViewListActivity_MembersInjector.injectInteractor(instance, getIssueInteractor());
      return instance;
    }

    private IssueTimerInteractor getIssueTimerInteractor() {
      // Construction and field injection are separate steps. The factory yields an instance with
      // no fields set, and injectIssueTimerInteractor fills prefs before it is returned.
      return injectIssueTimerInteractor(IssueTimerInteractor_Factory.newIssueTimerInteractor());
    }

    private IssueActionsInteractor getIssueActionsInteractor() {
      return injectIssueActionsInteractor(IssueActionsInteractor_Factory.newIssueActionsInteractor());
    }

    private PermissionsInteractor getPermissionsInteractor() {
      return injectPermissionsInteractor(PermissionsInteractor_Factory.newPermissionsInteractor());
    }

    private InsightInteractor getInsightInteractor() {
      return injectInsightInteractor(InsightInteractor_Factory.newInsightInteractor());
    }

    private IssueRestRepository getIssueRestRepository() {
      // A new repository on every call, built from the component's Context provider and a new
      // SLAFieldsProvider.
      return new IssueRestRepository(providesContextProvider.get(), getObservableOfRestWrapper(), new SLAFieldsProvider());
    }

    private AssetsRxInteractor getAssetsRxInteractor() {
      return new AssetsRxInteractor(new AssetsRepository());
    }

    private IssueHelper getIssueHelper() {
      return new IssueHelper(getAssetsRxInteractor());
    }

    private StagilInteractor getStagilInteractor() {
      return new StagilInteractor(new StagilRepository());
    }

    private MarksMapperContainer getMarksMapperContainer() {
      return new MarksMapperContainer(new AlignmentMarkMapper(), new EmptyMarkMapper(), new LinkMarkMapper(), new SubSupMarkMapper(), new TextColorMarkMapper());
    }

    private HeadingNodeMapper getHeadingNodeMapper() {
      return new HeadingNodeMapper(getMarksMapperContainer());
    }

    private ParagraphNodeMapper getParagraphNodeMapper() {
      return new ParagraphNodeMapper(getMarksMapperContainer());
    }

    private TextNodeMapper getTextNodeMapper() {
      return new TextNodeMapper(getMarksMapperContainer());
    }

    private AdfNodesMapper getAdfNodesMapper() {
      // Arguments bind by position, so their order must follow the AdfNodesMapper constructor, not
      // the alphabet; Placeholder comes before Panel here. The heading, paragraph and text mappers
      // each get their own MarksMapperContainer, because every getMarksMapperContainer call builds
      // a new one.
      return new AdfNodesMapper(new RootNodeMapper(), new ContentNodesMapper(), new CodeBlockNodeMapper(), new DateNodeMapper(), new DecisionListNodeMapper(), new EmbedCardNodeMapper(), new EmojiNodeMapper(), new EmptyNodeMapper(), new ExpandNodeMapper(), new ExtensionNodeMapper(), getHeadingNodeMapper(), new InlineCardNodeMapper(), new LayoutColumnNodeMapper(), new ListNodesMapper(), new MediaInlineNodeMapper(), new MediaNodeMapper(), new MediaSingleNodeMapper(), new MentionNodeMapper(), getParagraphNodeMapper(), new PlaceholderNodeMapper(), new PanelNodeMapper(), new StatusNodeMapper(), new TableNodeMapper(), new TableCellNodeMapper(), new TaskListNodeMapper(), getTextNodeMapper());
    }

    private FormsMapper getFormsMapper() {
      return new FormsMapper(getAdfNodesMapper());
    }

    private FormsLocalDataSource getFormsLocalDataSource() {
      // Cache root, Moshi and dispatcher come from component-level providers. The data source
      // itself is new on every call.
      return new FormsLocalDataSource(rootCacheDirProvider.get(), getMoshiProvider.get(), getDefaultDispatcherProvider.get(), getAccountRepositoryImpl());
    }

    private FormsServerRemoteDataSource getFormsServerRemoteDataSource() {
      // Server and cloud sources each call getNetworkBuilder separately rather than sharing one
      // result.
      return new FormsServerRemoteDataSource(getNetworkBuilder(), getDefaultDispatcherProvider.get());
    }

    private FormsCloudRemoteDataSource getFormsCloudRemoteDataSource() {
      return new FormsCloudRemoteDataSource(getNetworkBuilder(), getDefaultDispatcherProvider.get());
    }

    private FormsRepository getFormsRepository() {
      // Arguments are positional: server source, cloud source, instance info, local source, cloud
      // mapper, forms mapper, download manager. Reordering them must follow the FormsRepository
      // constructor.
      return new FormsRepository(getFormsServerRemoteDataSource(), getFormsCloudRemoteDataSource(), getJiraInstanceInfoRepository(), getFormsLocalDataSource(), new FormsCloudMapper(), getFormsMapper(), providesDownloadManagerProvider.get());
    }

    private FormsInteractorImpl getFormsInteractorImpl() {
      // getFormsMapper runs twice per interactor, once inside getFormsRepository and once here.
      // The repository and the interactor therefore hold separate FormsMapper trees, each with its
      // own AdfNodesMapper.
      return new FormsInteractorImpl(getFormsRepository(), getMoshiProvider.get(), getFormsMapper());
    }

    private IssueInteractor getIssueInteractor() {
      return injectIssueInteractor(IssueInteractor_Factory.newIssueInteractor());
    }
  }

  /**
   * Repeats the helper getters of the WebViewListActivity subcomponent with its own copies. A
   * change to one wiring must be mirrored in the other.
   *
   * Injects IssueDetailActivity. As in the login subcomponent, every getter creates new objects on
   * each call.
   */
  private final class IssueDetailActivitySubcomponentImpl
      implements BuildersModule_BindIssueDetailActivity.IssueDetailActivitySubcomponent {

    private IssueDetailActivitySubcomponentImpl(
        IssueDetailActivitySubcomponentBuilder builder) {
    }

    private IssueTimerInteractor getIssueTimerInteractor() {
      return injectIssueTimerInteractor(IssueTimerInteractor_Factory.newIssueTimerInteractor());
    }

    private IssueActionsInteractor getIssueActionsInteractor() {
      return injectIssueActionsInteractor(IssueActionsInteractor_Factory.newIssueActionsInteractor());
    }

    private PermissionsInteractor getPermissionsInteractor() {
      return injectPermissionsInteractor(PermissionsInteractor_Factory.newPermissionsInteractor());
    }

    private InsightInteractor getInsightInteractor() {
      return injectInsightInteractor(InsightInteractor_Factory.newInsightInteractor());
    }

    /**
     * Builds a new AccountRepository over the Room database on each call.
     */
    private AccountRepository getAccountRepository() {
      return new AccountRepository(providesRoomDatabaseProvider.get());
    }

    private IssueRestRepository getIssueRestRepository() {
      return new IssueRestRepository(providesContextProvider.get(), getObservableOfRestWrapper(), new SLAFieldsProvider());
    }

    private AssetsRxInteractor getAssetsRxInteractor() {
      return new AssetsRxInteractor(new AssetsRepository());
    }

    private IssueHelper getIssueHelper() {
      return new IssueHelper(getAssetsRxInteractor());
    }

    private StagilInteractor getStagilInteractor() {
      return new StagilInteractor(new StagilRepository());
    }

    private MarksMapperContainer getMarksMapperContainer() {
      return new MarksMapperContainer(new AlignmentMarkMapper(), new EmptyMarkMapper(), new LinkMarkMapper(), new SubSupMarkMapper(), new TextColorMarkMapper());
    }

    private HeadingNodeMapper getHeadingNodeMapper() {
      return new HeadingNodeMapper(getMarksMapperContainer());
    }

    private ParagraphNodeMapper getParagraphNodeMapper() {
      return new ParagraphNodeMapper(getMarksMapperContainer());
    }

    private TextNodeMapper getTextNodeMapper() {
      return new TextNodeMapper(getMarksMapperContainer());
    }

    private FormsLocalDataSource getFormsLocalDataSource() {
      return new FormsLocalDataSource(rootCacheDirProvider.get(), getMoshiProvider.get(), getDefaultDispatcherProvider.get(), getAccountRepositoryImpl());
    }

    private FormsServerRemoteDataSource getFormsServerRemoteDataSource() {
      return new FormsServerRemoteDataSource(getNetworkBuilder(), getDefaultDispatcherProvider.get());
    }

    private FormsCloudRemoteDataSource getFormsCloudRemoteDataSource() {
      return new FormsCloudRemoteDataSource(getNetworkBuilder(), getDefaultDispatcherProvider.get());
    }

    @Override
    public void inject(IssueDetailActivity arg0) {
      injectIssueDetailActivity(arg0);
    }

    private IssueTimerInteractor injectIssueTimerInteractor(IssueTimerInteractor instance) {
      IssueTimerInteractor_MembersInjector.injectPrefs(instance, providesSharedPreferencesProvider.get());
      return instance;
    }

    /**
     * Each call yields a separately injected IssueInteractor. The activity and its FactoryClient
     * each get one, so they do not share state.
     */
    private IssueInteractor getIssueInteractor() {
      return injectIssueInteractor(IssueInteractor_Factory.newIssueInteractor());
    }

    /**
     * getFormsRepository() builds its own FormsMapper, and getFormsMapper() builds a second one.
     * Each call therefore creates two independent AdfNodesMapper trees.
     */
    private FormsInteractorImpl getFormsInteractorImpl() {
      return new FormsInteractorImpl(getFormsRepository(), getMoshiProvider.get(), getFormsMapper());
    }

    /**
     * Twenty-six mappers passed by position, so the order must match the AdfNodesMapper
     * constructor exactly. The heading, paragraph and text mappers come from getters. The rest
     * need no arguments.
     */
    private AdfNodesMapper getAdfNodesMapper() {
      return new AdfNodesMapper(new RootNodeMapper(), new ContentNodesMapper(), new CodeBlockNodeMapper(), new DateNodeMapper(), new DecisionListNodeMapper(), new EmbedCardNodeMapper(), new EmojiNodeMapper(), new EmptyNodeMapper(), new ExpandNodeMapper(), new ExtensionNodeMapper(), getHeadingNodeMapper(), new InlineCardNodeMapper(), new LayoutColumnNodeMapper(), new ListNodesMapper(), new MediaInlineNodeMapper(), new MediaNodeMapper(), new MediaSingleNodeMapper(), new MentionNodeMapper(), getParagraphNodeMapper(), new PlaceholderNodeMapper(), new PanelNodeMapper(), new StatusNodeMapper(), new TableNodeMapper(), new TableCellNodeMapper(), new TaskListNodeMapper(), getTextNodeMapper());
    }

    private FormsMapper getFormsMapper() {
      return new FormsMapper(getAdfNodesMapper());
    }

    /**
     * Every call builds both remote data sources, the local source and another FormsMapper. Each
     * FormsInteractorImpl ends up with its own repository.
     */
    private FormsRepository getFormsRepository() {
      return new FormsRepository(getFormsServerRemoteDataSource(), getFormsCloudRemoteDataSource(), getJiraInstanceInfoRepository(), getFormsLocalDataSource(), new FormsCloudMapper(), getFormsMapper(), providesDownloadManagerProvider.get());
    }

    /**
     * Each PermissionsInteractor gets its own new Permissions object and its own issue REST
     * repository.
     */
    private PermissionsInteractor injectPermissionsInteractor(PermissionsInteractor instance) {
      PermissionsInteractor_MembersInjector.injectRest(instance, getIssueRestRepository());
      PermissionsInteractor_MembersInjector.injectPermissions(instance, new Permissions());
      return instance;
    }

    private FormsPickerProvider getFormsPickerProvider() {
      return new FormsPickerProvider(getFormsInteractorImpl());
    }

    /**
     * The forms interactor passed here and the one inside the picker provider come from two
     * separate getFormsInteractorImpl() calls, so they are different instances.
     */
    private FormsSectionFactory getFormsSectionFactory() {
      return new FormsSectionFactory(getFormsInteractorImpl(), getPermissionsInteractor(), getFormsPickerProvider());
    }

    /**
     * Dependencies are set as fields on an instance from the no-argument factory. Several of them,
     * such as permissions, insight and forms, are freshly built interactors that each construct
     * their own repositories.
     */
    private IssueInteractor injectIssueInteractor(IssueInteractor instance) {
      IssueInteractor_MembersInjector.injectRest(instance, getIssueRestRepository());
      IssueInteractor_MembersInjector.injectContext(instance, providesContextProvider.get());
      IssueInteractor_MembersInjector.injectAccountRepository(instance, getAccountRepository());
      IssueInteractor_MembersInjector.injectIssueTimerInteractor(instance, getIssueTimerInteractor());
      IssueInteractor_MembersInjector.injectIssueActionsInteractor(instance, getIssueActionsInteractor());
      IssueInteractor_MembersInjector.injectPermissionsInteractor(instance, getPermissionsInteractor());
      IssueInteractor_MembersInjector.injectInsightInteractor(instance, getInsightInteractor());
      IssueInteractor_MembersInjector.injectStagilInteractor(instance, getStagilInteractor());
      IssueInteractor_MembersInjector.injectAssetsInteractor(instance, getAssetsRxInteractor());
      IssueInteractor_MembersInjector.injectFormsInteractor(instance, getFormsInteractorImpl());
      IssueInteractor_MembersInjector.injectAdapter(instance, new CoroutinesObservableAdapter());
      return instance;
    }

    /**
     * This IssueInteractor is distinct from the one injected into the activity by
     * injectIssueDetailActivity().
     */
    private FactoryClient getFactoryClient() {
      return new FactoryClient(getIssueInteractor(), getIssueHelper(), getFormsSectionFactory());
    }

    /**
     * MasterActivity members first, then IssueDetailActivity members. Two IssueInteractor
     * instances result, one direct and one inside the FactoryClient.
     */
    private IssueDetailActivity injectIssueDetailActivity(IssueDetailActivity instance) {
      MasterActivity_MembersInjector.injectAccountRepository(instance, getAccountRepository());
      MasterActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment2());
      MasterActivity_MembersInjector.injectFrameworkFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      IssueDetailActivity_MembersInjector.injectIssueInteractor(instance, getIssueInteractor());
      IssueDetailActivity_MembersInjector.injectDataFactory(instance, getFactoryClient());
      return instance;
    }

    /**
     * Both repositories are created with no arguments, one new pair per IssueActionsInteractor.
     */
    private IssueActionsInteractor injectIssueActionsInteractor(IssueActionsInteractor instance) {
      IssueActionsInteractor_MembersInjector.injectActionsRestRepository(instance, new IssueActionsRestRepository());
      IssueActionsInteractor_MembersInjector.injectAttachmentRepository(instance, new AttachmentRepository());
      return instance;
    }

    private InsightInteractor injectInsightInteractor(InsightInteractor instance) {
      InsightInteractor_MembersInjector.injectRestRepository(instance, new InsightRestRepository());
      InsightInteractor_MembersInjector.injectHelper(instance, getIssueHelper());
      return instance;
    }
  }

  /**
   * Builder for the BasePickerActivity subcomponent. It follows the same null and presence rules
   * as the WebViewListActivity builder.
   */
  private final class BasePickerActivitySubcomponentBuilder
      extends BuildersModule_BindBasePickerActivity.BasePickerActivitySubcomponent.Builder {
    private BasePickerActivity seedInstance;

    @Override
    public BuildersModule_BindBasePickerActivity.BasePickerActivitySubcomponent build() {
      // build() throws IllegalStateException if seedInstance was never called.
      if (seedInstance == null) {
        throw new IllegalStateException(BasePickerActivity.class.getCanonicalName() + " must be set");
      }
      return new BasePickerActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(BasePickerActivity arg0) {
      // A null activity is rejected at seeding time.
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }
  }

  /**
   * Root object graph for the app. Each Provider field's get() is called at every point of use, so
   * whether callers share an instance depends on that provider; everything built here with "new" is
   * a fresh object per call.
   */

  /**
   * Collects the activity instance for one subcomponent. seedInstance must be called before
   * build().
   */
  private final class ListAccountLoginActivitySubcomponentBuilder extends BuildersModule_BindListAccountLoginActivity.ListAccountLoginActivitySubcomponent.Builder {
    private ListAccountLoginActivity seedInstance;

    @Override
    public BuildersModule_BindListAccountLoginActivity.ListAccountLoginActivitySubcomponent build() {
      // Fails fast if build() runs before seedInstance(), rather than producing a subcomponent
      // with no activity.
      if (seedInstance == null) {
        throw new IllegalStateException(ListAccountLoginActivity.class.getCanonicalName() + " must be set");
      }
      return new ListAccountLoginActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(ListAccountLoginActivity arg0) {
      // A null activity is rejected here, so a builder that reached build() always holds a
      // non-null seed.
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }
  }

  /**
   * Same rule as the login builder: seedInstance() must be called with a non-null activity before
   * build().
   */
  private final class IssueDetailActivitySubcomponentBuilder extends BuildersModule_BindIssueDetailActivity.IssueDetailActivitySubcomponent.Builder {
    private IssueDetailActivity seedInstance;

    @Override
    public BuildersModule_BindIssueDetailActivity.IssueDetailActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(IssueDetailActivity.class.getCanonicalName() + " must be set");
      }
      return new IssueDetailActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(IssueDetailActivity arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }
  }

  /**
   * Injects ListAccountLoginActivity. Each getter below builds a new object graph on every call.
   * Only provider-backed values like the database, Moshi or dispatcher can be shared between them.
   */
  private final class ListAccountLoginActivitySubcomponentImpl implements BuildersModule_BindListAccountLoginActivity.ListAccountLoginActivitySubcomponent {
    private ListAccountLoginActivitySubcomponentImpl(
        ListAccountLoginActivitySubcomponentBuilder builder) {
    }

    @Override
    public void inject(ListAccountLoginActivity arg0) {
      injectListAccountLoginActivity(arg0);
    }

    /**
     * LoginInteractor is created through its no-argument factory, then every dependency is set as
     * a field. All seven must be set before the interactor is used.
     */
    private LoginInteractor injectLoginInteractor(LoginInteractor instance) {
      LoginInteractor_MembersInjector.injectMyApplication(instance, providesMyApplicationProvider.get());
      LoginInteractor_MembersInjector.injectAccountRepository(instance, getAccountRepository());
      LoginInteractor_MembersInjector.injectLoginRestRepository(instance, JiraconnectModule_ProvidesLoginRestRepositoryFactory.proxyProvidesLoginRestRepository(jiraconnectModule));
      LoginInteractor_MembersInjector.injectCoilBuilder(instance, getCoilBVuilderProvider.get());
      LoginInteractor_MembersInjector.injectAuthManager(instance, getAuthManager());
      LoginInteractor_MembersInjector.injectPrefetchInteractor(instance, getPrefetchInteractor());
      LoginInteractor_MembersInjector.injectOkHttpContainer(instance, getOkHttpClientContainerProvider.get());
      return instance;
    }

    /**
     * The MasterActivity members are set first and the ListAccountLoginActivity members second.
     * Both receive an account repository, but from separate getAccountRepository() calls, so they
     * are distinct objects over the same database provider.
     */
    private ListAccountLoginActivity injectListAccountLoginActivity(
        ListAccountLoginActivity instance) {
      MasterActivity_MembersInjector.injectAccountRepository(instance, getAccountRepository());
      MasterActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment2());
      MasterActivity_MembersInjector.injectFrameworkFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      ListAccountLoginActivity_MembersInjector.injectInteractor(instance, getLoginInteractor());
      ListAccountLoginActivity_MembersInjector.injectAccountRepository(instance, getAccountRepository());
      ListAccountLoginActivity_MembersInjector.injectLoggingInteractor(instance, getLoggingInteractor());
      ListAccountLoginActivity_MembersInjector.injectUrlNavigationInteractor(instance, getUrlNavigationInteractor());
      ListAccountLoginActivity_MembersInjector.injectConfigurationInteractor(instance, getMdmConfigurationInteractor());
      return instance;
    }

    /**
     * A new repository per call. Callers that need one shared instance must pass it along
     * themselves.
     */
    private AccountRepository getAccountRepository() {
      return new AccountRepository(providesRoomDatabaseProvider.get());
    }

    /**
     * Arguments are positional: cache root, Moshi, dispatcher, then the account repository.
     */
    private DashboardsLocalSource getDashboardsLocalSource() {
      return new DashboardsLocalSource(rootCacheDirProvider.get(), getMoshiProvider.get(), getDefaultDispatcherProvider.get(), getAccountRepositoryImpl());
    }

    private DashboardsRemoteSource getDashboardsRemoteSource() {
      return new DashboardsRemoteSource(getNetworkBuilder(), getDefaultDispatcherProvider.get());
    }

    private DashboardsRepositoryImpl getDashboardsRepositoryImpl() {
      return new DashboardsRepositoryImpl(getDashboardsLocalSource(), getDashboardsRemoteSource(), new DashboardsDataMapper());
    }

    /**
     * Each call builds a full dashboards stack with local source, remote source and mapper. Every
     * LoginInteractor gets its own stack.
     */
    private PrefetchInteractor getPrefetchInteractor() {
      return new PrefetchInteractor(getDashboardsRepositoryImpl(), getJiraInstanceInfoRepository());
    }

    private LoginInteractor getLoginInteractor() {
      return injectLoginInteractor(LoginInteractor_Factory.newLoginInteractor());
    }

    private LoggingInteractor getLoggingInteractor() {
      return new LoggingInteractor(providesContextProvider.get());
    }

    /**
     * Constructor arguments are positional. The project, issue, issue-list, browser and home
     * navigations must stay in this order, followed by the resource manager.
     */
    private UrlNavigationInteractor getUrlNavigationInteractor() {
      return new UrlNavigationInteractor(getProjectDetailsNavigation(), getIssueDetailsNavigation(), new IssuesListUrlNavigation(), new ExternalBrowserNavigationImpl(), new HomeUrlNavigation(), providesResourceManagerProvider.get());
    }
  }

  /**
   * Injects SSOLoginActivity. The getters below build new objects on each call, and the
   * preferences come from the shared provider.
   */
  private final class SSOLoginActivitySubcomponentImpl implements BuildersModule_BindSSOLoginActivity.SSOLoginActivitySubcomponent {

    private SSOLoginActivitySubcomponentImpl(
        SSOLoginActivitySubcomponentBuilder builder) {
    }

    private AccountRepository getAccountRepository() {
      return new AccountRepository(providesRoomDatabaseProvider.get());
    }

    /**
     * Typed as Object here. Callers get no static type and must rely on what the factory actually
     * returns.
     */
    private Object getMobileAgentController() {
      return SSOLoginActivity_MobileAgentController_Factory.newMobileAgentController(providesSharedPreferencesProvider.get());
    }

    private RegularWebLoginClient getRegularWebLoginClient() {
      return new RegularWebLoginClient(getCertificateInteractor());
    }

    /**
     * Builds a new view-model factory per call, holding the token manager and the provider's
     * SharedPreferences.
     */
    private ApiTokenLoginViewModel.Factory getFactory() {
      return new ApiTokenLoginViewModel.Factory(getAtlassianApiTokenManager(), providesSharedPreferencesProvider.get());
    }

    @Override
    public void inject(SSOLoginActivity arg0) {
      injectSSOLoginActivity(arg0);
    }

    /**
     * The same MasterActivity members as the other login screens, followed by the SSO-specific
     * members. Must run before the activity reads any of them.
     */
    private SSOLoginActivity injectSSOLoginActivity(SSOLoginActivity instance) {
      MasterActivity_MembersInjector.injectAccountRepository(instance, getAccountRepository());
      MasterActivity_MembersInjector.injectSupportFragmentInjector(instance, DaggerGlobalComponent.this.getDispatchingAndroidInjectorOfFragment2());
      MasterActivity_MembersInjector.injectFrameworkFragmentInjector(instance, DaggerGlobalComponent.this.getDispatchingAndroidInjectorOfFragment());
      SSOLoginActivity_MembersInjector.injectMobileAgentController(instance, getMobileAgentController());
      SSOLoginActivity_MembersInjector.injectWebLoginClient(instance, getRegularWebLoginClient());
      SSOLoginActivity_MembersInjector.injectVmFactory(instance, getFactory());
      return instance;
    }
  }

  /**
   * Top-level application graph. Module instances are kept as fields so their provides methods can
   * be called per injection. The Provider fields hold the values that the subcomponents pull with
   * get() each time they build an object.
   */

  private final class SplashActivitySubcomponentBuilder
      extends BuildersModule_BindSplashActivity.SplashActivitySubcomponent.Builder {
    private SplashActivity seedInstance;

    /**
     * Null is rejected here with a NullPointerException. Never calling this at all is caught later
     * by build() with an IllegalStateException.
     */
    @Override
    public void seedInstance(SplashActivity arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }

    /**
     * Fails unless seedInstance was called with a non-null activity.
     */
    @Override
    public BuildersModule_BindSplashActivity.SplashActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(SplashActivity.class.getCanonicalName() + " must be set");
      }
      return new SplashActivitySubcomponentImpl(this);
    }
  }

  private final class SessionComponentBuilder implements SessionComponent.Builder {
    private CoreAccount sessionData;

    /**
     * Null is rejected immediately; returns the builder so calls can be chained.
     */
    @Override
    public SessionComponentBuilder sessionData(CoreAccount coreAccount) {
      this.sessionData = Preconditions.checkNotNull(coreAccount);
      return this;
    }

    /**
     * Fails unless a non-null CoreAccount was supplied through sessionData.
     */
    @Override
    public SessionComponent build() {
      if (sessionData == null) {
        throw new IllegalStateException(CoreAccount.class.getCanonicalName() + " must be set");
      }
      return new SessionComponentImpl(this);
    }
  }

  private final class SessionComponentImpl implements SessionComponent {
    private SessionComponentImpl(SessionComponentBuilder builder) {
    }
  }

  private final class SingleAccountLoginActivitySubcomponentBuilder
      extends BuildersModule_BindSingleAccountLoginActivity.SingleAccountLoginActivitySubcomponent.Builder {
    private SingleAccountLoginActivity seedInstance;

    @Override
    public void seedInstance(SingleAccountLoginActivity arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }

    @Override
    public BuildersModule_BindSingleAccountLoginActivity.SingleAccountLoginActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(SingleAccountLoginActivity.class.getCanonicalName() + " must be set");
      }
      return new SingleAccountLoginActivitySubcomponentImpl(this);
    }
  }

  private final class SSOLoginActivitySubcomponentBuilder
      extends BuildersModule_BindSSOLoginActivity.SSOLoginActivitySubcomponent.Builder {
    private SSOLoginActivity seedInstance;

    @Override
    public void seedInstance(SSOLoginActivity arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }

    @Override
    public BuildersModule_BindSSOLoginActivity.SSOLoginActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(SSOLoginActivity.class.getCanonicalName() + " must be set");
      }
      return new SSOLoginActivitySubcomponentImpl(this);
    }
  }

  /**
   * Takes AuthManager, NetworkBuilder and AccountRepositoryImpl from the outer component and
   * builds only the dashboards and prefetch chain locally. Every getter returns a new object per
   * call.
   */
  private final class SingleAccountLoginActivitySubcomponentImpl
      implements BuildersModule_BindSingleAccountLoginActivity.SingleAccountLoginActivitySubcomponent {
    private SingleAccountLoginActivitySubcomponentImpl(SingleAccountLoginActivitySubcomponentBuilder builder) {
    }

    /**
     * A new repository object per call; only what providesRoomDatabaseProvider returns can be
     * shared between them.
     */
    private AccountRepository getAccountRepository() {
      return new AccountRepository(DaggerGlobalComponent.this.providesRoomDatabaseProvider.get());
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

    /**
     * The PrefetchInteractor pulls in a complete dashboards chain (cache source, remote source,
     * mapper). Creating one LoginInteractor therefore also creates all of these.
     */
    private PrefetchInteractor getPrefetchInteractor() {
      return new PrefetchInteractor(getDashboardsRepositoryImpl(), DaggerGlobalComponent.this.getJiraInstanceInfoRepository());
    }

    private LoginInteractor getLoginInteractor() {
      return injectLoginInteractor(LoginInteractor_Factory.newLoginInteractor());
    }

    private LoggingInteractor getLoggingInteractor() {
      return new LoggingInteractor(DaggerGlobalComponent.this.providesContextProvider.get());
    }

    /**
     * Each call creates fresh IssuesListUrlNavigation, ExternalBrowserNavigationImpl and
     * HomeUrlNavigation objects. Only the outer navigation getters and the ResourceManager come
     * from the shared graph.
     */
    private UrlNavigationInteractor getUrlNavigationInteractor() {
      return new UrlNavigationInteractor(DaggerGlobalComponent.this.getProjectDetailsNavigation(), DaggerGlobalComponent.this.getIssueDetailsNavigation(), new IssuesListUrlNavigation(), new ExternalBrowserNavigationImpl(), new HomeUrlNavigation(), DaggerGlobalComponent.this.providesResourceManagerProvider.get());
    }

    /**
     * Built anew per call from the outer API token manager and the shared preferences provider.
     */
    private ApiTokenLoginViewModel.Factory getFactory() {
      return new ApiTokenLoginViewModel.Factory(DaggerGlobalComponent.this.getAtlassianApiTokenManager(), DaggerGlobalComponent.this.providesSharedPreferencesProvider.get());
    }

    @Override
    public void inject(SingleAccountLoginActivity arg0) {
      injectSingleAccountLoginActivity(arg0);
    }

    /**
     * These members are set after the no-argument factory has returned the object, so the
     * LoginInteractor constructor cannot rely on any of them. Each value is fully built before its
     * setter runs, so the order of these calls carries no dependency.
     */
    private LoginInteractor injectLoginInteractor(LoginInteractor instance) {
      LoginInteractor_MembersInjector.injectMyApplication(instance, DaggerGlobalComponent.this.providesMyApplicationProvider.get());
      LoginInteractor_MembersInjector.injectAccountRepository(instance, getAccountRepository());
      // The module's provides method is called again on every injection, and no result is kept in
      // this class.
      LoginInteractor_MembersInjector.injectLoginRestRepository(instance, JiraconnectModule_ProvidesLoginRestRepositoryFactory.proxyProvidesLoginRestRepository(DaggerGlobalComponent.this.jiraconnectModule));
      LoginInteractor_MembersInjector.injectCoilBuilder(instance, DaggerGlobalComponent.this.getCoilBVuilderProvider.get());
      LoginInteractor_MembersInjector.injectAuthManager(instance, DaggerGlobalComponent.this.getAuthManager());
      LoginInteractor_MembersInjector.injectPrefetchInteractor(instance, getPrefetchInteractor());
      LoginInteractor_MembersInjector.injectOkHttpContainer(instance, DaggerGlobalComponent.this.getOkHttpClientContainerProvider.get());
      return instance;
    }

    /**
     * MasterActivity members are set first, then the SingleAccountLoginActivity ones. Everything
     * happens inside inject, so the activity must call inject before it reads any of these fields.
     */
    private SingleAccountLoginActivity injectSingleAccountLoginActivity(SingleAccountLoginActivity instance) {
      MasterActivity_MembersInjector.injectAccountRepository(instance, getAccountRepository());
      MasterActivity_MembersInjector.injectSupportFragmentInjector(instance, DaggerGlobalComponent.this.getDispatchingAndroidInjectorOfFragment2());
      MasterActivity_MembersInjector.injectFrameworkFragmentInjector(instance, DaggerGlobalComponent.this.getDispatchingAndroidInjectorOfFragment());
      SingleAccountLoginActivity_MembersInjector.injectInteractor(instance, getLoginInteractor());
      SingleAccountLoginActivity_MembersInjector.injectCertificateInteractor(instance, DaggerGlobalComponent.this.getCertificateInteractor());
      SingleAccountLoginActivity_MembersInjector.injectLoggingInteractor(instance, getLoggingInteractor());
      SingleAccountLoginActivity_MembersInjector.injectConfigurationInteractor(instance, DaggerGlobalComponent.this.getMdmConfigurationInteractor());
      SingleAccountLoginActivity_MembersInjector.injectUrlNavigationInteractor(instance, getUrlNavigationInteractor());
      SingleAccountLoginActivity_MembersInjector.injectVmFactory(instance, getFactory());
      return instance;
    }
  }

  /**
   * Builds its own account, auth and network chain from the outer providers instead of taking
   * AuthManager, NetworkBuilder and AccountRepositoryImpl from the outer component. Nothing is
   * cached here: each inject call produces new objects.
   */
  private final class SplashActivitySubcomponentImpl
      implements BuildersModule_BindSplashActivity.SplashActivitySubcomponent {
    private SplashActivitySubcomponentImpl(SplashActivitySubcomponentBuilder builder) {
    }

    private AccountRepository getAccountRepository() {
      return new AccountRepository(DaggerGlobalComponent.this.providesRoomDatabaseProvider.get());
    }

    private AccountLocalSource getAccountLocalSource() {
      return new AccountLocalSource(DaggerGlobalComponent.this.getAccountDao(), DaggerGlobalComponent.this.getDefaultDispatcherProvider.get());
    }

    private AuthManager getAuthManager() {
      return new AuthManager(getAccountLocalSource());
    }

    /**
     * Every call builds a new NetworkBuilder around a fresh AuthManager and AccountLocalSource. So
     * the AuthManager injected into the LoginInteractor below is a different object from the ones
     * held by the remote sources, even though all of them read the same account DAO.
     */
    private NetworkBuilder getNetworkBuilder() {
      return new NetworkBuilder(DaggerGlobalComponent.this.getRetrofitProvider.get(), DaggerGlobalComponent.this.getOkHttpClientContainerProvider.get(), getAuthManager());
    }

    private AccountRemoteSource getAccountRemoteSource() {
      return new AccountRemoteSource(getNetworkBuilder(), DaggerGlobalComponent.this.getDefaultDispatcherProvider.get());
    }

    private AccountLegacyRemoteSource getAccountLegacyRemoteSource() {
      return new AccountLegacyRemoteSource(getNetworkBuilder(), DaggerGlobalComponent.this.getDefaultDispatcherProvider.get());
    }

    private AccountRepositoryImpl getAccountRepositoryImpl() {
      return new AccountRepositoryImpl(getAccountLocalSource(), getAccountRemoteSource(), getAccountLegacyRemoteSource());
    }

    /**
     * The AccountRepositoryImpl passed here is built locally, with its own NetworkBuilder and
     * AuthManager, separate from the ones used by the remote source below.
     */
    private DashboardsLocalSource getDashboardsLocalSource() {
      return new DashboardsLocalSource(DaggerGlobalComponent.this.rootCacheDirProvider.get(), DaggerGlobalComponent.this.getMoshiProvider.get(), DaggerGlobalComponent.this.getDefaultDispatcherProvider.get(), getAccountRepositoryImpl());
    }

    private DashboardsRemoteSource getDashboardsRemoteSource() {
      return new DashboardsRemoteSource(getNetworkBuilder(), DaggerGlobalComponent.this.getDefaultDispatcherProvider.get());
    }

    private DashboardsRepositoryImpl getDashboardsRepositoryImpl() {
      return new DashboardsRepositoryImpl(getDashboardsLocalSource(), getDashboardsRemoteSource(), new DashboardsDataMapper());
    }

    private PrefetchInteractor getPrefetchInteractor() {
      return new PrefetchInteractor(getDashboardsRepositoryImpl(), DaggerGlobalComponent.this.getJiraInstanceInfoRepository());
    }

    /**
     * A new LoginInteractor per call, wired through this subcomponent's own AuthManager and
     * prefetch chain rather than the outer ones.
     */
    private LoginInteractor getLoginInteractor() {
      return injectLoginInteractor(LoginInteractor_Factory.newLoginInteractor());
    }

    private UrlNavigationInteractor getUrlNavigationInteractor() {
      return new UrlNavigationInteractor(DaggerGlobalComponent.this.getProjectDetailsNavigation(), DaggerGlobalComponent.this.getIssueDetailsNavigation(), new IssuesListUrlNavigation(), new ExternalBrowserNavigationImpl(), new HomeUrlNavigation(), DaggerGlobalComponent.this.providesResourceManagerProvider.get());
    }

    @Override
    public void inject(SplashActivity arg0) {
      injectSplashActivity(arg0);
    }

    private LoginInteractor injectLoginInteractor(LoginInteractor instance) {
      LoginInteractor_MembersInjector.injectMyApplication(instance, DaggerGlobalComponent.this.providesMyApplicationProvider.get());
      LoginInteractor_MembersInjector.injectAccountRepository(instance, getAccountRepository());
      LoginInteractor_MembersInjector.injectLoginRestRepository(instance, JiraconnectModule_ProvidesLoginRestRepositoryFactory.proxyProvidesLoginRestRepository(DaggerGlobalComponent.this.jiraconnectModule));
      LoginInteractor_MembersInjector.injectCoilBuilder(instance, DaggerGlobalComponent.this.getCoilBVuilderProvider.get());
      LoginInteractor_MembersInjector.injectAuthManager(instance, getAuthManager());
      LoginInteractor_MembersInjector.injectPrefetchInteractor(instance, getPrefetchInteractor());
      LoginInteractor_MembersInjector.injectOkHttpContainer(instance, DaggerGlobalComponent.this.getOkHttpClientContainerProvider.get());
      return instance;
    }

    /**
     * There are two separate getAccountRepository() calls here, so the MasterActivity field and
     * the SplashActivity field get two distinct AccountRepository objects over the same database
     * provider. Code that expects one shared instance will see independent objects.
     */
    private SplashActivity injectSplashActivity(SplashActivity instance) {
      MasterActivity_MembersInjector.injectAccountRepository(instance, getAccountRepository());
      MasterActivity_MembersInjector.injectSupportFragmentInjector(instance, DaggerGlobalComponent.this.getDispatchingAndroidInjectorOfFragment2());
      MasterActivity_MembersInjector.injectFrameworkFragmentInjector(instance, DaggerGlobalComponent.this.getDispatchingAndroidInjectorOfFragment());
      SplashActivity_MembersInjector.injectInteractor(instance, getLoginInteractor());
      SplashActivity_MembersInjector.injectAccountRepository(instance, getAccountRepository());
      SplashActivity_MembersInjector.injectMdmConfigurationInteractor(instance, DaggerGlobalComponent.this.getMdmConfigurationInteractor());
      SplashActivity_MembersInjector.injectUrlNavigationInteractor(instance, getUrlNavigationInteractor());
      return instance;
    }
  }

  /**
   * Every module has a default except the Application, which is the only required input. Any
   * module left unset is created with its no-argument constructor in build().
   */
  private static final class Builder implements GlobalComponent.Builder {
    private CoreModule coreModule;

    private JiraconnectModule jiraconnectModule;

    private ProjectModule projectModule;

    private AgileModule agileModule;

    private ActivityStreamModuleImpl activityStreamModuleImpl;

    private CoreNetworkModule coreNetworkModule;

    private AccountAuthModule accountAuthModule;

    private CoreCacheModule coreCacheModule;

    private RetrofitModule retrofitModule;

    private OkhttpModule okhttpModule;

    private Application application;

    /**
     * Defaults are filled in before the Application check, so a missing Application still throws
     * after the defaults were assigned. Each call returns a separate component instance.
     */
    @Override
    public GlobalComponent build() {
      if (jiraconnectModule == null) {
        this.jiraconnectModule = new JiraconnectModule();
      }
      if (okhttpModule == null) {
        this.okhttpModule = new OkhttpModule();
      }
      if (accountAuthModule == null) {
        this.accountAuthModule = new AccountAuthModule();
      }
      if (projectModule == null) {
        this.projectModule = new ProjectModule();
      }
      if (coreCacheModule == null) {
        this.coreCacheModule = new CoreCacheModule();
      }
      if (retrofitModule == null) {
        this.retrofitModule = new RetrofitModule();
      }
      if (coreModule == null) {
        this.coreModule = new CoreModule();
      }
      if (agileModule == null) {
        this.agileModule = new AgileModule();
      }
      if (activityStreamModuleImpl == null) {
        this.activityStreamModuleImpl = new ActivityStreamModuleImpl();
      }
      if (coreNetworkModule == null) {
        this.coreNetworkModule = new CoreNetworkModule();
      }
      if (application == null) {
        throw new IllegalStateException(Application.class.getCanonicalName() + " must be set");
      }
      return new DaggerGlobalComponent(this);
    }

    /**
     * Passing null throws a NullPointerException here rather than deferring the failure to
     * build().
     */
    @Override
    public DaggerGlobalComponent.Builder application(Application application) {
      this.application = Preconditions.checkNotNull(application);
      return this;
    }
  }
}
