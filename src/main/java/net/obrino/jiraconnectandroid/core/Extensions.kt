/*
 * Extension helpers for the rest of the app: reading and building org.json values, trimming and
 * inspecting URL strings, formatting dates, and turning Fuel or Retrofit HTTP failures into
 * readable text. FuelError and HttpException bodies both pass through String.getErrorMessage,
 * which falls back to a localized default when the body is not parseable JSON. The collection
 * helpers are copy-on-write: each builds a new set or list and leaves the receiver unchanged. The
 * Android helpers read device build values, resolve file names from URIs and fetch Parcelable
 * extras on both old and new API levels.
 */
package net.obrino.jiraconnectandroid.core

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Parcelable
import android.provider.OpenableColumns

import com.github.kittinunf.fuel.core.FuelError
import com.xwray.groupie.Group

import io.reactivex.Observable

import java.io.File
import java.net.URI
import java.net.URLDecoder
import java.nio.charset.StandardCharsets
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit

import kotlin.math.abs

import net.obrino.jiraconnectandroid.core.entity.Identifier
import net.obrino.jiraconnectandroid.core.utils.JSONHelper
import net.obrino.jiraconnectandroid.core.utils.LogUtilities

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

import retrofit2.HttpException

inline fun <reified E> List<E>.toJSONArray(): JSONArray {
    // Elements are appended in list order.
    return JSONArray().apply { forEach { put(it) } }
}

inline fun String.isJson() = JSONHelper.isValidJsonArray(this) || JSONHelper.isValidJsonObject(this)

inline fun String.isNotJson() = !isJson()

/**
 * If parsing throws, the original string is returned unchanged rather than null.
 */
inline fun String.getUrlPath() = try {
    Uri.parse(this).path
} catch (ignore: Throwable) {
    this
}

/**
 * Extracts a query parameter value from this URI string.
 */
inline fun String.extractQueryParameter(paramName: String): String? {
    // A string without a query, or one that is not a valid URI, throws inside the try, so the
    // result is null.
    return try {
        val query = URI(this).query
        val param = query.split("&").find { it.startsWith("$paramName=", ignoreCase = true) }
        URLDecoder.decode(param?.removePrefix("$paramName="), StandardCharsets.UTF_8.toString())
    } catch(e: Exception) {
        e.printStackTrace()
        null
    }
}

/**
 * Copies eagerly into a list; an element whose getString throws is logged and skipped, so the
 * result can be shorter than the array.
 */
inline fun JSONArray.asSequence(): Sequence<String> {
    val list = ArrayList<String>(length())
    for (i in 0 until length()) {
        try {
            list.add(getString(i))
        } catch(e: JSONException) {
            e.printStackTrace()
        }
    }
    return list.asSequence()
}

inline fun JSONArray.rxStream(): Observable<JSONObject> {
    // Disposal is checked before each emission, so a disposed subscriber stops the loop early; an
    // element that is not an object makes getJSONObject throw, which create reports as onError.
    return Observable.create { emitter ->
        for (i in 0 until length()) {
            if (emitter.isDisposed) break
            emitter.onNext(getJSONObject(i))
        }
        if (!emitter.isDisposed) emitter.onComplete()
    }
}

/**
 * The selector reads element i itself; a JSONException from it drops that element instead of
 * failing the whole conversion.
 */
inline fun <T> JSONArray.asTypedSequence(selector: (JSONArray, Int) -> T): Sequence<T> {
    val list = ArrayList<T>(length())
    for (i in 0 until length()) {
        try {
            list.add(selector(this, i))
        } catch(e: JSONException) {
            e.printStackTrace()
        }
    }
    return list.asSequence()
}

inline fun <T> JSONObject.optList(key: String, parser: (Any) -> T?): List<T>? {
    // Returns null when the key is missing or not an array; elements the parser maps to null are
    // left out.
    return optJSONArray(key)?.let { array ->
        val list = arrayListOf<T>()
        for (i in 0 until array.length()) {
            parser.invoke(array.opt(i))?.let { list.add(it) }
        }
        list
    }
}

