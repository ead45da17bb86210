// Stand-in for Fuel 1.x's FuelError (com.github.kittinunf.fuel.core.FuelError), written from its callers.
package com.github.kittinunf.fuel.core

/** A failed request: a network failure (no response, status -1) or a response with a 4xx/5xx status. */
class FuelError(
    val exception: Exception,
    val errorData: ByteArray = ByteArray(0),
    val response: Response
) : Exception(exception.message, exception) {
    override fun toString(): String = "FuelError: ${exception.message}\n$response"
}
