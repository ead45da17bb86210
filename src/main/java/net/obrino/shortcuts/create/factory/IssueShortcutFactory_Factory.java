/*
 * Makes IssueShortcutFactory objects with no dependencies, so a single static INSTANCE of this
 * Factory serves every create call.
 */
package net.obrino.shortcuts.create.factory;

import dagger.internal.Factory;

public final class IssueShortcutFactory_Factory implements Factory<IssueShortcutFactory> {
  private static final IssueShortcutFactory_Factory INSTANCE = new IssueShortcutFactory_Factory();

  @Override
  public IssueShortcutFactory get() {
    return provideInstance();
  }

  public static IssueShortcutFactory provideInstance() {
    // A fresh IssueShortcutFactory per call; the shared wrapper keeps no product.
    return new IssueShortcutFactory();
  }

  public static IssueShortcutFactory_Factory create() {
    return INSTANCE;
  }

  public static IssueShortcutFactory newIssueShortcutFactory() {
    return new IssueShortcutFactory();
  }
}
