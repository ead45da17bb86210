/*
 * Fills the repository field that ReportBoardFragment inherits from BaseAgileFragment. It takes a
 * value from the Provider on each injectMembers call and passes the field write to
 * BaseAgileFragment_MembersInjector.injectRepository.
 */
package net.obrino.jiraconnectandroid.agile.ui.fragments;

import dagger.MembersInjector;

import javax.inject.Provider;

import net.obrino.jiraconnectandroid.agile.repository.AgileRepository;

@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class ReportBoardFragment_MembersInjector implements MembersInjector<ReportBoardFragment> {
    private final Provider<AgileRepository> repositoryProvider;

    public ReportBoardFragment_MembersInjector(Provider<AgileRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    public static MembersInjector<ReportBoardFragment> create(Provider<AgileRepository> repositoryProvider) {
        return new ReportBoardFragment_MembersInjector(repositoryProvider);
    }

    @Override
    public void injectMembers(ReportBoardFragment instance) {
        // Reusing the base injector keeps one place that knows how the inherited repository field
        // is set.
        BaseAgileFragment_MembersInjector.injectRepository(instance, repositoryProvider.get());
    }
}
