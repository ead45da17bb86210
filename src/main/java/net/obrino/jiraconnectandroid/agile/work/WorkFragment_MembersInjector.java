/*
 * Fills the repository field that WorkFragment inherits from BaseAgileFragment. Each injectMembers
 * call takes a repository from the Provider and lets
 * BaseAgileFragment_MembersInjector.injectRepository assign it.
 */
package net.obrino.jiraconnectandroid.agile.work;

import dagger.MembersInjector;

import javax.inject.Provider;

import net.obrino.jiraconnectandroid.agile.repository.AgileRepository;
import net.obrino.jiraconnectandroid.agile.ui.fragments.BaseAgileFragment_MembersInjector;

@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class WorkFragment_MembersInjector implements MembersInjector<WorkFragment> {
    private final Provider<AgileRepository> repositoryProvider;

    public WorkFragment_MembersInjector(Provider<AgileRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    public static MembersInjector<WorkFragment> create(Provider<AgileRepository> repositoryProvider) {
        return new WorkFragment_MembersInjector(repositoryProvider);
    }

    @Override
    public void injectMembers(WorkFragment instance) {
        // Delegating to the base injector means the inherited field is always set in one place,
        // whichever fragment type is injected.
        BaseAgileFragment_MembersInjector.injectRepository(instance, repositoryProvider.get());
    }
}
