/*
 * Supplies ActivityStreamRendererFactory objects built from a GadgetRulesInteractor, an
 * ActivityStreamRepository and a NavigationHelper. The constructor or create stores the three
 * providers, and they are queried only inside provideInstance, which get() calls each time an
 * instance is needed. newActivityStreamRendererFactory takes the three objects directly instead.
 */
package com.fenbenia.dashboards.details.gadget.activityStream;

import com.fenbenia.dashboards.details.gadget.activityStream.rules.GadgetRulesInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

import net.obrino.jiraconnectandroid.core.repository.activity.ActivityStreamRepository;
import net.obrino.jiraconnectandroid.core.utils.navigation.NavigationHelper;

public final class ActivityStreamRendererFactory_Factory implements Factory<ActivityStreamRendererFactory> {
  private final Provider<GadgetRulesInteractor> gadgetRulesInteractorProvider;

  private final Provider<ActivityStreamRepository> activityStreamRepositoryProvider;

  private final Provider<NavigationHelper> navigationHelperProvider;

  public ActivityStreamRendererFactory_Factory(
      Provider<GadgetRulesInteractor> gadgetRulesInteractorProvider,
      Provider<ActivityStreamRepository> activityStreamRepositoryProvider,
      Provider<NavigationHelper> navigationHelperProvider) {
    this.gadgetRulesInteractorProvider = gadgetRulesInteractorProvider;
    this.activityStreamRepositoryProvider = activityStreamRepositoryProvider;
    this.navigationHelperProvider = navigationHelperProvider;
  }

  @Override
  public ActivityStreamRendererFactory get() {
    // A fresh ActivityStreamRendererFactory is built on every call. The providers decide whether
    // the rules interactor, repository and navigation helper are reused between calls.
    return provideInstance(gadgetRulesInteractorProvider, activityStreamRepositoryProvider, navigationHelperProvider);
  }

  public static ActivityStreamRendererFactory provideInstance(
      Provider<GadgetRulesInteractor> gadgetRulesInteractorProvider,
      Provider<ActivityStreamRepository> activityStreamRepositoryProvider,
      Provider<NavigationHelper> navigationHelperProvider) {
    // Arguments are evaluated left to right, so the rules interactor is obtained first and the
    // navigation helper last. An exception from any provider stops construction before the later
    // providers run.
    return new ActivityStreamRendererFactory(gadgetRulesInteractorProvider.get(), activityStreamRepositoryProvider.get(), navigationHelperProvider.get());
  }

  public static ActivityStreamRendererFactory_Factory create(
      Provider<GadgetRulesInteractor> gadgetRulesInteractorProvider,
      Provider<ActivityStreamRepository> activityStreamRepositoryProvider,
      Provider<NavigationHelper> navigationHelperProvider) {
    // Only wraps the providers; none of them is called here.
    return new ActivityStreamRendererFactory_Factory(gadgetRulesInteractorProvider, activityStreamRepositoryProvider, navigationHelperProvider);
  }

  public static ActivityStreamRendererFactory newActivityStreamRendererFactory(
      GadgetRulesInteractor gadgetRulesInteractor,
      ActivityStreamRepository activityStreamRepository, NavigationHelper navigationHelper) {
    // Direct construction with no providers involved.
    return new ActivityStreamRendererFactory(gadgetRulesInteractor, activityStreamRepository, navigationHelper);
  }
}
