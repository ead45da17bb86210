/*
 * Dagger factory for LoginRestRepository with no dependencies of its own: get() calls the module's
 * no-argument providesLoginRestRepository through the static helpers. This class keeps nothing
 * between calls, so any reuse comes from the module or the graph's scoping.
 */
package net.obrino.jiraconnectandroid.jiraconnect.arch.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import net.obrino.jiraconnectandroid.jiraconnect.arch.rerository.rest.LoginRestRepository;

/**
 * Asks the module for a new LoginRestRepository on every get().
 */
public final class JiraconnectModule_ProvidesLoginRestRepositoryFactory implements Factory<LoginRestRepository> {
  private final JiraconnectModule module;

  public JiraconnectModule_ProvidesLoginRestRepositoryFactory(JiraconnectModule module) {
    this.module = module;
  }

  @Override
  public LoginRestRepository get() {
    return provideInstance(module);
  }

  public static LoginRestRepository provideInstance(JiraconnectModule module) {
    return proxyProvidesLoginRestRepository(module);
  }

  public static JiraconnectModule_ProvidesLoginRestRepositoryFactory create(JiraconnectModule module) {
    return new JiraconnectModule_ProvidesLoginRestRepositoryFactory(module);
  }

  /**
   * Calls the module with no arguments and turns a null result into a NullPointerException with
   * the message below.
   */
  public static LoginRestRepository proxyProvidesLoginRestRepository(JiraconnectModule instance) {
    return Preconditions.checkNotNull(
        instance.providesLoginRestRepository(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
