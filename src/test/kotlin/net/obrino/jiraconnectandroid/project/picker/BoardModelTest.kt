package net.obrino.jiraconnectandroid.project.picker

import net.obrino.jiraconnectandroid.core.entity.Identifier
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * How the Projects tab (job G1) tells a board bound to one project, which it files under that
 * project, from a board it lists on its own: the JQL of the board's filter.
 */
class BoardModelTest {

    private fun board(query: String) = BoardModel(Identifier(7), "Board", query)

    @Test
    fun singleProjectFilterGivesItsProjectLiteral() {
        val eq = board("project = ABC ORDER BY Rank ASC")
        assertTrue(eq.isSingleProjectBoard)
        assertEquals("ABC", eq.getSingleProjectLiteral())

        val quoted = board("project in (\"My Project\") AND status != Done")
        assertTrue(quoted.isSingleProjectBoard)
        assertEquals("My Project", quoted.getSingleProjectLiteral())
    }

    @Test
    fun severalProjectsOrNoProjectIsNotSingleProject() {
        val several = board("project in (ABC, DEF) ORDER BY Rank")
        assertFalse(several.isSingleProjectBoard)
        assertNull(several.getSingleProjectLiteral())

        val none = board("assignee = currentUser()")
        assertFalse(none.isSingleProjectBoard)
        assertNull(none.getSingleProjectLiteral())
    }

}
