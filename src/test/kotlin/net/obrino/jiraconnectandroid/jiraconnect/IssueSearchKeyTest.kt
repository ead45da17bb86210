/*
 * Checks the static helpers that SearchActivity uses for typed text. getJIRAKey trims and
 * upper-cases text that is a lone key, and returns null otherwise. getSearchJql builds a key query
 * for a key and an escaped text query, sorted by update, for anything else.
 */
package net.obrino.jiraconnectandroid.jiraconnect

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** The link picker's search (and the issue sources): a typed issue key is searched by key. */
class IssueSearchKeyTest {

    @Test
    fun issueKeysAreRecognisedAndNormalised() {
        assertEquals("ABC-12", SearchActivity.getJIRAKey(" abc-12 "))
        assertEquals("PROJ_2-7", SearchActivity.getJIRAKey("PROJ_2-7"))
        assertNull(SearchActivity.getJIRAKey("ABC 12"))
        // A key-like word inside other words is not taken as a key.
        assertNull(SearchActivity.getJIRAKey("fix login-12 bug"))
        assertNull(SearchActivity.getJIRAKey(null))
    }

    @Test
    fun searchTextBecomesEscapedJql() {
        assertEquals("key = \"ABC-12\"", SearchActivity.getSearchJql("abc-12"))
        assertEquals("text ~ \"say \\\"hi\\\"\" ORDER BY updated DESC", SearchActivity.getSearchJql("say \"hi\""))
    }
}
