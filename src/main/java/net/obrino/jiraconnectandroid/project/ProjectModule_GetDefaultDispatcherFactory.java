/*
 * Supplies the CoroutineDispatcher that ProjectModule.getDefaultDispatcher returns. get passes
 * through provideInstance to proxyGetDefaultDispatcher, which calls the module method and checks
 * the result.
 */
package net.obrino.jiraconnectandroid.project;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlinx.coroutines.CoroutineDispatcher;

public final class ProjectModule_GetDefaultDispatcherFactory implements Factory<CoroutineDispatcher> {
  private final ProjectModule module;

  public ProjectModule_GetDefaultDispatcherFactory(ProjectModule module) {
    this.module = module;
  }

  @Override
  public CoroutineDispatcher get() {
    return provideInstance(module);
  }

  public static CoroutineDispatcher provideInstance(ProjectModule module) {
    return proxyGetDefaultDispatcher(module);
  }

  public static ProjectModule_GetDefaultDispatcherFactory create(ProjectModule module) {
    return new ProjectModule_GetDefaultDispatcherFactory(module);
  }

  public static CoroutineDispatcher proxyGetDefaultDispatcher(ProjectModule instance) {
    // Preconditions.checkNotNull throws a NullPointerException with this message if the module
    // returns null, so a null dispatcher never reaches an injection site.
    return Preconditions.checkNotNull(instance.getDefaultDispatcher(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
