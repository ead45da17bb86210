package net.obrino.jiraconnectandroid.app;
import android.app.DownloadManager;
import android.content.Context;
import android.content.SharedPreferences;
import com.fenbenia.adfkit.details.FormsInteractorImpl;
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
import com.squareup.moshi.Moshi;
import dagger.internal.Preconditions;

import java.io.File;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;
import net.obrino.jiraconnectandroid.jiraconnect.CoroutinesObservableAdapter;
import net.obrino.jiraconnectandroid.jiraconnect.MasterActivity_MembersInjector;
import net.obrino.jiraconnectandroid.jiraconnect.arch.injection.BuildersModule_BindBasePickerActivity;
import net.obrino.jiraconnectandroid.jiraconnect.arch.injection.BuildersModule_BindSinglePickerActivity;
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
import net.obrino.jiraconnectandroid.jiraconnect.arch.interactor.PermissionsInteractor;
import net.obrino.jiraconnectandroid.jiraconnect.arch.interactor.PermissionsInteractor_Factory;
import net.obrino.jiraconnectandroid.jiraconnect.arch.interactor.PermissionsInteractor_MembersInjector;
import net.obrino.jiraconnectandroid.jiraconnect.arch.interactor.StagilInteractor;
import net.obrino.jiraconnectandroid.jiraconnect.arch.model.Permissions;
import net.obrino.jiraconnectandroid.jiraconnect.arch.rerository.rest.AssetsRepository;
import net.obrino.jiraconnectandroid.jiraconnect.arch.rerository.rest.AttachmentRepository;
import net.obrino.jiraconnectandroid.jiraconnect.arch.rerository.rest.InsightRestRepository;
import net.obrino.jiraconnectandroid.jiraconnect.arch.rerository.rest.issue.IssueActionsRestRepository;
import net.obrino.jiraconnectandroid.jiraconnect.arch.rerository.rest.issue.IssueRestRepository;
import net.obrino.jiraconnectandroid.jiraconnect.arch.rerository.rest.issue.SLAFieldsProvider;
import net.obrino.jiraconnectandroid.jiraconnect.arch.rerository.rest.issue.StagilRepository;
import net.obrino.jiraconnectandroid.jiraconnect.arch.ui.BasePickerActivity;
import net.obrino.jiraconnectandroid.jiraconnect.arch.ui.BasePickerActivity_MembersInjector;
import net.obrino.jiraconnectandroid.jiraconnect.arch.ui.issue_details.decorators.AssetsRxInteractor;
import net.obrino.jiraconnectandroid.jiraconnect.arch.ui.issue_details.list.factory.IssueHelper;
import net.obrino.jiraconnectandroid.jiraconnect.jiraFields.SinglePickerActivity;
import net.obrino.jiraconnectandroid.jiraconnect.jiraFields.SinglePickerActivity_MembersInjector;

/**
 * Component that wires the picker activities and their interactors. Nothing below is cached: every
 * get method builds a fresh object graph on each call. Only the shared Provider fields are read
 * with get(), and what they hand back depends on their own bindings.
 */
public final class DaggerGlobalComponent implements GlobalComponent {
  /**
   * These providers feed every subcomponent below. They must be assigned before any inject call
   * runs, or the get() calls dereference null.
   */
  private Provider<Context> providesContextProvider;

  private Provider<SharedPreferences> providesSharedPreferencesProvider;

  private Provider<DownloadManager> providesDownloadManagerProvider;

  private Provider<CoroutineDispatcher> getDefaultDispatcherProvider;

  private Provider<File> rootCacheDirProvider;

  private Provider<Moshi> getMoshiProvider;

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
   * Injects a SinglePickerActivity. Each inject call builds new interactors, repositories and
   * mappers; none are shared with earlier injections.
   */
  private final class SinglePickerActivitySubcomponentImpl
      implements BuildersModule_BindSinglePickerActivity.SinglePickerActivitySubcomponent {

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
   * Injects a BasePickerActivity using the same wiring as the SinglePickerActivity subcomponent,
   * with no caching.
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
  }
}
