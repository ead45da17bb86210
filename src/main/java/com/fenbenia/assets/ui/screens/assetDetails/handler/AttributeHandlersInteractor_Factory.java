/*
 * Assembles an AttributeHandlersInteractor from ten attribute UI handlers: text, object reference,
 * date, boolean, Bitbucket repo, group, project, select, status and user. Each handler arrives
 * through its own Provider held in a final field, and get() forwards all ten to provideInstance,
 * which resolves them and calls the interactor constructor with the results. create builds this
 * factory from providers, so resolution waits until get(), while newAttributeHandlersInteractor
 * builds the interactor straight from handler instances. Every signature lists the handlers in one
 * fixed order, which must match the interactor constructor's parameters.
 */
package com.fenbenia.assets.ui.screens.assetDetails.handler;

import com.fenbenia.assets.ui.screens.assetDetails.handler.bitbucketRepo.BitbucketRepoAttributeUIHandler;
import com.fenbenia.assets.ui.screens.assetDetails.handler.bool.BooleanAttributeUIHandler;
import com.fenbenia.assets.ui.screens.assetDetails.handler.date.DateAttributeUIHandler;
import com.fenbenia.assets.ui.screens.assetDetails.handler.group.GroupAttributeUIHandler;
import com.fenbenia.assets.ui.screens.assetDetails.handler.objectReference.ObjectReferenceUIHandler;
import com.fenbenia.assets.ui.screens.assetDetails.handler.project.ProjectAttributeUIHandler;
import com.fenbenia.assets.ui.screens.assetDetails.handler.select.SelectAttributeUIHandler;
import com.fenbenia.assets.ui.screens.assetDetails.handler.status.StatusAttributeUIHandler;
import com.fenbenia.assets.ui.screens.assetDetails.handler.text.TextUIHandler;
import com.fenbenia.assets.ui.screens.assetDetails.handler.user.UserAttributeUIHandler;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AttributeHandlersInteractor_Factory implements Factory<AttributeHandlersInteractor> {
  private final Provider<TextUIHandler> textUIHandlerProvider;

  /**
   * The field named referencedObjectUIHandlerProvider holds the ObjectReferenceUIHandler provider
   * and is always the second argument, right after the text handler.
   */
  private final Provider<ObjectReferenceUIHandler> referencedObjectUIHandlerProvider;

  private final Provider<DateAttributeUIHandler> dateAttributeUIHandlerProvider;

  private final Provider<BooleanAttributeUIHandler> booleanAttributeUIHandlerProvider;

  /**
   * Building the handler this yields takes a BitbucketRepoPickerConfig, and building that config
   * takes an AssetDetailsRepository, as the two factories under bitbucketRepo show.
   */
  private final Provider<BitbucketRepoAttributeUIHandler> bitbucketRepoAttributeUIHandlerProvider;

  private final Provider<GroupAttributeUIHandler> groupAttributeUIHandlerProvider;

  private final Provider<ProjectAttributeUIHandler> projectAttributeUIHandlerProvider;

  private final Provider<SelectAttributeUIHandler> selectAttributeUIHandlerProvider;

  private final Provider<StatusAttributeUIHandler> statusAttributeUIHandlerProvider;

  private final Provider<UserAttributeUIHandler> userAttributeUIHandlerProvider;

  /**
   * Fields are filled from the parameters one to one, with no null checks; a null provider goes
   * unnoticed until get() calls it and a NullPointerException is thrown.
   */
  public AttributeHandlersInteractor_Factory(Provider<TextUIHandler> textUIHandlerProvider,
      Provider<ObjectReferenceUIHandler> referencedObjectUIHandlerProvider,
      Provider<DateAttributeUIHandler> dateAttributeUIHandlerProvider,
      Provider<BooleanAttributeUIHandler> booleanAttributeUIHandlerProvider,
      Provider<BitbucketRepoAttributeUIHandler> bitbucketRepoAttributeUIHandlerProvider,
      Provider<GroupAttributeUIHandler> groupAttributeUIHandlerProvider,
      Provider<ProjectAttributeUIHandler> projectAttributeUIHandlerProvider,
      Provider<SelectAttributeUIHandler> selectAttributeUIHandlerProvider,
      Provider<StatusAttributeUIHandler> statusAttributeUIHandlerProvider,
      Provider<UserAttributeUIHandler> userAttributeUIHandlerProvider) {
    this.textUIHandlerProvider = textUIHandlerProvider;
    this.referencedObjectUIHandlerProvider = referencedObjectUIHandlerProvider;
    this.dateAttributeUIHandlerProvider = dateAttributeUIHandlerProvider;
    this.booleanAttributeUIHandlerProvider = booleanAttributeUIHandlerProvider;
    this.bitbucketRepoAttributeUIHandlerProvider = bitbucketRepoAttributeUIHandlerProvider;
    this.groupAttributeUIHandlerProvider = groupAttributeUIHandlerProvider;
    this.projectAttributeUIHandlerProvider = projectAttributeUIHandlerProvider;
    this.selectAttributeUIHandlerProvider = selectAttributeUIHandlerProvider;
    this.statusAttributeUIHandlerProvider = statusAttributeUIHandlerProvider;
    this.userAttributeUIHandlerProvider = userAttributeUIHandlerProvider;
  }

  @Override
  public AttributeHandlersInteractor get() {
    // Each call resolves all ten providers afresh and builds a new interactor, though the handlers
    // inside may be shared if their providers are scoped.
    return provideInstance(textUIHandlerProvider, referencedObjectUIHandlerProvider, dateAttributeUIHandlerProvider, booleanAttributeUIHandlerProvider, bitbucketRepoAttributeUIHandlerProvider, groupAttributeUIHandlerProvider, projectAttributeUIHandlerProvider, selectAttributeUIHandlerProvider, statusAttributeUIHandlerProvider, userAttributeUIHandlerProvider);
  }

  /**
   * Being static, this resolve-then-construct step works with any set of providers without a
   * factory object.
   */
  public static AttributeHandlersInteractor provideInstance(
      Provider<TextUIHandler> textUIHandlerProvider,
      Provider<ObjectReferenceUIHandler> referencedObjectUIHandlerProvider,
      Provider<DateAttributeUIHandler> dateAttributeUIHandlerProvider,
      Provider<BooleanAttributeUIHandler> booleanAttributeUIHandlerProvider,
      Provider<BitbucketRepoAttributeUIHandler> bitbucketRepoAttributeUIHandlerProvider,
      Provider<GroupAttributeUIHandler> groupAttributeUIHandlerProvider,
      Provider<ProjectAttributeUIHandler> projectAttributeUIHandlerProvider,
      Provider<SelectAttributeUIHandler> selectAttributeUIHandlerProvider,
      Provider<StatusAttributeUIHandler> statusAttributeUIHandlerProvider,
      Provider<UserAttributeUIHandler> userAttributeUIHandlerProvider) {
    // The ten get() calls run left to right in argument order, text first and user last; if one
    // throws, the handlers after it are never requested and no interactor is made.
    return new AttributeHandlersInteractor(textUIHandlerProvider.get(),  referencedObjectUIHandlerProvider.get(),  dateAttributeUIHandlerProvider.get(),  booleanAttributeUIHandlerProvider.get(),  bitbucketRepoAttributeUIHandlerProvider.get(),  groupAttributeUIHandlerProvider.get(),  projectAttributeUIHandlerProvider.get(),  selectAttributeUIHandlerProvider.get(),  statusAttributeUIHandlerProvider.get(),  userAttributeUIHandlerProvider.get() );
  }

  /**
   * Nothing is resolved here; handlers are only requested when get() is later called on the
   * returned factory.
   */
  public static AttributeHandlersInteractor_Factory create(
      Provider<TextUIHandler> textUIHandlerProvider,
      Provider<ObjectReferenceUIHandler> referencedObjectUIHandlerProvider,
      Provider<DateAttributeUIHandler> dateAttributeUIHandlerProvider,
      Provider<BooleanAttributeUIHandler> booleanAttributeUIHandlerProvider,
      Provider<BitbucketRepoAttributeUIHandler> bitbucketRepoAttributeUIHandlerProvider,
      Provider<GroupAttributeUIHandler> groupAttributeUIHandlerProvider,
      Provider<ProjectAttributeUIHandler> projectAttributeUIHandlerProvider,
      Provider<SelectAttributeUIHandler> selectAttributeUIHandlerProvider,
      Provider<StatusAttributeUIHandler> statusAttributeUIHandlerProvider,
      Provider<UserAttributeUIHandler> userAttributeUIHandlerProvider) {
    return new AttributeHandlersInteractor_Factory(textUIHandlerProvider, referencedObjectUIHandlerProvider, dateAttributeUIHandlerProvider, booleanAttributeUIHandlerProvider, bitbucketRepoAttributeUIHandlerProvider, groupAttributeUIHandlerProvider, projectAttributeUIHandlerProvider, selectAttributeUIHandlerProvider, statusAttributeUIHandlerProvider, userAttributeUIHandlerProvider);
  }

  /**
   * Bypasses providers entirely, passing each given handler straight to the interactor in the same
   * order provideInstance uses.
   */
  public static AttributeHandlersInteractor newAttributeHandlersInteractor(
      TextUIHandler textUIHandler, ObjectReferenceUIHandler referencedObjectUIHandler,
      DateAttributeUIHandler dateAttributeUIHandler,
      BooleanAttributeUIHandler booleanAttributeUIHandler,
      BitbucketRepoAttributeUIHandler bitbucketRepoAttributeUIHandler,
      GroupAttributeUIHandler groupAttributeUIHandler,
      ProjectAttributeUIHandler projectAttributeUIHandler,
      SelectAttributeUIHandler selectAttributeUIHandler,
      StatusAttributeUIHandler statusAttributeUIHandler,
      UserAttributeUIHandler userAttributeUIHandler) {
    return new AttributeHandlersInteractor(textUIHandler, referencedObjectUIHandler, dateAttributeUIHandler, booleanAttributeUIHandler, bitbucketRepoAttributeUIHandler, groupAttributeUIHandler, projectAttributeUIHandler, selectAttributeUIHandler, statusAttributeUIHandler, userAttributeUIHandler);
  }
}
