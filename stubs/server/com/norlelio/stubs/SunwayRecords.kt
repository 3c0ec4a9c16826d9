/*
 * Keeps each member's records in global in-memory maps and lists, keyed by phone number or tagged
 * with member_id, and clear() empties them all. route picks a handler from the method and path. It
 * returns a JSON Reply, or null for a path it does not handle, and calls refuse to stop a request
 * with an error body. Limits and capacities are checked against SunwayStubs.content and
 * SunwayStubs.seed. A slot's availability is the sum of adults over active reservations, and a
 * deleted reservation only has is_active set to false. A journey's status map is created on first
 * use for each phone and journey.
 */
package com.norlelio.stubs

// Stand-in for the records half of sunway's member/CMS API: kids, car plates, rewards and vouchers, amenity
// bookings, event reservations, contest entries, journey stamps and receipts, kept in memory per member and
// checked against the content fixture (codes, limits, capacities) and stubs/data/sunway/api.json.

import com.norlelio.stubs.SunwayStubs.refuse
import java.time.LocalDate
import java.time.OffsetDateTime
import java.time.ZoneOffset
import java.util.UUID

@Suppress("UNCHECKED_CAST")
object SunwayRecords {
    private val zone = ZoneOffset.ofHours(8)
    private fun now() = OffsetDateTime.now(zone)
    private fun today() = LocalDate.now(zone)

    val kids = mutableMapOf<String, MutableList<MutableMap<String, Any?>>>()
    val plates = mutableMapOf<String, List<Map<String, Any?>>>()
    val vouchers = mutableMapOf<String, MutableList<MutableMap<String, Any?>>>()
    val bookings = mutableMapOf<String, MutableList<MutableMap<String, Any?>>>()
    val reservations = mutableListOf<MutableMap<String, Any?>>()
    val entries = mutableListOf<Map<String, Any?>>()
    val stamps = mutableMapOf<Pair<String, Int>, MutableMap<String, Any?>>()
    val receipts = mutableMapOf<String, MutableList<MutableMap<String, Any?>>>()

    fun clear() {
        listOf(kids, plates, vouchers, bookings, stamps, receipts).forEach { it.clear() }
        reservations.clear(); entries.clear()
    }

    private fun list(key: String, from: Map<String, Any?> = SunwayStubs.content) = from[key] as List<Map<String, Any?>>
    private fun int(v: Any?) = (v as Number).toInt()
    private fun seed(key: String) = SunwayStubs.seed[key]

    private fun event(id: Int) = list("events").first { int(it["id"]) == id }

    /** An event as the reservation API shows it: slots with live availability, totals, and the member's kids. */
    private fun eventStatus(event: Map<String, Any?>, phone: String): Map<String, Any?> {
        val slots = (seed("event_slots") as Map<String, List<Map<String, Any?>>>)[event["id"].toString()].orEmpty()
        val live = reservations.filter { it["is_active"] == true && int((it["event"] as Map<*, *>)["id"]) == int(event["id"]) }
        val mall = list("malls").first { int(it["id"]) == int(event["mall"]) }
        return mapOf("id" to event["id"], "title" to event["title"], "image" to event["image"], "mall_title" to mall["title"],
            "mall_id" to mall["id"], "description" to event["description"], "important_notes" to event["important_notes"],
            "locations" to list("locations").filter { int(it["id"]) in (event["locations"] as List<Any>).map(::int) }
                .map { mapOf("id" to it["id"], "title" to it["title"]) },
            "current_total_adult" to live.sumOf { int(it["adult"]) },
            "current_total_children" to live.sumOf { (it["kids"] as List<*>).size },
            "date" to event["start_at"].toString().take(10),
            "slots" to slots.map { slot ->
                val taken = live.filter { int((it["event_slot"] as Map<*, *>)["id"]) == int(slot["id"]) }
                val expired = LocalDate.parse(slot["date"].toString()).isBefore(today())
                slot + mapOf("is_expired" to expired,
                    "is_available" to (!expired && taken.sumOf { int(it["adult"]) } < int(slot["max_adult"])))
            },
            "kids" to kids[phone].orEmpty(), "is_available" to true)
    }

