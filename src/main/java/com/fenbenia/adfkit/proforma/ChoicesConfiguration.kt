/*
 * Lists two option layouts, RadioButtons and Checkboxes, as a closed set.
 */
package com.fenbenia.adfkit.proforma

enum class ChoicesConfiguration {
    RadioButtons,
    Checkboxes,
}
