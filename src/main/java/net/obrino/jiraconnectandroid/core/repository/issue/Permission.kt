/*
 * Declares Permission, an empty class with no properties or methods.
 */
package net.obrino.jiraconnectandroid.core.repository.issue

class Permission
