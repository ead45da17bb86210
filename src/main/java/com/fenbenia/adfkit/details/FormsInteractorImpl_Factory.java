/*
 * Builds FormsInteractorImpl from a forms repository, a Moshi instance and a forms mapper. The
 * factory keeps the three providers, and get delegates to the static provideInstance, which pulls
 * one value from each provider and calls the constructor. create is the static way to build the
 * factory. newFormsInteractorImpl builds the interactor from ready values with no providers
 * involved.
 */
package com.fenbenia.adfkit.details;

import com.fenbenia.adfkit.details.data.FormsMapper;
import com.fenbenia.adfkit.details.data.FormsRepository;
import com.squareup.moshi.Moshi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FormsInteractorImpl_Factory implements Factory<FormsInteractorImpl> {
  private final Provider<FormsRepository> formsRepositoryProvider;

  private final Provider<Moshi> moshiProvider;

  private final Provider<FormsMapper> formsMapperProvider;

  public FormsInteractorImpl_Factory(Provider<FormsRepository> formsRepositoryProvider,
      Provider<Moshi> moshiProvider, Provider<FormsMapper> formsMapperProvider) {
    this.formsRepositoryProvider = formsRepositoryProvider;
    this.moshiProvider = moshiProvider;
    this.formsMapperProvider = formsMapperProvider;
  }

  @Override
  public FormsInteractorImpl get() {
    // Nothing is cached here: each get asks all three providers again and constructs a fresh
    // FormsInteractorImpl, so any sharing of one instance has to come from outside this class.
    return provideInstance(formsRepositoryProvider, moshiProvider, formsMapperProvider);
  }

  public static FormsInteractorImpl provideInstance(
      Provider<FormsRepository> formsRepositoryProvider, Provider<Moshi> moshiProvider,
      Provider<FormsMapper> formsMapperProvider) {
    // Java evaluates these arguments left to right, so the repository is asked for first and the
    // mapper last; a failure in an earlier provider means the later ones are never asked.
    return new FormsInteractorImpl(formsRepositoryProvider.get(), moshiProvider.get(), formsMapperProvider.get());
  }

  public static FormsInteractorImpl_Factory create(
      Provider<FormsRepository> formsRepositoryProvider, Provider<Moshi> moshiProvider,
      Provider<FormsMapper> formsMapperProvider) {
    return new FormsInteractorImpl_Factory(formsRepositoryProvider, moshiProvider, formsMapperProvider);
  }

  public static FormsInteractorImpl newFormsInteractorImpl(FormsRepository formsRepository,
      Moshi moshi, FormsMapper formsMapper) {
    return new FormsInteractorImpl(formsRepository, moshi, formsMapper);
  }
}
