/*
 * Groups versions by project id, taken from the versionsPerProject object in JSON. parse walks
 * each key, turns it into an Identifier, reads the array under it and stores the versions it can
 * parse.
 */
package net.obrino.jiraconnectandroid.agile.entity

import java.util.LinkedHashMap

import net.obrino.jiraconnectandroid.core.asSequence
import net.obrino.jiraconnectandroid.core.entity.Identifier

import org.json.JSONObject

class VersionData {
    val versionsPerProject : MutableMap<Identifier, List<Version>> = LinkedHashMap<Identifier, List<Version>>()
    companion object {
        public fun parse(versionData: JSONObject?): VersionData {
            val versionsPerProjectObject = versionData ?.optJSONObject("versionsPerProject")

            // Null input or a missing versionsPerProject object yields an empty VersionData.
            if (versionsPerProjectObject == null) {
                return VersionData()
            }
            val data = VersionData()
            val keys = versionsPerProjectObject.keys()
            keys.asSequence()
                    .map { Identifier(it) }
                    .forEach {
                        val versionJSONArray = versionsPerProjectObject.optJSONArray(it.stringvalue)
                        val versions = versionJSONArray ?.asSequence()
                                ?.map { JSONObject(it) }
                                ?.mapNotNull {
                                    // Entries without an id are dropped, and the rest of the
                                    // project's versions are kept.
                                    Version.parse(it)
                                }
                        // A key whose value isn't an array gets no entry, while an array with no
                        // parseable versions maps to an empty list.
                        versions ?.apply {
                            data.versionsPerProject[it] = this.toList()

                        }
                    }


            return data
        }
    }
}
