/*
 * Wraps an upstream project-list flow so that collecting it yields query-filtered AssetProject
 * lists.
 */
package com.fenbenia.assets.ui.screens.assetDetails.handler.project

import com.fenbenia.assets.ui.entity.attribute.AssetProject
import net.obrino.jiraconnectandroid.core.repository.project.entity.ProjectData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ProjectPickerValuesFlow(
    private val upstream: Flow<List<ProjectData>>,
    private val query : String
) : Flow<List<AssetProject>> {
    override suspend fun collect(collector: FlowCollector<List<AssetProject>>) {
        // A fresh filtering collector is built for every collect call, so each collection applies
        // the query on its own.
        upstream.collect(ProjectPickerValuesCollector(collector, query))
    }
}
