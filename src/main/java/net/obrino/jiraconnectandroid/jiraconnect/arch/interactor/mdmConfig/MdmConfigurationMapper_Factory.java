/*
 * Dagger factory for MdmConfigurationMapper, which takes no dependencies. create() returns a
 * single shared factory, and each get() or newMdmConfigurationMapper() call constructs a new
 * mapper.
 */
package net.obrino.jiraconnectandroid.jiraconnect.arch.interactor.mdmConfig;

import dagger.internal.Factory;

public final class MdmConfigurationMapper_Factory implements Factory<MdmConfigurationMapper> {
  /**
   * Created when the class loads and holds no state, so every caller of create() receives this
   * same object.
   */
  private static final MdmConfigurationMapper_Factory INSTANCE = new MdmConfigurationMapper_Factory();

  @Override
  public MdmConfigurationMapper get() {
    return provideInstance();
  }

  public static MdmConfigurationMapper provideInstance() {
    return new MdmConfigurationMapper();
  }

  public static MdmConfigurationMapper_Factory create() {
    return INSTANCE;
  }

  public static MdmConfigurationMapper newMdmConfigurationMapper() {
    return new MdmConfigurationMapper();
  }
}
