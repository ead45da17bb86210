/*
 * Sets the prefs field of an existing IssueTimerInteractor from a stored Provider, calling get()
 * once on each injectMembers call.
 */
package net.obrino.jiraconnectandroid.jiraconnect.arch.interactor;

import android.content.SharedPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class IssueTimerInteractor_MembersInjector implements MembersInjector<IssueTimerInteractor> {
  private final Provider<SharedPreferences> prefsProvider;

  public IssueTimerInteractor_MembersInjector(Provider<SharedPreferences> prefsProvider) {
    this.prefsProvider = prefsProvider;
  }

  public static MembersInjector<IssueTimerInteractor> create(
      Provider<SharedPreferences> prefsProvider) {
    return new IssueTimerInteractor_MembersInjector(prefsProvider);
  }

  @Override
  public void injectMembers(IssueTimerInteractor instance) {
    injectPrefs(instance, prefsProvider.get());
  }

  /**
   * Writes the package-visible field directly. IssueTimerInteractor_Factory calls this right after
   * construction.
   */
  public static void injectPrefs(IssueTimerInteractor instance, SharedPreferences prefs) {
    instance.prefs = prefs;
  }
}
