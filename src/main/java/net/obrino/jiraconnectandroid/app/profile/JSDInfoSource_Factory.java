/*
 * Dagger factory for JSDInfoSource, which has no dependencies. create returns the one INSTANCE
 * held in a static field, while get, provideInstance and newJSDInfoSource each build a new
 * JSDInfoSource.
 */
package net.obrino.jiraconnectandroid.app.profile;

import dagger.internal.Factory;

public final class JSDInfoSource_Factory implements Factory<JSDInfoSource> {
  private static final JSDInfoSource_Factory INSTANCE = new JSDInfoSource_Factory();

  @Override
  public JSDInfoSource get() {
    return provideInstance();
  }

  public static JSDInfoSource provideInstance() {
    return new JSDInfoSource();
  }

  public static JSDInfoSource_Factory create() {
    return INSTANCE;
  }

  public static JSDInfoSource newJSDInfoSource() {
    return new JSDInfoSource();
  }
}
