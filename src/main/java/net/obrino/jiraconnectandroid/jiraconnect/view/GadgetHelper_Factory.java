/*
 * Supplies GadgetHelper objects to Dagger. With no dependencies to hold, create() hands back one
 * static factory, while get(), provideInstance() and newGadgetHelper() each construct a new
 * GadgetHelper.
 */
package net.obrino.jiraconnectandroid.jiraconnect.view;

import dagger.internal.Factory;

public final class GadgetHelper_Factory implements Factory<GadgetHelper> {
  private static final GadgetHelper_Factory INSTANCE = new GadgetHelper_Factory();

  @Override
  public GadgetHelper get() {
    return provideInstance();
  }

  public static GadgetHelper provideInstance() {
    return new GadgetHelper();
  }

  public static GadgetHelper_Factory create() {
    return INSTANCE;
  }

  public static GadgetHelper newGadgetHelper() {
    return new GadgetHelper();
  }
}
