/*
 * Supplies GadgetRulesInteractor objects, each built around the Moshi instance that the stored
 * provider returns when get() or provideInstance runs. create wraps a provider, and
 * newGadgetRulesInteractor accepts a Moshi directly.
 */
package com.fenbenia.dashboards.details.gadget.activityStream.rules;

import com.squareup.moshi.Moshi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GadgetRulesInteractor_Factory implements Factory<GadgetRulesInteractor> {
  private final Provider<Moshi> moshiProvider;

  public GadgetRulesInteractor_Factory(Provider<Moshi> moshiProvider) {
    this.moshiProvider = moshiProvider;
  }

  @Override
  public GadgetRulesInteractor get() {
    // Every call creates a new GadgetRulesInteractor, even if the Moshi provider hands back the
    // same Moshi each time.
    return provideInstance(moshiProvider);
  }

  public static GadgetRulesInteractor provideInstance(Provider<Moshi> moshiProvider) {
    return new GadgetRulesInteractor(moshiProvider.get());
  }

  public static GadgetRulesInteractor_Factory create(Provider<Moshi> moshiProvider) {
    return new GadgetRulesInteractor_Factory(moshiProvider);
  }

  public static GadgetRulesInteractor newGadgetRulesInteractor(Moshi moshi) {
    return new GadgetRulesInteractor(moshi);
  }
}
