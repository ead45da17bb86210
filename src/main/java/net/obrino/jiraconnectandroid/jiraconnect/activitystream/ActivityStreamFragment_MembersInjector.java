/*
 * Injects an ActivityStreamFragment's two dependencies. The error handler goes through
 * BaseFragment_MembersInjector, since that field belongs to the base class, and the view-model
 * factory is written directly into vmFactory. Both providers are read on each injectMembers call,
 * error handler first.
 */
package net.obrino.jiraconnectandroid.jiraconnect.activitystream;

import dagger.MembersInjector;

import javax.inject.Provider;

import net.obrino.jiraconnectandroid.core.errors.ErrorHandler;
import net.obrino.jiraconnectandroid.core.xmlUi.BaseFragment_MembersInjector;

public final class ActivityStreamFragment_MembersInjector
    implements MembersInjector<ActivityStreamFragment> {
  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<ActivityStreamViewModel.Factory> vmFactoryProvider;

  public ActivityStreamFragment_MembersInjector(
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<ActivityStreamViewModel.Factory> vmFactoryProvider) {
    this.errorHandlerProvider = errorHandlerProvider;
    this.vmFactoryProvider = vmFactoryProvider;
  }

  public static MembersInjector<ActivityStreamFragment> create(
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<ActivityStreamViewModel.Factory> vmFactoryProvider) {
    return new ActivityStreamFragment_MembersInjector(errorHandlerProvider, vmFactoryProvider);
  }

  @Override
  public void injectMembers(ActivityStreamFragment instance) {
    BaseFragment_MembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    injectVmFactory(instance, vmFactoryProvider.get());
  }

  public static void injectVmFactory(
      ActivityStreamFragment instance, ActivityStreamViewModel.Factory vmFactory) {
    // Plain field assignment, so vmFactory must be non-private and non-final for this class to
    // compile.
    instance.vmFactory = vmFactory;
  }
}
