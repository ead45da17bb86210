/*
 * Sends shortcut creation to the factory that handles a given ShortcutsType. The caller first asks
 * getRequiredData which input to collect. It then passes the collected ShortcutData, with the same
 * type, to createShortcut.
 */
package net.obrino.shortcuts.create.factory

import javax.inject.Inject

import net.obrino.shortcuts.create.CreateShortcutViewModel.ShortcutData
import net.obrino.shortcuts.main.data.remote.shortcuts.ShortcutsType
import net.obrino.shortcuts.main.entity.shortcuts.Shortcut

class CreateShortcutFactory @Inject constructor(
    qrCodeFactory: QrCodeShortcutFactory,
    externalUrlFactory: ExternalUrlShortcutFactory,
    projectsFactory: ProjectShortcutFactory,
    boardsFactory: BoardShortcutFactory,
    createIssueShortcutFactory: CreateIssueShortcutFactory,
    issueShortcutFactory: IssueShortcutFactory,
    filtersShortcutFactory: FiltersShortcutFactory,
    searchShortcutFactory: SearchShortcutFactory,
    dashboardsShortcutFactory: DashboardsShortcutFactory,
    sdQueueShortcutFactory: SdQueueShortcutFactory,
    activityStreamShortcutFactory: ActivityStreamShortcutFactory
) {
    /**
     * Each factory here reports a distinct type, so list order does not change lookups. If two
     * ever shared a type, the earlier entry would win.
     */
    private val factories: List<ShortcutFactory> = listOf(
        qrCodeFactory,
        externalUrlFactory,
        projectsFactory,
        createIssueShortcutFactory,
        boardsFactory,
        issueShortcutFactory,
        filtersShortcutFactory,
        searchShortcutFactory,
        dashboardsShortcutFactory,
        sdQueueShortcutFactory,
        activityStreamShortcutFactory
    )

    /**
     * first throws NoSuchElementException when no factory reports the requested type. The same
     * holds for createShortcut below.
     */
    fun getRequiredData(type: ShortcutsType) = factories.first { it.type == type }.getRequiredData()
    fun createShortcut(type: ShortcutsType, data: ShortcutData): Shortcut = factories.first { it.type == type }.createShortcut(data)
}
