/*
 * Orders reference types by comparing their names with compareTo; a negative result puts a first.
 */
package com.fenbenia.assets.ui.screens.assetDetails

import com.fenbenia.assets.ui.entity.ReferenceType

private object ReferenceTypeNameComparator : (ReferenceType, ReferenceType) -> Int {
    override operator fun invoke(a: ReferenceType, b: ReferenceType): Int = a.name.compareTo(b.name)
}
