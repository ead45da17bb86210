/*
 * Component factory type that adds no members of its own to ComponentsFactory.
 */
package net.obrino.jiraconnectandroid.core.xmlUi.components

interface ActivityStreamComponentFactory : ComponentsFactory
