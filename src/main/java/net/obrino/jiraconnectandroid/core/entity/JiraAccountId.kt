/*
 * Keeps a Jira account's cloud id and server username apart, hands back the one a deployment type
 * needs, and round-trips through a ":==:"-joined string.
 */
package net.obrino.jiraconnectandroid.core.entity

class JiraAccountId(
    val cloudAccountId: String?,
    val serverUserName: String?,
) {

    /**
     * When the kind of id is unknown, both slots get the same string, and isAmbiguous is then true
     * for non-empty input.
     */
    constructor(unknownIdString: String) : this(unknownIdString, unknownIdString)

    val isAmbiguous
        get() = cloudAccountId == serverUserName && !cloudAccountId.isNullOrEmpty()

    // First non-empty id, cloud before server
    fun requireComparableValue() =
        sequenceOf(cloudAccountId, serverUserName)
            .filterNotNull()
            .first { it.isNotEmpty() }

    fun requireValue(type: Type) = requireValue(type == Type.Cloud)

    /**
     * Empty strings count as missing, so asking for an absent kind throws instead of returning a
     * blank value.
     */
    fun requireValue(cloud: Boolean): String {
        return when {
            cloud && !cloudAccountId.isNullOrEmpty() -> cloudAccountId
            !cloud && !serverUserName.isNullOrEmpty() -> serverUserName
            else -> throw RuntimeException(
                "id $this has no value for ${if (cloud) "cloud" else "server"}"
            )
        }
    }

    override fun toString() = "cloud: $cloudAccountId server: $serverUserName"

    fun serialize() = "$cloudAccountId:==:$serverUserName"

    companion object {
        fun valueOf(serializedId: String): JiraAccountId {
            // A null slot was written as the text "null" and is read back as null; input without
            // the separator splits into one part and the destructuring throws.
            val (first, second) = serializedId.split(":==:")
            return JiraAccountId(
                if (first == "null") null else first,
                if (second == "null") null else second
            )
        }
    }

    enum class Type {
        Cloud,
        Server
    }
}
