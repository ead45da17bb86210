package com.fenbenia.assets.ui.entity

/**
 * Predefined object attribute types.
 * A specific name is assigned to each predefined attribute type.
 */
enum class DefaultType(
    val raw: Int,
) {
    Invalid(-1),
    Text(0),
    Integer(1),
    Boolean(2),
    Double(3),
    Date(4),
    Time(5),
    DateTime(6),
    Url(7),
    Email(8),
    Textarea(9),
    Select(10),
    IpAddress(11),
    ;

    companion object {
        /**
         * Throws NoSuchElementException for an unlisted raw value rather than returning Invalid.
         */
        fun valueOf(value: Int) = values().first { it.raw == value }
    }
}
