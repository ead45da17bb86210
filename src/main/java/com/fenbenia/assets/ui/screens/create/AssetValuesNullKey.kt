/*
 * Maps any argument to null, ignoring the value it receives.
 */
package com.fenbenia.assets.ui.screens.create

@Suppress("NOTHING_TO_INLINE", "INAPPLICABLE_JVM_NAME", "ClassName", "unused")
private val AssetValuesNullKey: (Any?) -> Any? = { null }
