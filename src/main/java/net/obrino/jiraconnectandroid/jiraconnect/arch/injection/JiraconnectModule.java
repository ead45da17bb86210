/*
 * Supplies the app-wide graph. Platform services and the Room database are derived from the
 * injected Application, while most other methods expose an implementation class under its
 * interface type. Methods marked @Singleton are cached once per component; the rest run on every
 * injection, so each consumer of the login repository, certificate interactor or account
 * observable gets a fresh object. The current-account Observable feeds the RestWrapper Observable,
 * so REST access follows whatever account the repository emits.
 */
package net.obrino.jiraconnectandroid.jiraconnect.arch.injection;

import android.app.Application;
import android.app.DownloadManager;
import android.content.Context;
import android.content.SharedPreferences;

import dagger.Module;
import dagger.Provides;

import io.reactivex.Observable;

import javax.inject.Singleton;

import net.obrino.jiraconnectandroid.core.CoreApp;
import net.obrino.jiraconnectandroid.core.network.CertificateInteractor;
import net.obrino.jiraconnectandroid.core.repository.mdmConfig.MdmConfigurationInteractor;
import net.obrino.jiraconnectandroid.core.repository.media.AtlassianMediaUploader;
import net.obrino.jiraconnectandroid.core.repository.media.MediaRepository;
import net.obrino.jiraconnectandroid.core.repository.serverInfo.JiraInstanceInfoRepository;
import net.obrino.jiraconnectandroid.core.trash.DashboardFragmentFactory;
import net.obrino.jiraconnectandroid.core.utils.navigation.destinationFactory.IssueDetailsNavigation;
import net.obrino.jiraconnectandroid.jiraconnect.MyApplication;
import net.obrino.jiraconnectandroid.jiraconnect.arch.interactor.mdmConfig.MdmConfigurationInteractorImpl;
import net.obrino.jiraconnectandroid.jiraconnect.arch.rerository.AccountRepository;
import net.obrino.jiraconnectandroid.jiraconnect.arch.rerository.rest.LoginRestRepository;
import net.obrino.jiraconnectandroid.jiraconnect.arch.rerository.rest.LoginRestRepositoryMyImpl;
import net.obrino.jiraconnectandroid.jiraconnect.arch.rerository.rest.util.RestWrapper;
import net.obrino.jiraconnectandroid.jiraconnect.arch.rerository.serverInfo.JiraInstanceInfoRepositoryImpl;
import net.obrino.jiraconnectandroid.jiraconnect.arch.tools.room.AppDatabase;
import net.obrino.jiraconnectandroid.jiraconnect.arch.tools.room.DbHelper;
import net.obrino.jiraconnectandroid.jiraconnect.arch.tools.room.entities.Account;
import net.obrino.jiraconnectandroid.jiraconnect.arch.ui.login.web.repository.AtlassianApiTokenManager;
import net.obrino.jiraconnectandroid.jiraconnect.arch.ui.login.web.repository.AtlassianApiTokenManagerImpl;
import net.obrino.jiraconnectandroid.jiraconnect.arch.utils.IssueDetailsUrlNavigation;
import net.obrino.jiraconnectandroid.jiraconnect.view.DashboardsFragmentFactoryImpl;
import net.obrino.jiraconnectandroid.media.AtlassianMediaUploaderImpl;
import net.obrino.jiraconnectandroid.media.MediaRepositoryImpl;

@Module
public class JiraconnectModule {

    @Provides
    @Singleton
    MyApplication providesMyApplication(Application application) {
        // The cast throws ClassCastException unless the running Application is a MyApplication.
        return (MyApplication) application;
    }

    @Provides
    @Singleton
    DownloadManager providesDownloadManager(Context context) {
        // Uses the injected Context, which is the Application, so the service is not tied to any
        // activity. It is cached as a singleton.
        return (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
    }

    @Provides
    @Singleton
    SharedPreferences providesSharedPreferences(Application application) {
        // Delegates to CoreApp's static accessor. Because of @Singleton, the first result is kept
        // for the component's lifetime, and CertificateInteractor receives this same instance.
        return CoreApp.getSharedPreferences();
    }

    @Provides
    LoginRestRepository providesLoginRestRepository() {
        // Unscoped, so each injection point gets its own LoginRestRepositoryMyImpl.
        return new LoginRestRepositoryMyImpl();
    }

    @Provides
    @Singleton
    public AppDatabase providesRoomDatabase(Application application) {
        // Obtained from DbHelper. @Singleton makes every injection share the reference returned
        // the first time.
        return DbHelper.getDatabase(application);
    }

    @Provides
    Observable<Account> providesCurrentAccountObservable(AccountRepository accountRepository) {
         // Unscoped: each injection calls getLastAccountObservable again, so consumers get
         // separate Observable references.
         return accountRepository.getLastAccountObservable();
    }

    @Provides
    Observable<RestWrapper> providesRest(Observable<Account> lastAccountObservable) {
        // Maps each emitted Account through RestWrapper.with, so every account emission yields a
        // wrapper for that account. If the Account stream emits twice, subscribers receive two
        // wrappers in the same order.
        return lastAccountObservable.map(RestWrapper::with);
    }

    @Provides
    CertificateInteractor providesCertificateInteractor(SharedPreferences sharedPreferences) {
        // Built fresh for each injection on top of the singleton SharedPreferences.
        return new CertificateInteractor(sharedPreferences);
    }

    @Provides
    AtlassianApiTokenManager providesAtlassianApiTokenManager(AtlassianApiTokenManagerImpl atlassianApiTokenManagerImpl) {
        // Interface-to-implementation providers like this one return the injected object unchanged
        // and add no scope, so sharing depends only on how the implementation class itself is
        // bound.
        return atlassianApiTokenManagerImpl;
    }

    @Provides
    AtlassianMediaUploader providesAtlassianMediaUploader(AtlassianMediaUploaderImpl atlassianMediaUploaderImpl) {
        return atlassianMediaUploaderImpl;
    }

    @Provides
    @Singleton
    Context providesContext(Application application) {
        // Exposes the Application as Context, which the DownloadManager provider consumes.
        return application;
    }

    @Provides
    DashboardFragmentFactory providesDashboardsFragmentFactory(DashboardsFragmentFactoryImpl dashboardsFragmentFactoryImpl) {
        return dashboardsFragmentFactoryImpl;
    }

    @Provides
    MediaRepository providesFormsInteractorImpl(MediaRepositoryImpl mediaRepositoryImpl) {
        // Dagger binds by return type, so this provides MediaRepository whatever the method is
        // called.
        return mediaRepositoryImpl;
    }

    @Provides
    IssueDetailsNavigation providesIssueDetailsNavigation(IssueDetailsUrlNavigation issueDetailsUrlNavigation) {
        return issueDetailsUrlNavigation;
    }

    @Provides
    MdmConfigurationInteractor providesMdmConfigInteractor(MdmConfigurationInteractorImpl mdmConfigurationInteractor) {
        return mdmConfigurationInteractor;
    }

    @Provides
    JiraInstanceInfoRepository providesServerInfoRepository(JiraInstanceInfoRepositoryImpl jiraInstanceInfoRepositoryImpl) {
        return jiraInstanceInfoRepositoryImpl;
    }
}
