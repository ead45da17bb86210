/*
 * Acts as a Timber tree and an OkHttp logger that appends each line to a per-day .log file under
 * Documents/Jira/logs, only while CoreApp.manualLoggingEnabled is set. On API 29 and above it
 * writes through MediaStore and keeps the current entry's Uri and day in shared preferences, so
 * later calls, even after a restart, append to the same entry. Older versions write straight to a
 * File. Exceptions raised while writing are printed and swallowed, so logging does not throw to
 * the caller.
 */
package net.obrino.jiraconnectandroid.core.utils

import android.content.ContentValues
import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.util.Log

import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.OutputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import javax.inject.Inject

import kotlin.properties.Delegates

import net.obrino.jiraconnectandroid.core.CoreApp

import okhttp3.logging.HttpLoggingInterceptor

import timber.log.Timber

class FileLoggingTree @Inject constructor(private val context: Context) : Timber.DebugTree(), HttpLoggingInterceptor.Logger {
    private val prefs = context.getSharedPreferences(
        "preferences1",
        Context.MODE_PRIVATE
    )

    /**
     * The observable delegate writes to preferences only when the value changes, so repeated sets
     * with the same day cost nothing.
     */
    private var fileTimeStamp by Delegates.observable(
        prefs.getString(
            "fileTimeStamp",
            null
        )
    ) { _, old: String?, new: String? ->
        if (old != new) {
            prefs.edit()
                .putString("fileTimeStamp", new)
                .apply()
        }
    }

    /**
     * Same persistence for the MediaStore Uri of today's log entry.
     */
    private var fileUri by Delegates.observable(
        prefs.getString(
            "fileUri",
            null
        )?.let { Uri.parse(it) }
    ) { _, old: Uri?, new: Uri? ->
        if (old != new) {
            prefs.edit()
                .putString("fileUri", new.toString())
                .apply()
        }
    }

    override fun log(message: String) {
        // HTTP log messages arrive here and are written as debug entries with no tag.
        log(Log.DEBUG, null as String?, message, null)
    }

    /**
     * Only the timestamp and message reach the file; priority, tag and throwable are not written.
     */
    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        if (!CoreApp.manualLoggingEnabled) {
            return
        }
        try {
            val filesSimpleDateFormat = SimpleDateFormat(
                "yyyyMMdd",
                Locale.getDefault()
            )
            // The yyyyMMdd stamp names the file, so each calendar day gets its own .log file.
            val fileDate = filesSimpleDateFormat.format(Date())

            val simpleDateFormat = SimpleDateFormat(
                "E MMM dd yyyy 'at' hh:mm:ss:SSS aaa",
                Locale.getDefault()
            )
            val timeStamp = simpleDateFormat.format(Date())
            val stream: OutputStream? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                val uriExternal = MediaStore.Files.getContentUri("external")
                val contentValues = ContentValues()
                contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, "$fileDate.log")
                contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "text/log")
                contentValues.put(
                    MediaStore.MediaColumns.RELATIVE_PATH,
                    Environment.DIRECTORY_DOCUMENTS + "/Jira/logs"
                )
                val resolver = context.contentResolver
                // The insert runs only when a new file is started below.
                val uri by lazy { resolver.insert(uriExternal, contentValues) ?: Uri.EMPTY }
                // A new entry is started when the day has changed or no Uri is stored yet; mode
                // "w" writes from the start.
                if (fileDate != fileTimeStamp || fileUri == null) {
                    fileUri = uri
                    fileTimeStamp = fileDate
                    resolver.openOutputStream(uri, "w")
                } else {
                    try {
                        // Mode "wa" appends to today's existing entry.
                        resolver.openOutputStream(fileUri ?: Uri.EMPTY, "wa")
                    } catch (e: FileNotFoundException) {
                        // If today's stored entry can no longer be opened, a fresh entry is
                        // inserted and becomes the current file.
                        fileUri = uri
                        fileTimeStamp = fileDate
                        resolver.openOutputStream(uri, "w")
                    }
                }
            } else {
                val path = (Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS).toString()
                        + "/Jira/logs")
                val directory = File(path)
                if (!directory.exists()) {
                    directory.mkdirs()
                }
                val file = File(path + File.separator + fileDate + ".log")
                // createNewFile leaves an existing file alone, and the stream opens in append
                // mode, so earlier lines are kept.
                file.createNewFile()
                if (file.exists()) {
                    FileOutputStream(file, true)
                } else {
                    null
                }
            }

            // use closes the stream after each line, so every call reopens the file; each message
            // ends with a newline followed by four spaces.
            stream?.use { stream2 ->
                val bytes = "$timeStamp\t$message\n    ".toByteArray()
                stream2.write(bytes)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    companion object {
        private const val TAG = "FileLoggingTree"
    }
}
