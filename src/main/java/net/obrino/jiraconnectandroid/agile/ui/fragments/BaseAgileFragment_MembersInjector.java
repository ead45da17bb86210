/*
 * Supplies a BaseAgileFragment with its AgileRepository. injectMembers takes one repository from
 * the held Provider and hands it to the static injectRepository, which writes the fragment's
 * field. The fragment injectors for ReportBoardFragment and WorkFragment call that same static
 * method for their inherited field.
 */
package net.obrino.jiraconnectandroid.agile.ui.fragments;

import dagger.MembersInjector;

import javax.inject.Provider;

import net.obrino.jiraconnectandroid.agile.repository.AgileRepository;

@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class BaseAgileFragment_MembersInjector implements MembersInjector<BaseAgileFragment> {
    private final Provider<AgileRepository> repositoryProvider;

    public BaseAgileFragment_MembersInjector(Provider<AgileRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    public static MembersInjector<BaseAgileFragment> create(Provider<AgileRepository> repositoryProvider) {
        return new BaseAgileFragment_MembersInjector(repositoryProvider);
    }

    @Override
    public void injectMembers(BaseAgileFragment instance) {
        // Provider.get is called once per injection, so whether fragments share one repository
        // depends on how the AgileRepository binding is scoped.
        injectRepository(instance, repositoryProvider.get());
    }

    // Assigns the field directly, which works only because the injector sits in the fragment's
    // package; the fragment must already be constructed.
    public static void injectRepository(BaseAgileFragment instance, AgileRepository repository) {
        instance.repository = repository;
    }
}
