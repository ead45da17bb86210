/*
 * Builds TextNodeSpanderer objects that need a MarkSpandererFactory. The factory keeps a Provider
 * for that dependency and asks it for a value only when get() is called. Each spanderer therefore
 * receives whatever the provider yields at that moment.
 */
package com.fenbenia.adfkit.adfUI.renderer.node.inline;

import com.fenbenia.adfkit.adfUI.renderer.mark.MarkSpandererFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TextNodeSpanderer_Factory implements Factory<TextNodeSpanderer> {
  private final Provider<MarkSpandererFactory> factoryProvider;

  public TextNodeSpanderer_Factory(Provider<MarkSpandererFactory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  @Override
  public TextNodeSpanderer get() {
    return provideInstance(factoryProvider);
  }

  public static TextNodeSpanderer provideInstance(Provider<MarkSpandererFactory> factoryProvider) {
    // The dependency is resolved here, when a spanderer is constructed, not when the factory
    // itself is built.
    return new TextNodeSpanderer(factoryProvider.get());
  }

  public static TextNodeSpanderer_Factory create(Provider<MarkSpandererFactory> factoryProvider) {
    return new TextNodeSpanderer_Factory(factoryProvider);
  }

  public static TextNodeSpanderer newTextNodeSpanderer(MarkSpandererFactory factory) {
    return new TextNodeSpanderer(factory);
  }
}
