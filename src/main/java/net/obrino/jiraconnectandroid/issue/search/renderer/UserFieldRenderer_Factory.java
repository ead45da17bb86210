/*
 * Supplies UserFieldRenderer objects through Dagger's Factory interface, and get(),
 * provideInstance() and newUserFieldRenderer() each build a new renderer without dependencies.
 */
package net.obrino.jiraconnectandroid.issue.search.renderer;

import dagger.internal.Factory;

public final class UserFieldRenderer_Factory implements Factory<UserFieldRenderer> {
  /**
   * Holds no state, so a single shared object is enough for create().
   */
  private static final UserFieldRenderer_Factory INSTANCE = new UserFieldRenderer_Factory();

  @Override
  public UserFieldRenderer get() {
    return provideInstance();
  }

  public static UserFieldRenderer provideInstance() {
    return new UserFieldRenderer();
  }

  public static UserFieldRenderer_Factory create() {
    return INSTANCE;
  }

  public static UserFieldRenderer newUserFieldRenderer() {
    return new UserFieldRenderer();
  }
}
