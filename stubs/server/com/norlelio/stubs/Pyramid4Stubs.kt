package com.norlelio.stubs

// Stand-in for pyramid4's five backends (content dump, floor-plan maps, SRM member gateway, mall CMS API,
// hands-free shopping), on the ports that com.norlelio.mall.pyramid4.BuildConfig names. Content and maps come
// from the fixtures in stubs/data/pyramid4; the gateway keeps its members, OTPs, tokens and sessions in memory,
// seeded from stubs/data/pyramid4/api.json (the member records, the CMS API and its codes: Pyramid4Records).

import com.norlelio.mall.pyramid4.BuildConfig
import java.io.File
import java.security.MessageDigest
import java.time.OffsetDateTime
import java.time.ZoneId
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import java.util.UUID
import kotlin.random.Random

@Suppress("UNCHECKED_CAST")
object Pyramid4Stubs {
    private val dir = File(System.getProperty("stubs.dir", "stubs"), "data/pyramid4")
    private var servers = emptyList<StubServer>()

    lateinit var content: Map<String, Any?>
        private set
    lateinit var seed: Map<String, Any?>
        private set
    /** Members by phone (digits only): profile, card, cubs, vouchers, receipts, rentals, transactions. */
    val accounts = mutableMapOf<String, Account>()
    /** SRM access tokens: token to phone and expiry. */
    val sessions = mutableMapOf<String, Session>()
    /** The last OTP sent to each phone, with its expiry; tests read it as a person reads the SMS. */
    val otps = mutableMapOf<String, Otp>()
    /** Phones whose OTP was validated, until when they may register. */
    val verified = mutableMapOf<String, Long>()
    val failedLogins = mutableMapOf<String, MutableList<Long>>()
    val resetNotices = mutableListOf<String>()
    val devices = mutableMapOf<String, Map<String, Any?>>()
    /** Hands-free tokens (exchanged for an SRM token) to phone, and the porter orders. */
    val handsFreeTokens = mutableMapOf<String, String>()
    val orders = mutableListOf<MutableMap<String, Any?>>()
    val orderReceipts = mutableMapOf<String, ByteArray>()
    private var dataDate = ""

    class Otp(val code: String, val expires: Long, var tries: Int = 0)
    class Session(val phone: String, val expires: Long)

    fun start() {
        stop()
        content = Json.map(fixture("datas_v001.json"))
        seed = Json.map(fixture("api.json"))
        accounts.clear(); sessions.clear(); otps.clear(); verified.clear(); failedLogins.clear(); resetNotices.clear()
        devices.clear(); handsFreeTokens.clear(); orders.clear(); orderReceipts.clear()
        Pyramid4Records.clear()
        (seed["members"] as List<Map<String, Any?>>).forEach { m ->
            val account = Account(m)
            accounts[digits(account.profile["mobileNo"])] = account
            (m["orders"] as List<Map<String, Any?>>).forEach { seedOrder(it, account) }
        }
        dataDate = DateTimeFormatter.RFC_1123_DATE_TIME.format(OffsetDateTime.now(ZoneOffset.UTC).truncatedTo(ChronoUnit.SECONDS))
        servers = listOf(
            StubServer(BuildConfig.CONTENT_URL, ::content),
            StubServer(BuildConfig.MAPS_URL) { call ->
                if (call.method == "GET" && call.path == "/maps_v002.json") Reply(200, fixture("maps_v002.json").toByteArray()) else null
            },
            StubServer(BuildConfig.SRM_URL, ::srm),
            StubServer(BuildConfig.CMS_API_URL, Pyramid4Records::cms),
            StubServer(BuildConfig.HANDS_FREE_URL, ::handsFree)
        )
    }

    fun stop() {
        servers.forEach { it.stop() }
        servers = emptyList()
    }

    /** A fixture's text, its media links pointed at the content stub. */
    private fun fixture(name: String) = File(dir, name).readText().replace("\${BASE}", BuildConfig.CONTENT_URL)

    fun hash(password: String): String =
        MessageDigest.getInstance("SHA-256").digest("pyramid4:$password".toByteArray()).joinToString("") { "%02x".format(it) }

    // region time, ids, parsing

