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
import net.obrino.jiraconnectandroid.jiraconnect.EditIssueActivity;
import net.obrino.jiraconnectandroid.jiraconnect.EditIssueActivity_MembersInjector;
import net.obrino.jiraconnectandroid.jiraconnect.MasterActivity_MembersInjector;
import net.obrino.jiraconnectandroid.jiraconnect.arch.injection.BuildersModule_BindEditIssueActivity;
import net.obrino.jiraconnectandroid.jiraconnect.arch.injection.BuildersModule_BindMultiPickerActivity;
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
import net.obrino.jiraconnectandroid.jiraconnect.arch.ui.BasePickerActivity_MembersInjector;
import net.obrino.jiraconnectandroid.jiraconnect.arch.ui.issue_details.decorators.AssetsRxInteractor;
import net.obrino.jiraconnectandroid.jiraconnect.arch.ui.issue_details.list.factory.IssueHelper;
import net.obrino.jiraconnectandroid.jiraconnect.jiraFields.MultiPickerActivity;
import net.obrino.jiraconnectandroid.jiraconnect.jiraFields.MultiPickerActivity_MembersInjector;

/**
 * Builds the object graphs for the activities bound below. Only the six provider fields live at
 * component level. Every get... and inject... helper constructs a new object tree on each call, so
 * two consumers share an instance only when it comes from one of these providers.
 */
public final class DaggerGlobalComponent implements GlobalComponent {
  /**
   * Shared by all subcomponents through the enclosing instance. Whether get() hands back the same
   * object each time is decided by the provider itself, not by this class.
   */
  private Provider<CoroutineDispatcher> getDefaultDispatcherProvider;
  private Provider<Moshi> getMoshiProvider;
  private Provider<Context> providesContextProvider;
  private Provider<DownloadManager> providesDownloadManagerProvider;
  private Provider<SharedPreferences> providesSharedPreferencesProvider;
  private Provider<File> rootCacheDirProvider;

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

  private final class EditIssueActivitySubcomponentImpl implements BuildersModule_BindEditIssueActivity.EditIssueActivitySubcomponent {
    /**
     * Nothing is read from the builder. Taking it as a parameter only ties construction to a
     * builder that passed the seed check.
     */
    private EditIssueActivitySubcomponentImpl(EditIssueActivitySubcomponentBuilder builder) {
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
  }
}
