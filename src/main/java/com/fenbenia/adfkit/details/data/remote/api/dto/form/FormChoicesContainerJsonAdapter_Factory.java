/*
 * Supplies FormChoicesContainerJsonAdapter through Dagger's Factory interface; the adapter has a
 * no-argument constructor, so a single stateless factory copy is reused for all requests.
 */
package com.fenbenia.adfkit.details.data.remote.api.dto.form;

import dagger.internal.Factory;

public final class FormChoicesContainerJsonAdapter_Factory implements Factory<FormChoicesContainerJsonAdapter> {
  private static final FormChoicesContainerJsonAdapter_Factory INSTANCE = new FormChoicesContainerJsonAdapter_Factory();

  @Override
  public FormChoicesContainerJsonAdapter get() {
    return provideInstance();
  }

  public static FormChoicesContainerJsonAdapter provideInstance() {
    return new FormChoicesContainerJsonAdapter();
  }

  public static FormChoicesContainerJsonAdapter_Factory create() {
    // Returns the one shared factory, while get() and provideInstance() each build a new adapter
    // on every call.
    return INSTANCE;
  }

  public static FormChoicesContainerJsonAdapter newFormChoicesContainerJsonAdapter() {
    return new FormChoicesContainerJsonAdapter();
  }
}
