/*
 * Translates shortcut objects between their remote DTO form and their domain entity form, and
 * builds the shortcuts configuration from a remote config value. Each direction checks the
 * concrete subtype and hands the object to the injected mapper for that kind. Both when blocks
 * list the same eleven kinds in the same order. A subtype that no branch matches ends in an
 * IllegalArgumentException.
 */
package net.obrino.shortcuts.main.data.remote.mapper

import javax.inject.Inject

import net.obrino.shortcuts.main.ConfigurationRepository
import net.obrino.shortcuts.main.data.remote.api.ConfigValueDataDto
import net.obrino.shortcuts.main.data.remote.shortcuts.ActivityStreamDto
import net.obrino.shortcuts.main.data.remote.shortcuts.BoardDto
import net.obrino.shortcuts.main.data.remote.shortcuts.CreateIssueDto
import net.obrino.shortcuts.main.data.remote.shortcuts.DashboardDto
import net.obrino.shortcuts.main.data.remote.shortcuts.FilterDto
import net.obrino.shortcuts.main.data.remote.shortcuts.IssueDto
import net.obrino.shortcuts.main.data.remote.shortcuts.IssueSearchDto
import net.obrino.shortcuts.main.data.remote.shortcuts.ProjectDto
import net.obrino.shortcuts.main.data.remote.shortcuts.QrCodeDto
import net.obrino.shortcuts.main.data.remote.shortcuts.ServiceDeskQueueDto
import net.obrino.shortcuts.main.data.remote.shortcuts.ShortcutDto
import net.obrino.shortcuts.main.data.remote.shortcuts.UrlDto
import net.obrino.shortcuts.main.entity.shortcuts.ActivityStream
import net.obrino.shortcuts.main.entity.shortcuts.Board
import net.obrino.shortcuts.main.entity.shortcuts.CreateIssue
import net.obrino.shortcuts.main.entity.shortcuts.Dashboard
import net.obrino.shortcuts.main.entity.shortcuts.Filter
import net.obrino.shortcuts.main.entity.shortcuts.Issue
import net.obrino.shortcuts.main.entity.shortcuts.IssueSearch
import net.obrino.shortcuts.main.entity.shortcuts.Project
import net.obrino.shortcuts.main.entity.shortcuts.QrCode
import net.obrino.shortcuts.main.entity.shortcuts.ServiceDeskQueue
import net.obrino.shortcuts.main.entity.shortcuts.Shortcut
import net.obrino.shortcuts.main.entity.shortcuts.Url

/**
 * Holds one mapper per shortcut kind. Each is supplied by the injector and serves both mapping
 * directions.
 */
class ShortcutsDataMapper @Inject constructor(
    private val activityStreamMapper: ActivityStreamMapper,
    private val createIssueMapper: CreateIssueMapper,
    private val dashboardMapper: DashboardMapper,
    private val filterMapper: FilterMapper,
    private val issueMapper: IssueMapper,
    private val issueSearchMapper: IssueSearchMapper,
    private val projectMapper: ProjectMapper,
    private val qrCodeMapper: QrCodeMapper,
    private val urlMapper: UrlMapper,
    private val boardMapper: BoardMapper,
    private val sdQueueMapper: SdQueueMapper
) {

    /**
     * Passes the stored shortcuts through unchanged. When the config value carries no bytesCount,
     * the shared default shortCutCompressionSize applies, which is 15 * 1024 * 1024 = 15,728,640.
     */
    fun mapToData(from: ConfigValueDataDto) = ConfigurationRepository.ShortcutsConfig(
        data = from.shortcuts,
        bytesCount = from.bytesCount ?: shortCutCompressionSize
    )

    /**
     * A null DTO maps to null instead of failing, so callers get a nullable result. A non-null DTO
     * whose subtype has no branch here throws, and the message includes the DTO's string form.
     */
    fun mapToData(from: ShortcutDto?) = when (from) {
        null -> null
        is ActivityStreamDto -> activityStreamMapper.mapToData(from)
        is CreateIssueDto -> createIssueMapper.mapToData(from)
        is DashboardDto -> dashboardMapper.mapToData(from)
        is FilterDto -> filterMapper.mapToData(from)
        is IssueDto -> issueMapper.mapToData(from)
        is IssueSearchDto -> issueSearchMapper.mapToData(from)
        is ProjectDto -> projectMapper.mapToData(from)
        is QrCodeDto -> qrCodeMapper.mapToData(from)
        is UrlDto -> urlMapper.mapToData(from)
        is BoardDto -> boardMapper.mapToData(from)
        is ServiceDeskQueueDto -> sdQueueMapper.mapToData(from)
        else -> throw IllegalArgumentException("shortcut mapping not supported: $from")
    }

    /**
     * Takes only non-null entities and mirrors the DTO-to-entity dispatch. A Shortcut subtype
     * without a branch here throws IllegalArgumentException, so each kind needs a branch in both
     * functions.
     */
    fun mapToDto(from: Shortcut) = when (from) {
        is ActivityStream -> activityStreamMapper.mapToDto(from)
        is CreateIssue -> createIssueMapper.mapToDto(from)
        is Dashboard -> dashboardMapper.mapToDto(from)
        is Filter -> filterMapper.mapToDto(from)
        is Issue -> issueMapper.mapToDto(from)
        is IssueSearch -> issueSearchMapper.mapToDto(from)
        is Project -> projectMapper.mapToDto(from)
        is QrCode -> qrCodeMapper.mapToDto(from)
        is Url -> urlMapper.mapToDto(from)
        is Board -> boardMapper.mapToDto(from)
        is ServiceDeskQueue -> sdQueueMapper.mapToDto(from)
        else -> throw IllegalArgumentException("shortcut mapping not supported: $from")
    }

}
