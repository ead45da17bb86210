/*
 * Builds ParagraphNodeMapper objects for Dagger, passing each a MarksMapperContainer fetched from
 * a held Provider. get() forwards to the static provideInstance, while newParagraphNodeMapper
 * accepts a container already in hand.
 */
package com.fenbenia.adfkit.details.data.mapper.node;

import com.fenbenia.adfkit.details.data.mapper.mark.MarksMapperContainer;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ParagraphNodeMapper_Factory implements Factory<ParagraphNodeMapper> {
  /**
   * Keeps the Provider rather than a container, so resolution happens on each get() call instead
   * of when create() builds the factory.
   */
  private final Provider<MarksMapperContainer> marksMapperContainerProvider;

  public ParagraphNodeMapper_Factory(
      Provider<MarksMapperContainer> marksMapperContainerProvider) {
    this.marksMapperContainerProvider = marksMapperContainerProvider;
  }

  @Override
  public ParagraphNodeMapper get() {
    return provideInstance(marksMapperContainerProvider);
  }

  public static ParagraphNodeMapper provideInstance(
      Provider<MarksMapperContainer> marksMapperContainerProvider) {
    // One provider lookup happens for each mapper built.
    return new ParagraphNodeMapper(marksMapperContainerProvider.get());
  }

  public static ParagraphNodeMapper_Factory create(
      Provider<MarksMapperContainer> marksMapperContainerProvider) {
    return new ParagraphNodeMapper_Factory(marksMapperContainerProvider);
  }

  public static ParagraphNodeMapper newParagraphNodeMapper(
      MarksMapperContainer marksMapperContainer) {
    return new ParagraphNodeMapper(marksMapperContainer);
  }
}
