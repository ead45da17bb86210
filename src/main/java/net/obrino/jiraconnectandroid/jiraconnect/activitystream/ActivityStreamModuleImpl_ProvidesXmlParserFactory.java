/*
 * Obtains an ActivityStreamSAXParser from the module's providesXmlParser method on every request,
 * in a form Dagger can use as a provider. get, provideInstance and proxyProvidesXmlParser all end
 * in that same module call, so each request asks the module again.
 */
package net.obrino.jiraconnectandroid.jiraconnect.activitystream;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import net.obrino.jiraconnectandroid.utils.ActivityStreamSAXParser;

public final class ActivityStreamModuleImpl_ProvidesXmlParserFactory
    implements Factory<ActivityStreamSAXParser> {
  private final ActivityStreamModuleImpl module;

  public ActivityStreamModuleImpl_ProvidesXmlParserFactory(ActivityStreamModuleImpl module) {
    this.module = module;
  }

  @Override
  public ActivityStreamSAXParser get() {
    return provideInstance(module);
  }

  public static ActivityStreamSAXParser provideInstance(ActivityStreamModuleImpl module) {
    return proxyProvidesXmlParser(module);
  }

  public static ActivityStreamModuleImpl_ProvidesXmlParserFactory create(
      ActivityStreamModuleImpl module) {
    return new ActivityStreamModuleImpl_ProvidesXmlParserFactory(module);
  }

  public static ActivityStreamSAXParser proxyProvidesXmlParser(ActivityStreamModuleImpl instance) {
    // A null from providesXmlParser throws a NullPointerException with this message instead of
    // reaching the class being injected.
    return Preconditions.checkNotNull(
        instance.providesXmlParser(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
