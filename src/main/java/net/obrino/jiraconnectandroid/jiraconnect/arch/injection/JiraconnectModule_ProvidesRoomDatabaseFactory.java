/*
 * Supplies the AppDatabase. get() reads the Application from its provider and passes it to
 * JiraconnectModule.providesRoomDatabase, failing fast if that returns null. Calling get() on this
 * factory directly asks the module again on every call.
 */
package net.obrino.jiraconnectandroid.jiraconnect.arch.injection;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import net.obrino.jiraconnectandroid.jiraconnect.arch.tools.room.AppDatabase;

/**
 * Opens the Room database for the Application. The component keeps one instance through DoubleCheck.
 */
public final class JiraconnectModule_ProvidesRoomDatabaseFactory implements Factory<AppDatabase> {
  private final JiraconnectModule module;

  private final Provider<Application> applicationProvider;

  public JiraconnectModule_ProvidesRoomDatabaseFactory(JiraconnectModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public AppDatabase get() {
    return provideInstance(module, applicationProvider);
  }

  public static AppDatabase provideInstance(JiraconnectModule module, Provider<Application> applicationProvider) {
    return proxyProvidesRoomDatabase(module, applicationProvider.get());
  }

  public static JiraconnectModule_ProvidesRoomDatabaseFactory create(JiraconnectModule module, Provider<Application> applicationProvider) {
    return new JiraconnectModule_ProvidesRoomDatabaseFactory(module, applicationProvider);
  }

  public static AppDatabase proxyProvidesRoomDatabase(JiraconnectModule instance, Application application) {
    // A null from the module throws NullPointerException with the message below, so callers never
    // receive a null database.
    return Preconditions.checkNotNull(
        instance.providesRoomDatabase(application),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
