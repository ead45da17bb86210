/*
 * Supplies IconIssueFieldRenderer.Factory instances, which need no dependencies. create always
 * hands out the one shared provider, while get, provideInstance and newFactory each construct a
 * new Factory on every call, so any reuse of a single Factory has to come from the caller.
 */
package net.obrino.jiraconnectandroid.issue.fields.composeRenderer;

import dagger.internal.Factory;

public final class IconIssueFieldRenderer_Factory_Factory implements Factory<IconIssueFieldRenderer.Factory> {
  private static final IconIssueFieldRenderer_Factory_Factory INSTANCE = new IconIssueFieldRenderer_Factory_Factory();

  @Override
  public IconIssueFieldRenderer.Factory get() {
    return provideInstance();
  }

  public static IconIssueFieldRenderer.Factory provideInstance() {
    return new IconIssueFieldRenderer.Factory();
  }

  public static IconIssueFieldRenderer_Factory_Factory create() {
    return INSTANCE;
  }

  public static IconIssueFieldRenderer.Factory newFactory() {
    return new IconIssueFieldRenderer.Factory();
  }
}
