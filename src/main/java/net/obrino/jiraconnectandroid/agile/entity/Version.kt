/*
 * Holds a version's id, name and released flag, which parse reads from JSON. Identity rests on id
 * alone, so equals and hashCode ignore the other two fields.
 */
package net.obrino.jiraconnectandroid.agile.entity

import net.obrino.jiraconnectandroid.core.entity.Identifier
import net.obrino.jiraconnectandroid.core.optIdentifier

import org.json.JSONObject

public data class Version(val id: Identifier, val name: String, val released: Boolean) {
    companion object {
        public fun parse(json: JSONObject): Version? {
            val identifier = json.optIdentifier("id")
            // Without a readable id there is no Version, and the caller gets null.
            return identifier ?.let {
                Version(it, json.optString("name"), json.optBoolean("released"))
            }
        }

    }

    // Versions are considered equal when their ids match
    override fun equals(other: Any?): Boolean {
        return if (other is  Version) {
            other.id == this.id
        } else {
            super.equals(other)
        }
    }

    /**
     * Hashes only id, so two versions with the same id collapse into one entry in a set or map.
     */
    override fun hashCode(): Int {
        return id.hashCode()
    }


}
