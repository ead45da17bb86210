/*
 * Builds IssueTimerInteractor instances for a Dagger Factory. get() creates a new interactor on
 * each call and injects its prefs field from the Provider.
 */
package net.obrino.jiraconnectandroid.jiraconnect.arch.interactor;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IssueTimerInteractor_Factory implements Factory<IssueTimerInteractor> {
  private final Provider<SharedPreferences> prefsProvider;

  public IssueTimerInteractor_Factory(Provider<SharedPreferences> prefsProvider) {
    this.prefsProvider = prefsProvider;
  }

  @Override
  public IssueTimerInteractor get() {
    return provideInstance(prefsProvider);
  }

  /**
   * Constructs the interactor first and then sets prefs through the members injector's static
   * helper, because prefs is a field and not a constructor argument.
   */
  public static IssueTimerInteractor provideInstance(Provider<SharedPreferences> prefsProvider) {
    IssueTimerInteractor instance = new IssueTimerInteractor();
    IssueTimerInteractor_MembersInjector.injectPrefs(instance, prefsProvider.get());
    return instance;
  }

  public static IssueTimerInteractor_Factory create(
      Provider<SharedPreferences> prefsProvider) {
    return new IssueTimerInteractor_Factory(prefsProvider);
  }

  /**
   * Returns an instance with prefs unset. Every IssueTimerInteractor method reads prefs, so prefs
   * must be injected before any of them is called.
   */
  public static IssueTimerInteractor newIssueTimerInteractor() {
    return new IssueTimerInteractor();
  }
}
