/*
 * Reads a whole asset file as UTF-8 text, closing the reader afterwards.
 */
package net.obrino.jiraconnectandroid.core.network.utils

import android.content.res.AssetManager

fun AssetManager.readAssetFile(fileName: String): String =
        open(fileName).bufferedReader().use {
            it.readText()
        }
