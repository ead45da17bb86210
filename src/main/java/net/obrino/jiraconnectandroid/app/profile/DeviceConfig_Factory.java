/*
 * Dagger factory for DeviceConfig. get and provideInstance pull a Context from the provider and
 * build a new DeviceConfig on every call, with no caching. create wraps a provider into a factory,
 * and newDeviceConfig builds directly from a given Context.
 */
package net.obrino.jiraconnectandroid.app.profile;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeviceConfig_Factory implements Factory<DeviceConfig> {
  private final Provider<Context> contextProvider;

  public DeviceConfig_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public DeviceConfig get() {
    return provideInstance(contextProvider);
  }

  public static DeviceConfig provideInstance(Provider<Context> contextProvider) {
    return new DeviceConfig(contextProvider.get());
  }

  public static DeviceConfig_Factory create(Provider<Context> contextProvider) {
    return new DeviceConfig_Factory(contextProvider);
  }

  public static DeviceConfig newDeviceConfig(Context context) {
    return new DeviceConfig(context);
  }
}
