/*
 * Dagger factory that builds AssetsQrCodeInteractorImpl through its no-argument constructor. It
 * keeps no fields, so one shared factory object is handed out.
 */
package com.fenbenia.assets.external;

import dagger.internal.Factory;

public final class AssetsQrCodeInteractorImpl_Factory implements Factory<AssetsQrCodeInteractorImpl> {
  private static final AssetsQrCodeInteractorImpl_Factory INSTANCE = new AssetsQrCodeInteractorImpl_Factory();

  @Override
  public AssetsQrCodeInteractorImpl get() {
    // Each call builds a new interactor; this factory never caches the result.
    return provideInstance();
  }

  public static AssetsQrCodeInteractorImpl provideInstance() {
    return new AssetsQrCodeInteractorImpl();
  }

  public static AssetsQrCodeInteractorImpl_Factory create() {
    return INSTANCE;
  }

  public static AssetsQrCodeInteractorImpl newAssetsQrCodeInteractorImpl() {
    return new AssetsQrCodeInteractorImpl();
  }
}
