/*
 * Creates PermissionsInteractor for Dagger. That class receives its dependencies through fields,
 * so provideInstance builds it with the no-argument constructor and then assigns rest and
 * permissions through the static helpers of PermissionsInteractor_MembersInjector. Each get()
 * resolves both providers again and returns a new instance. newPermissionsInteractor() returns an
 * instance with neither field set, so its caller must inject the fields before use.
 */
package net.obrino.jiraconnectandroid.jiraconnect.arch.interactor;

import dagger.internal.Factory;

import javax.inject.Provider;

import net.obrino.jiraconnectandroid.jiraconnect.arch.model.Permissions;
import net.obrino.jiraconnectandroid.jiraconnect.arch.rerository.rest.issue.IssueRestRepository;

public final class PermissionsInteractor_Factory implements Factory<PermissionsInteractor> {
  private final Provider<IssueRestRepository> restProvider;

  private final Provider<Permissions> permissionsProvider;

  public PermissionsInteractor_Factory(Provider<IssueRestRepository> restProvider,
      Provider<Permissions> permissionsProvider) {
    this.restProvider = restProvider;
    this.permissionsProvider = permissionsProvider;
  }

  @Override
  public PermissionsInteractor get() {
    return provideInstance(restProvider, permissionsProvider);
  }

  public static PermissionsInteractor provideInstance(
      Provider<IssueRestRepository> restProvider, Provider<Permissions> permissionsProvider) {
    // Construction must come before injection. Calling getPermissionsForIssue, or hasPermission
    // with a non-empty list, before both fields are assigned would hit a null field.
    PermissionsInteractor instance = new PermissionsInteractor();
    PermissionsInteractor_MembersInjector.injectRest(instance, restProvider.get());
    PermissionsInteractor_MembersInjector.injectPermissions(instance, permissionsProvider.get());
    return instance;
  }

  public static PermissionsInteractor_Factory create(Provider<IssueRestRepository> restProvider,
      Provider<Permissions> permissionsProvider) {
    return new PermissionsInteractor_Factory(restProvider, permissionsProvider);
  }

  public static PermissionsInteractor newPermissionsInteractor() {
    return new PermissionsInteractor();
  }
}
