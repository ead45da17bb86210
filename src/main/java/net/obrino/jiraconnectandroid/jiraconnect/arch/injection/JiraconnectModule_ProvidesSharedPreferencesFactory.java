/*
 * Supplies SharedPreferences to Dagger by taking the Application from its provider and passing it
 * to JiraconnectModule.providesSharedPreferences. get() goes through provideInstance to the proxy,
 * which makes a null result fail with the @Provides message.
 */
package net.obrino.jiraconnectandroid.jiraconnect.arch.injection;

import android.app.Application;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class JiraconnectModule_ProvidesSharedPreferencesFactory
    implements Factory<SharedPreferences> {
  private final JiraconnectModule module;

  /**
   * The Application is read from this provider on each get(), so the preferences are built lazily
   * and not at construction.
   */
  private final Provider<Application> applicationProvider;

  public JiraconnectModule_ProvidesSharedPreferencesFactory(JiraconnectModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public SharedPreferences get() {
    return provideInstance(module, applicationProvider);
  }

  public static SharedPreferences provideInstance(JiraconnectModule module,
      Provider<Application> applicationProvider) {
    return proxyProvidesSharedPreferences(module, applicationProvider.get());
  }

  public static JiraconnectModule_ProvidesSharedPreferencesFactory create(
      JiraconnectModule module, Provider<Application> applicationProvider) {
    return new JiraconnectModule_ProvidesSharedPreferencesFactory(module, applicationProvider);
  }

  /**
   * Takes a ready Application and bypasses the provider; the module's result is null-checked
   * before it is returned.
   */
  public static SharedPreferences proxyProvidesSharedPreferences(JiraconnectModule instance,
      Application application) {
    return Preconditions.checkNotNull(
        instance.providesSharedPreferences(application),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
