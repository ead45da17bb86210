/*
 * Maps swimlane type strings to enum constants, and each constant to a factory that builds its
 * SwimlaneStrategy. Callers parse a string with from, then read swimlaneStrategyFactory and pass
 * the swimlane JSON to that factory.
 */
package net.obrino.jiraconnectandroid.agile.work.entities.swimlane

import net.obrino.jiraconnectandroid.agile.work.entities.swimlane.factory.AssigneeSwimlaneStrategy
import net.obrino.jiraconnectandroid.agile.work.entities.swimlane.factory.CustomSwimlaneStrategy
import net.obrino.jiraconnectandroid.agile.work.entities.swimlane.factory.EmptySwimlaneStrategy
import net.obrino.jiraconnectandroid.agile.work.entities.swimlane.factory.EpicSwimlaneStrategy
import net.obrino.jiraconnectandroid.agile.work.entities.swimlane.factory.ParentChildSwimlaneStrategy
import net.obrino.jiraconnectandroid.agile.work.entities.swimlane.factory.ProjectSwimlaneStrategy

/**
 * type is the string that from matches against; ASSIGNEE_UNASSIGNED_LAST uses "assignee" rather
 * than a name of its own.
 */
enum class SwimlaneStrategyType(val type: String) {

    NONE("none"),

    CUSTOM("custom"),

    PARENT_CHILD("parentChild"),

    ASSIGNEE_UNASSIGNED_LAST("assignee"),

    ASSIGNEE_UNASSIGNED_FIRST("assigneeUnassignedFirst"),

    EPIC("epic"),

    PROJECT("project");

    /**
     * A new factory is created on every read. NONE falls through the else branch to
     * EmptySwimlaneStrategy.
     */
    val swimlaneStrategyFactory: SwimlaneStrategyFactory
        get() {
            return when (this) {
                CUSTOM -> CustomSwimlaneStrategy.Factory()
                PARENT_CHILD -> ParentChildSwimlaneStrategy.Factory()
                // The boolean becomes unassignedFirst on the built strategy: true puts the
                // unassigned lane first, false puts it last.
                ASSIGNEE_UNASSIGNED_FIRST -> AssigneeSwimlaneStrategy.Factory(true)
                ASSIGNEE_UNASSIGNED_LAST -> AssigneeSwimlaneStrategy.Factory(false)
                EPIC -> EpicSwimlaneStrategy.Factory()
                PROJECT -> ProjectSwimlaneStrategy.Factory()
                else -> EmptySwimlaneStrategy.Factory()
            }
        }

    companion object {
        fun from(type: String?): SwimlaneStrategyType {
            // The match is exact and case-sensitive, so null, unknown or differently cased strings
            // such as "Epic" yield NONE.
            return SwimlaneStrategyType.values().firstOrNull {
                it.type == type
            } ?: NONE
        }
    }
}
