/*
 * Builds IssueFieldComposeRendererInteractorImpl from six dependencies: the string, icon, status
 * and SLA renderer factories, the issue parser and the resource manager. create stores six
 * providers in one holder. Each get then asks every provider for a value and passes the results,
 * in that fixed order, to a new interactor. Nothing is cached here, so whether dependencies are
 * shared depends only on what the providers return. newIssueFieldComposeRendererInteractorImpl
 * skips providers entirely for callers that already hold the six instances.
 */
package net.obrino.jiraconnectandroid.issue.fields.composeRenderer;

import dagger.internal.Factory;

import javax.inject.Provider;

import net.obrino.jiraconnectandroid.core.repository.issue.search.IssueParser;
import net.obrino.jiraconnectandroid.core.utils.ResourceManager;

public final class IssueFieldComposeRendererInteractorImpl_Factory implements Factory<IssueFieldComposeRendererInteractorImpl> {
  private final Provider<StringIssueFieldRenderer.Factory> stringFactoryProvider;

  private final Provider<IconIssueFieldRenderer.Factory> iconFactoryProvider;

  private final Provider<StatusIssueFieldComposeRenderer.Factory> statusFactoryProvider;

  private final Provider<SlaIssueFieldComposeRenderer.Factory> slaFactoryProvider;

  private final Provider<IssueParser> fieldParserProvider;

  private final Provider<ResourceManager> resourceManagerProvider;

  /**
   * Stores the providers without calling them, so building this holder resolves nothing; lookups
   * happen only in get.
   */
  public IssueFieldComposeRendererInteractorImpl_Factory(
      Provider<StringIssueFieldRenderer.Factory> stringFactoryProvider,
      Provider<IconIssueFieldRenderer.Factory> iconFactoryProvider,
      Provider<StatusIssueFieldComposeRenderer.Factory> statusFactoryProvider,
      Provider<SlaIssueFieldComposeRenderer.Factory> slaFactoryProvider,
      Provider<IssueParser> fieldParserProvider,
      Provider<ResourceManager> resourceManagerProvider) {
    this.stringFactoryProvider = stringFactoryProvider;
    this.iconFactoryProvider = iconFactoryProvider;
    this.statusFactoryProvider = statusFactoryProvider;
    this.slaFactoryProvider = slaFactoryProvider;
    this.fieldParserProvider = fieldParserProvider;
    this.resourceManagerProvider = resourceManagerProvider;
  }

  @Override
  public IssueFieldComposeRendererInteractorImpl get() {
    // Every call creates a fresh interactor, so two calls give distinct objects unless the caller
    // keeps the first.
    return provideInstance(stringFactoryProvider, iconFactoryProvider, statusFactoryProvider, slaFactoryProvider, fieldParserProvider, resourceManagerProvider);
  }

  public static IssueFieldComposeRendererInteractorImpl provideInstance(
      Provider<StringIssueFieldRenderer.Factory> stringFactoryProvider,
      Provider<IconIssueFieldRenderer.Factory> iconFactoryProvider,
      Provider<StatusIssueFieldComposeRenderer.Factory> statusFactoryProvider,
      Provider<SlaIssueFieldComposeRenderer.Factory> slaFactoryProvider,
      Provider<IssueParser> fieldParserProvider,
      Provider<ResourceManager> resourceManagerProvider) {
    // Each provider is queried once per call, from the string factory through to the resource
    // manager, and its result goes straight to the matching constructor position.
    return new IssueFieldComposeRendererInteractorImpl(stringFactoryProvider.get(), iconFactoryProvider.get(), statusFactoryProvider.get(), slaFactoryProvider.get(), fieldParserProvider.get(), resourceManagerProvider.get());
  }

  /**
   * Unlike the dependency-free renderer factory holders, this returns a new holder on every call,
   * because each holder carries its own providers.
   */
  public static IssueFieldComposeRendererInteractorImpl_Factory create(
      Provider<StringIssueFieldRenderer.Factory> stringFactoryProvider,
      Provider<IconIssueFieldRenderer.Factory> iconFactoryProvider,
      Provider<StatusIssueFieldComposeRenderer.Factory> statusFactoryProvider,
      Provider<SlaIssueFieldComposeRenderer.Factory> slaFactoryProvider,
      Provider<IssueParser> fieldParserProvider,
      Provider<ResourceManager> resourceManagerProvider) {
    return new IssueFieldComposeRendererInteractorImpl_Factory(stringFactoryProvider, iconFactoryProvider, statusFactoryProvider, slaFactoryProvider, fieldParserProvider, resourceManagerProvider);
  }

  /**
   * Bypasses providers: the arguments pass unchanged to the constructor, so no lookups happen.
   */
  public static IssueFieldComposeRendererInteractorImpl newIssueFieldComposeRendererInteractorImpl(
      StringIssueFieldRenderer.Factory stringFactory, IconIssueFieldRenderer.Factory iconFactory,
      StatusIssueFieldComposeRenderer.Factory statusFactory,
      SlaIssueFieldComposeRenderer.Factory slaFactory, IssueParser fieldParser,
      ResourceManager resourceManager) {
    return new IssueFieldComposeRendererInteractorImpl(stringFactory, iconFactory, statusFactory, slaFactory, fieldParser, resourceManager);
  }
}
