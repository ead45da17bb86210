/*
 * Starts a local HttpServer with three fixed answers and builds a Retrofit client with a Moshi
 * converter and NetworkResponseAdapterFactory. Each call is then followed through mapToResult into
 * Result. The cases are a body, an HTTP error, a 204 without a body and no answer at all, checking
 * the status code, isSuccess, mapToData and onError on each outcome.
 */
package net.obrino.jiraconnectandroid.core.network

import com.squareup.moshi.Moshi
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import kotlinx.coroutines.runBlocking
import net.obrino.jiraconnectandroid.core.network.utils.Result
import net.obrino.jiraconnectandroid.core.network.utils.isSuccess
import net.obrino.jiraconnectandroid.core.network.utils.mapToData
import net.obrino.jiraconnectandroid.core.network.utils.onError
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import retrofit2.HttpException
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import retrofit2.http.GET

/**
 * A server call as the remote sources make it: Retrofit with the app's call adapter, then
 * mapToResult and the Result rules the view models branch on.
 */
class NetworkResponseTest {

    interface Api {
        @GET("/name")
        suspend fun name(): NetworkResponse<String>

        @GET("/missing")
        suspend fun missing(): NetworkResponse<String>

        @GET("/empty")
        suspend fun empty(): NetworkResponse<Unit>
    }

    private lateinit var server: HttpServer
    private lateinit var api: Api

    @Before
    fun setUp() {
        // Port 0 lets the system choose a free port on the loopback address, which setUp reads
        // back for the base URL.
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        // The body is a JSON string, so Moshi decodes it to the plain text ABC for
        // NetworkResponse<String>.
        server.createContext("/name") { exchange ->
            val body = "\"ABC\"".toByteArray()
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        server.createContext("/missing") { exchange ->
            val body = "{\"errorMessages\":[\"Issue does not exist\"]}".toByteArray()
            exchange.sendResponseHeaders(404, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        server.createContext("/empty") { exchange ->
            exchange.sendResponseHeaders(204, -1)
            exchange.close()
        }
        server.start()
        api = retrofit("http://127.0.0.1:${server.address.port}/")
    }

    @After
    fun tearDown() {
        server.stop(0)
    }

    /**
     * The call adapter factory lets the suspend methods return a NetworkResponse on failure
     * instead of throwing, which the error tests rely on.
     */
    private fun retrofit(baseUrl: String): Api = Retrofit.Builder()
        .baseUrl(baseUrl)
        .addConverterFactory(MoshiConverterFactory.create(Moshi.Builder().build()))
        .addCallAdapterFactory(NetworkResponseAdapterFactory())
        .build()
        .create(Api::class.java)

    @Test
    fun bodyOfASuccessBecomesResultSuccessWithTheCode() = runBlocking {
        val result = api.name().mapToResult()

        val success = result as Result.Success
        assertEquals("ABC", success.data)
        assertEquals(200, success.statusCode)
        assertTrue(result.isSuccess)
    }

    @Test
    fun httpErrorBecomesResultErrorAndReachesOnError() = runBlocking {
        val result = api.missing().mapToResult()

        val error = result as Result.Error
        assertEquals(404, error.statusCode)
        // The error keeps Retrofit's HttpException, whose code matches the Result's statusCode.
        assertEquals(404, (error.error as HttpException).code())
        assertFalse(result.isSuccess)
        var handled = false
        result.onError { handled = true }
        assertTrue(handled)
    }

    @Test
    fun answerWithoutBodyIsA2xxErrorThatCountsAsSuccess() = runBlocking {
        val result = api.empty().mapToResult()

        // A 204 for Unit ends up as Result.Error, yet isSuccess is true, mapToData yields Unit and
        // onError does not run. Callers that branch on isSuccess therefore treat it as success.
        assertTrue(result is Result.Error)
        assertTrue(result.isSuccess)
        assertEquals(Unit, result.mapToData())
        var handled = false
        result.onError { handled = true }
        assertFalse(handled)
    }

    @Test
    fun noAnswerBecomesErrorWithoutCode() = runBlocking {
        val port = server.address.port
        // The port is kept and the server stopped, so the next call finds nothing listening. The
        // result is an error with statusCode -1 and no HttpException.
        server.stop(0)

        val result = retrofit("http://127.0.0.1:$port/").name().mapToResult() as Result.Error

        assertEquals(-1, result.statusCode)
        assertNull((result.error as? HttpException))
        assertFalse(result.isSuccess)
    }
}
