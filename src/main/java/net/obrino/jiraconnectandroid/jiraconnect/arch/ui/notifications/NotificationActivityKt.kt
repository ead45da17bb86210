/*
 * Runs the block, then returns true, so a side effect can stand where a Boolean is expected.
 */
@file:JvmName("NotificationActivityKt")

package net.obrino.jiraconnectandroid.jiraconnect.arch.ui.notifications

fun consume(f: () -> Unit): Boolean {
    f()
    return true
}
