/*
 * Supplies StringIssueFieldRenderer.Factory, which depends on one FieldRenderer. get resolves the
 * stored provider on each call and wraps the result in a new Factory, so whether the renderer is
 * shared rests with the provider. create pairs a fresh holder with each provider, and newFactory
 * skips the provider for a renderer already in hand.
 */
package net.obrino.jiraconnectandroid.issue.fields.composeRenderer;

import dagger.internal.Factory;

import javax.inject.Provider;

import net.obrino.jiraconnectandroid.issue.search.renderer.FieldRenderer;

public final class StringIssueFieldRenderer_Factory_Factory implements Factory<StringIssueFieldRenderer.Factory> {
  private final Provider<FieldRenderer> rendererProvider;

  public StringIssueFieldRenderer_Factory_Factory(Provider<FieldRenderer> rendererProvider) {
    this.rendererProvider = rendererProvider;
  }

  @Override
  public StringIssueFieldRenderer.Factory get() {
    return provideInstance(rendererProvider);
  }

  public static StringIssueFieldRenderer.Factory provideInstance(
      Provider<FieldRenderer> rendererProvider) {
    // Calls the provider once here, passing its result straight to the Factory constructor.
    return new StringIssueFieldRenderer.Factory(rendererProvider.get());
  }

  public static StringIssueFieldRenderer_Factory_Factory create(
      Provider<FieldRenderer> rendererProvider) {
    return new StringIssueFieldRenderer_Factory_Factory(rendererProvider);
  }

  /**
   * For callers whose FieldRenderer is already resolved; no provider is consulted.
   */
  public static StringIssueFieldRenderer.Factory newFactory(FieldRenderer renderer) {
    return new StringIssueFieldRenderer.Factory(renderer);
  }
}
