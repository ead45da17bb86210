/*
 * Starts an activity whose class is named by a fully qualified class name string, with optional
 * extras and an optional request code. The nested Builder collects these values, and build()
 * passes them to the private constructor, so a Navigator's settings cannot change after creation.
 * Failures are logged through LogUtilities rather than thrown. These include a null destination
 * and a class name that cannot be resolved.
 */
package net.obrino.jiraconnectandroid.agile

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import net.obrino.jiraconnectandroid.core.utils.LogUtilities

class Navigator private constructor(
    private val destination: String?,
    private val requestCode: Int?,
    private val data: Bundle?
) {
    private constructor(builder: Builder) : this(
        builder.navigateToClass,
        builder.requestCode,
        builder.data
    )

    fun navigate(context: Context) {
        try {
            destination?.let {
                // Class.forName resolves the name at runtime; an unknown name throws
                // ClassNotFoundException, which the catch below logs.
                val myIntent = Intent(context, Class.forName(it))
                data?.let { myIntent.putExtras(it) }
                context.startActivity(myIntent)
            } ?: LogUtilities.log("Navigator error: destination is Empty")
        } catch (e: Exception) {
            LogUtilities.log("Navigator error: " + e.message)
        }
    }

    fun navigateForResult(activity: Activity) {
        // With a null request code, the warning is logged and navigation falls back to
        // navigate(activity), so no result will come back to the activity.
        requestCode?.let { code ->
            try {
                destination?.let {
                    val myIntent = Intent(activity, Class.forName(it))
                    data?.let { myIntent.putExtras(it) }
                    activity.startActivityForResult(myIntent, code)
                } ?: LogUtilities.log("Navigator error: destination is Empty")
            } catch (e: Exception) {
                LogUtilities.log("Navigator error: " + e.message)
            }
        } ?: LogUtilities.log("Navigator warning: NavigateForResult cannot be started, request code = null, switching to regular navigate()")
            .also { navigate(activity) }
    }

    /**
     * Each setter stores its argument, including null, which clears an earlier value, and returns
     * the same Builder so calls can be chained.
     */
    class Builder {
        var navigateToClass: String? = null
            private set
        var requestCode: Int? = null
            private set
        var data: Bundle? = null
            private set

        fun destination(address: String?): Builder {
            navigateToClass = address
            return this
        }

        fun requestCode(requestCode: Int?): Builder {
            this.requestCode = requestCode
            return this
        }

        fun data(data: Bundle?): Builder {
            this.data = data
            return this
        }

        fun build(): Navigator {
            return Navigator(this)
        }

    }
}
