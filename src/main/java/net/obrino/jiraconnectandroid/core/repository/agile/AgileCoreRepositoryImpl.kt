/*
 * Serves a board configuration as a flow that can give a cached copy before a fresh one. On
 * collection it reads the local source for the rapid view id and, unless force is set, emits any
 * stored value first. It then always queries the remote repository on the given dispatcher, and a
 * successful result is written back locally and emitted.
 */
package net.obrino.jiraconnectandroid.core.repository.agile

import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import net.obrino.jiraconnectandroid.core.network.utils.Result
import net.obrino.jiraconnectandroid.core.repository.agile.local.AgileCoreLocalSource
import net.obrino.jiraconnectandroid.core.xmlUi.components.AgileComponentsRepository
import retrofit2.HttpException

class AgileCoreRepositoryImpl @Inject constructor(
    private val remote: AgileComponentsRepository,
    private val local: AgileCoreLocalSource): AgileCoreRepository {

    override suspend fun getBoardConfigSuspended(
        rapidViewId: String,
        io: CoroutineDispatcher,
        force: Boolean): Flow<String> = flow {

        val data = local.getData(rapidViewId)

        // A null local value or force set to true skips this emission, so the collector waits for
        // the remote call.
        if (data != null && !force) {
            emit(data)
        }

        val result = remote.getBoardConfigSuspended(
            rapidViewId,
            io = io
        )

        if (result is Result.Error) {
            // A 2xx response reported as an error counts as an empty success when the expected type is Unit
            val httpException = result.error as? HttpException
            if (httpException?.code() in 200..299 && String::class.java == Unit::class.java) {
                val success = Result.success(Unit as String)
                local.setData(
                    rapidViewId.toString(),
                    success.data
                )
                emit(success.data)
            }
        }

        if (result is Result.Success) {
            // Storing before emitting keeps the new value saved even if the collector stops on
            // receiving it.
            local.setData(
                rapidViewId.toString(),
                result.data
            )
            emit(result.data)
        }
    }
}
