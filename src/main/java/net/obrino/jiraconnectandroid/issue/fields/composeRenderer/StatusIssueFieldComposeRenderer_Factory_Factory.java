/*
 * Supplies StatusIssueFieldComposeRenderer.Factory, which needs one FieldRenderer. The holder
 * keeps a FieldRenderer provider and resolves it anew on each get, so every Factory receives
 * whatever that provider returns at that moment. newFactory takes an already resolved renderer
 * instead.
 */
package net.obrino.jiraconnectandroid.issue.fields.composeRenderer;

import dagger.internal.Factory;

import javax.inject.Provider;

import net.obrino.jiraconnectandroid.issue.search.renderer.FieldRenderer;

public final class StatusIssueFieldComposeRenderer_Factory_Factory implements Factory<StatusIssueFieldComposeRenderer.Factory> {
  private final Provider<FieldRenderer> rendererProvider;

  public StatusIssueFieldComposeRenderer_Factory_Factory(Provider<FieldRenderer> rendererProvider) {
    this.rendererProvider = rendererProvider;
  }

  @Override
  public StatusIssueFieldComposeRenderer.Factory get() {
    return provideInstance(rendererProvider);
  }

  public static StatusIssueFieldComposeRenderer.Factory provideInstance(
      Provider<FieldRenderer> rendererProvider) {
    // One provider lookup per call; the renderer goes unchanged into the new Factory.
    return new StatusIssueFieldComposeRenderer.Factory(rendererProvider.get());
  }

  /**
   * Returns a new holder each time, because each holder is tied to the provider it is given.
   */
  public static StatusIssueFieldComposeRenderer_Factory_Factory create(
      Provider<FieldRenderer> rendererProvider) {
    return new StatusIssueFieldComposeRenderer_Factory_Factory(rendererProvider);
  }

  public static StatusIssueFieldComposeRenderer.Factory newFactory(FieldRenderer renderer) {
    return new StatusIssueFieldComposeRenderer.Factory(renderer);
  }
}
