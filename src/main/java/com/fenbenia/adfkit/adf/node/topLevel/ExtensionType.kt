/*
 * Pairs each extension type with the string it carries in its value property.
 */
package com.fenbenia.adfkit.adf.node.topLevel

enum class ExtensionType(val value: String) {
    Proforma("com.thinktilt.proforma"),
    Unknown("")
}
