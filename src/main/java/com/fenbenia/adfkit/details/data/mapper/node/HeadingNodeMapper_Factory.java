/*
 * Builds HeadingNodeMapper objects for Dagger, each given a MarksMapperContainer pulled from a
 * held Provider. get() routes through the static provideInstance, and newHeadingNodeMapper takes a
 * container the caller already has.
 */
package com.fenbenia.adfkit.details.data.mapper.node;

import com.fenbenia.adfkit.details.data.mapper.mark.MarksMapperContainer;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HeadingNodeMapper_Factory implements Factory<HeadingNodeMapper> {
  /**
   * Stored as a Provider so that the container is resolved on each get(), not when the factory is
   * made.
   */
  private final Provider<MarksMapperContainer> marksMapperContainerProvider;

  public HeadingNodeMapper_Factory(
      Provider<MarksMapperContainer> marksMapperContainerProvider) {
    this.marksMapperContainerProvider = marksMapperContainerProvider;
  }

  @Override
  public HeadingNodeMapper get() {
    return provideInstance(marksMapperContainerProvider);
  }

  public static HeadingNodeMapper provideInstance(
      Provider<MarksMapperContainer> marksMapperContainerProvider) {
    // The provider is asked once for every mapper built here.
    return new HeadingNodeMapper(marksMapperContainerProvider.get());
  }

  public static HeadingNodeMapper_Factory create(
      Provider<MarksMapperContainer> marksMapperContainerProvider) {
    return new HeadingNodeMapper_Factory(marksMapperContainerProvider);
  }

  /**
   * Bypasses the provider entirely; the caller supplies the container.
   */
  public static HeadingNodeMapper newHeadingNodeMapper(MarksMapperContainer marksMapperContainer) {
    return new HeadingNodeMapper(marksMapperContainer);
  }
}
