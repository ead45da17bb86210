/*
 * Dagger factory for DashboardFragmentFactory: get() obtains a DashboardsFragmentFactoryImpl from
 * its Provider and hands it to the module's providesDashboardsFragmentFactory. The static
 * provideInstance and proxy methods repeat that path without a factory object, and create() builds
 * the factory from a module and a Provider. Nothing is stored apart from those two fields, so
 * every get() goes through the Provider and the module again.
 */
package net.obrino.jiraconnectandroid.jiraconnect.arch.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import net.obrino.jiraconnectandroid.core.trash.DashboardFragmentFactory;
import net.obrino.jiraconnectandroid.jiraconnect.view.DashboardsFragmentFactoryImpl;

/**
 * Binds DashboardsFragmentFactoryImpl under its interface.
 */
public final class JiraconnectModule_ProvidesDashboardsFragmentFactoryFactory implements Factory<DashboardFragmentFactory> {
  private final JiraconnectModule module;

  /**
   * Asked for a value once on each get(); whether that is always the same object depends on the
   * graph's scoping.
   */
  private final Provider<DashboardsFragmentFactoryImpl> dashboardsFragmentFactoryImplProvider;

  public JiraconnectModule_ProvidesDashboardsFragmentFactoryFactory(JiraconnectModule module, Provider<DashboardsFragmentFactoryImpl> dashboardsFragmentFactoryImplProvider) {
    this.module = module;
    this.dashboardsFragmentFactoryImplProvider = dashboardsFragmentFactoryImplProvider;
  }

  @Override
  public DashboardFragmentFactory get() {
    return provideInstance(module, dashboardsFragmentFactoryImplProvider);
  }

  public static DashboardFragmentFactory provideInstance(JiraconnectModule module, Provider<DashboardsFragmentFactoryImpl> dashboardsFragmentFactoryImplProvider) {
    return proxyProvidesDashboardsFragmentFactory(module, dashboardsFragmentFactoryImplProvider.get());
  }

  public static JiraconnectModule_ProvidesDashboardsFragmentFactoryFactory create(JiraconnectModule module, Provider<DashboardsFragmentFactoryImpl> dashboardsFragmentFactoryImplProvider) {
    return new JiraconnectModule_ProvidesDashboardsFragmentFactoryFactory(module, dashboardsFragmentFactoryImplProvider);
  }

  /**
   * Guards the result: if the module returns null, this throws a NullPointerException with the
   * message below instead of returning it.
   */
  public static DashboardFragmentFactory proxyProvidesDashboardsFragmentFactory(JiraconnectModule instance, DashboardsFragmentFactoryImpl dashboardsFragmentFactoryImpl) {
    return Preconditions.checkNotNull(
        instance.providesDashboardsFragmentFactory(dashboardsFragmentFactoryImpl),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
