package net.obrino.jiraconnectandroid.core.network

import android.content.SharedPreferences
import java.io.FileInputStream
import java.security.KeyStore
import javax.inject.Inject

/**
 * The client certificate (a PKCS#12 file and its password) chosen for a server URL. The pair being
 * edited sits in [path] and [pass]; [saveCertificate] stores it for a URL and [load] reads it back.
 */
class CertificateInteractor @Inject constructor(private val sharedPreferences: SharedPreferences) {

    var path: String? = null
    var pass: String? = null

    fun load(url: String?) {
        path = sharedPreferences.getString(pathKey(url), null)
        pass = sharedPreferences.getString(passKey(url), null)
    }

    /**
     * Stores the current pair for the URL, or removes the stored one when there is none.
     */
    fun saveCertificate(url: String?) {
        if (hasCertificate()) {
            sharedPreferences.edit()
                .putString(pathKey(url), path)
                .putString(passKey(url), pass)
                .apply()
        } else {
            removeStored(url)
        }
    }

    fun hasCertificate(): Boolean = !path.isNullOrEmpty()

    /**
     * True when the file opens as a PKCS#12 key store with the password.
     */
    fun isValidCertificate(): Boolean = try {
        loadKeyStore(path, pass) != null
    } catch (e: Exception) {
        false
    }

    fun clear() {
        path = null
        pass = null
    }

    fun deleteCertificate(url: String?) {
        clear()
        removeStored(url)
    }

    private fun removeStored(url: String?) {
        sharedPreferences.edit().remove(pathKey(url)).remove(passKey(url)).apply()
    }

    companion object {
        private fun pathKey(url: String?) = "client_certificate_path_" + (url ?: "")
        private fun passKey(url: String?) = "client_certificate_pass_" + (url ?: "")

        /**
         * The PKCS#12 key store in the file, or null when no file is given.
         */
        @JvmStatic
        fun loadKeyStore(path: String?, pass: String?): KeyStore? {
            if (path.isNullOrEmpty()) return null
            val keyStore = KeyStore.getInstance("PKCS12")
            FileInputStream(path).use { keyStore.load(it, pass?.toCharArray()) }
            return keyStore
        }
    }
}
