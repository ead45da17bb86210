/*
 * Gives Dagger a new CodeBlockNodeRenderer on each get() call. The renderer needs no dependencies,
 * so the factory is stateless and create() reuses one static instance.
 */
package com.fenbenia.adfkit.adfUI.renderer.node.topLevel;

import dagger.internal.Factory;

public final class CodeBlockNodeRenderer_Factory implements Factory<CodeBlockNodeRenderer> {
  private static final CodeBlockNodeRenderer_Factory INSTANCE = new CodeBlockNodeRenderer_Factory();

  @Override
  public CodeBlockNodeRenderer get() {
    return provideInstance();
  }

  public static CodeBlockNodeRenderer provideInstance() {
    return new CodeBlockNodeRenderer();
  }

  public static CodeBlockNodeRenderer_Factory create() {
    return INSTANCE;
  }

  public static CodeBlockNodeRenderer newCodeBlockNodeRenderer() {
    return new CodeBlockNodeRenderer();
  }
}
