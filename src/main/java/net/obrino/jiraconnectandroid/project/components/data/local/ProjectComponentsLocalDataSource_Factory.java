/*
 * Creates ProjectComponentsLocalDataSource from a cache directory, a Moshi JSON instance, a
 * coroutine dispatcher and the core account repository. The four providers stay unresolved until
 * get runs. provideInstance then resolves them and passes them straight to the constructor. create
 * wraps providers, while newProjectComponentsLocalDataSource takes values that are already
 * resolved.
 */
package net.obrino.jiraconnectandroid.project.components.data.local;

import com.squareup.moshi.Moshi;

import dagger.internal.Factory;

import java.io.File;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

import net.obrino.jiraconnectandroid.core.repository.CoreAccountRepository;

public final class ProjectComponentsLocalDataSource_Factory implements Factory<ProjectComponentsLocalDataSource> {
    /**
     * The File is requested by type alone with no qualifier, so whichever File the graph binds
     * becomes the data source's cache directory.
     */
    private final Provider<File> cacheDirProvider;

    /**
     * The Moshi instance is passed through unchanged; any JSON adapters the data source relies on
     * must already be registered on it by whoever provides it.
     */
    private final Provider<Moshi> moshiProvider;

    /**
     * The dispatcher is also requested without a qualifier, so the data source receives the
     * graph's single CoroutineDispatcher binding.
     */
    private final Provider<CoroutineDispatcher> ioProvider;

    private final Provider<CoreAccountRepository> accountRepositoryProvider;

    public ProjectComponentsLocalDataSource_Factory(Provider<File> cacheDirProvider,
                                                    Provider<Moshi> moshiProvider, Provider<CoroutineDispatcher> ioProvider,
                                                    Provider<CoreAccountRepository> accountRepositoryProvider) {
        this.cacheDirProvider = cacheDirProvider;
        this.moshiProvider = moshiProvider;
        this.ioProvider = ioProvider;
        this.accountRepositoryProvider = accountRepositoryProvider;
    }

    @Override
    public ProjectComponentsLocalDataSource get() {
        // Every call returns a new data source, so two callers holding this factory do not share
        // one unless the binding itself is scoped.
        return provideInstance(cacheDirProvider, moshiProvider, ioProvider, accountRepositoryProvider);
    }

    public static ProjectComponentsLocalDataSource provideInstance(Provider<File> cacheDirProvider,
                                                                   Provider<Moshi> moshiProvider, Provider<CoroutineDispatcher> ioProvider,
                                                                   Provider<CoreAccountRepository> accountRepositoryProvider) {
        // Arguments are resolved left to right: cacheDir, moshi, io, then the account repository.
        // A provider that throws stops the later ones from being asked, and the constructor is
        // never reached.
        return new ProjectComponentsLocalDataSource(cacheDirProvider.get(), moshiProvider.get(), ioProvider.get(),
                accountRepositoryProvider.get());
    }

    public static ProjectComponentsLocalDataSource_Factory create(Provider<File> cacheDirProvider,
                                                                  Provider<Moshi> moshiProvider, Provider<CoroutineDispatcher> ioProvider,
                                                                  Provider<CoreAccountRepository> accountRepositoryProvider) {
        return new ProjectComponentsLocalDataSource_Factory(cacheDirProvider, moshiProvider, ioProvider, accountRepositoryProvider);
    }

    /**
     * The caller passes resolved values in the same order as the constructor, with no providers
     * involved.
     */
    public static ProjectComponentsLocalDataSource newProjectComponentsLocalDataSource(File cacheDir, Moshi moshi,
                                                                                       CoroutineDispatcher io, CoreAccountRepository accountRepository) {
        return new ProjectComponentsLocalDataSource(cacheDir, moshi, io, accountRepository);
    }
}
