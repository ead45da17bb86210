// Stand-in for Fuel 1.x (com.github.kittinunf.fuel), which the registry does not serve in its 1.x form.
// Only the members the app calls, written from its callers; requests really go out through OkHttp.
package com.github.kittinunf.fuel

import com.github.kittinunf.fuel.core.FuelManager
import com.github.kittinunf.fuel.core.Request

class Fuel {
    companion object {
        @JvmStatic
        @JvmOverloads
        fun get(path: String, parameters: List<Pair<String, Any?>>? = null): Request =
            FuelManager.instance.request("GET", path, parameters)

        @JvmStatic
        @JvmOverloads
        fun post(path: String, parameters: List<Pair<String, Any?>>? = null): Request =
            FuelManager.instance.request("POST", path, parameters)

        @JvmStatic
        @JvmOverloads
        fun put(path: String, parameters: List<Pair<String, Any?>>? = null): Request =
            FuelManager.instance.request("PUT", path, parameters)

        @JvmStatic
        @JvmOverloads
        fun delete(path: String, parameters: List<Pair<String, Any?>>? = null): Request =
            FuelManager.instance.request("DELETE", path, parameters)

        /** A download is a GET whose body the caller reads as bytes. */
        @JvmStatic
        @JvmOverloads
        fun download(path: String, parameters: List<Pair<String, Any?>>? = null): Request =
            FuelManager.instance.request("GET", path, parameters)
    }
}

fun String.httpGet(parameters: List<Pair<String, Any?>>? = null): Request = Fuel.get(this, parameters)

fun String.httpPost(parameters: List<Pair<String, Any?>>? = null): Request = Fuel.post(this, parameters)

fun String.httpPut(parameters: List<Pair<String, Any?>>? = null): Request = Fuel.put(this, parameters)

fun String.httpDelete(parameters: List<Pair<String, Any?>>? = null): Request = Fuel.delete(this, parameters)
