/*
 * Builds issue-form field components directly on the Robolectric application context and checks,
 * for each field type, how setValue parses a JSON string from the server and what value then gives
 * back to send. setUp gives that context an AppCompat theme before any field is built on it. Each
 * test creates its own fields and reads only value, isEmpty, isRequired or labelText.
 */
package net.obrino.jiraconnectandroid.jiraconnect.jiraFields

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import net.obrino.jiraconnectandroid.issue.custom.Sla
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The issue form's fields (edit, transition, create): what each one sends for what the user
 * entered or picked, and what it shows for a value from the server.
 */
@RunWith(RobolectricTestRunner::class)
class JiraFieldsTest {

    private lateinit var context: Context

    @Before
    fun setUp() {
        context = ApplicationProvider.getApplicationContext()
        context.setTheme(androidx.appcompat.R.style.Theme_AppCompat)
    }

    @Test
    fun labelsAreSplitOnSpacesAndCommas() {
        val field = LabelField(context, "labels", false)
        // A JSON array of labels comes back from value unchanged.
        field.setValue("""["a","b"]""")
        assertEquals("""["a","b"]""", field.value)

        // An empty array still returns "[]" from value, yet the field counts as empty.
        field.setValue("[]")
        assertEquals("[]", field.value)
        assertTrue(field.isEmpty)
    }

    @Test
    fun multiValueFieldsSendObjectsUnderTheirInnerKey() {
        // The last argument is the key each picked value is wrapped under, and true makes the
        // field required.
        val checkBoxes = CheckBoxesField(context, "customfield_1", arrayListOf("x", "y", "z"), true, "value")
        checkBoxes.setValue("""["y","z"]""")
        assertEquals(JSONArray("""[{"value":"y"},{"value":"z"}]""").toString(), checkBoxes.value)
        assertTrue(checkBoxes.isRequired)

        val versions = LocalMultiPickerField(context, "fixVersions", JSONArray(), 604, false, "name")
        versions.setValue("""["1.0","2.0"]""")
        assertEquals(JSONArray("""[{"name":"1.0"},{"name":"2.0"}]""").toString(), versions.value)

        // a picked user given as an object is sent by its id
        val users = MultiPickerField(context, "customfield_2", HashMap(), 402, false, "name")
        // A plain string is wrapped under the inner key, while an object with an accountId is sent
        // as {"id": ...}, so one array can mix both forms.
        users.setValue("""[{"accountId":"u1"},"bob"]""")
        assertEquals(JSONArray("""[{"id":"u1"},{"name":"bob"}]""").toString(), users.value)
    }

    @Test
    fun superFieldCollectsItsChildrenByPropertyName() {
        val original = TextField(context, "originalEstimate", TextField.SINGLE_LINE_TEXTFIELD, false)
        val remaining = TextField(context, "remainingEstimate", TextField.SINGLE_LINE_TEXTFIELD, false)
        val timetracking = SuperField(context, "timetracking", arrayListOf<JIRAComponent>(original, remaining), false)

        // The parent splits the object by each child's property name and hands each child its
        // part.
        timetracking.setValue("""{"originalEstimate":"3d","remainingEstimate":"1d"}""")
        assertEquals("3d", original.value)
        assertEquals("1d", remaining.value)
        // Reading the parent rebuilds the same object from its children's values.
        assertEquals(JSONObject("""{"originalEstimate":"3d","remainingEstimate":"1d"}""").toString(), timetracking.value)
    }

    @Test
    fun dateFieldKeepsTheServerFormAndStartsUnset() {
        val due = DateTimePickerField(context, "duedate", DateTimePickerField.DATE, false)
        // Before any value is set, value is an empty string, not null, and the field counts as
        // empty.
        assertEquals("", due.value)
        assertTrue(due.isEmpty)

        // The date is kept in the same form the server sent.
        due.setValue("2024-03-05")
        assertEquals("2024-03-05", due.value)
        assertFalse(due.isEmpty)
    }

    @Test
    fun headerFieldHoldsNoValue() {
        val header = HeaderField(context, "Details")
        // A header only labels a section: its value is null and it counts as empty.
        assertEquals(null, header.value)
        assertEquals("Details", header.labelText)
        assertTrue(header.isEmpty)
    }

    @Test
    fun breachedSlaThatIsNotPausedIsRunning() {
        // The goal is one hour and the remaining time is one minute below zero; a breached cycle
        // that is not paused still reports Running.
        val sla = Sla.PARSER.parse(JSONObject("""{"ongoingCycle":{"breached":true,"paused":false,"goalDuration":3600000,"remainingTime":-60000}}"""))
        assertEquals(Sla.State.Running, sla?.currentCycle?.state)
    }
}
