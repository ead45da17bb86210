/*
 * Produces TaskListNodeMapper objects for Dagger via the Factory interface, each built without
 * arguments.
 */
package com.fenbenia.adfkit.details.data.mapper.node;

import dagger.internal.Factory;

public final class TaskListNodeMapper_Factory implements Factory<TaskListNodeMapper> {
  /**
   * The factory holds no fields, so every create() call returns this one object.
   */
  private static final TaskListNodeMapper_Factory INSTANCE = new TaskListNodeMapper_Factory();

  @Override
  public TaskListNodeMapper get() {
    return provideInstance();
  }

  public static TaskListNodeMapper provideInstance() {
    return new TaskListNodeMapper();
  }

  public static TaskListNodeMapper_Factory create() {
    return INSTANCE;
  }

  public static TaskListNodeMapper newTaskListNodeMapper() {
    return new TaskListNodeMapper();
  }
}
