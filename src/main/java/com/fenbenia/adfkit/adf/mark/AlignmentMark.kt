/*
 * Marks text as centred or end-aligned; the enum lists both supported alignments.
 */
package com.fenbenia.adfkit.adf.mark

data class AlignmentMark(val alignmentType: AlignmentType) : Mark {
    override val type = MarkType.Alignment
    enum class AlignmentType {
        Center,
        End
    }
}
