/*
 * Dagger factory that builds IssueDetailsUrlNavigation from a Provider of UrlPathDecoder. get
 * takes a decoder from the provider on every call and returns a new instance, with no caching
 * here. create wraps a provider in a factory, and newIssueDetailsUrlNavigation builds an instance
 * straight from a decoder.
 */
package net.obrino.jiraconnectandroid.jiraconnect.arch.utils;

import dagger.internal.Factory;

import javax.inject.Provider;

import net.obrino.jiraconnectandroid.core.utils.UrlPathDecoder;

public final class IssueDetailsUrlNavigation_Factory implements Factory<IssueDetailsUrlNavigation> {
  private final Provider<UrlPathDecoder> urlPathDecoderProvider;

  public IssueDetailsUrlNavigation_Factory(Provider<UrlPathDecoder> urlPathDecoderProvider) {
    this.urlPathDecoderProvider = urlPathDecoderProvider;
  }

  @Override
  public IssueDetailsUrlNavigation get() {
    return provideInstance(urlPathDecoderProvider);
  }

  public static IssueDetailsUrlNavigation provideInstance(
      Provider<UrlPathDecoder> urlPathDecoderProvider) {
    return new IssueDetailsUrlNavigation(urlPathDecoderProvider.get());
  }

  public static IssueDetailsUrlNavigation_Factory create(
      Provider<UrlPathDecoder> urlPathDecoderProvider) {
    return new IssueDetailsUrlNavigation_Factory(urlPathDecoderProvider);
  }

  public static IssueDetailsUrlNavigation newIssueDetailsUrlNavigation(UrlPathDecoder urlPathDecoder) {
    return new IssueDetailsUrlNavigation(urlPathDecoder);
  }
}
