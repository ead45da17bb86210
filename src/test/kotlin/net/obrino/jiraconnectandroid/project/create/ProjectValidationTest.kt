/*
 * Checks the create-project form's key and name validators against one existing project with key
 * ABC and name Alpha, comparing the messages they build from the app's string resources. The key
 * test covers, in turn, a valid key, one that is too long, one that is already taken and two with
 * a bad format. The name test covers a free name, an empty one, one that is too short and one that
 * is already taken.
 */
package net.obrino.jiraconnectandroid.project.create

import androidx.test.core.app.ApplicationProvider
import net.obrino.jiraconnectandroid.core.repository.project.entity.ProjectData
import net.obrino.jiraconnectandroid.core.utils.ResourceManager
import net.obrino.jiraconnectandroid.project.create.validation.ProjectKeyValidator
import net.obrino.jiraconnectandroid.project.create.validation.ProjectNameValidator
import net.obrino.jiraconnectandroid.project.create.validation.ValidationResult
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The checks of the create-project form (job G3) on the key and the name the user types. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ProjectValidationTest {

    private val resources = ResourceManager(ApplicationProvider.getApplicationContext())
    private val existing = listOf(ProjectData(id = "1", key = "ABC", name = "Alpha"))

    /**
     * Throws ClassCastException on a valid result, so it is used only where a failure is expected.
     */
    private fun message(result: ValidationResult) = (result as ValidationResult.Invalid).message

    @Test
    fun keyChecksComeInOrderLengthThenDuplicateThenFormat() {
        val keys = ProjectKeyValidator(resources)
        assertTrue(keys.validate("AB1", existing).isValid)
        // ABCDEFGHIJK has 11 characters, one over the limit of 10.
        assertEquals("The project key must not exceed 10 characters.", message(keys.validate("ABCDEFGHIJK", existing)))
        // ABC passes the length check, matches Alpha's key, and the message names that project.
        assertEquals("Project \"Alpha\" uses this project key.", message(keys.validate("ABC", existing)))
        assertTrue(message(keys.validate("1ab", existing)).startsWith("\"1ab\" is not a valid project key."))
        assertTrue(message(keys.validate("A", existing)).startsWith("\"A\" is not a valid project key."))
    }

    @Test
    fun nameMustBeGivenLongEnoughAndFree() {
        val names = ProjectNameValidator(resources)
        assertTrue(names.validate("Beta", existing).isValid)
        // Name results are read through errorMessage, without the cast that key results need.
        assertEquals("You must specify a project name.", names.validate("", existing).errorMessage)
        assertEquals("The project name must be at least 2 characters.", names.validate("B", existing).errorMessage)
        assertEquals("A project with that name already exists.", names.validate("Alpha", existing).errorMessage)
    }
}
