/*
 * Supplies an ErrorDescriber through Dagger's Factory interface by calling
 * IssueCoreErrorsModule.errorDescriber() on every get(). create() returns one shared factory that
 * holds no instance state.
 */
package net.obrino.jiraconnectandroid.issue.core.errors;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import net.obrino.jiraconnectandroid.core.errors.ErrorDescriber;

public final class IssueCoreErrorsModule_ErrorDescriberFactory
    implements Factory<ErrorDescriber> {
  private static final IssueCoreErrorsModule_ErrorDescriberFactory INSTANCE = new IssueCoreErrorsModule_ErrorDescriberFactory();

  @Override
  public ErrorDescriber get() {
    return provideInstance();
  }

  public static ErrorDescriber provideInstance() {
    return proxyErrorDescriber();
  }

  public static IssueCoreErrorsModule_ErrorDescriberFactory create() {
    return INSTANCE;
  }

  public static ErrorDescriber proxyErrorDescriber() {
    // A null from the module method becomes a NullPointerException with this message instead of
    // reaching the caller.
    return Preconditions.checkNotNull(IssueCoreErrorsModule.errorDescriber(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
