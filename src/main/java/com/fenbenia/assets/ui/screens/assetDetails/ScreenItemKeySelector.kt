/*
 * Gives each screen item a list key: an asset or issue key, the reference type's name, the
 * attachments key, or a value taken from the item itself.
 */
package com.fenbenia.assets.ui.screens.assetDetails

internal object ScreenItemKeySelector : Function1<AssetDetailsViewModel.ScreenItem, Any> {
    override fun invoke(item: AssetDetailsViewModel.ScreenItem): Any {
        // There is no else branch, so every ScreenItem subtype must be listed. All footers share
        // one key, their class. A header for 3 issues gets key 3, and its key changes when the
        // count changes.
        return when (item) {
            is AssetDetailsViewModel.ScreenItem.AssetTypeWithHandler -> item.hashCode()
            is AssetDetailsViewModel.ScreenItem.AttachmentsContainer -> item.itemsKey
            is AssetDetailsViewModel.ScreenItem.References -> item.type.name
            is AssetDetailsViewModel.ScreenItem.AssetData -> item.key
            is AssetDetailsViewModel.ScreenItem.LinkedIssue -> item.issue.key
            is AssetDetailsViewModel.ScreenItem.LinkedIssuesFooter -> item.javaClass
            is AssetDetailsViewModel.ScreenItem.LinkedIssuesHeader -> item.issuesCount
        }
    }
}
