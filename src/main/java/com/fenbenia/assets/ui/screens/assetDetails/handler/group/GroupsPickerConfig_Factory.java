/*
 * Creates GroupsPickerConfig objects for Dagger, each wrapping a GroupsRepository taken from the
 * held provider at build time. The static newGroupsPickerConfig builds one from a repository the
 * caller already has.
 */
package com.fenbenia.assets.ui.screens.assetDetails.handler.group;

import dagger.internal.Factory;

import javax.inject.Provider;

import net.obrino.jiraconnectandroid.core.repository.user.GroupsRepository;

public final class GroupsPickerConfig_Factory implements Factory<GroupsPickerConfig> {
  private final Provider<GroupsRepository> groupsRepositoryProvider;

  public GroupsPickerConfig_Factory(Provider<GroupsRepository> groupsRepositoryProvider) {
    this.groupsRepositoryProvider = groupsRepositoryProvider;
  }

  @Override
  public GroupsPickerConfig get() {
    return provideInstance(groupsRepositoryProvider);
  }

  public static GroupsPickerConfig provideInstance(
      Provider<GroupsRepository> groupsRepositoryProvider) {
    // The repository is fetched here rather than in the constructor, so the factory can be built
    // before any repository is resolved.
    return new GroupsPickerConfig(groupsRepositoryProvider.get());
  }

  public static GroupsPickerConfig_Factory create(
      Provider<GroupsRepository> groupsRepositoryProvider) {
    return new GroupsPickerConfig_Factory(groupsRepositoryProvider);
  }

  public static GroupsPickerConfig newGroupsPickerConfig(GroupsRepository groupsRepository) {
    return new GroupsPickerConfig(groupsRepository);
  }
}
