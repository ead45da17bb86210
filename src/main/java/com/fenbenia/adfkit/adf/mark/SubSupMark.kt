/*
 * Mark selecting subscript or superscript through its SubSupType inner type.
 */
package com.fenbenia.adfkit.adf.mark

data class SubSupMark(val innerType: SubSupType) : Mark {
    override val type = MarkType.SubSup
    enum class SubSupType {
        Sub,
        Sup
    }
}
