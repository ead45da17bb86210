package net.obrino.jiraconnectandroid.core.xmlUi.components

/**
 * Common base for the per-area factories; it adds no members itself.
 */
interface ComponentsFactory : FragmentComponentsFactory
