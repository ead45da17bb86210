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
import net.obrino.jiraconnectandroid.jiraconnect.arch.injection.BuildersModule_BindIssueDetailActivity;
import net.obrino.jiraconnectandroid.jiraconnect.arch.injection.BuildersModule_BindWebViewListActivity;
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
import net.obrino.jiraconnectandroid.jiraconnect.arch.rerository.AccountRepository;
import net.obrino.jiraconnectandroid.jiraconnect.arch.rerository.rest.AssetsRepository;
import net.obrino.jiraconnectandroid.jiraconnect.arch.rerository.rest.AttachmentRepository;
import net.obrino.jiraconnectandroid.jiraconnect.arch.rerository.rest.InsightRestRepository;
import net.obrino.jiraconnectandroid.jiraconnect.arch.rerository.rest.issue.IssueActionsRestRepository;
import net.obrino.jiraconnectandroid.jiraconnect.arch.rerository.rest.issue.IssueRestRepository;
import net.obrino.jiraconnectandroid.jiraconnect.arch.rerository.rest.issue.SLAFieldsProvider;
import net.obrino.jiraconnectandroid.jiraconnect.arch.rerository.rest.issue.StagilRepository;
import net.obrino.jiraconnectandroid.jiraconnect.arch.tools.room.AppDatabase;
import net.obrino.jiraconnectandroid.jiraconnect.arch.ui.BasePickerActivity;
import net.obrino.jiraconnectandroid.jiraconnect.arch.ui.BasePickerActivity_MembersInjector;
import net.obrino.jiraconnectandroid.jiraconnect.arch.ui.issue_details.decorators.AssetsRxInteractor;
import net.obrino.jiraconnectandroid.jiraconnect.arch.ui.issue_details.list.factory.IssueHelper;
import net.obrino.jiraconnectandroid.jiraconnect.arch.ui.issue_details.worklog.WebViewListActivity;
import net.obrino.jiraconnectandroid.jiraconnect.arch.ui.issue_details.worklog.WebViewListActivity_MembersInjector;

/**
 * Component for the app graph. Activity subcomponents below read its provider fields directly
 * through the enclosing instance, so those fields must be set before any subcomponent injects.
 */
public final class DaggerGlobalComponent implements GlobalComponent {
  private Provider<Context> providesContextProvider;

  private Provider<SharedPreferences> providesSharedPreferencesProvider;

  private Provider<AppDatabase> providesRoomDatabaseProvider;

  private Provider<DownloadManager> providesDownloadManagerProvider;

  private Provider<Moshi> getMoshiProvider;

  private Provider<File> rootCacheDirProvider;

  private Provider<CoroutineDispatcher> getDefaultDispatcherProvider;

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
   */
  private final class IssueDetailActivitySubcomponentImpl
      implements BuildersModule_BindIssueDetailActivity.IssueDetailActivitySubcomponent {
    private IssueDetailActivitySubcomponentImpl(IssueDetailActivitySubcomponentBuilder builder) {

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
   * Injects BasePickerActivity; superclass members are set before the picker's own interactors.
   */
  private final class BasePickerActivitySubcomponentImpl
      implements BuildersModule_BindBasePickerActivity.BasePickerActivitySubcomponent {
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
}
