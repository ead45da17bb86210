/*
 * Fills ProfileUserFragment's presenter, sitesPicker and jiraInstanceInfoRepository fields from
 * providers. injectMembers reads each provider once and hands the result to the matching static
 * method, which assigns the field directly. Those fields must therefore be visible within this
 * package. create builds the injector from the three providers.
 */
package net.obrino.jiraconnectandroid.profile.user;

import dagger.MembersInjector;

import javax.inject.Provider;

import net.obrino.jiraconnectandroid.core.repository.serverInfo.JiraInstanceInfoRepository;
import net.obrino.jiraconnectandroid.profile.user.ui.SitesPickerConfig;

public final class ProfileUserFragment_MembersInjector implements MembersInjector<ProfileUserFragment> {
  private final Provider<ProfileUserPresenter> presenterProvider;

  private final Provider<SitesPickerConfig> sitesPickerProvider;

  private final Provider<JiraInstanceInfoRepository> jiraInstanceInfoRepositoryProvider;

  public ProfileUserFragment_MembersInjector(Provider<ProfileUserPresenter> presenterProvider,
      Provider<SitesPickerConfig> sitesPickerProvider,
      Provider<JiraInstanceInfoRepository> jiraInstanceInfoRepositoryProvider) {
    this.presenterProvider = presenterProvider;
    this.sitesPickerProvider = sitesPickerProvider;
    this.jiraInstanceInfoRepositoryProvider = jiraInstanceInfoRepositoryProvider;
  }

  public static MembersInjector<ProfileUserFragment> create(
      Provider<ProfileUserPresenter> presenterProvider,
      Provider<SitesPickerConfig> sitesPickerProvider,
      Provider<JiraInstanceInfoRepository> jiraInstanceInfoRepositoryProvider) {
    return new ProfileUserFragment_MembersInjector(presenterProvider, sitesPickerProvider, jiraInstanceInfoRepositoryProvider);
  }

  @Override
  public void injectMembers(ProfileUserFragment instance) {
    // The fields are set in order: presenter, then sites picker, then repository. Each get()
    // happens at injection time, so a provider that creates new objects gives every injected
    // fragment fresh ones.
    injectPresenter(instance, presenterProvider.get());
    injectSitesPicker(instance, sitesPickerProvider.get());
    injectJiraInstanceInfoRepository(instance, jiraInstanceInfoRepositoryProvider.get());
  }

  /**
   * The static setters let a caller inject one field with an already built value without
   * constructing this injector.
   */
  public static void injectPresenter(ProfileUserFragment instance, ProfileUserPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectSitesPicker(ProfileUserFragment instance, SitesPickerConfig sitesPicker) {
    instance.sitesPicker = sitesPicker;
  }

  public static void injectJiraInstanceInfoRepository(ProfileUserFragment instance,
      JiraInstanceInfoRepository jiraInstanceInfoRepository) {
    instance.jiraInstanceInfoRepository = jiraInstanceInfoRepository;
  }
}
