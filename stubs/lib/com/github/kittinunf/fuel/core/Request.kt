// Stand-in for Fuel 1.x's Request (com.github.kittinunf.fuel.core.Request), written from its callers.
// The request is sent through OkHttp: responseString()/response() without a handler block the calling thread;
// with a Handler it runs on a background thread and the handler is called on the main thread.
package com.github.kittinunf.fuel.core

import android.os.Looper
import com.github.kittinunf.result.Result
import java.io.IOException
import java.net.URL
import java.net.URLEncoder
import java.nio.charset.Charset
import okhttp3.Call
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.RequestBody.Companion.toRequestBody

class Request internal constructor(
    private val manager: FuelManager,
    val method: String,
    path: String,
    private val parameters: List<Pair<String, Any?>>
) {
    /** GET and DELETE carry the parameters in the query, POST and PUT as a form body unless a body is set. */
    val url: URL = URL(if (parameters.isEmpty() || !carriesQuery()) path else withQuery(path))

    val headers: MutableMap<String, String> = LinkedHashMap()

    val request: Request
        get() = this

    private var body: ByteArray? = null

    @Volatile
    private var call: Call? = null

    @Volatile
    private var cancelled = false

    fun header(pairs: Map<String, Any?>?): Request {
        pairs?.forEach { (name, value) -> if (value != null) headers[name] = value.toString() }
        return this
    }

    @JvmOverloads
    fun body(body: String, charset: Charset = Charsets.UTF_8): Request {
        this.body = body.toByteArray(charset)
        return this
    }

    fun cancel() {
        cancelled = true
        call?.cancel()
    }

    fun response(): Triple<Request, Response, Result<ByteArray, FuelError>> = execute { it }

    fun responseString(): Triple<Request, Response, Result<String, FuelError>> =
        execute { String(it, Charsets.UTF_8) }

    fun response(handler: Handler<ByteArray>) = enqueue(handler) { it }

    fun responseString(handler: Handler<String>) = enqueue(handler) { String(it, Charsets.UTF_8) }

    /**
     * The handler forms return nothing in this stub, while Fuel 1.x's response(handler) and
     * responseString(handler) return the Request, so a caller can keep it to cancel later.
     */
    private fun <T : Any> enqueue(handler: Handler<T>, convert: (ByteArray) -> T) {
        manager.executor.execute {
            val (request, response, result) = execute(convert)
            val report = Runnable {
                when (result) {
                    is Result.Success -> handler.success(request, response, result.value)
                    is Result.Failure -> handler.failure(request, response, result.error)
                }
            }
            val mainLooper = Looper.getMainLooper()
            if (mainLooper != null) android.os.Handler(mainLooper).post(report) else report.run()
        }
    }

    private fun <T : Any> execute(convert: (ByteArray) -> T): Triple<Request, Response, Result<T, FuelError>> {
        val response: Response
        try {
            if (cancelled) throw IOException("Canceled")
            val newCall = manager.client().newCall(build())
            call = newCall
            newCall.execute().use { raw ->
                val names = java.util.TreeMap<String, List<String>>(String.CASE_INSENSITIVE_ORDER)
                raw.headers.names().forEach { names[it] = raw.headers.values(it) }
                response = Response(url, raw.code, raw.message, names, raw.body?.bytes() ?: ByteArray(0))
            }
        } catch (e: Exception) {
            val empty = Response(url)
            return Triple(this, empty, Result.Failure(FuelError(e, ByteArray(0), empty)))
        }
        if (response.statusCode >= 400) {
            val error = FuelError(
                IOException("HTTP Exception ${response.statusCode} ${response.responseMessage}"),
                response.data,
                response
            )
            return Triple(this, response, Result.Failure(error))
        }
        return try {
            Triple(this, response, Result.Success(convert(response.data)))
        } catch (e: Exception) {
            Triple(this, response, Result.Failure(FuelError(e, response.data, response)))
        }
    }

    private fun build(): okhttp3.Request {
        val builder = okhttp3.Request.Builder().url(url.toString().toHttpUrl())
        headers.forEach { (name, value) -> builder.header(name, value) }
        val payload: ByteArray? = when {
            method == "GET" -> null
            body != null -> body
            parameters.isNotEmpty() && !carriesQuery() -> {
                if (headers.keys.none { it.equals("Content-Type", true) }) {
                    builder.header("Content-Type", "application/x-www-form-urlencoded")
                }
                encode().toByteArray(Charsets.UTF_8)
            }
            method == "DELETE" -> null
            else -> ByteArray(0)
        }
        builder.method(method, payload?.toRequestBody(null))
        return builder.build()
    }

    private fun carriesQuery() = method == "GET" || method == "DELETE"

    private fun withQuery(path: String) = path + (if (path.contains('?')) "&" else "?") + encode()

    private fun encode(): String = parameters.filter { it.second != null }.joinToString("&") { (name, value) ->
        URLEncoder.encode(name, "UTF-8") + "=" + URLEncoder.encode(value.toString(), "UTF-8")
    }

    override fun toString(): String = "--> $method ($url)\nHeaders : $headers\nBody : ${body?.let { String(it) } ?: "(empty)"}"
}
