/*
 * Serves HTTP on the given URL's host and port: each request is logged as "METHOD path" in
 * requests, then passed to the route under a lock shared by every StubServer. A null reply answers
 * 404, a Refusal sends its own reply, and any other exception answers 500 with its text. A 204
 * sends no body, and gzip replies are compressed. Json turns whole numbers smaller than
 * Int.MAX_VALUE in size into Int.
 */
package com.norlelio.stubs

// Stand-in for the apps' backends (servers that can't be had here): a small HTTP server on this machine, with
// JSON in and out. Each app's stubs (SunwayStubs...) route their endpoints through it.

import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.ByteArrayOutputStream
import java.io.File
import java.net.InetSocketAddress
import java.net.URI
import java.net.URLDecoder
import java.util.zip.GZIPOutputStream

/** One request, as a route sees it. */
class Call(val exchange: HttpExchange, val base: String) {
    val method: String = exchange.requestMethod
    val path: String = exchange.requestURI.path
    val query: Map<String, String> = (exchange.requestURI.rawQuery ?: "").split("&").filter { "=" in it }
        .associate { URLDecoder.decode(it.substringBefore("="), "UTF-8") to URLDecoder.decode(it.substringAfter("="), "UTF-8") }
    val bodyBytes: ByteArray by lazy { exchange.requestBody.readBytes() }
    val body: Map<String, Any?> by lazy {
        if (header("Content-Type")?.startsWith("multipart/") == true) emptyMap() else Json.map(String(bodyBytes)) }
    val header: (String) -> String? = { exchange.requestHeaders.getFirst(it) }
    val bearer: String? get() = header("Authorization")?.removePrefix("Bearer ")?.trim()
}

/** An answer: status, content type and bytes. */
class Reply(val status: Int, val bytes: ByteArray, val type: String = "application/json", val gzip: Boolean = false)

fun json(value: Any?, status: Int = 200) = Reply(status, Json.write(value).toByteArray())

/** Thrown by a route to answer with an error body of the API's own shape. */
class Refusal(val reply: Reply) : RuntimeException()

object Json {
    private val moshi = Moshi.Builder().build()
    private val any = moshi.adapter(Any::class.java).serializeNulls()
    private val mapType = Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java)

    fun write(value: Any?): String = any.toJson(value)
    /** Parses JSON; whole numbers come back as Int (Moshi reads every number as Double). */
    fun read(text: String): Any? = if (text.isBlank()) null else whole(any.fromJson(text))
    private fun whole(v: Any?): Any? = when (v) {
        is Double -> if (v % 1.0 == 0.0 && Math.abs(v) < Int.MAX_VALUE) v.toInt() else v
        is Map<*, *> -> v.entries.associate { (k, x) -> k to whole(x) }
        is List<*> -> v.map(::whole)
        else -> v
    }
    @Suppress("UNCHECKED_CAST")
    fun map(text: String): Map<String, Any?> = (read(text) as? Map<String, Any?>) ?: emptyMap()
    fun file(file: File): Any? = read(file.readText())
}

class StubServer(url: String, private val route: (Call) -> Reply?) {
    private val uri = URI(url)
    private val base = "${uri.scheme}://${uri.host}:${uri.port}/"
    private val server = HttpServer.create(InetSocketAddress(uri.host, uri.port), 0)
    val requests = mutableListOf<String>()

    init {
        server.createContext("/") { exchange ->
            val call = Call(exchange, base)
            synchronized(this) { requests += "${call.method} ${call.path}" }
            val reply = try {
                synchronized(StubServer::class.java) { route(call) } ?: json(mapOf("detail" to "Not found"), 404)
            } catch (refusal: Refusal) {
                refusal.reply
            } catch (e: Exception) {
                e.printStackTrace()
                json(mapOf("detail" to e.toString()), 500)
            }
            var bytes = reply.bytes
            if (reply.gzip) {
                exchange.responseHeaders.add("Content-Encoding", "gzip")
                bytes = ByteArrayOutputStream().also { out -> GZIPOutputStream(out).use { it.write(reply.bytes) } }.toByteArray()
            }
            exchange.responseHeaders.add("Content-Type", reply.type)
            if (reply.status == 204) exchange.sendResponseHeaders(204, -1)
            else {
                exchange.sendResponseHeaders(reply.status, bytes.size.toLong())
                exchange.responseBody.use { it.write(bytes) }
            }
            exchange.close()
        }
        server.start()
    }

    fun stop() = server.stop(0)
}
