// Stand-in for Fuel 1.x's Response (com.github.kittinunf.fuel.core.Response), written from its callers.
package com.github.kittinunf.fuel.core

import java.net.URL

class Response(
    val url: URL,
    val statusCode: Int = -1,
    val responseMessage: String = "",
    /** Header names are matched without regard to case. */
    val headers: Map<String, List<String>> = emptyMap(),
    val data: ByteArray = ByteArray(0)
) {
    override fun toString(): String =
        "<-- $statusCode ($url)\nResponse : $responseMessage\nLength : ${data.size}\nHeaders : $headers\nBody : ${String(data)}"
}
