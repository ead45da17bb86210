/*
 * Defines a closed set of two action constants, Activity and Edit.
 */
package com.fenbenia.assets.ui.screens.assetDetails

enum class Action {

    Activity,
    Edit
}
