/*
 * Supplies the AgileComponentsFactory returned by AgileModule.providesAgileFragmentsFactory. That
 * method takes no arguments, so this factory holds only the module and no providers. get(),
 * provideInstance and the proxy method form a straight chain to that module call.
 */
package net.obrino.jiraconnectandroid.agile;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import net.obrino.jiraconnectandroid.core.xmlUi.components.AgileComponentsFactory;

public final class AgileModule_ProvidesAgileFragmentsFactoryFactory implements Factory<AgileComponentsFactory> {
  private final AgileModule module;

  public AgileModule_ProvidesAgileFragmentsFactoryFactory(AgileModule module) {
    this.module = module;
  }

  @Override
  public AgileComponentsFactory get() {
    return provideInstance(module);
  }

  public static AgileComponentsFactory provideInstance(AgileModule module) {
    return proxyProvidesAgileFragmentsFactory(module);
  }

  public static AgileModule_ProvidesAgileFragmentsFactoryFactory create(AgileModule module) {
    return new AgileModule_ProvidesAgileFragmentsFactoryFactory(module);
  }

  public static AgileComponentsFactory proxyProvidesAgileFragmentsFactory(AgileModule instance) {
    // Calls the module on every request and throws a NullPointerException with this message if it
    // returns null.
    return Preconditions.checkNotNull(instance.providesAgileFragmentsFactory(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
