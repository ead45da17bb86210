/*
 * Declares a mutable, nullable slot of any type named originalData for implementers.
 */
package net.obrino.jiraconnectandroid.core.repository.adf.entity

interface Containable {
    var originalData: Any?
}
