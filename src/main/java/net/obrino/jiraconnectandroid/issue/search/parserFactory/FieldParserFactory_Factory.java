/*
 * Supplies FieldParserFactory objects through Dagger's Factory interface, and every path calls the
 * no-argument constructor because the class needs no dependencies.
 */
package net.obrino.jiraconnectandroid.issue.search.parserFactory;

import dagger.internal.Factory;

public final class FieldParserFactory_Factory implements Factory<FieldParserFactory> {
  /**
   * A single shared factory object is enough because it holds no state, so create() returns this
   * same object every time.
   */
  private static final FieldParserFactory_Factory INSTANCE = new FieldParserFactory_Factory();

  @Override
  public FieldParserFactory get() {
    return provideInstance();
  }

  public static FieldParserFactory provideInstance() {
    return new FieldParserFactory();
  }

  public static FieldParserFactory_Factory create() {
    return INSTANCE;
  }

  public static FieldParserFactory newFieldParserFactory() {
    return new FieldParserFactory();
  }
}
