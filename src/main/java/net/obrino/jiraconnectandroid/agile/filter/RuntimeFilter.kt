/*
 * An abstract ISelectable subtype with no members of its own.
 */
package net.obrino.jiraconnectandroid.agile.filter

abstract class RuntimeFilter: ISelectable() {
}
