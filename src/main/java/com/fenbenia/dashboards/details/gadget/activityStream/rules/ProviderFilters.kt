/*
 * Turns each rule into an ActivityStreamFilter tagged with its provider; for example, rule "a-b"
 * with operator "is" becomes "a b" and "IS".
 */
package com.fenbenia.dashboards.details.gadget.activityStream.rules

import net.obrino.jiraconnectandroid.core.repository.activity.entity.ActivityStreamFilter

fun Provider.filters() =
    rules.map {
        ActivityStreamFilter(
            provider,
            it.rule.replace("-", " "),
            it.operator.uppercase(),
            it.value,
        )
    }
