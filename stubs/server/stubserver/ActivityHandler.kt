// Part of the stand-in server (see StubServer.kt): the activity stream, an Atom feed of what users did to issues,
// filtered as the app asks (streams=update-date BEFORE <ms>, key/issue-key/user/account-id IS ..., issue_type IS ...).
package stubserver

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class ActivityHandler(private val data: Data) {
    fun register(routes: Routes) {
        for (path in listOf("/activity", "/plugins/servlet/streams")) {
            routes.add("GET", path) { call -> feed(call) }
        }
    }

    private fun feed(call: Call): Reply {
        var events = data.events.sortedByDescending { it.time }
        for (rule in call.query["streams"].orEmpty() + call.query["issues"].orEmpty()) {
            val parts = rule.split(' ', '+').filter { it.isNotEmpty() }
            if (parts.size < 3) return error(400, "Invalid filter '$rule'")
            val values = parts.drop(2)
            // Of the update-date operators, only BEFORE and AFTER narrow the events in this stub.
            // The real activity stream also accepts BETWEEN with two times, which here keeps every
            // event.
            events = events.filter { event ->
                when (parts[0]) {
                    "update-date" -> when (parts[1]) {
                        "BEFORE" -> event.time.time < values[0].toLong()
                        "AFTER" -> event.time.time > values[0].toLong()
                        else -> true
                    }
                    "key" -> event.issue.project.key in values
                    "issue-key" -> event.issue.key in values
                    "user" -> event.user.name in values
                    "account-id" -> event.user.accountId in values
                    "issue_type" -> event.issue.type.id in values
                    else -> true
                }.let { if (parts[1] == "NOT") !it else it }
            }
        }
        events = events.take(call.int("maxResults", 10))
        // Links are always built with http and the request's Host header, whatever scheme the call
        // used. The real stream writes its configured base URL instead.
        val base = "http://${call.header("Host")}"
        val xml = StringBuilder("""<?xml version="1.0" encoding="UTF-8"?>""")
            .append("""<feed xmlns="http://www.w3.org/2005/Atom" xmlns:activity="http://activitystrea.ms/spec/1.0/" xmlns:media="http://purl.org/syndication/atommedia">""")
            .append("<id>$base/activity</id><title type=\"text\">").append(escape(call.param("title") ?: "Activity Stream"))
            .append("</title><updated>").append(atom(events.firstOrNull()?.time ?: Date())).append("</updated>")
        for (event in events) {
            val issue = event.issue
            xml.append("<entry><id>urn:uuid:").append(event.id).append("</id>")
                .append("<title type=\"html\">").append(escape("<a href=\"$base/secure/ViewProfile.jspa?name=${event.user.name}\">${event.user.displayName}</a> ${event.verb} <a href=\"$base/browse/${issue.key}\">${issue.key}</a> - ${issue.summary}"))
                .append("</title>")
                .append("<content type=\"html\">").append(escape(event.content)).append("</content>")
                .append("<author><name>").append(escape(event.user.displayName)).append("</name>")
                .append("<uri>$base/secure/ViewProfile.jspa?name=${event.user.name}</uri>")
                .append("<link rel=\"photo\" href=\"$base/secure/useravatar?size=large&amp;ownerId=${event.user.name}\" media:height=\"48\" media:width=\"48\"/>")
                .append("</author>")
                .append("<published>").append(atom(event.time)).append("</published>")
                .append("<updated>").append(atom(event.time)).append("</updated>")
                .append("<link href=\"$base/browse/${issue.key}\" rel=\"alternate\"/>")
                .append("<activity:target><title type=\"text\">").append(issue.key).append("</title>")
                .append("<summary type=\"text\">").append(escape(issue.summary)).append("</summary></activity:target>")
                .append("</entry>")
        }
        return text(xml.append("</feed>").toString(), "application/atom+xml")
    }

    private fun atom(date: Date) = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ENGLISH)
        .apply { timeZone = TimeZone.getTimeZone("UTC") }.format(date)

    private fun escape(text: String) = text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;")
}
