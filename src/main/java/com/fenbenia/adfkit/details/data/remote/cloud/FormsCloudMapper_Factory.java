/*
 * Supplies FormsCloudMapper via Dagger's Factory interface with one stateless shared factory;
 * every get() constructs a new mapper, since the mapper needs no arguments.
 */
package com.fenbenia.adfkit.details.data.remote.cloud;

import dagger.internal.Factory;

public final class FormsCloudMapper_Factory implements Factory<FormsCloudMapper> {
  private static final FormsCloudMapper_Factory INSTANCE = new FormsCloudMapper_Factory();

  @Override
  public FormsCloudMapper get() {
    return provideInstance();
  }

  public static FormsCloudMapper provideInstance() {
    return new FormsCloudMapper();
  }

  public static FormsCloudMapper_Factory create() {
    return INSTANCE;
  }

  public static FormsCloudMapper newFormsCloudMapper() {
    return new FormsCloudMapper();
  }
}
