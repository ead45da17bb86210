/*
 * Turns Fuel HTTP results into Rx streams or NetworkResult values, and adds small helpers for
 * BoardView columns, lists, LiveData and views. Failed requests are logged, and when allowed a
 * toast is posted to the main looper using CoreApp.context. asyncPut and asyncPost block the
 * calling thread until the response arrives. The String.asyncGet variants run the request on the
 * io scheduler and deliver the result on the Android main thread. BoardView columns are found by
 * the text of the boardName TextView in each header, not by position.
 */
package net.obrino.jiraconnectandroid.agile

import android.os.Handler
import android.os.Looper
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData

import com.github.kittinunf.fuel.core.FuelError
import com.github.kittinunf.fuel.core.Request
import com.github.kittinunf.fuel.core.Response
import com.github.kittinunf.fuel.httpGet
import com.github.kittinunf.fuel.httpPost
import com.github.kittinunf.fuel.httpPut
import com.github.kittinunf.result.Result
import com.woxthebox.draglistview.BoardView
import com.woxthebox.draglistview.DragItemAdapter

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.nio.charset.Charset

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking

import net.obrino.jiraconnectandroid.agile.entity.Board
import net.obrino.jiraconnectandroid.agile.entity.Column
import net.obrino.jiraconnectandroid.agile.ui.list.viewmodels.IViewModel
import net.obrino.jiraconnectandroid.agile.ui.list.viewmodels.IssueViewModel
import net.obrino.jiraconnectandroid.core.CoreApp
import net.obrino.jiraconnectandroid.core.getMessage
import net.obrino.jiraconnectandroid.core.network.utils.Result as NetworkResult
import net.obrino.jiraconnectandroid.core.utils.LogUtilities

/**
 * On success this emits the body as a single item. On failure it emits the Fuel exception as an
 * error, so subscribers only see the message through the optional toast.
 */
fun Triple<Request, Response, Result<String, FuelError>>.toObservable(showError: Boolean = true): Observable<String> {
    return when (third) {
        is Result.Success -> {
            LogUtilities.log("HTTP REQUEST successful " + second.statusCode + " " + first.url)
            Observable.just((third as Result.Success).get())
        }
        is Result.Failure -> {
            try {
                // If the error yields no message, the text falls back to empty, and an empty
                // message suppresses the toast even when showError is true.
                val errorMessage = (third as Result.Failure).component2()?.getMessage() ?: ""
                LogUtilities.log("HTTP REQUEST " + first.url + " failed " + second.statusCode + " \n" +
                        errorMessage)
                if (showError && errorMessage.isNotEmpty())
                    // The toast is posted to the main looper because this can run off the main
                    // thread, for example on Schedulers.io when called from asyncGet.
                    Handler(Looper.getMainLooper()).post { Toast.makeText(CoreApp.context, errorMessage, Toast.LENGTH_LONG).show() }
                Observable.error<String>((third as Result.Failure).getException())
            } catch (e: Exception) {
                e.printStackTrace()
                LogUtilities.log("HTTP REQUEST " + first.url + " failed " + second.statusCode)
                // If building the error message fails, the stream still fails with the original error.
                return Observable.error<String>((third as Result.Failure).getException())
            }
        }
        else -> {
            LogUtilities.log("HTTP REQUEST went wrong in Triple.toObservable() extension")
            Observable.error(UnsupportedOperationException("Result is undefined"))
        }
    }
}


/**
 * This works like toObservable but returns a NetworkResult carrying the status code. In the catch
 * branch it returns the exception thrown while building the message, not the Fuel one, and passes
 * no status code.
 */
@Suppress("UNCHECKED_CAST")
fun Triple<Request, Response, Result<String, FuelError>>.toResult(showError: Boolean = true): NetworkResult<String> {
    return when (third) {
        is Result.Success -> {
            LogUtilities.log("HTTP REQUEST successful " + second.statusCode + " " + first.url)
            NetworkResult.Success((third as Result.Success).get(), second.statusCode)
        }
        is Result.Failure -> {
            try {
                val errorMessage = (third as Result.Failure).component2()?.getMessage() ?: ""
                LogUtilities.log("HTTP REQUEST " + first.url + " failed " + second.statusCode + " \n" +
                        errorMessage)
                if (showError && errorMessage.isNotEmpty())
                    Handler(Looper.getMainLooper()).post { Toast.makeText(CoreApp.context, errorMessage, Toast.LENGTH_LONG).show() }
                NetworkResult.Error((third as Result.Failure).getException(), second.statusCode)
            } catch (e: Exception) {
                e.printStackTrace()
                LogUtilities.log("HTTP REQUEST " + first.url + " failed " + second.statusCode)
                return NetworkResult.Error(e)
            }
        }
        else -> {
            LogUtilities.log("HTTP REQUEST went wrong in Triple.toObservable() extension")
            NetworkResult.Error(UnsupportedOperationException("Result is undefined"))
        }
    }
}


