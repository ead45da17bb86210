/*
 * Hands Dagger a stateless factory that builds AssetsIssuesMapper with no arguments. One shared
 * factory object is reused, and each get call returns a newly constructed mapper.
 */
package com.fenbenia.assets.repository.assets.mapper;

import dagger.internal.Factory;

public final class AssetsIssuesMapper_Factory implements Factory<AssetsIssuesMapper> {
  /**
   * Since there is nothing to configure, create always returns this one instance.
   */
  private static final AssetsIssuesMapper_Factory INSTANCE = new AssetsIssuesMapper_Factory();

  @Override
  public AssetsIssuesMapper get() {
    return provideInstance();
  }

  public static AssetsIssuesMapper provideInstance() {
    return new AssetsIssuesMapper();
  }

  public static AssetsIssuesMapper_Factory create() {
    return INSTANCE;
  }

  public static AssetsIssuesMapper newAssetsIssuesMapper() {
    return new AssetsIssuesMapper();
  }
}
