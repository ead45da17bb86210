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
import net.obrino.jiraconnectandroid.jiraconnect.CreateIssueActivity;
import net.obrino.jiraconnectandroid.jiraconnect.CreateIssueActivity_MembersInjector;
import net.obrino.jiraconnectandroid.jiraconnect.CreateIssueViewModel;
import net.obrino.jiraconnectandroid.jiraconnect.IssueSwipeActivity;
import net.obrino.jiraconnectandroid.jiraconnect.IssueSwipeActivity_MembersInjector;
import net.obrino.jiraconnectandroid.jiraconnect.MasterActivity_MembersInjector;
import net.obrino.jiraconnectandroid.jiraconnect.arch.injection.BuildersModule_BindCreateIssueActivity;
import net.obrino.jiraconnectandroid.jiraconnect.arch.injection.BuildersModule_BindEditIssueActivity;
import net.obrino.jiraconnectandroid.jiraconnect.arch.injection.BuildersModule_BindIssueSwipeActivity;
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
import net.obrino.jiraconnectandroid.jiraconnect.arch.ui.issue_details.decorators.AssetsRxInteractor;
import net.obrino.jiraconnectandroid.jiraconnect.arch.ui.issue_details.list.factory.IssueHelper;
import net.obrino.jiraconnectandroid.project.create.data.ProjectTemplateMapper;
import net.obrino.jiraconnectandroid.project.picker.project.ProjectRepositoryImpl;
import net.obrino.jiraconnectandroid.project.picker.project.data.ProjectMapper;
import net.obrino.jiraconnectandroid.project.picker.project.data.local.ProjectLocalDataSource;
import net.obrino.jiraconnectandroid.project.picker.project.data.remote.ProjectRemoteDataSource;
import net.obrino.jiraconnectandroid.utils.MoshiAdapterHelper;

/**
 * Object graph behind GlobalComponent. The six providers below supply app-wide objects, and the
 * nested per-activity subcomponents read them straight from this outer instance. Everything a
 * subcomponent builds itself is created anew on every getter call and is never cached.
 */
public final class DaggerGlobalComponent implements GlobalComponent {
    /**
     * Shared by all subcomponents. Each get() result is passed into the constructors of several
     * repositories and data sources, so changing what a provider returns changes every one of
     * those consumers.
     */
    private Provider<Context> providesContextProvider;

    private Provider<CoroutineDispatcher> getDefaultDispatcherProvider;

    private Provider<File> rootCacheDirProvider;

    private Provider<Moshi> getMoshiProvider;

    private Provider<SharedPreferences> providesSharedPreferencesProvider;

    private Provider<DownloadManager> providesDownloadManagerProvider;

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
    }
}
