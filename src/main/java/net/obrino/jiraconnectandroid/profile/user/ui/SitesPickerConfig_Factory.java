/*
 * Supplies SitesPickerConfig objects to Dagger, building each one from a
 * JiraInstanceInfoRepository taken from a provider at the moment of the request. get delegates to
 * the static provideInstance. create wraps a provider in a new factory, and newSitesPickerConfig
 * builds directly from a repository already in hand.
 */
package net.obrino.jiraconnectandroid.profile.user.ui;

import dagger.internal.Factory;

import javax.inject.Provider;

import net.obrino.jiraconnectandroid.core.repository.serverInfo.JiraInstanceInfoRepository;

public final class SitesPickerConfig_Factory implements Factory<SitesPickerConfig> {
  /**
   * This provider is queried on every get call, so whether configs share one repository depends on
   * how the provider is scoped.
   */
  private final Provider<JiraInstanceInfoRepository> jiraInstanceInfoRepositoryProvider;

  public SitesPickerConfig_Factory(
      Provider<JiraInstanceInfoRepository> jiraInstanceInfoRepositoryProvider) {
    this.jiraInstanceInfoRepositoryProvider = jiraInstanceInfoRepositoryProvider;
  }

  @Override
  public SitesPickerConfig get() {
    // Every call builds a new SitesPickerConfig, because this factory caches nothing.
    return provideInstance(jiraInstanceInfoRepositoryProvider);
  }

  public static SitesPickerConfig provideInstance(
      Provider<JiraInstanceInfoRepository> jiraInstanceInfoRepositoryProvider) {
    return new SitesPickerConfig(jiraInstanceInfoRepositoryProvider.get());
  }

  public static SitesPickerConfig_Factory create(
      Provider<JiraInstanceInfoRepository> jiraInstanceInfoRepositoryProvider) {
    return new SitesPickerConfig_Factory(jiraInstanceInfoRepositoryProvider);
  }

  public static SitesPickerConfig newSitesPickerConfig(
      JiraInstanceInfoRepository jiraInstanceInfoRepository) {
    return new SitesPickerConfig(jiraInstanceInfoRepository);
  }
}
