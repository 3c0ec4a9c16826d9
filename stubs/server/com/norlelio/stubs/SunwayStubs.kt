/*
 * start() first stops any running servers, then reloads both fixtures and clears every in-memory
 * table, including SunwayRecords. It then seeds members under their phone digits and opens four
 * StubServers, and stop() shuts them down. In api, a phone gets an OTP, validating it gives a
 * one-time validated token, and that token is spent by signup or reset-password. Signup and login
 * issue a random bearer token mapped to the phone. Other /api/v1/ paths go to SunwayRecords.route
 * with the member found from the token. The rewards and event lists are the exception, taking an
 * empty member when no token is sent. refuse throws a Refusal that carries the JSON error reply.
 */
package com.norlelio.stubs

// Stand-in for sunway's four backends (content dump, member/CMS API, floor-plan maps, telemetry), on the ports
// that com.norlelio.mall.sunway.BuildConfig names. Content and maps come from the fixtures in stubs/data/sunway;
// the member API keeps its members, OTPs, tokens and records in memory, seeded from stubs/data/sunway/api.json.

import com.norlelio.mall.sunway.BuildConfig
import java.io.File
import java.security.MessageDigest
import java.time.OffsetDateTime
import java.time.ZoneOffset
import java.util.UUID
import kotlin.random.Random

object SunwayStubs {
    private val dir = File(System.getProperty("stubs.dir", "stubs"), "data/sunway")
    private var servers = emptyList<StubServer>()

    lateinit var content: Map<String, Any?>
        private set
    /** Members by phone (digits only): the profile as the API returns it, plus "password" (a hash). */
    val members = mutableMapOf<String, MutableMap<String, Any?>>()
    val tokens = mutableMapOf<String, String>()
    /** The last OTP sent to each phone, with its type and expiry; tests read it as a person reads the SMS. */
    val otps = mutableMapOf<String, Otp>()
    val validated = mutableMapOf<String, String>()
    val contactForms = mutableListOf<Map<String, Any?>>()
    val telemetry = mutableListOf<String>()
    /** Members signed up since the start: a new member is numbered after the seeded ones and every earlier sign-up. */
    private var signups = 0
    lateinit var seed: Map<String, Any?>
        private set
    val contentBase: String get() = BuildConfig.CONTENT_URL

    class Otp(val code: String, val type: String, val expires: Long, var tries: Int = 0)

    fun start() {
        stop()
        content = Json.map(fixture("datas_v001.json"))
        seed = Json.map(fixture("api.json"))
        signups = 0; members.clear(); tokens.clear(); otps.clear(); validated.clear(); contactForms.clear(); telemetry.clear()
        SunwayRecords.clear()
        @Suppress("UNCHECKED_CAST")
        (seed["members"] as List<Map<String, Any?>>).forEach { members[digits(it["mobile_no"])] = it.toMutableMap() }
        servers = listOf(
            StubServer(BuildConfig.CONTENT_URL, ::content),
            StubServer(BuildConfig.API_URL, ::api),
            StubServer(BuildConfig.MAPS_URL, ::maps),
            StubServer(BuildConfig.TELEMETRY_URL) { call -> telemetry += String(call.bodyBytes); Reply(201, ByteArray(0)) }
        )
    }

    /** A fixture's text, its media links pointed at the content stub. */
    private fun fixture(name: String) = File(dir, name).readText().replace("\${BASE}", BuildConfig.CONTENT_URL)

    fun stop() {
        servers.forEach { it.stop() }
        servers = emptyList()
    }

    fun hash(password: String): String =
        MessageDigest.getInstance("SHA-256").digest("sunway:$password".toByteArray()).joinToString("") { "%02x".format(it) }

    /** A picture that the fixtures name: a plain placeholder, one solid colour taken from its name. */
    private fun placeholderPng(name: String): ByteArray {
        val image = java.awt.image.BufferedImage(320, 180, java.awt.image.BufferedImage.TYPE_INT_RGB)
        val colour = java.awt.Color.HSBtoRGB((name.hashCode() and 0xff) / 255f, 0.45f, 0.8f)
        for (x in 0 until 320) for (y in 0 until 180) image.setRGB(x, y, colour)
        return java.io.ByteArrayOutputStream().also { javax.imageio.ImageIO.write(image, "png", it) }.toByteArray()
    }

    private fun digits(value: Any?) = value.toString().filter { it.isDigit() }

    /** The API's error body: status_code, title, detail, error_code. */
    fun refuse(status: Int, title: String, detail: String, code: String): Nothing =
        throw Refusal(json(mapOf("status_code" to status, "title" to title, "detail" to detail, "error_code" to code), status))

