/*
 * Fills the dependencies of a PlanFragment. injectMembers takes a repository from
 * repositoryProvider and hands it to BaseAgileFragment_MembersInjector.injectRepository, so
 * PlanFragment receives its repository through the base agile fragment's injection path.
 */
package net.obrino.jiraconnectandroid.agile.plan;

import dagger.MembersInjector;

import javax.inject.Provider;

import net.obrino.jiraconnectandroid.agile.repository.AgileRepository;
import net.obrino.jiraconnectandroid.agile.ui.fragments.BaseAgileFragment_MembersInjector;

public final class PlanFragment_MembersInjector implements MembersInjector<PlanFragment> {
  private final Provider<AgileRepository> repositoryProvider;

  public PlanFragment_MembersInjector(Provider<AgileRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<PlanFragment> create(
      Provider<AgileRepository> repositoryProvider) {
    return new PlanFragment_MembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(PlanFragment instance) {
    // The provider is queried anew on each injection call.
    BaseAgileFragment_MembersInjector.injectRepository(instance, repositoryProvider.get());
  }
}
