/*
 * Dagger factory for DatePickerConfig, which needs no dependencies. create() hands out one shared
 * factory instance, while each get() builds a fresh config.
 */
package net.obrino.jiraconnectandroid.core.compose.ui.picker;

import dagger.internal.Factory;

public final class DatePickerConfig_Factory implements Factory<DatePickerConfig> {
  private static final DatePickerConfig_Factory INSTANCE = new DatePickerConfig_Factory();

  @Override
  public DatePickerConfig get() {
    return provideInstance();
  }

  public static DatePickerConfig provideInstance() {
    return new DatePickerConfig();
  }

  public static DatePickerConfig_Factory create() {
    return INSTANCE;
  }

  public static DatePickerConfig newDatePickerConfig() {
    return new DatePickerConfig();
  }
}
