/*
 * Assembles a MarksMapperContainer from five mark mappers, AlignmentMarkMapper, EmptyMarkMapper,
 * LinkMarkMapper, SubSupMarkMapper and TextColorMarkMapper, each of which comes from its own
 * provider. create keeps the providers, and get passes them to provideInstance. That method
 * resolves them in that order and hands the results positionally to the container constructor.
 * newMarksMapperContainer builds the same container from mappers the caller already holds.
 */
package com.fenbenia.adfkit.details.data.mapper.mark;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MarksMapperContainer_Factory implements Factory<MarksMapperContainer> {
  /**
   * None of the five providers is called until get runs, so constructing this factory creates no
   * mappers.
   */
  private final Provider<AlignmentMarkMapper> alignmentMarkMapperProvider;

  private final Provider<EmptyMarkMapper> emptyMarkMapperProvider;

  private final Provider<LinkMarkMapper> linkMarkMapperProvider;

  private final Provider<SubSupMarkMapper> subSupMarkMapperProvider;

  private final Provider<TextColorMarkMapper> textColorMarkMapperProvider;

  public MarksMapperContainer_Factory(Provider<AlignmentMarkMapper> alignmentMarkMapperProvider,
      Provider<EmptyMarkMapper> emptyMarkMapperProvider,
      Provider<LinkMarkMapper> linkMarkMapperProvider,
      Provider<SubSupMarkMapper> subSupMarkMapperProvider,
      Provider<TextColorMarkMapper> textColorMarkMapperProvider) {
    this.alignmentMarkMapperProvider = alignmentMarkMapperProvider;
    this.emptyMarkMapperProvider = emptyMarkMapperProvider;
    this.linkMarkMapperProvider = linkMarkMapperProvider;
    this.subSupMarkMapperProvider = subSupMarkMapperProvider;
    this.textColorMarkMapperProvider = textColorMarkMapperProvider;
  }

  @Override
  public MarksMapperContainer get() {
    // Each call produces a distinct MarksMapperContainer; whether the mappers inside are new
    // objects depends on the providers passed in.
    return provideInstance(alignmentMarkMapperProvider, emptyMarkMapperProvider, linkMarkMapperProvider, subSupMarkMapperProvider, textColorMarkMapperProvider);
  }

  public static MarksMapperContainer provideInstance(
      Provider<AlignmentMarkMapper> alignmentMarkMapperProvider,
      Provider<EmptyMarkMapper> emptyMarkMapperProvider,
      Provider<LinkMarkMapper> linkMarkMapperProvider,
      Provider<SubSupMarkMapper> subSupMarkMapperProvider,
      Provider<TextColorMarkMapper> textColorMarkMapperProvider) {
    // If any provider throws, the later ones are skipped and no container is returned.
    return new MarksMapperContainer(alignmentMarkMapperProvider.get(), emptyMarkMapperProvider.get(), linkMarkMapperProvider.get(), subSupMarkMapperProvider.get(), textColorMarkMapperProvider.get());
  }

  public static MarksMapperContainer_Factory create(
      Provider<AlignmentMarkMapper> alignmentMarkMapperProvider,
      Provider<EmptyMarkMapper> emptyMarkMapperProvider,
      Provider<LinkMarkMapper> linkMarkMapperProvider,
      Provider<SubSupMarkMapper> subSupMarkMapperProvider,
      Provider<TextColorMarkMapper> textColorMarkMapperProvider) {
    return new MarksMapperContainer_Factory(alignmentMarkMapperProvider, emptyMarkMapperProvider, linkMarkMapperProvider, subSupMarkMapperProvider, textColorMarkMapperProvider);
  }

  public static MarksMapperContainer newMarksMapperContainer(
      AlignmentMarkMapper alignmentMarkMapper, EmptyMarkMapper emptyMarkMapper,
      LinkMarkMapper linkMarkMapper, SubSupMarkMapper subSupMarkMapper,
      TextColorMarkMapper textColorMarkMapper) {
    // Skips providers; the caller supplies all five mappers directly.
    return new MarksMapperContainer(alignmentMarkMapper, emptyMarkMapper, linkMarkMapper, subSupMarkMapper, textColorMarkMapper);
  }
}
