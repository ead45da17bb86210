/*
 * Hands Dagger a freshly built StatusNodeSpanderer on each get() call through provideInstance(),
 * with no dependencies to resolve.
 */
package com.fenbenia.adfkit.adfUI.renderer.node.inline;

import dagger.internal.Factory;

public final class StatusNodeSpanderer_Factory implements Factory<StatusNodeSpanderer> {
  private static final StatusNodeSpanderer_Factory INSTANCE = new StatusNodeSpanderer_Factory();

  @Override
  public StatusNodeSpanderer get() {
    return provideInstance();
  }

  public static StatusNodeSpanderer provideInstance() {
    return new StatusNodeSpanderer();
  }

  public static StatusNodeSpanderer_Factory create() {
    // Returns the single static factory instead of allocating one per binding, since it carries no
    // state.
    return INSTANCE;
  }

  public static StatusNodeSpanderer newStatusNodeSpanderer() {
    return new StatusNodeSpanderer();
  }
}