    private fun content(call: Call): Reply? = when (call.path) {
        "/datas/datas_v001.json.gz" -> Reply(200, fixture("datas_v001.json").toByteArray(), gzip = true)
        else -> if (call.path.startsWith("/media/")) Reply(200, placeholderPng(call.path), "image/png") else null
    }

    private fun maps(call: Call): Reply? {
        val name = call.path.removePrefix("/maps/").removeSuffix(".gz")
        val file = File(dir, "maps/$name")
        return if (call.path.startsWith("/maps/") && file.isFile) Reply(200, file.readBytes(), gzip = true) else null
    }

    private fun member(call: Call): MutableMap<String, Any?> =
        tokens[call.bearer]?.let { members[it] }
            ?: refuse(401, "Session expired", "Please log in again.", "ASCENTIS_JWT_NOT_FOUND_EXCEPTION")

    private fun profile(member: Map<String, Any?>) = mapOf("profile" to member - "password")

    private fun issueToken(phone: String): Map<String, Any?> {
        val token = UUID.randomUUID().toString()
        tokens[token] = phone
        return mapOf("access_token" to token, "member_id" to members.getValue(phone)["member_id"])
    }

    @Suppress("UNCHECKED_CAST")
    private fun api(call: Call): Reply? {
        val b = call.body
        return when (call.method + " " + call.path) {
            "POST /api/v1/is-mobile-number-available/" ->
                json(mapOf("is_mobile_number_available" to (digits(b["mobile_number"]) !in members)))
            "POST /api/v1/get-otp/" -> {
                val phone = digits(b["phone_number"])
                val type = b["type"]?.toString() ?: "SIGNUP"
                if (type == "SIGNUP" && phone in members)
                    refuse(400, "Already registered", "This mobile number already has an account.", "ASCENTIS_MEMBER_ALREADY_EXISTS_EXCEPTION")
                if (type == "RESET_PASSWORD" && phone !in members)
                    refuse(400, "Not found", "No account has this mobile number.", "ASCENTIS_MEMBER_NOT_FOUND_EXCEPTION")
                otps[phone] = Otp("%06d".format(Random.nextInt(1_000_000)), type, System.currentTimeMillis() + 5 * 60_000)
                println("sunway stub: OTP for $phone is ${otps[phone]!!.code}")
                json(mapOf("success" to true))
            }
            "POST /api/v1/validate-otp/" -> {
                val phone = digits(b["phone_number"])
                val otp = otps[phone]
                if (otp == null || otp.expires < System.currentTimeMillis() || ++otp.tries > 3 || otp.code != b["otp"])
                    refuse(400, "Invalid OTP", "The code is wrong or has expired.", "ASCENTIS_FAILED_TO_VALIDATE_OTP_EXCEPTION")
                otps.remove(phone)
                val token = UUID.randomUUID().toString()
                validated[phone] = token
                json(mapOf("success" to true, "token" to token))
            }
            "POST /api/v1/reset-password/" -> {
                val phone = digits(b["phone_number"])
                if (validated[phone] == null || validated[phone] != b["validated_otp_token"] || phone !in members)
                    refuse(400, "Invalid request", "Please verify your mobile number again.", "ASCENTIS_FAILED_TO_VALIDATE_OTP_EXCEPTION")
                validated.remove(phone)
                members.getValue(phone)["password"] = hash(b["new_password"].toString())
                json(mapOf("success" to true))
            }
            "POST /api/v1/signup/" -> {
                val phone = digits(b["mobile_no"])
                if (phone in members)
                    refuse(400, "Already registered", "This mobile number already has an account.", "ASCENTIS_MEMBER_ALREADY_EXISTS_EXCEPTION")
                if (validated.remove(phone) == null)
                    refuse(400, "Not verified", "Please verify your mobile number first.", "ASCENTIS_FAILED_TO_VALIDATE_OTP_EXCEPTION")
                val number = (seed["members"] as List<*>).size + ++signups
                members[phone] = mutableMapOf(
                    "member_id" to "M" + (100000 + number), "card_no" to "C" + (700000 + number),
                    "username" to b["username"], "name" to b["name"], "email" to b["email"], "mobile_no" to b["mobile_no"],
                    "dob" to b["dob"], "gender" to b["gender"], "nationality" to b["nationality"],
                    "interest_group" to (b["interest_group"] ?: emptyList<String>()), "mailing_lists" to emptyList<String>(),
                    "join_date" to OffsetDateTime.now(ZoneOffset.ofHours(8)).toString(), "password" to hash(b["password"].toString()))
                json(issueToken(phone))
            }
            "POST /api/v1/login/" -> {
                val phone = digits(b["username"])
                if (members[phone]?.get("password") != hash(b["password"].toString()))
                    refuse(400, "Login failed", "The mobile number or password is wrong.", "ASCENTIS_MEMBER_NOT_FOUND_EXCEPTION")
                json(issueToken(phone))
            }
            "GET /api/v1/renew-token/" -> json(issueToken(tokens.getValue(call.bearer!!).also { member(call) }))
            "GET /api/v1/profile/" -> json(profile(member(call)))
            "POST /api/v1/update-profile/" -> {
                val m = member(call)
                b.forEach { (k, v) -> if (v != null && k != "password") m[k] = v }
                json(profile(m))
            }
            "POST /api/v1/update-interests/" -> json(profile(member(call).also { it["interest_group"] = b["interest_group"] }))
            "POST /api/v1/update-notifications/" -> json(profile(member(call).also { m ->
                b["sms_subscription"]?.let { m["sms_subscription"] = it }
                b["mailing_lists"]?.let { m["mailing_lists"] = it }
            }))
            // joins the member to the Super App (PALS) loyalty programme: one card per member, points start at 0
            "POST /api/v1/sign-up-pals/" -> {
                val m = member(call)
                if (!(m["pals_card_no"] as String?).isNullOrEmpty())
                    refuse(400, "Already a member", "You have already joined the Super App.", "SUNWAY_PALS_FAILED_SIGN_UP_EXCEPTION")
                m["pals_card_no"] = "P" + (800000 + members.values.count { it["pals_card_no"] != null } + 1)
                m["pals_points"] = 0.0
                json(profile(m))
            }
            "POST /api/v1/change-password/" -> {
                val m = member(call)
                if (m["password"] != hash(b["old_password"].toString()))
                    refuse(400, "Wrong password", "The current password is wrong.", "ASCENTIS_EXCEPTION")
                m["password"] = hash(b["new_password"].toString())
                json(mapOf("success" to true))
            }
            "POST /api/v1/delete-account/" -> {
                val phone = tokens.getValue(call.bearer!!).also { member(call) }
                members.remove(phone)
                tokens.values.removeAll { it == phone }
                json(mapOf("success" to true))
            }
            "POST /api/v1/profile-enums/" -> json((seed["profile_enums"] as Map<String, Any?>)[b["code"]] ?: emptyList<Any>())
            "GET /api/v1/get-nearest-mall/" -> {
                val lat = call.query["latitude"]?.toDouble() ?: 0.0
                val lng = call.query["longitude"]?.toDouble() ?: 0.0
                val malls = content["malls"] as List<Map<String, Any?>>
                json(mapOf("mall" to malls.minByOrNull {
                    Math.pow((it["latitude"] as Double) - lat, 2.0) + Math.pow((it["longitude"] as Double) - lng, 2.0)
                }))
            }
            "POST /api/v1/contactus/" -> {
                for (field in listOf("name", "email", "phone", "message", "subject"))
                    if (b[field]?.toString().isNullOrBlank())
                        refuse(400, "Missing $field", "Please fill in the $field.", "SERIALIZER_VALIDATION_EXCEPTION")
                contactForms += b
                json(mapOf("title" to "Thank you", "message" to "Thank you, ${b["name"]}. We will get back to you soon."))
            }
            // the rewards catalogue and the events' sessions are open to guests (the app sends no token then)
            else -> if (call.path.startsWith("/api/v1/")) SunwayRecords.route(call, tokens[call.bearer] ?: "",
                if (call.path in listOf("/api/v1/rewards/", "/api/v1/event/") && call.bearer == null) mutableMapOf() else member(call)) else null
        }
    }
}

/**
 * Runs the sunway stubs around a test (outside the activity's rule, so they are up before the app starts), on a
 * fresh install: the app's singletons (its SharedPreferences, Repository) outlive one test under Robolectric.
 */
class SunwayStubsRule : org.junit.rules.ExternalResource() {
    override fun before() {
        com.norlelio.mall.sunway.data.SharedPreferences.clear()
        com.norlelio.mall.sunway.data.SharedPreferences.selectedMall = null
        com.norlelio.mall.sunway.data.Repository.resetUserData()
        com.norlelio.mall.sunway.data.Repository.loadCurrentMall()
        SunwayStubs.start()
    }
    override fun after() = SunwayStubs.stop()
}
