/*
 * Supplies MentionNodeMapper objects through Dagger's Factory contract, each built without
 * arguments.
 */
package com.fenbenia.adfkit.details.data.mapper.node;

import dagger.internal.Factory;

public final class MentionNodeMapper_Factory implements Factory<MentionNodeMapper> {
  private static final MentionNodeMapper_Factory INSTANCE = new MentionNodeMapper_Factory();

  @Override
  public MentionNodeMapper get() {
    return provideInstance();
  }

  public static MentionNodeMapper provideInstance() {
    return new MentionNodeMapper();
  }

  /**
   * Returns the one shared factory; reusing it works because it holds no fields.
   */
  public static MentionNodeMapper_Factory create() {
    return INSTANCE;
  }

  public static MentionNodeMapper newMentionNodeMapper() {
    return new MentionNodeMapper();
  }
}
