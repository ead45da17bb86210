/*
 * Builds WebViewRendererFactory objects for Dagger from five providers: a certificate interactor,
 * an access provider, an Android Context, a URL navigation interactor and an OkHttp container. An
 * instance of this class only holds the providers. get() hands them to provideInstance, which
 * resolves each one and passes the results to the constructor in a fixed order. create wraps
 * providers without resolving them, while newWebViewRendererFactory skips providers for callers
 * that already hold all five objects.
 */
package com.fenbenia.dashboards.details.gadget.web;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import net.obrino.jiraconnectandroid.core.auth.AccessProvider;
import net.obrino.jiraconnectandroid.core.network.CertificateInteractor;
import net.obrino.jiraconnectandroid.core.network.retrofit.OkHttpContainer;
import net.obrino.jiraconnectandroid.core.utils.navigation.UrlNavigationInteractor;

public final class WebViewRendererFactory_Factory implements Factory<WebViewRendererFactory> {
  private final Provider<CertificateInteractor> certificateInteractorProvider;

  private final Provider<AccessProvider> authProvider;

  private final Provider<Context> contextProvider;

  private final Provider<UrlNavigationInteractor> urlNavigatorProvider;

  private final Provider<OkHttpContainer> okHttpContainerProvider;

  /**
   * The providers are kept unresolved, so no dependency is built until get() runs.
   */
  public WebViewRendererFactory_Factory(Provider<CertificateInteractor> certificateInteractorProvider,
      Provider<AccessProvider> authProvider, Provider<Context> contextProvider,
      Provider<UrlNavigationInteractor> urlNavigatorProvider,
      Provider<OkHttpContainer> okHttpContainerProvider) {
    this.certificateInteractorProvider = certificateInteractorProvider;
    this.authProvider = authProvider;
    this.contextProvider = contextProvider;
    this.urlNavigatorProvider = urlNavigatorProvider;
    this.okHttpContainerProvider = okHttpContainerProvider;
  }

  @Override
  public WebViewRendererFactory get() {
    // Every call makes a new WebViewRendererFactory. Whether the five dependencies are fresh or
    // shared is decided by each provider's own get().
    return provideInstance(certificateInteractorProvider, authProvider, contextProvider,
        urlNavigatorProvider, okHttpContainerProvider);
  }

  public static WebViewRendererFactory provideInstance(
      Provider<CertificateInteractor> certificateInteractorProvider,
      Provider<AccessProvider> authProvider, Provider<Context> contextProvider,
      Provider<UrlNavigationInteractor> urlNavigatorProvider,
      Provider<OkHttpContainer> okHttpContainerProvider) {
    // Java evaluates these arguments left to right, so the providers are asked in constructor
    // order. If one provider throws, the providers after it are not asked and the constructor
    // never runs.
    return new WebViewRendererFactory(certificateInteractorProvider.get(), authProvider.get(), contextProvider.get(), urlNavigatorProvider.get(), okHttpContainerProvider.get());
  }

  public static WebViewRendererFactory_Factory create(
      Provider<CertificateInteractor> certificateInteractorProvider,
      Provider<AccessProvider> authProvider, Provider<Context> contextProvider,
      Provider<UrlNavigationInteractor> urlNavigatorProvider,
      Provider<OkHttpContainer> okHttpContainerProvider) {
    return new WebViewRendererFactory_Factory(certificateInteractorProvider, authProvider, contextProvider, urlNavigatorProvider, okHttpContainerProvider);
  }

  public static WebViewRendererFactory newWebViewRendererFactory(
      CertificateInteractor certificateInteractor, AccessProvider accessProvider,
      Context context, UrlNavigationInteractor urlNavigationInteractor,
      OkHttpContainer okHttpContainer) {
    // This is the same constructor call as provideInstance, but it takes objects that are already
    // resolved, so no provider is touched.
    return new WebViewRendererFactory(certificateInteractor, accessProvider, context, urlNavigationInteractor, okHttpContainer);
  }
}
