/*
 * Supplies MyApplication to the dependency graph. get() reads the Application from its provider on
 * each call and passes it to JiraconnectModule.providesMyApplication, whose result must not be
 * null. The static create and proxy methods let the component build this factory, or call the same
 * path, without holding an instance of it.
 */
package net.obrino.jiraconnectandroid.jiraconnect.arch.injection;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import net.obrino.jiraconnectandroid.jiraconnect.MyApplication;

/**
 * Hands out the bound Application as MyApplication. The component wraps this factory in DoubleCheck.
 */
public final class JiraconnectModule_ProvidesMyApplicationFactory implements Factory<MyApplication> {
  private final JiraconnectModule module;

  private final Provider<Application> applicationProvider;

  public JiraconnectModule_ProvidesMyApplicationFactory(JiraconnectModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public MyApplication get() {
    return provideInstance(module, applicationProvider);
  }

  public static MyApplication provideInstance(JiraconnectModule module, Provider<Application> applicationProvider) {
    return proxyProvidesMyApplication(module, applicationProvider.get());
  }

  public static JiraconnectModule_ProvidesMyApplicationFactory create(JiraconnectModule module, Provider<Application> applicationProvider) {
    return new JiraconnectModule_ProvidesMyApplicationFactory(module, applicationProvider);
  }

  public static MyApplication proxyProvidesMyApplication(JiraconnectModule instance, Application application) {
    // A null from the module method throws NullPointerException with this message, so a null
    // application is never injected.
    return Preconditions.checkNotNull(
        instance.providesMyApplication(application),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
