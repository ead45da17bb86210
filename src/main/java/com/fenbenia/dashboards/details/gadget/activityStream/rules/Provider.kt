/*
 * One provider's rules; a null disabled flag counts as enabled.
 */
package com.fenbenia.dashboards.details.gadget.activityStream.rules

data class Provider(
    val disabled: Boolean?,
    val provider: String,
    val rules: List<Rule>,
)
