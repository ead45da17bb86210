/*
 * Dagger factory that builds MoshiAdapterHelper from a Moshi provider, either lazily through get()
 * or directly through the static helpers.
 */
package net.obrino.jiraconnectandroid.utils;

import com.squareup.moshi.Moshi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MoshiAdapterHelper_Factory implements Factory<MoshiAdapterHelper> {
  private final Provider<Moshi> moshiProvider;

  public MoshiAdapterHelper_Factory(Provider<Moshi> moshiProvider) {
    this.moshiProvider = moshiProvider;
  }

  @Override
  public MoshiAdapterHelper get() {
    // Calls the provider on each get(), so every call returns a new MoshiAdapterHelper.
    return provideInstance(moshiProvider);
  }

  public static MoshiAdapterHelper provideInstance(Provider<Moshi> moshiProvider) {
    return new MoshiAdapterHelper(moshiProvider.get());
  }

  public static MoshiAdapterHelper_Factory create(Provider<Moshi> moshiProvider) {
    return new MoshiAdapterHelper_Factory(moshiProvider);
  }

  /**
   * Bypasses the provider and wraps an already obtained Moshi instance.
   */
  public static MoshiAdapterHelper newMoshiAdapterHelper(Moshi moshi) {
    return new MoshiAdapterHelper(moshi);
  }
}
