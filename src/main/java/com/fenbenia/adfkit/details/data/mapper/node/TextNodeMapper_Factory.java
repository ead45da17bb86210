/*
 * Builds TextNodeMapper objects for Dagger, each handed a MarksMapperContainer obtained from a
 * stored Provider. get() goes through the static provideInstance, and newTextNodeMapper takes a
 * container the caller already has.
 */
package com.fenbenia.adfkit.details.data.mapper.node;

import com.fenbenia.adfkit.details.data.mapper.mark.MarksMapperContainer;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TextNodeMapper_Factory implements Factory<TextNodeMapper> {
  /**
   * Kept as a Provider so the container is looked up on each get(), not when the factory is
   * created.
   */
  private final Provider<MarksMapperContainer> marksMapperContainerProvider;

  public TextNodeMapper_Factory(
      Provider<MarksMapperContainer> marksMapperContainerProvider) {
    this.marksMapperContainerProvider = marksMapperContainerProvider;
  }

  @Override
  public TextNodeMapper get() {
    return provideInstance(marksMapperContainerProvider);
  }

  public static TextNodeMapper provideInstance(
      Provider<MarksMapperContainer> marksMapperContainerProvider) {
    // Provider.get() runs once for every mapper built.
    return new TextNodeMapper(marksMapperContainerProvider.get());
  }

  public static TextNodeMapper_Factory create(
      Provider<MarksMapperContainer> marksMapperContainerProvider) {
    return new TextNodeMapper_Factory(marksMapperContainerProvider);
  }

  public static TextNodeMapper newTextNodeMapper(MarksMapperContainer marksMapperContainer) {
    return new TextNodeMapper(marksMapperContainer);
  }
}
