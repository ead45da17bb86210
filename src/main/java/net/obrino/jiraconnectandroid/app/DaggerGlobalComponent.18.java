package net.obrino.jiraconnectandroid.app;
import com.fenbenia.adfkit.adfUI.renderer.mark.MarkSpandererFactory;
import com.fenbenia.adfkit.adfUI.renderer.node.ChildNodesRenderer;
import com.fenbenia.adfkit.adfUI.renderer.node.InlineNodesSpanderers;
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
import com.fenbenia.adfkit.details.data.AdfNodesMapper;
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
import com.fenbenia.adfkit.proforma.ProformaPickersContainer;
import com.fenbenia.adfkit.proforma.picker.AssetObjectPicker;
import com.fenbenia.adfkit.proforma.picker.ProformaItemPicker;
import com.fenbenia.assets.di.AssetsUIModule_BindAssetsActivity;
import com.fenbenia.assets.external.AssetsQrCodeInteractorImpl;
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
import com.fenbenia.dashboards.DashboardsActivity;
import com.fenbenia.dashboards.common.di.DashboardUIModule_BindDashboardsActivity;
import com.squareup.moshi.Moshi;
import dagger.internal.Preconditions;

import java.io.File;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;
import net.obrino.jiraconnectandroid.core.compose.ui.picker.DatePickerConfig;
import net.obrino.jiraconnectandroid.core.repository.user.UsersRepositoryImpl;
import net.obrino.jiraconnectandroid.core.repository.user.entity.AvatarMapper;
import net.obrino.jiraconnectandroid.core.repository.user.entity.UserInfoMapper;
import net.obrino.jiraconnectandroid.core.repository.user.remote.UsersCloudRemoteSource;
import net.obrino.jiraconnectandroid.core.repository.user.remote.UsersServerRemoteSource;
import net.obrino.jiraconnectandroid.core.utils.qrCode.BarcodeScannerInteractor;

/**
 * Root component whose inner classes assemble the object graphs for the dashboards and assets
 * activities; each getter below builds fresh instances on every call rather than reusing earlier
 * ones.
 */
public final class DaggerGlobalComponent implements GlobalComponent {
  /**
   * These three providers are read directly by the subcomponent getters, so they must be assigned
   * before any of those getters runs, or the .get() calls throw a NullPointerException.
   */
  private Provider<CoroutineDispatcher> getDefaultDispatcherProvider;

  private Provider<Moshi> getMoshiProvider;

  private Provider<File> rootCacheDirProvider;

  /**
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
      if (seedInstance == null) {
        throw new IllegalStateException(DashboardsActivity.class.getCanonicalName() + " must be set");
      }
      return new DashboardsActivitySubcomponentImpl(this);
    }

    /**
     * Null is rejected here, so the check in build() only ever catches the case where seedInstance
     * was never called.
     */
    @Override
    public void seedInstance(DashboardsActivity arg0) {
      seedInstance = Preconditions.checkNotNull(arg0);
    }
  }

  /**
   * Object graph for the assets activity; nothing is cached, so two calls to the same getter
   * return two unrelated objects with separate state.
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
  }
}
