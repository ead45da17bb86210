/*
 * Builds a Renderer from a BooleanPreferenceRenderer and a ThemePreferenceRenderer. On each get,
 * provideInstance fetches both from their providers and passes them, boolean first, to the
 * Renderer constructor, so every call yields a new Renderer. newRenderer builds one from two
 * renderers the caller already holds.
 */
package net.obrino.jiraconnectandroid.profile.debug.preference;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class Renderer_Factory implements Factory<Renderer> {
  private final Provider<BooleanPreferenceRenderer> booleanPreferenceRendererProvider;

  private final Provider<ThemePreferenceRenderer> themePreferenceRendererProvider;

  public Renderer_Factory(Provider<BooleanPreferenceRenderer> booleanPreferenceRendererProvider,
      Provider<ThemePreferenceRenderer> themePreferenceRendererProvider) {
    this.booleanPreferenceRendererProvider = booleanPreferenceRendererProvider;
    this.themePreferenceRendererProvider = themePreferenceRendererProvider;
  }

  @Override
  public Renderer get() {
    return provideInstance(booleanPreferenceRendererProvider, themePreferenceRendererProvider);
  }

  public static Renderer provideInstance(
      Provider<BooleanPreferenceRenderer> booleanPreferenceRendererProvider,
      Provider<ThemePreferenceRenderer> themePreferenceRendererProvider) {
    // Both providers are asked at every call; when they return new objects, as the get methods of
    // BooleanPreferenceRenderer_Factory and ThemePreferenceRenderer_Factory do, each Renderer gets
    // its own pair.
    return new Renderer(booleanPreferenceRendererProvider.get(), themePreferenceRendererProvider.get());
  }

  /**
   * Unlike the stateless renderer factories, which share one INSTANCE, this returns a new factory
   * on every call because it holds providers.
   */
  public static Renderer_Factory create(
      Provider<BooleanPreferenceRenderer> booleanPreferenceRendererProvider,
      Provider<ThemePreferenceRenderer> themePreferenceRendererProvider) {
    return new Renderer_Factory(booleanPreferenceRendererProvider, themePreferenceRendererProvider);
  }

  public static Renderer newRenderer(
      BooleanPreferenceRenderer booleanPreferenceRenderer,
      ThemePreferenceRenderer themePreferenceRenderer) {
    return new Renderer(booleanPreferenceRenderer, themePreferenceRenderer);
  }
}
