/*
 * Predicate that accepts an asset attribute when its objectTypeAttributeId equals that of the
 * attribute given at construction.
 */
package com.fenbenia.assets.ui.screens.create

import com.fenbenia.assets.ui.entity.attribute.AssetAttribute

internal class AttributeMatcher(val attribute: AssetAttribute): (AssetAttribute) -> Boolean {
    override fun invoke(it: AssetAttribute): Boolean {
        return it.objectTypeAttributeId == attribute.objectTypeAttributeId
    }
}
