/*
 * Orders asset type attributes by ascending position, with equal positions comparing as zero.
 */
package com.fenbenia.assets.ui.screens.create

import com.fenbenia.assets.ui.entity.AssetTypeAttribute

class PositionComparator : Comparator<AssetTypeAttribute> {
    override fun compare(o1: AssetTypeAttribute, o2: AssetTypeAttribute): Int
            = compareValues(o1.position, o2.position)
}
