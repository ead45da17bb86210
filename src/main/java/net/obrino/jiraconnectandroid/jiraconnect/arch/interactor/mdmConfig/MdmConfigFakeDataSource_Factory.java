/*
 * Dagger factory for MdmConfigFakeDataSource, which takes no dependencies. create() hands back one
 * shared factory, yet each get() still constructs a new data source.
 */
package net.obrino.jiraconnectandroid.jiraconnect.arch.interactor.mdmConfig;

import dagger.internal.Factory;

public final class MdmConfigFakeDataSource_Factory implements Factory<MdmConfigFakeDataSource> {
  /**
   * The factory holds no state, so one instance created at class load serves all callers.
   */
  private static final MdmConfigFakeDataSource_Factory INSTANCE =
      new MdmConfigFakeDataSource_Factory();

  @Override
  public MdmConfigFakeDataSource get() {
    return provideInstance();
  }

  public static MdmConfigFakeDataSource provideInstance() {
    return new MdmConfigFakeDataSource();
  }

  public static MdmConfigFakeDataSource_Factory create() {
    return INSTANCE;
  }

  public static MdmConfigFakeDataSource newMdmConfigFakeDataSource() {
    return new MdmConfigFakeDataSource();
  }
}
