/*
 * Injects the dependencies of WebViewListActivity: it holds one provider per dependency and, in
 * injectMembers, fills the inherited MasterActivity fields (account repository and both fragment
 * injectors) through MasterActivity_MembersInjector, then sets the activity's own interactor
 * field. Each injectMembers call asks the providers at that moment, so whether instances are
 * shared depends on how the providers are scoped. The interactor must be in place before the
 * activity's onCreate hands it to its view model.
 */
package net.obrino.jiraconnectandroid.jiraconnect.arch.ui.issue_details.worklog;

import androidx.fragment.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

import net.obrino.jiraconnectandroid.jiraconnect.MasterActivity_MembersInjector;
import net.obrino.jiraconnectandroid.jiraconnect.arch.interactor.IssueInteractor;
import net.obrino.jiraconnectandroid.jiraconnect.arch.rerository.AccountRepository;

public final class WebViewListActivity_MembersInjector implements MembersInjector<WebViewListActivity> {
    private final Provider<AccountRepository> accountRepositoryProvider;
    private final Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider;
    private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;
    private final Provider<IssueInteractor> interactorProvider;

    /**
     * Parameter order (support injector before framework injector) differs from the field order;
     * create and this constructor must be called in parameter order.
     */
    public WebViewListActivity_MembersInjector(Provider<AccountRepository> accountRepositoryProvider, Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider, Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider, Provider<IssueInteractor> interactorProvider) {
        this.accountRepositoryProvider = accountRepositoryProvider;
        this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
        this.frameworkFragmentInjectorProvider = frameworkFragmentInjectorProvider;
        this.interactorProvider = interactorProvider;
    }

    public static MembersInjector<WebViewListActivity> create(Provider<AccountRepository> accountRepositoryProvider, Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider, Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider, Provider<IssueInteractor> interactorProvider) {
        return new WebViewListActivity_MembersInjector(accountRepositoryProvider, supportFragmentInjectorProvider, frameworkFragmentInjectorProvider, interactorProvider);
    }

    @Override
    public void injectMembers(WebViewListActivity instance) {
        MasterActivity_MembersInjector.injectAccountRepository(instance, this.accountRepositoryProvider.get());
        MasterActivity_MembersInjector.injectSupportFragmentInjector(instance, this.supportFragmentInjectorProvider.get());
        MasterActivity_MembersInjector.injectFrameworkFragmentInjector(instance, this.frameworkFragmentInjectorProvider.get());
        // The interactor field is package-private, so this helper in the same package can assign
        // it directly.
        injectInteractor(instance, this.interactorProvider.get());
    }

    /**
     * Static so the interactor can be set on an instance without building a whole injector.
     */
    public static void injectInteractor(WebViewListActivity instance, IssueInteractor interactor) {
        instance.interactor = interactor;
    }
}
