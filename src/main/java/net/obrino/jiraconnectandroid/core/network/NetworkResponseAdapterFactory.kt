/*
 * Adapts Retrofit calls so that API methods return NetworkResponse rather than throwing. get
 * matches either a plain NetworkResponse<T> return type, which it answers by running the call at
 * once, or a Call<NetworkResponse<T>>, the form in which Retrofit presents a suspend method, which
 * it answers by wrapping the call in NetworkResponseCall. Both paths turn an HTTP answer into a
 * NetworkResponse through toNetworkResponse, and a thrown failure into an Error with code -1.
 */
package net.obrino.jiraconnectandroid.core.network

import okhttp3.Request
import okio.Timeout
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response
import retrofit2.Retrofit
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/**
 * Lets API methods (suspend or not) return [NetworkResponse]: HTTP and I/O failures become
 * [NetworkResponse.Error] instead of exceptions.
 */
class NetworkResponseAdapterFactory : CallAdapter.Factory() {

    override fun get(returnType: Type, annotations: Array<Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        val rawType = getRawType(returnType)
        // Only a parameterized NetworkResponse matches, since the raw type alone gives no body
        // type to hand Retrofit as responseType.
        if (rawType == NetworkResponse::class.java && returnType is ParameterizedType) {
            // Blocking form: fun call(): NetworkResponse<T>
            val bodyType = getParameterUpperBound(0, returnType)
            return object : CallAdapter<Any, NetworkResponse<Any>> {
                override fun responseType(): Type = bodyType
                // Runs the request on the caller's thread; anything thrown, such as an I/O
                // failure, becomes an Error with code -1 because no HTTP answer came.
                override fun adapt(call: Call<Any>): NetworkResponse<Any> = try {
                    call.execute().toNetworkResponse()
                } catch (t: Throwable) {
                    NetworkResponse.Error(t, -1)
                }
            }
        }
        // Returning null lets Retrofit try its other adapter factories for every return type this
        // one does not handle.
        if (rawType != Call::class.java || returnType !is ParameterizedType) return null
        // Suspend form: Retrofit asks for Call<NetworkResponse<T>>
        val callType = getParameterUpperBound(0, returnType)
        // A Call of any other body type, e.g. Call<String>, is left to the other factories.
        if (getRawType(callType) != NetworkResponse::class.java || callType !is ParameterizedType) return null
        val bodyType = getParameterUpperBound(0, callType)
        return object : CallAdapter<Any, Call<NetworkResponse<Any>>> {
            override fun responseType(): Type = bodyType
            override fun adapt(call: Call<Any>): Call<NetworkResponse<Any>> = NetworkResponseCall(call)
        }
    }
}

private fun <T : Any> Response<T>.toNetworkResponse(): NetworkResponse<T> {
    val body = body()
    // A 204 with no body fails body != null and becomes Error(HttpException, 204); a 404 becomes
    // Error with 404.
    return if (isSuccessful && body != null) {
        NetworkResponse.Success(body, code())
    } else {
        NetworkResponse.Error(HttpException(this), code())
    }
}

private class NetworkResponseCall<T : Any>(private val delegate: Call<T>) : Call<NetworkResponse<T>> {

    override fun enqueue(callback: Callback<NetworkResponse<T>>) {
        delegate.enqueue(object : Callback<T> {
            override fun onResponse(call: Call<T>, response: Response<T>) {
                // Always delivered as a successful Response, so the caller's callback never
                // reaches onFailure and a suspend caller gets the NetworkResponse as its value.
                callback.onResponse(this@NetworkResponseCall, Response.success(response.toNetworkResponse()))
            }

            override fun onFailure(call: Call<T>, t: Throwable) {
                // A transport failure, such as a timeout, also goes to onResponse, as an Error
                // with code -1.
                callback.onResponse(this@NetworkResponseCall, Response.success(NetworkResponse.Error(t, -1)))
            }
        })
    }

    override fun execute(): Response<NetworkResponse<T>> = try {
        Response.success(delegate.execute().toNetworkResponse())
    } catch (t: Throwable) {
        Response.success(NetworkResponse.Error(t, -1))
    }

    /**
     * Wraps a copy of the delegate so the cloned call keeps the same conversion.
     */
    override fun clone(): Call<NetworkResponse<T>> = NetworkResponseCall(delegate.clone())
    /**
     * State queries and cancel go straight to the wrapped call, which does the actual work.
     */
    override fun isExecuted(): Boolean = delegate.isExecuted
    override fun cancel() = delegate.cancel()
    override fun isCanceled(): Boolean = delegate.isCanceled
    override fun request(): Request = delegate.request()
    override fun timeout(): Timeout = delegate.timeout()
}
