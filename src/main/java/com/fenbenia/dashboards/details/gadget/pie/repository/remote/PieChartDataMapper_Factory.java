/*
 * Supplies PieChartDataMapper objects, which need no dependencies. create() always returns the one
 * shared INSTANCE factory, yet get() and newPieChartDataMapper() build a new mapper on each call.
 */
package com.fenbenia.dashboards.details.gadget.pie.repository.remote;

import dagger.internal.Factory;

public final class PieChartDataMapper_Factory implements Factory<PieChartDataMapper> {
  private static final PieChartDataMapper_Factory INSTANCE = new PieChartDataMapper_Factory();

  @Override
  public PieChartDataMapper get() {
    return provideInstance();
  }

  public static PieChartDataMapper provideInstance() {
    return new PieChartDataMapper();
  }

  public static PieChartDataMapper_Factory create() {
    return INSTANCE;
  }

  public static PieChartDataMapper newPieChartDataMapper() {
    return new PieChartDataMapper();
  }
}
