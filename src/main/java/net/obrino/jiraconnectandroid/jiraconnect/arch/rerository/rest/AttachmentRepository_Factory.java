/*
 * Dagger Factory for AttachmentRepository, which has no dependencies: create() returns one shared,
 * stateless factory instance, and get() builds a fresh repository on every call.
 */
package net.obrino.jiraconnectandroid.jiraconnect.arch.rerository.rest;

import dagger.internal.Factory;

public final class AttachmentRepository_Factory implements Factory<AttachmentRepository> {
  private static final AttachmentRepository_Factory INSTANCE = new AttachmentRepository_Factory();

  @Override
  public AttachmentRepository get() {
    return provideInstance();
  }

  public static AttachmentRepository provideInstance() {
    return new AttachmentRepository();
  }

  public static AttachmentRepository_Factory create() {
    return INSTANCE;
  }

  public static AttachmentRepository newAttachmentRepository() {
    return new AttachmentRepository();
  }
}
