/*
 * Fills the presenter field of an IssueFilterBasicFragment: injectMembers takes one presenter from
 * the provider and assigns it through injectPresenter.
 */
package net.obrino.jiraconnectandroid.issue.filter.basic;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("ALL")
public final class IssueFilterBasicFragment_MembersInjector implements MembersInjector<IssueFilterBasicFragment> {
    private final Provider<IssueFilterBasicContract.Presenter> presenterProvider;

    public IssueFilterBasicFragment_MembersInjector(Provider<IssueFilterBasicContract.Presenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<IssueFilterBasicFragment> create(Provider<IssueFilterBasicContract.Presenter> presenterProvider) {
        return new IssueFilterBasicFragment_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(IssueFilterBasicFragment instance) {
        // Each injected fragment triggers a fresh provider lookup.
        injectPresenter(instance, presenterProvider.get());
    }

    /**
     * Writes the field directly, so presenter must be visible from this package. A second call
     * overwrites the earlier value.
     */
    public static void injectPresenter(IssueFilterBasicFragment instance, IssueFilterBasicContract.Presenter presenter) {
        instance.presenter = presenter;
    }
}
