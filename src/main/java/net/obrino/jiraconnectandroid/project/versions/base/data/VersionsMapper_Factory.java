/*
 * Supplies VersionsMapper objects from one shared factory with no state; get, provideInstance and
 * newVersionsMapper each build a new mapper with the no-argument constructor.
 */
package net.obrino.jiraconnectandroid.project.versions.base.data;

import dagger.internal.Factory;

public final class VersionsMapper_Factory implements Factory<VersionsMapper> {
  private static final VersionsMapper_Factory INSTANCE = new VersionsMapper_Factory();

  @Override
  public VersionsMapper get() {
    return provideInstance();
  }

  public static VersionsMapper provideInstance() {
    return new VersionsMapper();
  }

  public static VersionsMapper_Factory create() {
    return INSTANCE;
  }

  public static VersionsMapper newVersionsMapper() {
    return new VersionsMapper();
  }
}
