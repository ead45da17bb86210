/*
 * Gives Dagger a fresh RuleNodeRenderer on each get() call. The renderer takes no dependencies, so
 * create() shares one static factory instance.
 */
package com.fenbenia.adfkit.adfUI.renderer.node.topLevel;

import dagger.internal.Factory;

public final class RuleNodeRenderer_Factory implements Factory<RuleNodeRenderer> {
  private static final RuleNodeRenderer_Factory INSTANCE = new RuleNodeRenderer_Factory();

  @Override
  public RuleNodeRenderer get() {
    return provideInstance();
  }

  public static RuleNodeRenderer provideInstance() {
    return new RuleNodeRenderer();
  }

  public static RuleNodeRenderer_Factory create() {
    return INSTANCE;
  }

  public static RuleNodeRenderer newRuleNodeRenderer() {
    return new RuleNodeRenderer();
  }
}
