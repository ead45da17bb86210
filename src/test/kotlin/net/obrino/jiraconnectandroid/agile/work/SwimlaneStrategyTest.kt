/*
 * Groups four sample issues with strategies looked up by name in SwimlaneStrategyType and built
 * through their factory's swimlaneStrategy call, then checks lane titles and the order of issues
 * inside each lane. The assignee strategies get no board JSON. The custom strategy is built from a
 * JSON object whose lanes list their issue ids.
 */
package net.obrino.jiraconnectandroid.agile.work

import androidx.test.core.app.ApplicationProvider
import net.obrino.jiraconnectandroid.agile.entity.AgileIssue
import net.obrino.jiraconnectandroid.agile.entity.Assignee
import net.obrino.jiraconnectandroid.agile.work.entities.swimlane.SwimlaneStrategyType
import net.obrino.jiraconnectandroid.agile.work.entities.swimlane.factory.CustomSwimlaneStrategy
import net.obrino.jiraconnectandroid.core.CoreApp
import net.obrino.jiraconnectandroid.core.entity.Identifier
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** How the work board (job F2) splits its issues into swimlanes by the board's strategy. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SwimlaneStrategyTest {

    /**
     * Robolectric's application goes into CoreApp.context before every test, so code that reaches
     * the app through that shared field has a context in the JVM run.
     */
    @Before
    fun context() {
        CoreApp.context = ApplicationProvider.getApplicationContext()
    }

    /**
     * Every sample issue has status 1 and project 10, so only the assignee tells them apart. A
     * non-null name becomes both the assignee's identifier and its display name, and null leaves
     * the issue unassigned.
     */
    private fun issue(id: Int, assignee: String?) = AgileIssue(
        id = Identifier(id), key = "P-$id", summary = "s$id", isHidden = false, typeUrl = null,
        isDone = false, color = null, isFlagged = false, _statusId = Identifier(1), _statusName = null,
        assignee = assignee?.let { Assignee(Identifier(it), it, null) }, epicField = null,
        projectId = Identifier(10),
    )

    /**
     * Issues 1 and 4 belong to zoe, 3 to adam and 2 to nobody, so the expected lanes are adam [3],
     * zoe [1, 4] and unassigned [2].
     */
    private val issues = listOf(issue(1, "zoe"), issue(2, null), issue(3, "adam"), issue(4, "zoe"))

    @Test
    fun assigneeLanesAreSortedByNameWithUnassignedLastOrFirst() {
        val last = SwimlaneStrategyType.from("assignee").swimlaneStrategyFactory.swimlaneStrategy(null).group(issues)
        assertEquals(listOf("adam", "zoe", "Unassigned"), last.map { it.provideTitle() })
        // Lane 1 is zoe's, and its issues keep their input order, 1 before 4.
        assertEquals(listOf(1, 4), last[1].issues!!.map { it.id.intvalue })

        val first = SwimlaneStrategyType.from("assigneeUnassignedFirst").swimlaneStrategyFactory.swimlaneStrategy(null).group(issues)
        assertEquals(listOf("Unassigned", "adam", "zoe"), first.map { it.provideTitle() })
    }

    @Test
    fun assigneesWithTheSameDisplayNameKeepTheirOwnLanes() {
        // Both issues show the name alex, but the second one's identifier is replaced with alex-2.
        // One lane per identifier therefore gives two lanes, not one.
        val twins = listOf(issue(1, "alex"), issue(2, "alex").apply { assignee = Assignee(Identifier("alex-2"), "alex", null) })
        val lanes = SwimlaneStrategyType.from("assignee").swimlaneStrategyFactory.swimlaneStrategy(null).group(twins)
        assertEquals(listOf(listOf(1), listOf(2)), lanes.map { lane -> lane.issues!!.map { it.id.intvalue } })
    }

    @Test
    fun customLanesTakeTheirIssuesFromTheServersIdsAndDropEmptyLanes() {
        val json = JSONObject(
            """{"customSwimlanesData":{"swimlanes":[
                {"id":1,"name":"Urgent","issueIds":[3]},
                {"id":2,"name":"Empty","issueIds":[]},
                {"id":3,"name":"Rest","issueIds":[1,2,4]}]}}"""
        )
        val strategy = SwimlaneStrategyType.from("custom").swimlaneStrategyFactory.swimlaneStrategy(json)
        assertTrue(strategy is CustomSwimlaneStrategy)
        val lanes = strategy.group(issues)
        // The lane with an empty issueIds list is left out by default. Issue 2 has no assignee but
        // still lands in Rest, because that lane lists its id.
        assertEquals(listOf("Urgent", "Rest"), lanes.map { it.provideTitle() })
        assertEquals(listOf(1, 2, 4), lanes[1].issues!!.map { it.id.intvalue })
        // Asking for empty groups as well brings back all three lanes from the JSON.
        assertEquals(3, strategy.group(issues, includingEmptyGroups = true).size)
    }
}
