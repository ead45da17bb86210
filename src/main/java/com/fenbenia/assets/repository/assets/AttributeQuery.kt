package com.fenbenia.assets.repository.assets

// Builds an equality clause matching the given attribute name against the barcode value.
internal class AttributeQuery(private val barcodeValue: String) : (String) -> CharSequence {
    /**
     * For name Serial and value A1 this yields "Serial" = "A1". Both parts are inserted as given.
     */
    override fun invoke(name: String) =
        "\"" + name + "\" = \"" + barcodeValue + "\""
}
