/*
 * Holds one rule as three plain strings: its name, operator and value.
 */
package com.fenbenia.dashboards.details.gadget.activityStream.rules

data class Rule(
  val rule: String,
  val operator: String,
  val value: String,
)
