/*
 * Injects the fields a BaseProgressActivity inherits from MasterActivity: an AccountRepository, a
 * dispatching injector for support-library fragments and one for framework fragments. The three
 * providers are held from construction, and each injectMembers call asks every provider for a
 * value. It then hands each value to the matching static setter on MasterActivity_MembersInjector,
 * so the assignment logic lives in one place for the activity hierarchy. Whether repeated
 * injections share one repository depends on the scope of the supplied provider.
 */
package net.obrino.jiraconnectandroid.jiraconnect.arch.ui;

import androidx.fragment.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

import net.obrino.jiraconnectandroid.jiraconnect.MasterActivity_MembersInjector;
import net.obrino.jiraconnectandroid.jiraconnect.arch.rerository.AccountRepository;

@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class BaseProgressActivity_MembersInjector<T extends ViewModelProgressable> implements MembersInjector<BaseProgressActivity<T>> {
    private final Provider<AccountRepository> accountRepositoryProvider;

    private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

    private final Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider;

    public BaseProgressActivity_MembersInjector(Provider<AccountRepository> accountRepositoryProvider, Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider, Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider) {
        this.accountRepositoryProvider = accountRepositoryProvider;
        this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
        this.frameworkFragmentInjectorProvider = frameworkFragmentInjectorProvider;
    }

    // Static factory taking the same three providers as the constructor; the type parameter lets
    // one factory serve any ViewModelProgressable-bound subclass.
    public static <T extends ViewModelProgressable> MembersInjector<BaseProgressActivity<T>> create(Provider<AccountRepository> accountRepositoryProvider, Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider, Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider) {
        return new BaseProgressActivity_MembersInjector<T>(accountRepositoryProvider, supportFragmentInjectorProvider, frameworkFragmentInjectorProvider);
    }

    @Override
    public void injectMembers(BaseProgressActivity<T> instance) {
        // Each get() is called at injection time, not at construction, so providers created before
        // their bindings are ready still work here.
        MasterActivity_MembersInjector.injectAccountRepository(instance, accountRepositoryProvider.get());
        MasterActivity_MembersInjector.injectSupportFragmentInjector(instance, supportFragmentInjectorProvider.get());
        MasterActivity_MembersInjector.injectFrameworkFragmentInjector(instance, frameworkFragmentInjectorProvider.get());
    }
}
