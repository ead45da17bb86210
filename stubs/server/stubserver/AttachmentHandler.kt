// Part of the stand-in server (see StubServer.kt): issue attachments: upload (multipart, with the XSRF header the API
// asks for), metadata, download of the content, delete.
package stubserver

class AttachmentHandler(private val data: Data) {
    fun register(routes: Routes) {
        routes.add("POST", "/rest/api/(?:2|latest)/issue/([^/]+)/attachments") { call ->
            val issue = data.issue(call.groups[0]) ?: return@add error(404, "Issue Does Not Exist")
            if (call.header("X-Atlassian-Token")?.equals("nocheck", true) != true) return@add error(403, "XSRF check failed")
            val boundary = call.header("Content-Type")?.substringAfter("boundary=", "")?.trim('"')?.substringBefore(';')
            if (boundary.isNullOrEmpty()) return@add error(400, "A multipart body is required")
            val files = parts(call.bytes, boundary).filter { it.name == "file" && it.filename != null }
            if (files.isEmpty()) return@add error(400, "No file was attached")
            val added = files.map { Attachment(data.nextId(), it.filename!!, call.me, it.contentType ?: "application/octet-stream", it.content) }
            // Files of any size are accepted here, whereas Jira rejects an upload over its
            // attachment size limit with 413.
            issue.attachments += added
            issue.touch()
            json(array(added.map { call.render.attachment(it) }))
        }
        routes.add("GET", "/rest/api/(?:2|latest)/attachment/([^/]+)") { call ->
            json(call.render.attachment(find(call.groups[0])?.second ?: return@add missing()))
        }
        // Any logged-in user can delete any attachment here, whereas Jira first checks the delete
        // attachments permission and answers 403 without it.
        routes.add("DELETE", "/rest/api/(?:2|latest)/attachment/([^/]+)") { call ->
            val (issue, attachment) = find(call.groups[0]) ?: return@add missing()
            issue.attachments -= attachment
            issue.touch()
            noContent()
        }
        for (kind in listOf("attachment", "thumbnail")) {
            // A thumbnail request returns the whole stored file with its own MIME type, whereas
            // Jira serves a scaled-down image.
            routes.add("GET", "/secure/$kind/([^/]+)(?:/.*)?") { call ->
                val attachment = find(call.groups[0])?.second ?: return@add missing()
                Reply(200, attachment.content, attachment.mimeType)
            }
        }
    }

    private fun find(id: String) = data.issues.firstNotNullOfOrNull { issue -> issue.attachments.firstOrNull { it.id == id }?.let { issue to it } }

    private fun missing() = error(404, "The attachment does not exist")

    private class Part(val name: String?, val filename: String?, val contentType: String?, val content: ByteArray)

    /** The parts of a multipart/form-data body. */
    private fun parts(body: ByteArray, boundary: String): List<Part> {
        val delimiter = "--$boundary".toByteArray()
        val parts = mutableListOf<Part>()
        var at = indexOf(body, delimiter, 0)
        while (at >= 0) {
            val start = at + delimiter.size
            if (start + 2 <= body.size && body[start] == '-'.code.toByte() && body[start + 1] == '-'.code.toByte()) break
            val next = indexOf(body, delimiter, start)
            if (next < 0) break
            val raw = body.copyOfRange(start, next)
            val split = indexOf(raw, "\r\n\r\n".toByteArray(), 0)
            if (split >= 0) {
                val headers = String(raw, 0, split, Charsets.UTF_8).lines().filter { it.contains(':') }
                    .associate { it.substringBefore(':').trim().lowercase() to it.substringAfter(':').trim() }
                val disposition = headers["content-disposition"].orEmpty()
                fun attribute(name: String) = Regex("$name=\"([^\"]*)\"").find(disposition)?.groupValues?.get(1)
                val end = raw.size - if (raw.size >= 2 && raw[raw.size - 2] == '\r'.code.toByte()) 2 else 0
                parts += Part(attribute("name"), attribute("filename"), headers["content-type"], raw.copyOfRange(split + 4, end))
            }
            at = next
        }
        return parts
    }

    private fun indexOf(data: ByteArray, pattern: ByteArray, from: Int): Int {
        outer@ for (i in from..data.size - pattern.size) {
            for (j in pattern.indices) if (data[i + j] != pattern[j]) continue@outer
            return i
        }
        return -1
    }
}
