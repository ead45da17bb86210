package net.obrino.jiraconnectandroid.app;
import android.app.DownloadManager;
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
import com.fenbenia.adfkit.details.data.remote.cloud.FormsCloudMapper;
import com.fenbenia.adfkit.details.data.remote.cloud.FormsCloudRemoteDataSource;
import com.fenbenia.adfkit.proforma.ProformaPickersContainer;
import com.fenbenia.adfkit.proforma.picker.AssetObjectPicker;
import com.fenbenia.adfkit.proforma.picker.ProformaItemPicker;
import com.fenbenia.assets.AssetsActivity;
import com.fenbenia.assets.AssetsActivity_MembersInjector;
import com.fenbenia.assets.di.AssetsUIModule_BindAssetsActivity;
import com.fenbenia.assets.repository.activity.remote.ActivityMapper;
import com.fenbenia.assets.repository.assets.AssetsRepositoryImpl;
import com.fenbenia.assets.repository.assets.local.AssetsLocalDataSource;
import com.fenbenia.assets.repository.assets.mapper.AssetsAttachmentsMapper;
import com.fenbenia.assets.repository.assets.mapper.AssetsAttributesMapper;
import com.fenbenia.assets.repository.assets.mapper.AssetsIssuesMapper;
import com.fenbenia.assets.repository.assets.mapper.AssetsMapper;
import com.fenbenia.assets.repository.assets.remote.AssetsRemoteSource;
import com.fenbenia.assets.ui.screens.create.CreateAssetViewModel;
import com.fenbenia.assets.ui.screens.create.dialog.AssetSchemaPickerConfig;
import com.fenbenia.assets.ui.screens.create.dialog.AssetTypePickerConfig;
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

/**
 * Dagger component for the app graph; it holds the few shared providers and builds the
 * per-activity subcomponents as inner classes so they can reach those providers and the outer
 * getters.
 */
public final class DaggerGlobalComponent implements GlobalComponent {
  /**
   * Each subcomponent call reads these with get(); whether get() returns one shared instance or a
   * new one depends on the provider's binding, so callers must not assume either.
   */
  private Provider<CoroutineDispatcher> getDefaultDispatcherProvider;
  private Provider<Moshi> getMoshiProvider;
  private Provider<DownloadManager> providesDownloadManagerProvider;
  private Provider<File> rootCacheDirProvider;

  /**
   * Builds the object graph injected into AssetsActivity; none of its getters cache, so every call
   * creates a fresh object tree.
   */
  private final class AssetsActivitySubcomponentImpl
      implements AssetsUIModule_BindAssetsActivity.AssetsActivitySubcomponent {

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
}
