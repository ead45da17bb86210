/*
 * Enumerates layout options, each pairing a constant with the exact lowercase, hyphenated string
 * held in raw.
 */
package com.fenbenia.adfkit.adf.node.commonAttrs

enum class WrappableContentLayout(val raw: String) {
    Wide("wide"),
    FullWidth("full-width"),
    Center("center"),
    WrapRight("wrap-right"),
    WrapLeft("wrap-left"),
    AlignEnd("align-end"),
    AlignStart("align-start")
}
