/*
 * Builds FormsMapper, whose only dependency is an AdfNodesMapper. get and provideInstance take one
 * AdfNodesMapper from the provider on each call and construct a new FormsMapper. newFormsMapper
 * does the same from a ready value, and create wraps a provider.
 */
package com.fenbenia.adfkit.details.data;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FormsMapper_Factory implements Factory<FormsMapper> {
  private final Provider<AdfNodesMapper> adfNodesMapperProvider;

  public FormsMapper_Factory(Provider<AdfNodesMapper> adfNodesMapperProvider) {
    this.adfNodesMapperProvider = adfNodesMapperProvider;
  }

  @Override
  public FormsMapper get() {
    return provideInstance(adfNodesMapperProvider);
  }

  public static FormsMapper provideInstance(Provider<AdfNodesMapper> adfNodesMapperProvider) {
    // Each call asks the provider again. If that provider builds a fresh AdfNodesMapper each time,
    // every FormsMapper pays for constructing all twenty-six node mappers.
    return new FormsMapper(adfNodesMapperProvider.get());
  }

  public static FormsMapper_Factory create(Provider<AdfNodesMapper> adfNodesMapperProvider) {
    return new FormsMapper_Factory(adfNodesMapperProvider);
  }

  public static FormsMapper newFormsMapper(AdfNodesMapper adfNodesMapper) {
    return new FormsMapper(adfNodesMapper);
  }
}
