/*
 * Supplies CreateIssueMapper objects to Dagger, building a new one on each get() because the
 * mapper takes no constructor arguments.
 */
package net.obrino.shortcuts.main.data.remote.mapper;

import dagger.internal.Factory;

public final class CreateIssueMapper_Factory implements Factory<CreateIssueMapper> {
  private static final CreateIssueMapper_Factory INSTANCE = new CreateIssueMapper_Factory();

  @Override
  public CreateIssueMapper get() {
    return provideInstance();
  }

  public static CreateIssueMapper provideInstance() {
    return new CreateIssueMapper();
  }

  public static CreateIssueMapper_Factory create() {
    // Returns the same shared factory every time, as it keeps no per-instance state.
    return INSTANCE;
  }

  public static CreateIssueMapper newCreateIssueMapper() {
    return new CreateIssueMapper();
  }
}