/**
 * The part is appended to the receiver, so "a/" with part "b" sends a PUT to "a/b". A null
 * receiver throws IllegalArgumentException. runBlocking with await blocks the caller until the
 * response is converted, despite the async. A null body takes the early return and sends the PUT
 * without a body.
 */
fun String?.asyncPut(part: String, body: String? = null, showError: Boolean = false): NetworkResult<String> {
    return this?.plus(part)?.let { url ->
        runBlocking {
            GlobalScope.async {
                url.httpPut()
                    .body(body ?: return@async url.httpPut().responseString().toResult(showError), charset = Charset.forName("UTF-8"))
                    .responseString().toResult(showError)
            }.await()
        }
    } ?: throw IllegalArgumentException("url is empty")
}

/**
 * Same blocking flow as asyncPut, except the receiver is used as the URL unchanged.
 */
fun String?.asyncPost(body: String? = null, showError: Boolean = false): NetworkResult<String> {
    return this?.let { url ->
        runBlocking {
            GlobalScope.async {
                url.httpPost()
                    .body(body ?: return@async url.httpPost().responseString().toResult(showError), charset = Charset.forName("UTF-8"))
                    .responseString().toResult(showError)
            }.await()
        }
    } ?: throw IllegalArgumentException("url is empty")
}


/**
 * Observable.just("") defers the request into flatMap, so it starts only on subscription and runs
 * on the io thread. Each new subscription sends the request again.
 */
