package com.fenbenia.assets.repository.assets

// Builds an equality clause matching the given attribute name against the barcode value.
internal class AttributeQuery(private val barcodeValue: String) : (String) -> CharSequence {
    /**
     * For name Serial and value A1 this yields "Serial" = "A1". The name is inserted as given;
     * backslashes and double quotes in the value are escaped with a backslash.
     */
    override fun invoke(name: String) =
        "\"" + name + "\" = \"" + barcodeValue.replace("\\", "\\\\").replace("\"", "\\\"") + "\""
}
