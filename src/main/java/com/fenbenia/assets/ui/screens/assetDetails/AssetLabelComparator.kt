/*
 * Orders assets by label with compareValues, which puts a null label before any non-null one; both
 * assets must be non-null.
 */
package com.fenbenia.assets.ui.screens.assetDetails

import com.fenbenia.assets.ui.entity.Asset

import java.util.Comparator

import kotlin.comparisons.compareValues

private class AssetLabelComparator : Comparator<Asset> {
    override fun compare(a: Asset?, b: Asset?): Int = compareValues(a!!.label, b!!.label)
}
