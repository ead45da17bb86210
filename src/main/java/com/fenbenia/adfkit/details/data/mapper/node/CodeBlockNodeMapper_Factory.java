/*
 * Hands out CodeBlockNodeMapper objects via Dagger's Factory contract. The mapper needs no
 * dependencies, so the factory keeps no state beyond one shared copy of itself.
 */
package com.fenbenia.adfkit.details.data.mapper.node;

import dagger.internal.Factory;

public final class CodeBlockNodeMapper_Factory implements Factory<CodeBlockNodeMapper> {
  private static final CodeBlockNodeMapper_Factory INSTANCE = new CodeBlockNodeMapper_Factory();

  /**
   * get() returns a fresh mapper on every call; no mapper is cached.
   */
  @Override
  public CodeBlockNodeMapper get() {
    return provideInstance();
  }

  public static CodeBlockNodeMapper provideInstance() {
    return new CodeBlockNodeMapper();
  }

  public static CodeBlockNodeMapper_Factory create() {
    return INSTANCE;
  }

  public static CodeBlockNodeMapper newCodeBlockNodeMapper() {
    return new CodeBlockNodeMapper();
  }
}
