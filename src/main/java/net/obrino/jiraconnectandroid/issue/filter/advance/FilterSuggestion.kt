/*
 * Represents one completion offered for JQL input: the text to insert, the text to display, and a
 * `Context` holding the input and the range to replace. `replaceInput` splices the value into that
 * range and returns the new text together with the cursor position just after the insertion.
 */
package net.obrino.jiraconnectandroid.issue.filter.advance

class FilterSuggestion(
        val value: String,
        val displayValue: String,
        private val context: Context) {

    private fun getValueReplacementPostfix(): String {
        val replacementEnd = context.replacementEnd
        val charAfterReplacement: Char =
                if (replacementEnd in 0..context.input.lastIndex) context.input[replacementEnd] else '\u0000'

        return if (charAfterReplacement.isWhitespace() || charAfterReplacement == '\u0000') {
            // if space exists at the end of replacement (or character does not exist) no need
            // to add additional postfix
            VALUE_POSTFIX_EMPTY
        } else {
            VALUE_POSTFIX
        }
    }

    fun getContextHash() = context.hashCode()

    /**
     * Example: input "status = Op AND" with range 9..11 and value "Open". The character at 11 is a
     * space, so no postfix is added. The result is "status = Open AND" with the cursor at 13.
     */
    fun replaceInput(): Pair<String, Int> {
        val valuePostfix = getValueReplacementPostfix()
        return context.input.replaceRange(context.replacementStart, context.replacementEnd,
                value + valuePostfix) to
                (context.replacementStart + value.length + valuePostfix.length)
    }

    data class Context(
            val input: String,
            val replacementStart: Int,
            val replacementEnd: Int) {
        companion object {
            /**
             * The end is always the processed part's length; an offset of -1 makes start equal
             * end, giving a pure insertion at that point.
             */
            fun createFrom(jqlInput: String, processedPart: String, replacementOffset: Int): Context {
                require(replacementOffset <= processedPart.length) { "offset should be less or equals to processed part" }
                return Context(
                        jqlInput,
                        if (replacementOffset == -1) processedPart.length else replacementOffset,
                        processedPart.length
                )
            }
        }
    }

    companion object {
        private const val VALUE_POSTFIX = " "
        private const val VALUE_POSTFIX_EMPTY = ""
    }
}
