/*
 * Builds a fixed configuration Bundle for testing, with top-level settings and an ACCOUNTS entry
 * holding three per-account Bundles.
 */
package net.obrino.jiraconnectandroid.jiraconnect.arch.interactor.mdmConfig

import android.os.Bundle
import androidx.core.os.bundleOf
import javax.inject.Inject

class MdmConfigFakeDataSource @Inject constructor() {

    fun getTestConfig(): Bundle {
        val bundleOf = bundleOf(
            "VERSION" to 1,
            "ADD_ACCOUNT" to true,
            "SUPPORT_EMAIL" to "support@helpdesk.example",
            "CAN_REMEMBER_CREDENTIALS" to true
        )

        // Bundle is Parcelable, so the accounts go in as a Parcelable array, and readers must use
        // getParcelableArray("ACCOUNTS") to get them back.
        bundleOf.putParcelableArray("ACCOUNTS", getAccountsBundle().toTypedArray())

        return bundleOf
    }

    /**
     * The three accounts cover both AUTH_TYPE values, and only the "credentials" one carries
     * USERNAME; test1 and test3 share a URL, and REMEMBER_CREDENTIALS and CAN_DELETE differ
     * between accounts.
     */
    private fun getAccountsBundle(): List<Bundle> {
        return listOf<Bundle>(
            bundleOf(
                "GUID" to "test1",
                "URL" to "https://tracker-staging.example",
                "AUTH_TYPE" to "web",
                "REMEMBER_CREDENTIALS" to false,
                "CAN_DELETE" to false
            ),
            bundleOf(
                "GUID" to "test2",
                "URL" to "https://cloud-instance.example",
                "AUTH_TYPE" to "web",
                "REMEMBER_CREDENTIALS" to true,
                "CAN_DELETE" to true
            ),
            bundleOf(
                "GUID" to "test3",
                "USERNAME" to "tester",
                "URL" to "https://tracker-staging.example",
                "AUTH_TYPE" to "credentials",
                "REMEMBER_CREDENTIALS" to false,
                "CAN_DELETE" to true
            )
        )
    }
}
