/*
 * Produces a ProjectDetailsUrlNavigation from a single UrlPathDecoder dependency. get() resolves
 * the decoder through its Provider on each call and builds a new navigation object. create() only
 * wraps the provider, and newProjectDetailsUrlNavigation takes a decoder directly.
 */
package net.obrino.jiraconnectandroid.project.details;

import dagger.internal.Factory;

import javax.inject.Provider;

import net.obrino.jiraconnectandroid.core.utils.UrlPathDecoder;

public final class ProjectDetailsUrlNavigation_Factory implements Factory<ProjectDetailsUrlNavigation> {
  private final Provider<UrlPathDecoder> urlPathDecoderProvider;

  public ProjectDetailsUrlNavigation_Factory(Provider<UrlPathDecoder> urlPathDecoderProvider) {
    // Stored unchecked, so a null provider fails with a NullPointerException only when get() first
    // calls it.
    this.urlPathDecoderProvider = urlPathDecoderProvider;
  }

  @Override
  public ProjectDetailsUrlNavigation get() {
    return provideInstance(urlPathDecoderProvider);
  }

  public static ProjectDetailsUrlNavigation provideInstance(
      Provider<UrlPathDecoder> urlPathDecoderProvider) {
    return new ProjectDetailsUrlNavigation(urlPathDecoderProvider.get());
  }

  public static ProjectDetailsUrlNavigation_Factory create(
      Provider<UrlPathDecoder> urlPathDecoderProvider) {
    return new ProjectDetailsUrlNavigation_Factory(urlPathDecoderProvider);
  }

  public static ProjectDetailsUrlNavigation newProjectDetailsUrlNavigation(UrlPathDecoder urlPathDecoder) {
    return new ProjectDetailsUrlNavigation(urlPathDecoder);
  }
}
