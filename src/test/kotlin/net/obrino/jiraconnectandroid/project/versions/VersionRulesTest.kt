/*
 * Checks how a version's released and archived flags decide its type, and how DateData formats an
 * ISO date, under the US locale that is set before each test and restored after it.
 */
package net.obrino.jiraconnectandroid.project.versions

import java.util.Locale
import net.obrino.jiraconnectandroid.core.repository.project.versions.entity.DateData
import net.obrino.jiraconnectandroid.project.versions.base.data.VersionType
import net.obrino.jiraconnectandroid.project.versions.base.data.getMockVersionData
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test

/** How the versions list (job G5) files a version and shows its dates. */
class VersionRulesTest {

    private lateinit var locale: Locale

    /**
     * Month names follow the default locale, so it is set to US to get the English short month in
     * the expected text.
     */
    @Before
    fun englishDates() {
        locale = Locale.getDefault()
        Locale.setDefault(Locale.US)
    }

    @After
    fun restore() = Locale.setDefault(locale)

    @Test
    fun archivedWinsOverReleased() {
        val version = getMockVersionData()
        assertEquals(VersionType.Unreleased, version.getType())
        assertEquals(VersionType.Released, version.copy(released = true).getType())
        // With both flags set, the version counts as archived.
        assertEquals(VersionType.Archived, version.copy(released = true, archived = true).getType())
    }

    @Test
    fun isoDatesAreShownAndBlankOrBadOnesAreNot() {
        // A full ISO date formats as a two-digit day, a short English month and the year; a blank
        // date formats to null, and text that is not a date parses to no date at all.
        assertEquals("09 Apr 2023", DateData("", "2023-04-09", "").format())
        assertNull(DateData("", "", "").format())
        assertNull(DateData("", "next week", "").toDate())
    }
}
