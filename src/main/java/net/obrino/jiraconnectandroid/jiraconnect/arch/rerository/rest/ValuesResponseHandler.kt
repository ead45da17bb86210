/*
 * Passes the string responses of the nFeed options request to the shared emitter helper, with its
 * flag set to false.
 */
package net.obrino.jiraconnectandroid.jiraconnect.arch.rerository.rest

import io.reactivex.SingleEmitter
import net.obrino.jiraconnectandroid.jiraconnect.arch.rerository.rest.util.SingleHttpResponseHelper

class ValuesResponseHandler(emitter: SingleEmitter<String>) : SingleHttpResponseHelper<String>(emitter, false)
