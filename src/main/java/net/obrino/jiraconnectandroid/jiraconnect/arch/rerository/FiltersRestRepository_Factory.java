/*
 * Dagger Factory for FiltersRestRepository. Each get() resolves the provider again and builds a
 * new repository around the returned Observable of RestWrapper, which is passed in as-is and not
 * subscribed here. newFiltersRestRepository takes an Observable that has already been resolved.
 */
package net.obrino.jiraconnectandroid.jiraconnect.arch.rerository;

import dagger.internal.Factory;

import io.reactivex.Observable;

import javax.inject.Provider;

import net.obrino.jiraconnectandroid.jiraconnect.arch.rerository.rest.util.RestWrapper;

public final class FiltersRestRepository_Factory implements Factory<FiltersRestRepository> {
  private final Provider<Observable<RestWrapper>> restProvider;

  public FiltersRestRepository_Factory(Provider<Observable<RestWrapper>> restProvider) {
    this.restProvider = restProvider;
  }

  @Override
  public FiltersRestRepository get() {
    return provideInstance(restProvider);
  }

  public static FiltersRestRepository provideInstance(
      Provider<Observable<RestWrapper>> restProvider) {
    return new FiltersRestRepository(restProvider.get());
  }

  public static FiltersRestRepository_Factory create(
      Provider<Observable<RestWrapper>> restProvider) {
    return new FiltersRestRepository_Factory(restProvider);
  }

  public static FiltersRestRepository newFiltersRestRepository(Observable<RestWrapper> rest) {
    return new FiltersRestRepository(rest);
  }
}