inline fun JSONObject.optIdentifier(key: String): Identifier? {
    val stringId = optString(key, null)
    val longId = optInt(key, -1)
    // A string value takes precedence, then an int; -1 doubles as the missing marker, so a stored
    // -1 gives null.
    return when {
        stringId != null -> Identifier(stringId)
        longId != -1 -> Identifier(longId)
        else -> null
    }
}

inline fun Context.getLocale(): Locale = CoreApp.context.resources.configuration.locales.get(0)

inline fun String.parseDate(
    format: String,
    locale: Locale = Locale.getDefault(),
    timeZone: TimeZone = TimeZone.getDefault()
): Date? {
    return try {
        // A new formatter is built on each call, and an unparseable input or bad pattern yields
        // null.
        SimpleDateFormat(format, locale).apply { setTimeZone(timeZone) }.parse(this)
    } catch (e: Exception) {
        null
    }
}

inline fun Date.toString(
    pattern: String,
    locale: Locale = Locale.getDefault(),
    timeZone: TimeZone = TimeZone.getDefault()
): String? {
    return try {
        SimpleDateFormat(pattern, locale).apply { setTimeZone(timeZone) }.format(this)
    } catch(ignore: Throwable) {
        null
    }
}

fun <T: Any> Iterable<T>.asObservable(): Observable<T> {
    return Observable.fromIterable(this)
}

fun <T: Any> Sequence<T>.asObservable(): Observable<T> {
    return Observable.fromIterable(this.asIterable())
}

fun FuelError.getMessage(defaultErrorMessage: String = CoreApp.getString(R.string.error_message)): String =
    String(this.response.data).getErrorMessage(defaultErrorMessage)

/**
 * Removes only one trailing slash, so "host//" becomes "host/".
 */
inline fun String.correctBaseUrl() = if (this.endsWith("/")) dropLast(1) else this

/**
 * Any JSON failure, including a body that is not JSON, returns the default; a valid object with
 * none of these keys gives an empty string.
 */
inline fun String.getErrorMessage(defaultErrorMessage: String = CoreApp.getString(R.string.error_message)): String = try {
    val json = JSONObject(this)
    val sb = StringBuilder()

    // Each message gets a " • " prefix; for {"errorMessages":["A"],"errors":{"f":"B"}} the builder
    // holds " • A • B\n", which the trim turns into "• A • B".
    if (json.has("errorMessages")) {
        val jsonMessages = json.getJSONArray("errorMessages")
        for (i in 0 until jsonMessages.length()) {
            sb.append(" \u2022 ").append(jsonMessages.getString(i))
        }
    }
    if (json.has("message")) sb.append(" \u2022 ").append(json.getString("message"))
    if (json.has("errorMessage")) sb.append(" \u2022 ").append(json.getString("errorMessage"))

    if (json.has("errors")) {
        val jsonErrors = json.getJSONObject("errors")
        for (key in jsonErrors.keys()) {
            try {
                // A field error that is not a string is logged and skipped, leaving the other
                // entries in place.
                sb.append(" \u2022 ").append(jsonErrors.getString(key)).append("\n")
            } catch(e: JSONException) {
                e.printStackTrace()
            }
        }
    }

    // Trims every character at or below a space from both ends, including the trailing newline of
    // the last field error.
    sb.toString().trim { it <= ' ' }
} catch (t: Throwable) {
    defaultErrorMessage
}.also { LogUtilities.d("CommonUtilities - getErrorMessage (%s), %s", it, this) }

inline fun Throwable.getHttpErrorMessage(
    defaultErrorMessage: String = CoreApp.getString(R.string.error_message)
): String {
    return when (this) {
        is FuelError -> this.getMessage(defaultErrorMessage)
        is HttpException -> response()?.errorBody()?.string()?.getErrorMessage(defaultErrorMessage) ?: defaultErrorMessage
        else -> defaultErrorMessage
    }
}