    private fun journeyStatus(phone: String, journeyId: Int): MutableMap<String, Any?> = stamps.getOrPut(phone to journeyId) {
        val journey = list("journeys").first { int(it["id"]) == journeyId }
        mutableMapOf("completed_journey_today" to 0, "completed_journey_all_time" to 0, "is_redeemed" to false,
            "redeemable" to false, "auto_redeem" to false, "constraints_error" to null,
            "tasks" to list("tasks", journey).map { mutableMapOf("task" to it["id"], "task_title" to it["title"], "done" to false, "recent" to false) })
    }

    fun route(call: Call, phone: String, member: MutableMap<String, Any?>): Reply? {
        val b = call.body
        val memberId = member["member_id"].toString()
        return when (call.method + " " + call.path) {
            "GET /api/v1/kids/" -> json(mapOf("kiddies" to kids[phone].orEmpty()))
            "POST /api/v1/add-kid/" -> {
                val mine = kids.getOrPut(phone) { mutableListOf() }
                if (mine.size >= 4) refuse(400, "Limit reached", "You may only add up to 4 children.", "ASCENTIS_EXCEPTION")
                mine += mutableMapOf("name" to b["name"], "card_no" to "K" + UUID.randomUUID().toString().take(8).uppercase(),
                    "primary_card_no" to member["card_no"], "card_tier" to b["membership_tier"], "gender" to b["gender"], "dob" to b["dob"])
                json(mapOf("kiddies" to mine))
            }
            "POST /api/v1/update-kid/" -> {
                val kid = kids[phone]?.firstOrNull { it["card_no"] == b["card_no"] }
                    ?: refuse(404, "Not found", "No such child.", "ASCENTIS_MEMBER_NOT_FOUND_EXCEPTION")
                b["printed_name"]?.let { kid["name"] = it }
                b["dob"]?.let { kid["dob"] = it }
                b["gender"]?.let { kid["gender"] = it }
                kid["card_tier"] = b["membership_tier"]
                json(mapOf("kiddies" to kids[phone]))
            }
            "GET /api/v1/license-plate/" -> json(plates[phone].orEmpty())
            "POST /api/v1/update-license-plate/" -> {
                val asked = Json.read(String(call.bodyBytes)) as List<Map<String, Any?>>
                val clean = asked.filter { !it["license_plate"]?.toString().isNullOrBlank() }
                    .distinctBy { it["license_plate"].toString().uppercase() }
                if (clean.size > 4) refuse(400, "Limit reached", "You may only add up to 4 car plates.", "SERIALIZER_VALIDATION_EXCEPTION")
                plates[phone] = clean
                json(clean)
            }
            "GET /api/v1/rewards/" -> json(mapOf("open_vouchers" to (seed("open_vouchers") as List<Map<String, Any?>>)
                .filter { call.query["voucher_code"] == null || it["code"] == call.query["voucher_code"] }
                .map { it + ("is_collectable" to (vouchers[phone].orEmpty().none { v -> v["code"] == it["code"] })) }))
            "POST /api/v1/collect-voucher/" -> {
                val open = (seed("open_vouchers") as List<Map<String, Any?>>).firstOrNull { it["code"] == b["reward_id"] }
                    ?: refuse(404, "Not found", "No such reward.", "ASCENTIS_EXCEPTION")
                val mine = vouchers.getOrPut(phone) { mutableListOf() }
                if (mine.any { it["code"] == open["code"] }) refuse(400, "Already collected", "You have collected this reward.", "ASCENTIS_EXCEPTION")
                val id = "V" + UUID.randomUUID().toString().take(8).uppercase()
                mine += mutableMapOf("id" to id, "code" to open["code"], "name" to open["name"], "description" to open["description"],
                    "is_redeemable" to true, "valid_from" to open["start_date"], "valid_to" to open["end_date"], "used_on" to null,
                    "issued_on" to now().toString(), "image_url" to open["image_link"], "outlet_code" to open["outlet_code"],
                    "mall_entity" to open["mall_entity"], "kind" to "ACTIVE")
                json(mapOf("voucher_code" to id))
            }
            "GET /api/v1/my-rewards/" -> json(mapOf("collected_vouchers" to vouchers[phone].orEmpty().onEach {
                if (it["kind"] == "ACTIVE" && OffsetDateTime.parse(it["valid_to"].toString()).isBefore(now())) it["kind"] = "EXPIRED"
            }))
            "POST /api/v1/use-voucher/" -> {
                val mine = vouchers[phone].orEmpty().filter { it["kind"] == "ACTIVE" }
                val voucher = mine.firstOrNull { it["id"] == b["voucher_code"] } ?: mine.firstOrNull { it["code"] == b["voucher_code"] }
                    ?: refuse(400, "Not redeemable", "This reward can't be used.", "ASCENTIS_EXCEPTION")
                if (b["outlet_code"] !in (voucher["outlet_code"] as List<*>))
                    refuse(400, "Wrong outlet", "This reward can't be used at this outlet.", "ASCENTIS_EXCEPTION")
                voucher["kind"] = "USED"; voucher["used_on"] = now().toString(); voucher["is_redeemable"] = false
                json(mapOf("success" to true))
            }
            "GET /api/v1/get-amenities/" -> json((seed("amenities") as Map<String, Any?>)[call.query["mall_code"]] ?: emptyList<Any>())
            "POST /api/v1/is-amenity-available/" -> json(available(b["mall_code"], b["item_code"], b["booking_date"]))
            "POST /api/v1/book-amenity/" -> {
                available(b["mall_code"], b["item_code"], b["booking_time"])
                val item = ((seed("amenities") as Map<String, List<Map<String, Any?>>>)[b["mall_code"]]).orEmpty().first { it["item_code"] == b["item_code"] }
                bookings.getOrPut(phone) { mutableListOf() } += mutableMapOf("id" to UUID.randomUUID().toString(),
                    "document_number" to "DOC" + (1000 + bookings.values.sumOf { it.size }), "mall_code" to b["mall_code"],
                    "rental_status" to "PICK_UP", "rental_item_name" to item["item_name"], "rental_item_code" to item["item_code"],
                    "booking_time" to b["booking_time"])
                json(mapOf("success" to true))
            }
            "GET /api/v1/amenities-booking-history/" -> json(mapOf("renting_history" to bookings[phone].orEmpty()
                .filter { call.query["mall_code"] == null || it["mall_code"] == call.query["mall_code"] }))
            "GET /api/v1/event/" -> json(list("events").filter { it["is_reservable"] == true }.map { eventStatus(it, phone) })
            "POST /api/v1/event/reservation/submit/" -> {
                val slotId = int(b["event_slot"])
                val (eventId, slot) = (seed("event_slots") as Map<String, List<Map<String, Any?>>>).entries
                    .firstNotNullOfOrNull { (e, s) -> s.firstOrNull { int(it["id"]) == slotId }?.let { e.toInt() to it } }
                    ?: refuse(404, "Not found", "No such session.", "SERIALIZER_VALIDATION_EXCEPTION")
                val event = event(eventId)
                val adults = int(b["adult"])
                val children = (b["kids"] as List<Map<String, Any?>>?).orEmpty()
                if (adults < 1 || adults > (event["max_adult_per_reservation"] as Number? ?: adults).toInt() ||
                    children.size > (event["max_children_per_reservation"] as Number? ?: children.size).toInt())
                    refuse(400, "Too many guests", "Please reduce the number of guests.", "SERIALIZER_VALIDATION_EXCEPTION")
                val status = eventStatus(event, phone)
                val live = (status["slots"] as List<Map<String, Any?>>).first { int(it["id"]) == slotId }
                if (live["is_expired"] == true) refuse(400, "Session over", "This session has ended.", "SERIALIZER_VALIDATION_EXCEPTION")
                val taken = reservations.filter { it["is_active"] == true && int((it["event_slot"] as Map<*, *>)["id"]) == slotId }.sumOf { int(it["adult"]) }
                if (taken + adults > int(slot["max_adult"])) refuse(400, "Fully booked", "This session is full.", "EVENT_RESERVATION_FULL_ADULT")
                val mineCount = reservations.count { it["is_active"] == true && it["member_id"] == memberId && int((it["event"] as Map<*, *>)["id"]) == eventId }
                if (mineCount >= (event["max_reservation_per_user"] as Number? ?: Int.MAX_VALUE).toInt())
                    refuse(400, "Limit reached", "You have reached the reservations allowed for this event.", "EVENT_RESERVATION_EXCEED_COUNT")
                val reservation = mutableMapOf("id" to 1 + reservations.size, "member_id" to memberId, "attended_at" to null,
                    "is_attended" to false, "adult" to adults, "kids" to children.map { mapOf("card_no" to it["card_no"], "name" to it["name"]) },
                    "event" to status, "event_slot" to live, "is_active" to true, "member_name" to b["member_name"],
                    "member_card" to b["member_card"], "member_phone" to b["member_phone"])
                reservations += reservation
                json(reservation)
            }
            "GET /api/v1/event/reservation/" -> json(reservations.filter { it["member_id"] == memberId })
            "POST /api/v1/event/reservation/attend/" -> {
                val reservation = reservations.firstOrNull { int(it["id"]) == int(b["reservation_id"]) && it["member_id"] == memberId && it["is_active"] == true }
                    ?: refuse(404, "Not found", "No such reservation.", "SERIALIZER_VALIDATION_EXCEPTION")
                if (event(int((reservation["event"] as Map<*, *>)["id"]))["attendance_code"] != b["attendance_code"])
                    refuse(400, "Wrong code", "The attendance code is wrong.", "SERIALIZER_VALIDATION_EXCEPTION")
                reservation["is_attended"] = true; reservation["attended_at"] = now().toString()
                json(reservation)
            }
            "DELETE /api/v1/event/reservation/delete/" -> {
                val reservation = reservations.firstOrNull { it["id"].toString() == call.query["reservation_id"] && it["member_id"] == memberId }
                    ?: refuse(404, "Not found", "No such reservation.", "SERIALIZER_VALIDATION_EXCEPTION")
                reservation["is_active"] = false
                Reply(204, ByteArray(0))
            }
            "GET /api/v1/contest/status/" -> json(list("contests").map { c ->
                val mine = entries.filter { int(it["contest"]) == int(c["id"]) && it["member_id"] == memberId }
                mapOf("id" to c["id"], "submission_count_today" to mine.count { it["day"] == today().toString() },
                    "submission_count_all_time" to mine.size)
            })
            "POST /api/v1/contest/participate/" -> {
                val contest = list("contests").firstOrNull { int(it["id"]) == int(b["contest"]) }
                    ?: refuse(404, "Not found", "No such contest.", "SERIALIZER_VALIDATION_EXCEPTION")
                val all = entries.filter { int(it["contest"]) == int(contest["id"]) }
                val mine = all.filter { it["member_id"] == memberId }
                fun over(limit: String, count: Int) = (contest[limit] as Number?)?.let { count >= it.toInt() } == true
                if (over("max_participation", all.size)) refuse(400, "Contest full", "This contest takes no more entries.", "CONTEST_PARTICIPATION_MAX_PARTICIPATION_EXCEPTION")
                if (over("max_participation_per_day", all.count { it["day"] == today().toString() }))
                    refuse(400, "Come back tomorrow", "This contest takes no more entries today.", "CONTEST_PARTICIPATION_MAX_PARTICIPATION_PER_DAY_EXCEPTION")
                if (over("max_participation_per_person", mine.size) || over("max_participation_per_person_per_day", mine.count { it["day"] == today().toString() }))
                    refuse(400, "Limit reached", "You have used all your entries.", "CONTEST_PARTICIPATION_MAX_MEMBER_EXCEPTION")
                if (contest["minimum_spend"] != null && receipts[phone].orEmpty().none { it["uuid"] == b["receipt_uuid"] })
                    refuse(400, "Receipt needed", "Please upload your receipt.", "SERIALIZER_VALIDATION_EXCEPTION")
                entries += b + ("day" to today().toString())
                json(b)
            }
            "GET /api/v1/journey/task-dones/" -> json(journeyStatus(phone, call.query.getValue("journey_id").toInt()))
            "POST /api/v1/journey/complete-task/" -> {
                val journey = list("journeys").firstOrNull { int(it["id"]) == int(b["journey"]) }
                    ?: refuse(404, "Not found", "No such journey.", "JOURNEY_REDEEM_FAILED_EXCEPTION")
                val status = journeyStatus(phone, int(journey["id"]))
                val tasks = status["tasks"] as List<MutableMap<String, Any?>>
                val task = list("tasks", journey).firstOrNull { it["code"] == b["code"] }
                tasks.forEach { it["recent"] = false }
                when {
                    task != null -> tasks.first { int(it["task"]) == int(task["id"]) }.apply { this["done"] = true; this["recent"] = true }
                    b["code"] == journey["counter_code"] && tasks.count { it["done"] == true } >= int(journey["task_min"]) -> {
                        if (int(status["completed_journey_all_time"]) >= int(journey["max_redemption_per_person"]))
                            refuse(400, "Already redeemed", "You have redeemed this journey.", "JOURNEY_REDEEM_FAILED_EXCEPTION")
                        status["completed_journey_today"] = int(status["completed_journey_today"]) + 1
                        status["completed_journey_all_time"] = int(status["completed_journey_all_time"]) + 1
                        status["is_redeemed"] = true
                        tasks.forEach { it["done"] = false }
                    }
                    else -> refuse(400, "Wrong code", "This code is not part of the journey.", "JOURNEY_REDEEM_FAILED_EXCEPTION")
                }
                status["redeemable"] = tasks.count { it["done"] == true } >= int(journey["task_min"])
                json(status)
            }
            "POST /api/v1/receipt/submit/" -> {
                val mine = receipts.getOrPut(phone) { mutableListOf() }
                val id = 1 + receipts.values.sumOf { it.size }
                mine.add(0, mutableMapOf("id" to id, "uuid" to UUID.randomUUID().toString(), "receipt_amount" to 0.0,
                    "created_at" to now().toString(), "updated_at" to now().toString(), "status" to "NOTHING",
                    "image" to "${SunwayStubs.contentBase}media/receipt_$id.jpg"))
                json(mine)
            }
            "GET /api/v1/receipt/history/" -> json(receipts[phone].orEmpty())
            "POST /api/v1/update-device-info/", "POST /api/v1/redeem-promo-code/" -> json(mapOf("success" to true))
            else -> null
        }
    }

    private fun available(mallCode: Any?, itemCode: Any?, date: Any?): Map<String, Any?> {
        val items = (seed("amenities") as Map<String, List<Map<String, Any?>>>)[mallCode].orEmpty()
        val day = date.toString().take(10)
        if (items.none { it["item_code"] == itemCode } || bookings.values.flatten()
                .any { it["rental_item_code"] == itemCode && it["mall_code"] == mallCode && it["rental_status"] == "PICK_UP" && it["booking_time"].toString().take(10) == day })
            refuse(400, "Not available", "This item is fully booked on that day.", "ASCENTIS_AMENITY_NOT_AVAILABLE_EXCEPTION")
        return mapOf("success" to true)
    }
}
