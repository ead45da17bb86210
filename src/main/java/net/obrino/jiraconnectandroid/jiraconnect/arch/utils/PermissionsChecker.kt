/*
 * Checks one Android runtime permission for an activity and reports the result to a listener.
 * Setter calls return the same instance for chaining, and permission must be set before check or
 * requestPermission. The activity is held weakly, so the checker does not keep it alive.
 */
package net.obrino.jiraconnectandroid.jiraconnect.arch.utils

import android.app.Activity
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import java.lang.ref.WeakReference

class PermissionsChecker private constructor(activity: Activity) {

    private var exceptionListener: ((Exception) -> Unit)? = null
    private var listener: PermissionsListener? = null
    /**
     * If check runs before this is set, it throws, and the error goes to onError.
     */
    private lateinit var permission: String
    private val contextReference: WeakReference<Activity> = WeakReference(activity)
    /**
     * Used when requestCode is never called; the system returns the permission result to the
     * activity with this code.
     */
    private var requestCode = 256

    fun withListener(listener: PermissionsListener): PermissionsChecker {
        this.listener = listener
        return this
    }

    fun requestCode(requestCode: Int): PermissionsChecker {
        this.requestCode = requestCode
        return this
    }

    fun onError(exception: (Exception) -> Unit): PermissionsChecker {
        exceptionListener = exception
        return this
    }

    fun permission(permission: String): PermissionsChecker {
        this.permission = permission
        return this
    }

    fun check() {
        try {
            val activity = contextReference.get()
            // A collected activity makes require throw, and the catch below forwards that error.
            require(activity != null) { "activity cannot be null" }
            if (ContextCompat.checkSelfPermission(activity, permission)
                != PackageManager.PERMISSION_GRANTED
            ) {
                // When the rationale check is false, the result is reported as denied, which
                // includes a first-time request.
                if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                    listener?.onPermissionRationaleShouldBeShown(this)
                } else {
                    listener?.onPermissionDenied(this)
                }
            } else {
                listener?.onPermissionGranted(this)
            }
        } catch (ex: Exception) {
            // With no onError set, the failure is dropped.
            exceptionListener?.invoke(ex)
        }
    }

    fun requestPermission() {
        // Nothing is caught here: a collected activity or an unset permission throws to the
        // caller.
        ActivityCompat.requestPermissions(contextReference.get()!!, arrayOf(permission), requestCode)
    }

    interface PermissionsListener {
        fun onPermissionGranted(checker: PermissionsChecker?)
        fun onPermissionDenied(checker: PermissionsChecker?)
        fun onPermissionRationaleShouldBeShown(checker: PermissionsChecker?)
    }

    companion object {
        @JvmStatic
        fun withActivity(activity: Activity): PermissionsChecker {
            return PermissionsChecker(activity)
        }

    }
}
