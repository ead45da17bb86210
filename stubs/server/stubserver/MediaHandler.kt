// Part of the stand-in server (see StubServer.kt): the media store that cloud attachments go through (its address
// and token come from the attachment credentials of CloudHandler): register a file, probe and upload its chunks
// (each named by the SHA-1 of its bytes and its size), join them into the file, read the files' details, download a
// file or its image, and attach an uploaded file to a project.
package stubserver

import java.security.MessageDigest
import java.util.UUID

class MediaHandler(private val data: Data) {
    fun register(routes: Routes) {
        val media = "/media"
        media(routes, "POST", "$media/upload/createWithFiles") { call ->
            val created = call.obj().getAsJsonArray("descriptors")?.map { d ->
                val uploadId = UUID.randomUUID().toString()
                data.uploads[uploadId] = mutableListOf()
                obj("fileId" to d.asJsonObject.get("fileId").asString, "uploadId" to uploadId)
            }.orEmpty()
            json(obj("data" to obj("created" to created)), 201)
        }
        media(routes, "POST", "$media/chunk/probe") { call ->
            val ids = call.obj().getAsJsonArray("chunks")?.map { it.asString }.orEmpty()
            json(obj("data" to obj("results" to com.google.gson.JsonObject().apply { ids.forEach { add(it, obj("exists" to data.chunks.containsKey(it))) } })))
        }
        media(routes, "PUT", "$media/chunk/([^/]+)") { call ->
            val id = call.groups[0]
            val hash = MessageDigest.getInstance("SHA-1").digest(call.bytes).joinToString("") { "%02x".format(it) }
            if (id != "$hash-${call.bytes.size}") return@media error(400, "The chunk's content does not match its id")
            data.chunks[id] = call.bytes
            Reply(201)
        }
        media(routes, "PUT", "$media/upload/([^/]+)/chunks") { call ->
            val upload = data.uploads[call.groups[0]] ?: return@media error(404, "No such upload")
            val ids = call.obj().getAsJsonArray("chunks")?.map { it.asString }.orEmpty()
            ids.firstOrNull { !data.chunks.containsKey(it) }?.let { return@media error(400, "The chunk $it was not uploaded") }
            synchronized(upload) { upload += ids }
            noContent()
        }
        media(routes, "POST", "$media/file/upload") { call ->
            val body = call.obj()
            val upload = data.uploads.remove(body.get("uploadId")?.asString.orEmpty()) ?: return@media error(404, "No such upload")
            val content = upload.fold(ByteArray(0)) { all, id -> all + data.chunks.getValue(id) }
            val file = MediaFile(call.param("replaceFileId") ?: UUID.randomUUID().toString(), call.param("collection").orEmpty(),
                body.get("name")?.asString ?: "file", body.get("mimeType")?.asString ?: "application/octet-stream", content)
            data.mediaFiles[file.id] = file
            json(obj("data" to item(file)), 201)
        }
        media(routes, "POST", "$media/items") { call ->
            val items = call.obj().getAsJsonArray("descriptors")?.mapNotNull { file(it.asJsonObject.get("id").asString) }.orEmpty()
            json(obj("data" to obj("items" to items.map { item(it) })))
        }
        media(routes, "GET", "$media/file/([^/]+)/(binary|image)") { call ->
            val file = file(call.groups[0]) ?: return@media error(404, "No such file")
            Reply(200, file.content, file.mimeType)
        }
        routes.add("POST", "/rest/api/(?:2|latest)/attachment/upload/project/([^/]+)") { call ->
            val project = data.project(call.groups[0]) ?: return@add error(404, "No project could be found with the given key or id.")
            val file = data.mediaFiles[call.obj().get("fileId")?.asString.orEmpty()] ?: return@add error(404, "The file was not uploaded")
            file.project = project
            noContent()
        }
    }

    /** A media route: public to the session check, it takes the credentials' token as a bearer or a token parameter. */
    private fun media(routes: Routes, method: String, path: String, handler: (Call) -> Reply) = routes.add(method, path, public = true) { call ->
        val token = call.header("Authorization")?.removePrefix("Bearer ")?.trim() ?: call.param("token")
        if (token == null || data.sessions[token] == null) error(401, "A valid media token is required") else handler(call)
    }

    /** A stored file, or an issue attachment by its media id. */
    private fun file(id: String): MediaFile? = data.mediaFiles[id]
        ?: data.issues.firstNotNullOfOrNull { issue -> issue.attachments.firstOrNull { it.mediaId == id } }
            ?.let { MediaFile(id, "jira-issue", it.filename, it.mimeType, it.content) }

    private fun item(file: MediaFile) = obj("id" to file.id, "collection" to file.collection, "type" to "file",
        "details" to obj("processingStatus" to "succeeded", "mimeType" to file.mimeType, "name" to file.name,
            "createdAt" to file.created.time, "size" to file.content.size.toLong()))
}
