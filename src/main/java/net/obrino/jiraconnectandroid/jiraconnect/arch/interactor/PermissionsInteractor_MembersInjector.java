/*
 * Assigns the two @Inject fields of PermissionsInteractor. injectMembers takes a value from each
 * provider and writes rest, then permissions. The static injectRest and injectPermissions do the
 * same with values already at hand, and PermissionsInteractor_Factory calls them. The fields are
 * written directly because they are package-private and this class is in their package.
 */
package net.obrino.jiraconnectandroid.jiraconnect.arch.interactor;

import dagger.MembersInjector;

import javax.inject.Provider;

import net.obrino.jiraconnectandroid.jiraconnect.arch.model.Permissions;
import net.obrino.jiraconnectandroid.jiraconnect.arch.rerository.rest.issue.IssueRestRepository;

public final class PermissionsInteractor_MembersInjector
    implements MembersInjector<PermissionsInteractor> {
  private final Provider<IssueRestRepository> restProvider;

  private final Provider<Permissions> permissionsProvider;

  public PermissionsInteractor_MembersInjector(Provider<IssueRestRepository> restProvider,
      Provider<Permissions> permissionsProvider) {
    this.restProvider = restProvider;
    this.permissionsProvider = permissionsProvider;
  }

  public static MembersInjector<PermissionsInteractor> create(
      Provider<IssueRestRepository> restProvider, Provider<Permissions> permissionsProvider) {
    return new PermissionsInteractor_MembersInjector(restProvider, permissionsProvider);
  }

  @Override
  public void injectMembers(PermissionsInteractor instance) {
    // Replaces any values the instance already holds, and a new value is drawn from each provider
    // on every call.
    injectRest(instance, restProvider.get());
    injectPermissions(instance, permissionsProvider.get());
  }

  public static void injectRest(PermissionsInteractor instance, IssueRestRepository rest) {
    instance.rest = rest;
  }

  public static void injectPermissions(PermissionsInteractor instance, Permissions permissions) {
    instance.permissions = permissions;
  }
}
