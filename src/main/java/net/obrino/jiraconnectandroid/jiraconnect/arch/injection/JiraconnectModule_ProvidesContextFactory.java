/*
 * Dagger factory for the Context binding: get() takes the Application from its Provider and passes
 * it to the module's providesContext, which returns the Context. The static provideInstance and
 * proxy methods run the same path without an instance.
 */
package net.obrino.jiraconnectandroid.jiraconnect.arch.injection;

import android.app.Application;
import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies the Application as the Context of the graph.
 */
public final class JiraconnectModule_ProvidesContextFactory implements Factory<Context> {
  private final JiraconnectModule module;

  private final Provider<Application> applicationProvider;

  public JiraconnectModule_ProvidesContextFactory(JiraconnectModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public Context get() {
    return provideInstance(module, applicationProvider);
  }

  public static Context provideInstance(JiraconnectModule module, Provider<Application> applicationProvider) {
    return proxyProvidesContext(module, applicationProvider.get());
  }

  public static JiraconnectModule_ProvidesContextFactory create(JiraconnectModule module, Provider<Application> applicationProvider) {
    return new JiraconnectModule_ProvidesContextFactory(module, applicationProvider);
  }

  /**
   * The module method receives the Application and returns a Context; a null result is rejected
   * with a NullPointerException carrying the message below.
   */
  public static Context proxyProvidesContext(JiraconnectModule instance, Application application) {
    return Preconditions.checkNotNull(
        instance.providesContext(application),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
