/*
 * Gives Dagger a stateless factory for GroupsMapper. One shared factory object exists, and each
 * get call builds a new mapper.
 */
package com.fenbenia.assets.repository.assets.remote.api.groups;

import dagger.internal.Factory;

public final class GroupsMapper_Factory implements Factory<GroupsMapper> {
  /**
   * With no state to hold, create always returns this single instance.
   */
  private static final GroupsMapper_Factory INSTANCE = new GroupsMapper_Factory();

  @Override
  public GroupsMapper get() {
    return provideInstance();
  }

  public static GroupsMapper provideInstance() {
    return new GroupsMapper();
  }

  public static GroupsMapper_Factory create() {
    return INSTANCE;
  }

  public static GroupsMapper newGroupsMapper() {
    return new GroupsMapper();
  }
}
