/*
 * Chooses the UI handler that should present an asset type attribute. Ten injected handlers are
 * held in one fixed list, and each is asked in turn whether it can handle the attribute. The first
 * one that accepts is returned. If none accepts, or a check throws, the attribute is logged and a
 * fallback UnknownAttributeUIHandler is returned, so callers get a handler in every case.
 */
package com.fenbenia.assets.ui.screens.assetDetails.handler

import com.fenbenia.assets.ui.entity.AssetTypeAttribute
import com.fenbenia.assets.ui.screens.assetDetails.handler.bitbucketRepo.BitbucketRepoAttributeUIHandler
import com.fenbenia.assets.ui.screens.assetDetails.handler.bool.BooleanAttributeUIHandler
import com.fenbenia.assets.ui.screens.assetDetails.handler.date.DateAttributeUIHandler
import com.fenbenia.assets.ui.screens.assetDetails.handler.group.GroupAttributeUIHandler
import com.fenbenia.assets.ui.screens.assetDetails.handler.objectReference.ObjectReferenceUIHandler
import com.fenbenia.assets.ui.screens.assetDetails.handler.project.ProjectAttributeUIHandler
import com.fenbenia.assets.ui.screens.assetDetails.handler.select.SelectAttributeUIHandler
import com.fenbenia.assets.ui.screens.assetDetails.handler.status.StatusAttributeUIHandler
import com.fenbenia.assets.ui.screens.assetDetails.handler.text.TextUIHandler
import com.fenbenia.assets.ui.screens.assetDetails.handler.user.UserAttributeUIHandler

import javax.inject.Inject

import net.obrino.jiraconnectandroid.core.utils.LogUtilities

/**
 * The constructor parameters are not kept as properties; they are used only to build the handler
 * list below.
 */
class AttributeHandlersInteractor @Inject constructor(
    textUIHandler: TextUIHandler,
    referencedObjectUIHandler: ObjectReferenceUIHandler,
    dateAttributeUIHandler: DateAttributeUIHandler,
    booleanAttributeUIHandler: BooleanAttributeUIHandler,
    bitbucketRepoAttributeUIHandler: BitbucketRepoAttributeUIHandler,
    groupAttributeUIHandler: GroupAttributeUIHandler,
    projectAttributeUIHandler: ProjectAttributeUIHandler,
    selectAttributeUIHandler: SelectAttributeUIHandler,
    statusAttributeUIHandler: StatusAttributeUIHandler,
    userAttributeUIHandler: UserAttributeUIHandler
) {
    //the UI handlers that attributes are mapped to, checked in this order
    private val handlers: List<AttributeUIHandler> = listOf(
        textUIHandler,
        referencedObjectUIHandler,
        dateAttributeUIHandler,
        booleanAttributeUIHandler,
        bitbucketRepoAttributeUIHandler,
        groupAttributeUIHandler,
        projectAttributeUIHandler,
        selectAttributeUIHandler,
        statusAttributeUIHandler,
        userAttributeUIHandler,
    )

    /**
     * When more than one handler would accept the same attribute, the one placed earlier in the
     * list wins. For example, if both the text and select handlers accepted it, the text handler
     * would be returned.
     */
    fun getUiHandlerForAttribute(attribute: AssetTypeAttribute): AttributeUIHandler {
        return try {
            // first stops at the first match, so canHandle is not called on the later handlers. It
            // throws NoSuchElementException when nothing matches, and that exception is caught
            // below.
            handlers.first { handler -> handler.canHandle(attribute) }
        } catch (e: Throwable) {
            //for all unknowns use unknown handler
            LogUtilities.log("Error getting UI handler for attribute ${attribute.toStingShort()}")
            // A new fallback instance is created on each miss rather than being cached.
            UnknownAttributeUIHandler()
        }
    }
}
