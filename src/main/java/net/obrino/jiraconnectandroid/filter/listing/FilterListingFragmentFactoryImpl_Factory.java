/*
 * Supplies FilterListingFragmentFactoryImpl instances. create always returns the one shared
 * factory object, while get and both static methods call the no-argument constructor, so each call
 * yields a new instance.
 */
package net.obrino.jiraconnectandroid.filter.listing;

import dagger.internal.Factory;

public final class FilterListingFragmentFactoryImpl_Factory implements Factory<FilterListingFragmentFactoryImpl> {
  private static final FilterListingFragmentFactoryImpl_Factory INSTANCE = new FilterListingFragmentFactoryImpl_Factory();

  @Override
  public FilterListingFragmentFactoryImpl get() {
    return provideInstance();
  }

  public static FilterListingFragmentFactoryImpl provideInstance() {
    return new FilterListingFragmentFactoryImpl();
  }

  public static FilterListingFragmentFactoryImpl_Factory create() {
    return INSTANCE;
  }

  public static FilterListingFragmentFactoryImpl newFilterListingFragmentFactoryImpl() {
    return new FilterListingFragmentFactoryImpl();
  }
}
