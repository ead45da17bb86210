/*
 * Feeds four preset JQL strings through a stub preset repository into FilterShortcutsInteractor
 * and reads back the JQL of each shortcut it makes. The filter repository is a proxy that throws
 * on any call, so the shortcuts must come from the preset repository alone.
 */
package net.obrino.jiraconnectandroid.filter

import io.reactivex.Maybe
import io.reactivex.Observable
import net.obrino.jiraconnectandroid.core.trash.PresetFilter
import net.obrino.jiraconnectandroid.filter.core.FilterRepository
import net.obrino.jiraconnectandroid.filter.core.PresetFilterRepository
import net.obrino.jiraconnectandroid.filter.shortcuts.FilterShortcutsInteractor
import net.obrino.jiraconnectandroid.filter.shortcuts.ShortcutItem
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * Built-in filter shortcuts of a project's "Issues" tab: each preset's JQL is narrowed to the project.
 */
class FilterShortcutsInteractorTest {

    /**
     * The presets are an empty query, a condition, a sort clause alone, and a condition with a
     * lower-case sort clause.
     */
    private val presets = listOf("", "status = Open", "ORDER BY created DESC", "assignee = currentUser() order by updated")

    private val interactor = FilterShortcutsInteractor(
        object : PresetFilterRepository {
            override fun getRunningIssuesFilter(): Maybe<PresetFilter> = Maybe.empty()
            override fun getDefaultPresetFilters(): Observable<PresetFilter> =
                Observable.fromIterable(presets.map { PresetFilter(it, it, "", 0) })
        },
        object : FilterRepository by throwingFilterRepository() {}
    )

    /**
     * Every shortcut is cast to PresetFilterShortcut, so any other kind of item fails the test.
     */
    private fun jqlOf(projectKey: String?) = interactor.getDefaultShortcuts(projectKey).blockingGet()
        .map { (it as ShortcutItem.PresetFilterShortcut).presetFilter.jql }

    @Test
    fun projectClauseGoesBeforeTheSortClause() {
        // The project clause replaces an empty query, follows a condition after AND, and goes in
        // front of ORDER BY. The lower-case order by is found too, and the space before it stays,
        // which leaves two spaces before AND.
        assertEquals(
            listOf(
                "project = ABC",
                "status = Open AND project = ABC",
                "project = ABC ORDER BY created DESC",
                "assignee = currentUser()  AND project = ABC order by updated"
            ),
            jqlOf("ABC")
        )
    }

    @Test
    fun withoutAProjectThePresetsStayAsTheyAre() {
        // A null key and a blank key both leave each preset unchanged.
        assertEquals(presets, jqlOf(null))
        assertEquals(presets, jqlOf(" "))
    }

    private fun throwingFilterRepository(): FilterRepository =
        java.lang.reflect.Proxy.newProxyInstance(javaClass.classLoader, arrayOf(FilterRepository::class.java)) { _, method, _ ->
            throw UnsupportedOperationException(method.name)
        } as FilterRepository
}
