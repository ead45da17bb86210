/*
 * Supplies FilterModulesNavigation through a factory with no dependencies, so create always
 * returns the one shared INSTANCE, while get() and newFilterModulesNavigation still build a new
 * navigation object on every call.
 */
package net.obrino.jiraconnectandroid.home.navigators;

import dagger.internal.Factory;

public final class FilterModulesNavigation_Factory implements Factory<FilterModulesNavigation> {
  private static final FilterModulesNavigation_Factory INSTANCE =
      new FilterModulesNavigation_Factory();

  @Override
  public FilterModulesNavigation get() {
    return provideInstance();
  }

  public static FilterModulesNavigation provideInstance() {
    return new FilterModulesNavigation();
  }

  public static FilterModulesNavigation_Factory create() {
    return INSTANCE;
  }

  public static FilterModulesNavigation newFilterModulesNavigation() {
    return new FilterModulesNavigation();
  }
}