/**
 * Copies the list and inserts the receiver at index 0, so a header group ends up first.
 */
inline operator fun Group.plus(list: List<Group>): List<Group> = list.toMutableList().apply { add(0, this@plus) }

/*
    ----- Helper functions for copy on write -----
 */

fun <T> Set<T>.addItem(item: T) = this.toMutableSet().apply { add(item) }
fun <T> Set<T>.removeItem(item: T) = this.toMutableSet().apply { remove(item) }
fun <T> Set<T>.addAll(collection: Collection<T>): Set<T> = this.toMutableSet().apply { addAll(collection) }

/**
 * The default index appends at the end; an index past the size throws.
 */
fun <T> List<T>.addItem(item: T, index: Int = this.size): List<T> = this.toMutableList().apply { add(index, item) }
fun <T> List<T>.replace(newValue: T, block: (T) -> Boolean) = map { if (block(it)) newValue else it }
/**
 * Every element that matches is replaced; only when none match is the value appended at the end.
 */
fun <T> List<T>.replaceOrAdd(newValue: T, comparator: (T) -> Boolean) = if (any(comparator)) {
    this.replace(newValue, comparator)
} else {
    this.addItem(newValue)
}

fun <T> List<T>.addAll(collection: Collection<T>, index: Int = this.size) = toMutableList().apply { addAll(index, collection) }

fun <T> List<T>.removeItem(item: T): List<T> = this.toMutableList().apply { remove(item) }

/**
 * Trailing-slash stripping first lets "team.atlassian.net/" match.
 */
fun String.isCloudUrl() = correctBaseUrl().let { it.endsWith(".atlassian.net") || it.endsWith(".jira.com") }

fun Long.checkIfPassed(value: Int, timeUnit: TimeUnit): Boolean {
    val currentTime = System.currentTimeMillis()
    val compareValue = TimeUnit.MILLISECONDS.convert(value.toLong(), timeUnit)
    // abs makes a future timestamp count as well; with this set 90000 ms before now and 1 MINUTES,
    // 90000 >= 60000 gives true.
    return abs(this - currentTime) >= compareValue
}

fun Context.getFileName(uri: Uri) = try {
    when (uri.scheme) {
        "content" -> {
            // Reads the display name from the first row; an empty cursor makes getString throw,
            // which the catch turns into null.
            contentResolver.query(uri, null, null, null, null)?.use {
                it.moveToFirst()
                val columnIndex = it.getColumnIndexOrThrow(OpenableColumns.DISPLAY_NAME)
                it.getString(columnIndex)
            }
        }

        else -> uri.path?.let { File(it).name }
    }
} catch (t: Throwable) {
    null // if query failed we should return null
}

val deviceName: String
    get() {
        val manufacturer = Build.MANUFACTURER
        val model = Build.MODEL
        // Avoids repeating the maker: manufacturer "samsung" with model "samsung SM-X" stays
        // "samsung SM-X" and is then capitalized to "Samsung SM-X".
        return if (model.startsWith(manufacturer, true)) {
            model
        } else {
            "$manufacturer $model"
        }.replaceFirstChar {
            if (it.isLowerCase())
                it.titlecase(Locale.getDefault())
            else
                it.toString()
        }
    }

inline fun <reified T : Parcelable> Intent.getParcelable(name: String): T? = when {
    // API 33 and later use the class-checked overload; older levels fall back to the untyped call.
    Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> getParcelableExtra(name, T::class.java)
    else -> getParcelableExtra(name)
}

inline fun <reified T : Parcelable> Intent.getParcelableList(name: String): List<T>? = when {
    // Same version split as getParcelable, applied to array-list extras.
    Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> getParcelableArrayListExtra(name, T::class.java)
    else -> getParcelableArrayListExtra(name)
}
