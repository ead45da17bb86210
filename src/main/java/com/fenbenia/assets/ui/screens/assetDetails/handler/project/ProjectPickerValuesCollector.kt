/*
 * Filters each project list arriving from upstream by a fixed query and forwards the matches to
 * the wrapped collector as AssetProject values. Each upstream emit produces exactly one downstream
 * emit, which can be an empty list when nothing matches.
 */
package com.fenbenia.assets.ui.screens.assetDetails.handler.project

import com.fenbenia.assets.ui.entity.attribute.AssetProject
import net.obrino.jiraconnectandroid.core.repository.project.entity.ProjectData
import kotlinx.coroutines.flow.FlowCollector

class ProjectPickerValuesCollector(
    private val collector: FlowCollector<List<AssetProject>>,
    private val query : String
) : FlowCollector<List<ProjectData>> {

    override suspend fun emit(data: List<ProjectData>) {
        // A blank query keeps every project; otherwise key or name must contain it, ignoring case
        val matchesQuery =
            data.filter { query.isBlank() ||
                    it.key.contains(query, ignoreCase = true) ||
                    it.name.contains(query, ignoreCase = true) }
        val values = matchesQuery.map {
            // The icon URL is null when the project has no avatar URLs.
            AssetProject(it.avatarUrls?.iconUrl, it.id, it.key, it.name)
        }
        collector.emit(values)
    }
}
