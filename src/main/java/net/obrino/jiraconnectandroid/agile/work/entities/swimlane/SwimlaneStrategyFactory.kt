/*
 * Builds a SwimlaneStrategy from swimlane configuration JSON, which may be null.
 */
package net.obrino.jiraconnectandroid.agile.work.entities.swimlane

import org.json.JSONObject

interface SwimlaneStrategyFactory {
    fun swimlaneStrategy(swimlanesData: JSONObject?): SwimlaneStrategy
}
