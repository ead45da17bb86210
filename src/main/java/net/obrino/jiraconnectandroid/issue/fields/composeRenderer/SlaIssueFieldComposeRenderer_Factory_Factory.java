/*
 * Supplies SlaIssueFieldComposeRenderer.Factory, which takes no dependencies. create returns a
 * single shared provider instance, yet get, provideInstance and newFactory each build a new
 * Factory on every call rather than reusing one.
 */
package net.obrino.jiraconnectandroid.issue.fields.composeRenderer;

import dagger.internal.Factory;

public final class SlaIssueFieldComposeRenderer_Factory_Factory implements Factory<SlaIssueFieldComposeRenderer.Factory> {
  /**
   * Shared by every create call; the holder has no fields, so one instance serves all callers.
   */
  private static final SlaIssueFieldComposeRenderer_Factory_Factory INSTANCE = new SlaIssueFieldComposeRenderer_Factory_Factory();

  @Override
  public SlaIssueFieldComposeRenderer.Factory get() {
    return provideInstance();
  }

  public static SlaIssueFieldComposeRenderer.Factory provideInstance() {
    return new SlaIssueFieldComposeRenderer.Factory();
  }

  public static SlaIssueFieldComposeRenderer_Factory_Factory create() {
    return INSTANCE;
  }

  public static SlaIssueFieldComposeRenderer.Factory newFactory() {
    return new SlaIssueFieldComposeRenderer.Factory();
  }
}
