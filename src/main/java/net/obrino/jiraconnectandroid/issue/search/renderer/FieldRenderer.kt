/*
 * Turns parsed issue field values into display text by choosing a StringRenderer for the field's
 * schema. All injected renderers sit in one ordered list. The first renderer whose types match the
 * schema's type or its item type, ignoring case, renders the whole list of values. If none
 * matches, the problem is logged and null is returned.
 */
package net.obrino.jiraconnectandroid.issue.search.renderer

import javax.inject.Inject
import net.obrino.jiraconnectandroid.core.repository.issue.search.entity.Field
import net.obrino.jiraconnectandroid.core.repository.issue.search.entity.IssueField
import net.obrino.jiraconnectandroid.core.utils.LogUtilities

class FieldRenderer @Inject constructor(
    userFieldRenderer: UserFieldRenderer,
    dateTimeFieldRenderer: DateTimeFieldRenderer,
    issueTypeRenderer: IssueTypeRenderer,
    resolutionFieldRenderer: ResolutionFieldRenderer,
    projectFieldRenderer: ProjectFieldRenderer,
    priorityFieldRenderer: PriorityFieldRenderer,
    stringFieldRenderer: StringFieldRenderer,
    versionFieldRenderer: VersionFieldRenderer,
    componentFieldRenderer: ComponentFieldRenderer,
    statusFieldRenderer: StatusFieldRenderer,
    optionWithChildFieldRenderer: OptionWithChildFieldRenderer,
    optionFieldRenderer: OptionFieldRenderer,
) {
    /**
     * find stops at the first match, so this order, not the constructor order, decides which
     * renderer wins when two of them declare the same type.
     */
    private val renderers = listOf<StringRenderer>(
        userFieldRenderer,
        dateTimeFieldRenderer,
        issueTypeRenderer,
        resolutionFieldRenderer,
        projectFieldRenderer,
        priorityFieldRenderer,
        stringFieldRenderer,
        versionFieldRenderer,
        componentFieldRenderer,
        statusFieldRenderer,
        optionFieldRenderer,
        optionWithChildFieldRenderer,

    )

    fun render(key: String, field: List<IssueField>, schema: Field.Schema): String? {
        val renderer = renderers.find {
            // Both schema.type and schema.items are checked for each renderer in turn. For
            // example, type "array" with items "user" matches through items, unless an earlier
            // renderer declares "array" itself.
            it.types.find { fieldType -> fieldType.value.equals(schema.type, true) } != null
                    || it.types.find { fieldType -> fieldType.value.equals(schema.items, true) } != null
        }

        if (renderer == null) {
            LogUtilities.log("ISSUE Field rendering problem, no renderer found for \"$key\", schema=${schema}")
        }

        // Null when no renderer matched, so callers must handle a field that has no text.
        return renderer?.render(field)
    }
}
