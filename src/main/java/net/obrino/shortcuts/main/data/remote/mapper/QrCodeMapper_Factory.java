/*
 * Supplies QrCodeMapper objects to Dagger, constructing a fresh mapper on each request with no
 * dependencies.
 */
package net.obrino.shortcuts.main.data.remote.mapper;

import dagger.internal.Factory;

public final class QrCodeMapper_Factory implements Factory<QrCodeMapper> {
  /**
   * Shared because the factory holds no fields; create() always hands out this one.
   */
  private static final QrCodeMapper_Factory INSTANCE = new QrCodeMapper_Factory();

  @Override
  public QrCodeMapper get() {
    return provideInstance();
  }

  public static QrCodeMapper provideInstance() {
    return new QrCodeMapper();
  }

  public static QrCodeMapper_Factory create() {
    return INSTANCE;
  }

  public static QrCodeMapper newQrCodeMapper() {
    return new QrCodeMapper();
  }
}
