/*
 * Lists each kind of mark, pairing every constant with its raw string name, such as textColor for
 * TextColor.
 */
package com.fenbenia.adfkit.adf.mark

enum class MarkType constructor(val raw: String) {
    Alignment("alignment"),
    Code("code"),
    EM("em"),
    Link("link"),
    Strike("strike"),
    Strong("strong"),
    SubSup("subsup"),
    TextColor("textColor"),
    Underline("underline"),
    AdditionalTextAttributes("additionalTextAttributes")
}