fun String.asyncGet(showError: Boolean = false): Observable<String> {
    return Observable.just("")
            .flatMap { this.httpGet().responseString().toObservable(showError) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
}

/**
 * The parts are concatenated in order with no separator, so "x" with "/a" and "/b" requests
 * "x/a/b". Unlike asyncPut, a null receiver returns an error Single instead of throwing.
 */
fun String?.asyncGet(vararg parts: String, showError: Boolean = true): Single<String> {
    return this?.let { url ->
        var preparedUrl = url
        parts.forEach { part ->
            preparedUrl += part
        }
        return preparedUrl.asyncGet(showError).firstOrError()
    }
            ?: Single.error(IllegalArgumentException("url? == null"))
}

/**
 * Returns the item that was added, so it can be used inline.
 */
fun <T> MutableList<T>.addItem(item: T): T {
    this.add(item)
    return item
}

/**
 * Keys keep first-seen order, because mutableMapOf is a LinkedHashMap, and each list keeps input
 * order. For example, [1,2,3] grouped by it % 2 gives {1=[1,3], 0=[2]}.
 */
fun <K, T> List<T>.groupByKey(transformation: (T) -> K): MutableMap<K, MutableList<T>> {
    val destination = mutableMapOf<K, MutableList<T>>()
    for (element in this) {
        val key = transformation(element)
        if (destination.containsKey(key))
            destination[key]?.add(element)
        else
            destination[key] = mutableListOf(element)
    }
    return destination
}

/**
 * The comparison is exact and case-sensitive against each header's boardName text.
 */
fun BoardView.containsColumn(name: String): Boolean {
    for (i in 0 until columnCount) {
        val headerView = getHeaderView(i)
        val boardName = headerView?.findViewById<TextView>(R.id.boardName)?.text
        if (boardName.toString() == name) return true
    }
    return false
}

/**
 * Returns the index of the first matching column, or null when no header matches.
 */
fun BoardView.indexOfColumn(name: String): Int? {
    for (i in 0 until columnCount) {
        val headerView = getHeaderView(i)
        val boardName = headerView?.findViewById<TextView>(R.id.boardName)?.text
        if (boardName.toString() == name) return i
    }
    return null
}

/**
 * Does nothing if the name is not found. Only the first column with that name is removed.
 */
fun BoardView.removeColumn(name: String) {
    indexOfColumn(name)?.let {
        this.removeColumn(it)
    }
}

/**
 * If getHeaderView throws, the loop stops and the headers collected so far are returned.
 */
fun BoardView.getHeaders(): MutableList<View> {
    val list = mutableListOf<View>()
    try {
        for (i in 0 until columnCount) {
            val headerView = getHeaderView(i)
            list.add(headerView)
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return list
}

/**
 * A null element returns false without querying the collection.
 */
fun <T> Collection<T>.containsNotNull(element: T?): Boolean =
    if (element != null) contains(element) else false

/**
 * Re-posts the current value so observers are notified again. Because postValue is used, it can be
 * called off the main thread, but delivery happens later on the main thread.
 */
fun <T> MutableLiveData<T>.update() {
    this.postValue(this.value)
}

/**
 * Null children are dropped, so the result can be shorter than childCount.
 */
fun ViewGroup.getChildren(): List<View> {
    val views = mutableListOf<View?>()
    for (i in 0 until childCount) {
        views.add(getChildAt(i))
    }
    return views.filterNotNull()
}

/**
 * applyDimension with COMPLEX_UNIT_SP uses the display metrics, so the result follows the user's
 * font scale.
 */
fun View.spToPx(spValue: Float): Float {
    return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, spValue, context.resources.displayMetrics)
}

/**
 * The added 0.5 makes truncation to Int round to nearest. For example, 3dp at density 1.5 gives
 * 5.0, which becomes 5. The Double itself is returned unrounded.
 */
fun View.dpToPx(dpValue: Float): Double {
    val scale = context.resources.displayMetrics.density
    return (dpValue * scale + 0.5)
}

fun View.getColor(colorRes: Int): Int {
    return ContextCompat.getColor(context, colorRes)
}

// true -> VISIBLE, false -> INVISIBLE, null -> GONE
var View.visible
    get() = when (visibility) {
        View.VISIBLE -> true
        View.INVISIBLE -> false
        else -> null
    }
    set(visible) {
        visibility = if (visible == true) View.VISIBLE else if (visible == false) View.INVISIBLE else View.GONE
    }

/**
 * Unlike visible, setting false here gives GONE, and INVISIBLE reads as false.
 */
var View.isVisible: Boolean
    get() = this.visibility == View.VISIBLE
    set(value) {
        this.visibility = if (value) View.VISIBLE else View.GONE
    }

/**
 * An out-of-range column or row, or any other exception, returns null, as do null items.
 */
fun Board.getItemAt(column: Int, row: Int): IViewModel? {
    return try {
        this.columns[column].items?.get(row)
    } catch (e: Exception) {
        null
    }
}

/**
 * Also returns null when the item exists but is not an IssueViewModel.
 */
fun Board.getIssueItemAt(column: Int, row: Int): IssueViewModel? {
    return (getItemAt(column, row) as? IssueViewModel)
}

/**
 * If the sizes differ, the whole list is replaced. If they match, only positions where the items
 * are not equal are reassigned. Either way notifyDataSetChanged rebinds every row.
 */
fun <T : Any?, VH : DragItemAdapter.ViewHolder> DragItemAdapter<T, VH>.replaceItemsSoftly(list: List<T>) {
    if (list.size != this.itemList.size) {
        this.itemList.clear()
        this.itemList.addAll(list)
    } else {
        list.forEachIndexed { index, item ->
            if (item != this.itemList[index]) this.itemList[index] = item
        }
    }
    this.notifyDataSetChanged()
}

/**
 * Setting y to minus the measured height places the view just above the parent's top, and
 * animating translationY to 0 returns it to its layout position. The view is made visible only
 * when the animation starts, after 100 ms. endAction runs when the 200 ms animation ends.
 */
fun View.showViewWithAnimation(endAction: () -> Unit) {
    y = (0 - measuredHeight).toFloat()
    animate().setInterpolator(AccelerateDecelerateInterpolator())
        .setStartDelay(100)
        .withStartAction { this.visibility = View.VISIBLE }
        .translationY(0f)
        .alpha(1f)
        .setDuration(200)
        .withEndAction(endAction).start()
}
