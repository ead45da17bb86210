/*
 * Parses an SLA field from issue JSON into an Sla that keeps a single current cycle: the ongoing
 * one, or else the last completed one. The parser reads each completed cycle and the ongoing cycle
 * through parseTimeInterval. When goal or remaining time is missing, it rebuilds it from elapsed
 * time, then derives each cycle's Urgency from goal and remaining time. equals and compareTo look
 * only at the current cycle, so Slas with different histories but matching current cycles compare
 * equal.
 */
package net.obrino.jiraconnectandroid.issue.custom

import kotlin.jvm.JvmStatic
import net.obrino.jiraconnectandroid.core.optList
import net.obrino.jiraconnectandroid.core.repository.issue.search.IssueFieldParser
import net.obrino.jiraconnectandroid.core.repository.issue.search.entity.FieldType
import net.obrino.jiraconnectandroid.core.repository.issue.search.entity.IssueField
import org.json.JSONObject

class Sla(completedCycles: List<Sla.Cycle>?, ongoingCycle: Sla.Cycle?) : Comparable<Sla>,
  IssueField {

  /**
   * Null when the JSON has neither an ongoing cycle nor any completed ones.
   */
  val currentCycle: Cycle? = ongoingCycle ?: completedCycles?.lastOrNull()

  data class Cycle(
    val goalDuration: TimeInterval,
    val remainingTime: TimeInterval,
    val state: State,
    val urgency: Urgency
  )

  override fun equals(other: Any?): Boolean {
    return other is Sla && currentCycle?.state == other.currentCycle?.state
      && currentCycle?.remainingTime?.millis == other.currentCycle?.remainingTime?.millis
      && currentCycle?.goalDuration?.millis == other.currentCycle?.goalDuration?.millis
  }

  /**
   * Sorts an Sla with no current cycle first, then closed cycles, then less remaining time, then
   * longer goal, then by state ordinal. With remaining times 600000 and 1200000 the first sorts
   * earlier, returning -600000.
   */
  override fun compareTo(other: Sla): Int {
    if (currentCycle == null) return if (other.currentCycle == null) 0 else -1
    if (other.currentCycle == null) return 1
    if (other.currentCycle.state == State.Closed && currentCycle.state != State.Closed) return 1
    if (currentCycle.state == State.Closed && other.currentCycle.state != State.Closed) return -1
    // remaining time is compared first, then goal duration, then state
    if (currentCycle.remainingTime.millis != other.currentCycle.remainingTime.millis) return currentCycle.remainingTime.millis - other.currentCycle.remainingTime.millis
    if (currentCycle.goalDuration.millis != other.currentCycle.goalDuration.millis) return other.currentCycle.goalDuration.millis - currentCycle.goalDuration.millis
    if (currentCycle.state == other.currentCycle.state) return 0
    return currentCycle.state.ordinal - other.currentCycle.state.ordinal
  }

  class TimeInterval(val millis: Int, val formatted: String) {
    /**
     * Derives the text from millis. 5400000 is 90 minutes, so "1h 30m"; 3600000 drops the zero
     * minutes to "1h"; 0 filters to nothing and falls back to "0m"; a negative value shows "-".
     */
    constructor(millis: Int) : this(
      millis,
      when {
        millis < 0 -> "-"
        else -> {
          val minute = Math.abs(millis / 60000)
          sequenceOf(minute / 60 to "h", minute % 60 to "m")
            .filter { it.first != 0 }
            .ifEmpty { sequenceOf(0 to "m") }
            .joinToString(" ") {
              "" + it.first + it.second
            }
        }
      }
    )
  }

  enum class State { Running, Paused, Closed }
  enum class Urgency {
    Normal, Urgent, VeryUrgent, Failed;

    companion object {
      @JvmStatic
      fun fromTimeIntervals(duration: TimeInterval, remaining: TimeInterval): Urgency {
        // Goals up to one hour use 15 and 30 minute thresholds, longer goals use 30 and 60. A
        // 2-hour goal with 45 minutes left is Urgent; with 10 minutes left it is VeryUrgent.
        val boundaries =
          if (duration.millis <= 3600 * 1000) Pair(900 * 1000, 1800 * 1000)
          else Pair(1800 * 1000, 3600 * 1000)

        return when {
          remaining.millis < 0 -> Failed
          remaining.millis in 0 until boundaries.first -> VeryUrgent
          remaining.millis in boundaries.first until boundaries.second -> Urgent
          else -> Normal
        }
      }
    }
  }

  companion object {

    val PARSER = object : IssueFieldParser<Sla> {

      override val innerType = listOf(FieldType.Sla)

      override fun parse(fieldJson: JSONObject): Sla {
        // Both key spellings are accepted and the first one present wins; with neither,
        // completedCycles stays null.
        val completedCyclesJson = when {
          fieldJson.has("completeCycles") -> "completeCycles"
          fieldJson.has("completedCycles") -> "completedCycles"
          else -> null
        }.let { key ->
          key?.let {
            fieldJson.optList(it) { item ->
              parseCompletedCycle(item as JSONObject)
            }
          }
        }
        return Sla(
          completedCycles = completedCyclesJson,
          ongoingCycle = fieldJson.optJSONObject("ongoingCycle")?.let { parseOngoingCycle(it) }
        )
      }

      private fun parseOngoingCycle(json: JSONObject): Cycle {
        val remainingTime = parseTimeInterval(json, "remainingTime")
        // parseTimeInterval throws when the key is absent, so a missing goal is rebuilt as elapsed
        // plus remaining: 600000 + 1200000 = 1800000, shown as "30m".
        val goalDuration = try {
          parseTimeInterval(json, "goalDuration")
        } catch (e: Exception) {
          parseTimeInterval(json, "elapsedTime")
            .let { elapsedTime -> Sla.TimeInterval(elapsedTime.millis + remainingTime.millis) }
        }
        // A paused flag gives Paused; otherwise the cycle counts as Running.
        val state = when {
          json.optBoolean("paused") -> Sla.State.Paused
          !json.optBoolean("breached") -> Sla.State.Running
          else -> Sla.State.Running
        }
        val urgency = Urgency.fromTimeIntervals(goalDuration, remainingTime)
        return Cycle(
          goalDuration = goalDuration,
          remainingTime = remainingTime,
          state = state,
          urgency = urgency
        )
      }

      private fun parseCompletedCycle(json: JSONObject): Cycle {
        val goalDuration = try {
          parseTimeInterval(json, "goalTime")
        } catch (e: Exception) {
          parseTimeInterval(json, "goalDuration")
        }
        // When remainingTime is absent it becomes goal minus elapsed. A 3600000 goal with 4200000
        // elapsed gives -600000, which formats as "-" and makes the urgency Failed.
        val remainingTime = try {
          parseTimeInterval(json, "remainingTime")
        } catch (e: IllegalArgumentException) {
          (goalDuration.millis - parseTimeInterval(json, "elapsedTime").millis)
            .let { Sla.TimeInterval(it) }
        }
        // Completed cycles are always Closed, which compareTo uses to sort them before open ones.
        return Cycle(
          goalDuration,
          remainingTime,
          State.Closed,
          Urgency.fromTimeIntervals(goalDuration, remainingTime)
        )
      }

      // Accepts either an object with millis and friendly text, or a bare number taken as millis
      // whose text TimeInterval computes. A missing key throws IllegalArgumentException, which
      // callers use to try fallbacks.
      private fun parseTimeInterval(jsonObject: JSONObject, key: String): TimeInterval {
        when {
          !jsonObject.has(key) -> {
            throw IllegalArgumentException()
          }
          jsonObject.optJSONObject(key) != null -> {
            val value = jsonObject.optJSONObject(key)
            return TimeInterval(
              millis = value.optInt("millis"),
              formatted = value.optString("friendly")
            )
          }
          else -> {
            return jsonObject.optInt(key).let { TimeInterval(it) }
          }
        }
      }
    }
  }
}
