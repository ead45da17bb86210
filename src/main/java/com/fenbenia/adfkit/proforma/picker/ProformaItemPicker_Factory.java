/*
 * Supplies ProformaItemPicker via Dagger's Factory interface using one stateless shared factory;
 * every get() creates a new picker, since it takes no arguments.
 */
package com.fenbenia.adfkit.proforma.picker;

import dagger.internal.Factory;

public final class ProformaItemPicker_Factory implements Factory<ProformaItemPicker> {
  private static final ProformaItemPicker_Factory INSTANCE = new ProformaItemPicker_Factory();

  @Override
  public ProformaItemPicker get() {
    return provideInstance();
  }

  public static ProformaItemPicker provideInstance() {
    return new ProformaItemPicker();
  }

  public static ProformaItemPicker_Factory create() {
    return INSTANCE;
  }

  public static ProformaItemPicker newProformaItemPicker() {
    return new ProformaItemPicker();
  }
}
