/*
 * Collects results of loading issue types and writes the loaded list into the view model's
 * issueTypes. Results that are neither a success nor handled by the error check leave the stored
 * value unchanged.
 */
package net.obrino.shortcuts.main.presentation

import net.obrino.jiraconnectandroid.core.network.utils.Result
import net.obrino.jiraconnectandroid.core.repository.issue.type.entity.IssueType

internal class UpdateShortcutsCollector(
    private val viewModel: net.obrino.shortcuts.main.presentation.ShortcutsViewModel,
) : kotlinx.coroutines.flow.FlowCollector<net.obrino.jiraconnectandroid.core.network.utils.Result<kotlin.collections.List<net.obrino.jiraconnectandroid.core.repository.issue.type.entity.IssueType>>> {



    override suspend fun emit(result: Result<List<IssueType>>) {
        if (result is Result.Error) {
            if ((result.error as? retrofit2.HttpException)?.code() in 200..299 && List::class == Unit::class) {
                viewModel.issueTypes = net.obrino.jiraconnectandroid.core.network.utils.Result.success(
                    (Unit as List<IssueType>)
                ).data
            }
        }

        // A success overwrites any earlier issue types, so the value kept is the one from the
        // latest successful emission.
        if (result is net.obrino.jiraconnectandroid.core.network.utils.Result.Success) {
            viewModel.issueTypes = result.data
        }
    }
}