    val zone: ZoneId get() = ZoneId.systemDefault()
    fun now(): OffsetDateTime = OffsetDateTime.now(zone).truncatedTo(ChronoUnit.SECONDS)
    private val stampFormat = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssXXX")
    /** A date as the apps' RFC 3339 adapter reads it, e.g. 2024-05-01T10:00:00+08:00. */
    fun stamp(time: OffsetDateTime): String = time.atZoneSameInstant(zone).format(stampFormat)
    /** ISO dates with an offset, also the "+0800" form (yyyy-MM-dd'T'HH:mm:ssZ) the app writes for cubs. */
    fun time(text: Any?): OffsetDateTime? = text?.toString()?.let {
        runCatching { OffsetDateTime.parse(it) }.getOrNull()
            ?: runCatching { OffsetDateTime.parse(it, DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssZ")) }.getOrNull()
    }
    fun digits(value: Any?) = value?.toString().orEmpty().filter { it.isDigit() }
    fun validPhone(value: Any?) = value?.toString()?.matches(Regex("\\+?\\d{8,15}")) == true
    fun int(v: Any?) = (v as Number).toInt()
    fun number(v: Any?) = (v as Number).toDouble()
    fun list(key: String, from: Map<String, Any?> = content) = from[key] as List<Map<String, Any?>>
    fun location(id: Int?) = list("locations").firstOrNull { int(it["id"]) == id }
    fun newId() = UUID.randomUUID().toString().replace("-", "")

    /** The parts of a multipart/form-data body: name to (file name or null, bytes). */
    fun parts(call: Call): Map<String, Pair<String?, ByteArray>> {
        val boundary = call.header("Content-Type")?.substringAfter("boundary=", "")?.trim('"').orEmpty()
        if (boundary.isEmpty()) return emptyMap()
        return String(call.bodyBytes, Charsets.ISO_8859_1).split("--$boundary").drop(1).filter { !it.startsWith("--") }
            .mapNotNull { part ->
                val head = part.substringBefore("\r\n\r\n")
                val name = Regex("[; ]name=\"([^\"]*)\"").find(head)?.groupValues?.get(1) ?: return@mapNotNull null
                name to (Regex("filename=\"([^\"]*)\"").find(head)?.groupValues?.get(1) to
                    part.substringAfter("\r\n\r\n").removeSuffix("\r\n").toByteArray(Charsets.ISO_8859_1))
            }.toMap()
    }

    /** A picture that the fixtures name: a plain placeholder, one solid colour taken from its name. */
    fun placeholderPng(name: String): ByteArray {
        val image = java.awt.image.BufferedImage(320, 180, java.awt.image.BufferedImage.TYPE_INT_RGB)
        val colour = java.awt.Color.HSBtoRGB((name.hashCode() and 0xff) / 255f, 0.45f, 0.8f)
        for (x in 0 until 320) for (y in 0 until 180) image.setRGB(x, y, colour)
        return java.io.ByteArrayOutputStream().also { javax.imageio.ImageIO.write(image, "png", it) }.toByteArray()
    }
    // endregion

    // region content (P3)

    private fun content(call: Call): Reply? = when {
        call.method == "GET" && call.path == "/datas_v001.json" -> {
            call.exchange.responseHeaders.add("Last-Modified", dataDate)
            Reply(200, fixture("datas_v001.json").toByteArray())
        }
        call.method == "GET" && call.path.startsWith("/media/") -> Reply(200, placeholderPng(call.path), "image/png")
        else -> null
    }
    // endregion

    // region SRM gateway (P1): {result, success} wrappers, errors {success:false, error:{code, message}}

    /** The gateway's error body; 401 also says unAuthorizedRequest. */
    fun refuse(status: Int, code: Int, message: String): Nothing = throw Refusal(json(mapOf("result" to null, "success" to false,
        "error" to mapOf("code" to code, "message" to message, "details" to null), "unAuthorizedRequest" to (status == 401),
        "__abp" to true), status))

    fun ok(result: Any?) = json(mapOf("result" to result, "success" to true, "error" to null, "unAuthorizedRequest" to false, "__abp" to true))

    /** The member behind "Authorization: Bearer <token>"; 401 for a missing, unknown or expired token. */
    fun account(call: Call): Account {
        val session = sessions[call.bearer]
        if (session == null || session.expires < System.currentTimeMillis()) {
            sessions.remove(call.bearer)
            refuse(401, 0, "Current user did not login to the application!")
        }
        return accounts[session.phone] ?: refuse(401, 0, "Current user did not login to the application!")
    }

    fun passwordProblem(password: String?): String? = when {
        password == null || password.length < 8 -> "The password must have at least 8 characters."
        !password.any { it.isLetter() } || !password.any { it.isDigit() } -> "The password must have letters and numbers."
        else -> null
    }

    private fun validEmail(value: Any?) = value?.toString()?.matches(Regex("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) == true

    private fun systemCodes(type: String) = (seed["system_codes"] as Map<String, Map<String, String>>)[type].orEmpty()

    private fun srm(call: Call): Reply? {
        val path = call.path.removePrefix("/gateway/")
        val app = "api/services/app/"
        val b by lazy { call.body }
        return when (call.method + " " + path) {
            "POST ${app}MemberAccount/IsMobileNoAvailable" -> {
                if (!validPhone(b["mobileNo"])) refuse(400, 11010, "Please enter a valid mobile number.")
                if (digits(b["mobileNo"]) in accounts) refuse(400, 11004, "This mobile number is already registered.")
                ok(true)
            }
            "GET ${app}MemberAccount/GetOTP" -> {
                val phone = digits(call.query["MobileNo"])
                if (!validPhone(call.query["MobileNo"])) refuse(400, 11010, "Please enter a valid mobile number.")
                if (phone in accounts) refuse(400, 11004, "This mobile number is already registered.")
                otps[phone] = Otp("%06d".format(Random.nextInt(1_000_000)), System.currentTimeMillis() + 5 * 60_000)
                println("pyramid4 stub: OTP for +$phone is ${otps[phone]!!.code}")
                ok(null)
            }
            "POST ${app}MemberAccount/ValidateOTP" -> {
                val phone = digits(b["mobileNo"])
                val otp = otps[phone]
                if (otp == null || otp.expires < System.currentTimeMillis() || ++otp.tries > 3 || otp.code != b["otpInput"]?.toString())
                    refuse(400, 11005, "The OTP is wrong or has expired.")
                otps.remove(phone)
                verified[phone] = System.currentTimeMillis() + 15 * 60_000
                ok(true)
            }
            "POST ${app}MemberAccount/Register" -> {
                val phone = digits(b["userName"])
                if (!validPhone(b["userName"])) refuse(400, 11010, "Please enter a valid mobile number.")
                if (phone in accounts) refuse(400, 11004, "This mobile number is already registered.")
                if ((verified[phone] ?: 0) < System.currentTimeMillis()) refuse(400, 11006, "Please verify your mobile number first.")
                if (b["name"]?.toString().isNullOrBlank()) refuse(400, 11012, "Please enter your name.")
                if (!validEmail(b["email"])) refuse(400, 11012, "Please enter a valid email address.")
                if (accounts.values.any { it.profile["email"].toString().equals(b["email"].toString(), true) })
                    refuse(400, 11007, "This email address is already registered.")
                passwordProblem(b["password"]?.toString())?.let { refuse(400, 11008, it) }
                verified.remove(phone)
                val account = Account.register("+$phone", b)
                accounts[phone] = account
                ok(mapOf("memberProfile" to account.profileView(null)))
            }
            "POST api/MemberTokenAuth/Authenticate" -> {
                val login = b["userNameOrEmailAddress"]?.toString().orEmpty()
                val phone = accounts.entries.firstOrNull { (p, a) -> p == digits(login) && digits(login).isNotEmpty() ||
                    a.profile["email"].toString().equals(login, true) }?.key
                val recent = failedLogins.getOrPut(phone ?: login) { mutableListOf() }
                recent.removeAll { it < System.currentTimeMillis() - 15 * 60_000 }
                if (recent.size >= 5) refuse(400, 11009, "Too many failed attempts. Please try again in 15 minutes.")
                val account = phone?.let { accounts[it] }
                if (account == null || account.password != hash(b["password"]?.toString().orEmpty())) {
                    recent += System.currentTimeMillis()
                    refuse(400, 11002, "Invalid mobile number or password.")
                }
                recent.clear()
                val token = newId()
                sessions[token] = Session(phone, System.currentTimeMillis() + 24 * 3600_000L)
                ok(mapOf("accessToken" to token, "encryptedAccessToken" to null, "expireInSeconds" to 86400, "memberId" to account.memberId))
            }
            "POST ${app}MemberAccount/ResetPassword" -> {
                val phone = digits(b["identifier"])
                if (phone !in accounts) refuse(400, 11001, "No account has this mobile number.")
                resetNotices += "+$phone"
                println("pyramid4 stub: password reset link sent to +$phone")
                ok(null)
            }
            "GET ${app}KeyValue/GetMembershipSystemCodeString" -> {
                val codes = systemCodes(call.query["SystemCodeType"].orEmpty())
                if (codes.isEmpty()) refuse(400, 11013, "Unknown system code type.")
                ok(codes)
            }
            "GET ${app}Membership/GetProfile" -> {
                val asked = (call.exchange.requestURI.rawQuery ?: "").split("&").filter { it.startsWith("RequestDynamicFields=") }
                    .map { java.net.URLDecoder.decode(it.substringAfter("="), "UTF-8") }
                ok(account(call).profileView(asked.ifEmpty { null }))
            }
            "PUT ${app}Membership/UpdateProfile" -> ok(updateProfile(account(call), b).profileView(null))
            "POST ${app}Membership/ChangePassword" -> {
                val account = account(call)
                if (account.password != hash(b["currentPassword"]?.toString().orEmpty())) refuse(400, 11002, "The current password is wrong.")
                passwordProblem(b["newPassword"]?.toString())?.let { refuse(400, 11008, it) }
                if (b["newPassword"] == b["currentPassword"]) refuse(400, 11008, "The new password must differ from the current one.")
                account.password = hash(b["newPassword"].toString())
                ok(null)
            }
            "PUT ${app}Membership/UpdateDeviceInfo" -> {
                val account = account(call)
                if (b["deviceId"]?.toString().isNullOrBlank()) refuse(400, 11012, "The device id is missing.")
                devices[digits(account.profile["mobileNo"])] = b
                ok(null)
            }
            else -> Pyramid4Records.open(call, path) ?: if (path.startsWith(app) || path.startsWith("File/"))
                Pyramid4Records.srm(call, path.removePrefix(app), account(call)) else null
        }
    }

    /** Checks and stores an UpdateProfile body (the request's mailingSubscriptions become mailingLists). */
    private fun updateProfile(account: Account, b: Map<String, Any?>): Account {
        val p = account.profile
        if (digits(b["mobileNo"]) != digits(p["mobileNo"])) refuse(400, 11011, "The mobile number can't be changed here.")
        if (b["name"]?.toString().isNullOrBlank()) refuse(400, 11012, "Please enter your name.")
        if (!validEmail(b["email"])) refuse(400, 11012, "Please enter a valid email address.")
        if (accounts.values.any { it !== account && it.profile["email"].toString().equals(b["email"].toString(), true) })
            refuse(400, 11007, "This email address is already registered.")
        val columns = (b["dynamicColumnLists"] as List<Map<String, Any?>>?).orEmpty().associate { it["name"].toString() to it["colValue"]?.toString() }
        val fields = (b["dynamicFieldLists"] as List<Map<String, Any?>>?).orEmpty().associate { it["name"].toString() to it["colValue"]?.toString() }
        val checks = listOf("salutation" to b["salutation"], "gender" to b["gender"], "nationality" to b["nationality"],
            "country" to b["country"], "incomeGroup" to b["incomeGroupCode"], "maritalStatus" to (columns["MaritalStatus"] ?: b["maritalStatus"]),
            "occupation" to (columns["OccupationCode"] ?: b["occupationCode"]), "race" to fields["race"]) +
            (b["interestGroupLists"] as List<Map<String, Any?>>?).orEmpty().map { "interestGroup" to it["name"] }
        for ((type, code) in checks)
            if (!code?.toString().isNullOrEmpty() && code.toString() !in systemCodes(type)) refuse(400, 11012, "Unknown $type: $code.")
        if (b["dob"] != null) {
            val dob = time(b["dob"]) ?: refuse(400, 11012, "The date of birth is not a date.")
            if (dob.isAfter(now())) refuse(400, 11012, "The date of birth must be in the past.")
            p["dob"] = stamp(dob)
        }
        for (key in listOf("mobileNo", "salutation", "name", "nric", "passport", "email", "gender", "nationality", "address1",
                "address2", "address3", "postalCode", "country", "smsSubscription"))
            if (b.containsKey(key) && b[key] != null) p[key] = b[key]
        p["incomeGroupCode"] = b["incomeGroupCode"]?.toString()?.ifEmpty { null }
        b["mailingSubscriptions"]?.let { p["mailingLists"] = it }
        b["interestGroupLists"]?.let { p["interestGroupLists"] = it }
        fun merge(key: String, values: Map<String, String?>) {
            val list = (p[key] as List<Map<String, Any?>>?).orEmpty().associate { it["name"].toString() to it["colValue"] }.toMutableMap()
            values.forEach { (k, v) -> list[k] = v.orEmpty() }
            p[key] = list.map { (k, v) -> mapOf("name" to k, "colValue" to v) }
        }
        merge("dynamicColumnLists", columns + listOfNotNull(b["maritalStatus"]?.let { "MaritalStatus" to it.toString() },
            b["occupationCode"]?.let { "OccupationCode" to it.toString() }).filter { it.first !in columns })
        merge("dynamicFieldLists", fields)
        return account
    }
    // endregion

    // region hands-free (P5): errors {message}; "Authorization: Token <token>"

    private fun hfRefuse(status: Int, message: String): Nothing = throw Refusal(json(mapOf("message" to message), status))

    private val statusNames = mapOf("STATUS_PICKUP" to "Awaiting pick-up", "STATUS_TRANSIT" to "In transit",
        "STATUS_AT_HUB" to "At the Hands-Free Counter", "STATUS_COLLECT" to "Collected")

    private fun qrLocation(id: Int?) = location(id)?.let { mapOf("id" to it["id"], "title" to it["title"], "kind" to it["kind"]) }

    private fun hub() = list("locations").first { it["kind"] == "HF_HUB" }

    private fun addStatus(order: MutableMap<String, Any?>, code: String, locationId: Int?, at: String = stamp(now())) {
        val statuses = order["statuses"] as MutableList<Map<String, Any?>>
        statuses += mapOf("id" to 1 + orders.sumOf { (it["statuses"] as List<*>).size }, "code" to code, "name" to statusNames.getValue(code),
            "location" to qrLocation(locationId), "created_at" to at)
        order["isActive"] = code != "STATUS_COLLECT"
    }

    private fun seedOrder(o: Map<String, Any?>, account: Account) {
        val order = mutableMapOf<String, Any?>("id" to o["id"], "statuses" to mutableListOf<Map<String, Any?>>(), "order_id" to o["order_id"],
            "created_at" to o["created_at"], "consignment_id" to o["consignment_id"], "order_type" to o["order_type"],
            "origin" to qrLocation(int(o["origin"])), "receipt" to "${BuildConfig.CONTENT_URL}media/hf_receipt_${o["id"]}.png",
            "isActive" to true, "phone" to digits(account.profile["mobileNo"]))
        orders += order
        (o["statuses"] as List<List<Any?>>).forEach { (code, loc, at) -> addStatus(order, code.toString(), (loc as Number?)?.toInt(), at.toString()) }
    }

    /** Moves a bag one step on (pick-up, transit, at the hub, collected), as the porters and the counter would. */
    fun advanceOrder(consignmentId: String): Map<String, Any?> = synchronized(StubServer::class.java) {
        val order = orders.last { it["consignment_id"] == consignmentId && it["isActive"] == true }
        val next = when ((order["statuses"] as List<Map<String, Any?>>).last()["code"]) {
            "STATUS_PICKUP" -> "STATUS_TRANSIT"
            "STATUS_TRANSIT" -> "STATUS_AT_HUB"
            else -> "STATUS_COLLECT"
        }
        addStatus(order, next, if (next == "STATUS_TRANSIT") null else int(hub()["id"]))
        order
    }

    /**
     * The counter scans a member's collection QR (the consignment ids, "A1, B2") and hands the bags over: all or
     * none, and only bags of one member that wait at the counter; otherwise it refuses (IllegalStateException).
     */
    fun collectAtCounter(qr: String): List<Map<String, Any?>> = synchronized(StubServer::class.java) {
        val bags = qr.split(",").map { it.trim() }.map { id ->
            orders.lastOrNull { it["consignment_id"] == id && it["isActive"] == true }
                ?.takeIf { (it["statuses"] as List<Map<String, Any?>>).last()["code"] == "STATUS_AT_HUB" }
                ?: error("$id is not waiting at the counter.")
        }
        check(bags.map { it["phone"] }.distinct().size == 1) { "The bags belong to different members." }
        bags.onEach { addStatus(it, "STATUS_COLLECT", int(hub()["id"])) }
    }

    private fun handsFree(call: Call): Reply? {
        if (call.method == "GET" && call.path.startsWith("/media/receipts/"))
            return orderReceipts[call.path.removePrefix("/media/receipts/")]?.let { Reply(200, it, "image/jpeg") }
        if (call.method == "POST" && call.path == "/api/v1/user/auth/") {
            val session = sessions[call.body["token"]?.toString()]
            if (session == null || session.expires < System.currentTimeMillis()) hfRefuse(400, "Your session has expired. Please log in again.")
            val token = newId()
            handsFreeTokens[token] = session.phone
            return json(mapOf("token" to token))
        }
        val phone = handsFreeTokens[call.header("Authorization")?.removePrefix("Token ")?.trim()]
        return when (call.method + " " + call.path) {
            "GET /api/v1/item/" -> json(orders.filter { it["phone"] == (phone ?: hfRefuse(401, "Invalid token.")) }
                .sortedByDescending { time(it["created_at"]) }.map { it - "phone" })
            "POST /api/v1/item/dropoff/" -> {
                if (phone == null) hfRefuse(401, "Invalid token.")
                val parts = parts(call)
                fun text(name: String) = parts[name]?.second?.let { String(it, Charsets.UTF_8) }
                val receipt = parts["receipt"]?.takeIf { it.second.isNotEmpty() } ?: hfRefuse(400, "Please attach a photo of your receipt.")
                val given = digits(text("phone"))
                if (given.isNotEmpty() && given != phone) hfRefuse(400, "The phone number does not match your account.")
                val origin = location(text("location_id")?.trim()?.toIntOrNull()) ?: hfRefuse(400, "Unknown location.")
                val hfCategories = list("categories").filter { it["code"] == "HANDSFREE" }.map { int(it["id"]) }
                if (origin["kind"] != "HF_HUB" && (origin["categories"] as List<*>).none { int(it) in hfCategories })
                    hfRefuse(400, "${origin["title"]} does not take part in Hands-Free Shopping.")
                val bags = runCatching { (Json.read(text("items").orEmpty()) as List<Map<String, Any?>>).map { it["consignment_id"].toString() } }
                    .getOrNull() ?: hfRefuse(400, "The bag list is not readable.")
                if (bags.isEmpty() || bags.size > 10) hfRefuse(400, "Please add between 1 and 10 bags.")
                bags.firstOrNull { !it.matches(Regex("MDS\\w*MY")) }?.let { hfRefuse(400, "$it is not a bag number.") }
                if (bags.toSet().size != bags.size) hfRefuse(400, "A bag is listed twice.")
                bags.firstOrNull { bag -> orders.any { it["consignment_id"] == bag } }?.let { hfRefuse(400, "Bag $it is already registered.") }
                val name = newId() + ".jpg"
                orderReceipts[name] = receipt.second
                val atHub = origin["kind"] == "HF_HUB"
                val created = bags.map { bag ->
                    val id = 1 + (orders.maxOfOrNull { int(it["id"]) } ?: 0)
                    mutableMapOf<String, Any?>("id" to id, "statuses" to mutableListOf<Map<String, Any?>>(), "order_id" to "HF-%06d".format(id),
                        "created_at" to stamp(now()), "consignment_id" to bag, "order_type" to if (atHub) "TYPE_DROPOFF" else "TYPE_PICKUP",
                        "origin" to qrLocation(int(origin["id"])), "receipt" to "${BuildConfig.HANDS_FREE_URL}media/receipts/$name",
                        "isActive" to true, "phone" to phone, "push_token" to text("push_token")).also {
                        orders += it
                        addStatus(it, if (atHub) "STATUS_AT_HUB" else "STATUS_PICKUP", int(origin["id"]))
                    }
                }
                json(created.map { it - "phone" - "push_token" }, 201)
            }
            else -> null
        }
    }
    // endregion
}

/** Runs the pyramid4 stubs around a test (outside the activity's rule, so they are up before the app starts). */
class Pyramid4StubsRule : org.junit.rules.ExternalResource() {
    override fun before() = Pyramid4Stubs.start()
    override fun after() = Pyramid4Stubs.stop()
}
