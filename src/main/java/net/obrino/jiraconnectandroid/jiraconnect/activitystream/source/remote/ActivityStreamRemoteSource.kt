/*
 * Fetches one page of an activity stream over the network and turns it into ActivityItem values.
 * getActivity builds the query string, runApiCall supplies the base URL for the full request, and
 * mapToResult wraps the outcome in a Result. On success the XML body is fed to the injected SAX
 * parser, and its entry list is read, trimmed and converted.
 */
package net.obrino.jiraconnectandroid.jiraconnect.activitystream.source.remote

import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import net.obrino.jiraconnectandroid.core.cache.injection.IoDispatcher
import net.obrino.jiraconnectandroid.core.network.mapToResult
import net.obrino.jiraconnectandroid.core.network.retrofit.NetworkBuilder
import net.obrino.jiraconnectandroid.core.network.utils.Result
import net.obrino.jiraconnectandroid.core.network.utils.map
import net.obrino.jiraconnectandroid.core.repository.BaseRemoteDataSource
import net.obrino.jiraconnectandroid.core.repository.activity.entity.ActivityItem
import net.obrino.jiraconnectandroid.core.repository.activity.entity.ActivityStreamFilter
import net.obrino.jiraconnectandroid.jiraconnect.activitystream.source.remote.api.ActivityStreamApi
import net.obrino.jiraconnectandroid.utils.ActivityStreamSAXParser

class ActivityStreamRemoteSource @Inject constructor(
    network: NetworkBuilder,
    @IoDispatcher dispatcher: CoroutineDispatcher,
    private val xmlParser: ActivityStreamSAXParser
) : BaseRemoteDataSource<ActivityStreamApi>(network, dispatcher) {
    override val apiClazz: Class<ActivityStreamApi> = ActivityStreamApi::class.java

    suspend fun getActivity(
        startDate: Date,
        filters: List<ActivityStreamFilter>,
        providers: List<String>,
        maxResults: Int
    ): Result<List<ActivityItem>> {

        // The fixed parameters come first, then one providers= pair per provider, then each
        // filter's ready-made query string, all joined with "&". For example, maxResults 20 and
        // providers [a, b] give
        // "maxResults=20&streams=update-date+BEFORE+<millis>&os_authType=basic&title=ActivityStream&providers=a&providers=b"
        // followed by any filter queries.
        val complexQuery: String = listOf<String>(
            "maxResults=${maxResults}",
            "streams=update-date+BEFORE+${startDate.time}",
            "os_authType=basic",
            "title=ActivityStream"
        )
            .plus(providers.map { "providers=${it}" })
            .plus(filters.map { it.query })
            .joinToString("&")

        // The whole URL is built here from the base URL that runApiCall passes in, so the API
        // method takes an absolute URL rather than a relative path.
        return mapToResult(runApiCall { baseUrl ->
            api.getActivity("${baseUrl}activity?${complexQuery}")
        })
            .map {
                // activityEntryList is read from the parser after this call, so parsing must
                // happen first.
                xmlParser.parseDocument(it)
                val list = xmlParser.activityEntryList
                // Skip a leading entry whose timestamp equals the start date
                if(list.isNotEmpty()) {
                    // Only the first entry is checked, and an entry with a null timestamp never
                    // matches.
                    if (list[0].timeStamp?.time == startDate.time) {
                        list.removeAt(0)
                    }
                }
                // Each parsed entry is copied field by field into an ActivityItem, and an empty
                // list gives an empty successful result.
                list.map { ActivityItem(it.entryId, it.title, it.content, it.author, it.authorAvatarURL, it.targetKey, it.targetSummary, it.timeStamp, it.mediaHeight, it.issueURL) }
            }
    }
}
