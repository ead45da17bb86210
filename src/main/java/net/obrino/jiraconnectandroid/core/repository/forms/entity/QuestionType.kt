/*
 * Form question kinds, each tied to the short code in rawValue; Unknown covers any code without a
 * match.
 */
package net.obrino.jiraconnectandroid.core.repository.forms.entity

enum class QuestionType(val rawValue: String) {
    ShortText("ts"),
    LongText("tl"),
    Paragraph("pg"),
    Email("te"),
    Url("tu"),
    RadioButtons("cs"),
    Checkboxes("cm"),
    Dropdown("cd"),
    MultiselectDropdown("cl"),
    Date("da"),
    DateAndTime("dt"),
    Time("ti"),
    Number("no"),
    User("us"),
    MultipleUsers("um"),
    AssetsObject("ob"),
    Attachment("at"),
    Unknown("");

    companion object {
        /**
         * Checks entries in declaration order and compares codes ignoring case, so "TS" yields
         * ShortText; an unmatched code yields Unknown rather than throwing.
         */
        fun fromRawValue(rawValue: String): QuestionType {
            for (type in QuestionType.values()) {
                if (type.rawValue.equals(rawValue, true)) return type
            }
            return Unknown
        }
    }
}
