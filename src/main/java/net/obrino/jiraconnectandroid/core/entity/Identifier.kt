/*
 * Holds an identifier as text plus its integer form when it has one.
 */
package net.obrino.jiraconnectandroid.core.entity

data class Identifier(
    var intvalue: Int?,
    var stringvalue: String,
) {
    constructor(value: Any) : this(
        (value as? Int),
        value.let { it as? String ?: it.toString() },
    )

    constructor(intvalue: Int) : this(intvalue, intvalue.toString())
    /**
     * For example, "42" gives intvalue 42, while "abc" gives intvalue null.
     */
    constructor(stringvalue: String) : this(stringvalue.toIntOrNull(), stringvalue)
}
