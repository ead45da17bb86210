/*
 * Lets a request object supply its own JSON text as a body.
 */
package net.obrino.jiraconnectandroid.core.network.retrofit

interface JsonBody {
    fun toJson(): String
}
