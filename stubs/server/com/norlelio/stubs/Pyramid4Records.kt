package com.norlelio.stubs

// Stand-in for the records half of pyramid4's backends: the SRM gateway's member records (card and points,
// reward catalogue and vouchers, Leo Cubs, receipt scans, amenity bookings, transactions) and the mall CMS API
// (contest answers, event registrations, activity stamps and redemptions), kept in memory per member and
// checked against the content fixture and stubs/data/pyramid4/api.json (limits, points, codes, capacities).

import com.norlelio.mall.pyramid4.BuildConfig
import com.norlelio.stubs.Pyramid4Stubs.int
import com.norlelio.stubs.Pyramid4Stubs.list
import com.norlelio.stubs.Pyramid4Stubs.now
import com.norlelio.stubs.Pyramid4Stubs.number
import com.norlelio.stubs.Pyramid4Stubs.ok
import com.norlelio.stubs.Pyramid4Stubs.refuse
import com.norlelio.stubs.Pyramid4Stubs.stamp
import com.norlelio.stubs.Pyramid4Stubs.time
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.format.DateTimeFormatter

/** One member of the SRM gateway: the profile as GetProfile returns it, and the member's records. */
@Suppress("UNCHECKED_CAST")
class Account(seed: Map<String, Any?>) {
    val memberId = seed["memberId"].toString()
    var password = seed["password"].toString()
    val profile = (seed["profile"] as Map<String, Any?>).toMutableMap()
    val card = (seed["card"] as Map<String, Any?>).toMutableMap()
    val cubs = (seed["cubs"] as List<Map<String, Any?>>).map { it.toMutableMap() }.toMutableList()
    /** voucherNo, voucherTypeCode (catalogue code), validFrom, validTo, status ACTIVE|REDEEMED|VOIDED, redeemedOn, outlet. */
    val vouchers = (seed["vouchers"] as List<Map<String, Any?>>).map { it.toMutableMap() }.toMutableList()
    val receipts = (seed["receipts"] as List<Map<String, Any?>>).map { r ->
        mutableMapOf("id" to r["id"], "submissionDateTime" to stamp(now().minusDays(int(r["daysAgo"]).toLong())),
            "processingStatus" to r["processingStatus"],
            "receipts" to listOf(mapOf("rejectedReason" to r["rejectedReason"], "imageUrls" to listOf("${BuildConfig.CONTENT_URL}media/${r["image"]}"))))
    }.toMutableList()
    val rentals = (seed["rentals"] as List<Map<String, Any?>>).map { it.toMutableMap() }.toMutableList()
    val transactions = (seed["transactions"] as List<Map<String, Any?>>).toMutableList()

    val phone get() = Pyramid4Stubs.digits(profile["mobileNo"])

    /** The profile as the gateway returns it; dynamic fields only those asked for (all when null). */
    fun profileView(dynamicFields: List<String>?): Map<String, Any?> = profile + ("dynamicFieldLists" to
        (profile["dynamicFieldLists"] as List<Map<String, Any?>>?).orEmpty().filter { dynamicFields == null || it["name"] in dynamicFields })

    companion object {
        /** A new member (the next free member id from 100001) with a Classic card and no points. */
        fun register(mobileNo: String, b: Map<String, Any?>): Account {
            val n = generateSequence(1) { it + 1 }.first { i -> Pyramid4Stubs.accounts.values.none { it.memberId == (100000 + i).toString() } }
            val now = now()
            return Account(mapOf("memberId" to (100000 + n).toString(),
                "password" to Pyramid4Stubs.hash(b["password"].toString()),
                "profile" to mapOf("mobileNo" to mobileNo, "salutation" to "", "name" to b["name"].toString().trim(), "nric" to "",
                    "passport" to "", "email" to b["email"].toString().trim(), "dob" to null, "gender" to "", "incomeGroupCode" to null,
                    "nationality" to "", "address1" to "", "address2" to "", "address3" to "", "postalCode" to "", "country" to "",
                    "joinDate" to stamp(now), "smsSubscription" to (b["smsSubscription"] == true),
                    "mailingLists" to (b["mailingSubscriptions"] ?: emptyList<Any>()), "interestGroupLists" to emptyList<Any>(),
                    "dynamicColumnLists" to emptyList<Any>(), "dynamicFieldLists" to emptyList<Any>()),
                "card" to mapOf("cardNo" to "SWP1%07d".format(n), "cardTier" to "Classic", "totalPointsBalance" to 0.0,
                    "rewardCycleLists" to listOf(mapOf("pointsType" to "Points", "pointsBALValue" to 0.0,
                        "pointsExpiringDate" to stamp(now.plusYears(2)), "cycEndDate" to stamp(now.plusYears(2)))),
                    "effectiveDate" to stamp(now), "expiryDate" to stamp(now.plusYears(2)), "currentTierNett" to 0.0),
                "cubs" to emptyList<Any>(), "vouchers" to emptyList<Any>(), "receipts" to emptyList<Any>(), "rentals" to emptyList<Any>(),
                "transactions" to emptyList<Any>()))
        }
    }
}

@Suppress("UNCHECKED_CAST")
object Pyramid4Records {
    /** Uploaded receipt images by file name (guid): owner phone, bytes, and whether a submission used them. */
    class Upload(val phone: String, val bytes: ByteArray, var used: Boolean = false)
    val uploads = mutableMapOf<String, Upload>()
    val contestEntries = mutableListOf<Map<String, Any?>>()
    val registrations = mutableListOf<Map<String, Any?>>()
    val tasksDone = mutableListOf<Map<String, Any?>>()
    val activityRedemptions = mutableListOf<Map<String, Any?>>()
    private var serial = 0

    fun clear() {
        uploads.clear(); contestEntries.clear(); registrations.clear(); tasksDone.clear(); activityRedemptions.clear()
        serial = 0
    }

    private fun seed(key: String) = Pyramid4Stubs.seed[key]
    private fun catalogue() = seed("catalogue") as List<Map<String, Any?>>
    private fun accounts() = Pyramid4Stubs.accounts.values
    private fun next() = ++serial
    private fun clock(time: LocalTime) = time.format(DateTimeFormatter.ofPattern("HHmm"))
    private fun hhmm(text: Any?) = LocalTime.parse(text.toString(), DateTimeFormatter.ofPattern("HHmm"))

    // region SRM: vouchers

    private fun issued(code: Any?) = accounts().sumOf { a -> a.vouchers.count { it["voucherTypeCode"] == code && it["status"] != "VOIDED" } }
    private fun redeemed(code: Any?) = accounts().sumOf { a -> a.vouchers.count { it["voucherTypeCode"] == code && it["status"] == "REDEEMED" } }

    /** A catalogue item as the gateway lists it, with live counts. */
    private fun openVoucher(item: Map<String, Any?>, terms: Boolean) = item + mapOf("currentIssuedCount" to issued(item["code"]),
        "currentRedeemedCount" to redeemed(item["code"]), "tnC" to if (terms) item["tnC"] else "")

    private fun kind(v: Map<String, Any?>) = when {
        v["status"] == "REDEEMED" -> "redeemed"
        v["status"] == "VOIDED" -> "voided"
        time(v["validTo"])!!.isBefore(now()) -> "expired"
        else -> "active"
    }

    /** A member's voucher as GetAllRewards returns it (names, terms and refs from its catalogue item). */
    private fun collected(v: Map<String, Any?>): Map<String, Any?> {
        val item = catalogue().first { it["code"] == v["voucherTypeCode"] }
        val ref = item["refInfo"] as Map<String, Any?>
        return mapOf("voucherNo" to v["voucherNo"], "voucherTypeCode" to item["code"], "voucherTypeName" to item["name"],
            "voucherTypeDescription" to item["description"], "isRedeemable" to (kind(v) == "active"), "type" to item["type"],
            "validFrom" to v["validFrom"], "validTo" to v["validTo"], "remarks" to item["tnC"], "ref1" to ref["ref1"],
            "ref6" to ref["ref6"], "ref7" to ref["ref7"], "redeemedDate" to v["redeemedOn"], "redeemedOutlet" to v["outlet"])
    }

    private fun amenities(mall: String?) = (seed("amenities") as Map<String, List<Map<String, Any?>>>)[mall]
        ?: refuse(400, 12001, "Unknown mall: $mall.")

    /** Endpoints open without a member: the reward catalogue and the amenities list. */
    fun open(call: Call, path: String): Reply? = when (call.method + " " + path) {
        "GET api/services/app/RewardCatalogue/GetRewardCatalogueItems" -> {
            val q = call.query
            val codes = q["VoucherTypeCodes"]?.split(",")?.map { it.trim() }?.filter { it.isNotEmpty() }
            val items = catalogue().filter { item ->
                (q["VoucherType"] == null || item["type"] == q["VoucherType"]) &&
                    (q["VoucherTypeName"].isNullOrEmpty() || item["name"] == q["VoucherTypeName"]) &&
                    (codes.isNullOrEmpty() || item["code"] in codes) &&
                    (q["Redeemable"] != "true" || !time(item["startDate"])!!.isAfter(now())) &&
                    (q["IncludeExpired"] == "true" || time(item["endDate"])!!.isAfter(now()))
            }
            ok(mapOf("totalCount" to items.size, "items" to items.take(q["MaxResultCount"]?.toIntOrNull() ?: 10)
                .map { openVoucher(it, q["RetrieveTnC"] == "true") }))
        }
        "GET api/services/app/Amenities/GetAllowedBookingAmenities" -> {
            val items = amenities(call.query["MallRefCode"]).map { it - "stock" - "open" - "close" - "rentalItemId" }
            ok(mapOf("totalCount" to items.size, "items" to items))
        }
        else -> if (call.method == "GET" && path.startsWith("File/Image/"))
            uploads[path.removePrefix("File/Image/")]?.let { Reply(200, it.bytes, "image/jpeg") } ?: refuse(404, 15008, "No such image.")
        else null
    }
    // endregion

    // region SRM: member records (path without "api/services/app/")

    fun srm(call: Call, path: String, a: Account): Reply? {
        val b by lazy { call.body }
        val q = call.query
        return when (call.method + " " + path) {
            "GET Membership/GetCard" -> ok(a.card)
            "POST Membership/RedeemRewardWithPoints" -> {
                if (b["cardNo"]?.toString() != a.card["cardNo"]) refuse(400, 13001, "Card not found. Please reload your membership card.")
                val item = catalogue().firstOrNull { it["code"] == b["rewardId"] } ?: refuse(400, 13002, "This reward does not exist.")
                val quantity = (b["quantity"] as Number?)?.toInt() ?: 0
                val mine = a.vouchers.count { it["voucherTypeCode"] == item["code"] && it["status"] != "VOIDED" }
                val cost = int(item["points"]) * quantity
                when {
                    quantity < 1 -> refuse(400, 13003, "The quantity must be at least 1.")
                    time(item["startDate"])!!.isAfter(now()) || time(item["endDate"])!!.isBefore(now()) -> refuse(400, 13004, "This reward is not available now.")
                    int(item["issuanceLimit"]) > 0 && issued(item["code"]) + quantity > int(item["issuanceLimit"]) ->
                        refuse(400, 13005, "This reward has been fully collected.")
                    mine + quantity > int(item["limitPerMember"]) -> refuse(400, 13006, "You have collected the most of this reward allowed.")
                    cost > number(a.card["totalPointsBalance"]) -> refuse(400, 13007, "You don't have enough points for this reward.")
                }
                val balance = number(a.card["totalPointsBalance"]) - cost
                a.card["totalPointsBalance"] = balance
                a.card["rewardCycleLists"] = (a.card["rewardCycleLists"] as List<Map<String, Any?>>).mapIndexed { i, c -> if (i == 0) c + ("pointsBALValue" to balance) else c }
                val end = time(item["endDate"])!!
                val validTo = now().plusDays(int(item["validDays"]).toLong()).let { if (it.isAfter(end)) end else it }
                val created = (1..quantity).map {
                    mutableMapOf<String, Any?>("voucherNo" to "V%07d".format(2000000 + next()), "voucherTypeCode" to item["code"],
                        "validFrom" to stamp(now()), "validTo" to stamp(validTo), "status" to "ACTIVE").also { a.vouchers += it }
                }
                ok(mapOf("voucherNos" to created.map { it["voucherNo"] }, "pointsBalance" to balance))
            }
            "GET Membership/GetAllRewards" -> {
                val max = q["MaxResultCount"]?.toIntOrNull() ?: 10
                val all = a.vouchers.map { kind(it) to collected(it) }.sortedBy { time(it.second["validTo"]) }
                fun of(kind: String) = all.filter { it.first == kind }.map { it.second }
                ok(mapOf("totalExpiredVoucherCount" to of("expired").size, "totalActiveVoucherCount" to of("active").size,
                    "totalRedeemedVoucherCount" to of("redeemed").size, "totalVoidedVoucherCount" to of("voided").size,
                    "expiredVoucherLists" to of("expired").take(max), "activeVoucherLists" to of("active").take(max),
                    "redeemedVoucherLists" to of("redeemed").take(max), "voidedVoucherLists" to of("voided").take(max)))
            }
            "POST Membership/UtilizeRewards" -> {
                val numbers = (b["voucherNo"] as List<Any?>?).orEmpty().map { it.toString() }
                if (numbers.isEmpty()) refuse(400, 13010, "No voucher given.")
                val outlet = b["outletCode"]?.toString()?.trim().orEmpty()
                val chosen = numbers.map { no ->
                    val v = a.vouchers.firstOrNull { it["voucherNo"] == no } ?: refuse(400, 13011, "Voucher $no is not yours.")
                    if (kind(v) != "active" || time(v["validFrom"])!!.isAfter(now())) refuse(400, 13012, "Voucher $no can't be used (${kind(v)}).")
                    val item = catalogue().first { it["code"] == v["voucherTypeCode"] }
                    val shop = ((item["refInfo"] as Map<String, Any?>)["ref1"]).toString().substringAfterLast("|").trim()
                    if (shop != outlet) refuse(400, 13013, "This voucher can't be used at this outlet.")
                    if (int(item["redemptionLimit"]) > 0 && redeemed(item["code"]) >= int(item["redemptionLimit"]))
                        refuse(400, 13014, "This reward has been fully redeemed.")
                    v
                }
                chosen.forEach { it["status"] = "REDEEMED"; it["redeemedOn"] = stamp(now()); it["outlet"] = outlet; it["receiptNo"] = b["receiptNo"] }
                ok(null)
            }
            "GET Membership/GetCards" -> {
                if (q["MemberId"] != a.memberId) refuse(403, 14001, "You may only see your own cards.")
                ok(mapOf("items" to listOf(mapOf("cardNo" to a.card["cardNo"], "membershipTypeCode" to "SWP", "membershipStatusCode" to "ACTIVE",
                    "tierCode" to a.card["cardTier"], "isSupplementary" to false)) + a.cubs.map {
                    mapOf("cardNo" to it["cardNo"], "membershipTypeCode" to "SWP", "membershipStatusCode" to "ACTIVE",
                        "tierCode" to "Leo Cubs", "isSupplementary" to true) }))
            }
            "GET Membership/GetSupplementaryInfo" -> {
                val cub = a.cubs.firstOrNull { it["cardNo"] == q["CardNo"] } ?: refuse(404, 14002, "No such Leo Cub card.")
                ok(mapOf("supplementaryMember" to cub + ("primaryCardNo" to a.card["cardNo"])))
            }
            "POST Membership/AddSupplementaryCard" -> {
                if (b["membershipTier"] != "Leo Cubs") refuse(400, 14003, "Unknown membership tier.")
                if (a.cubs.size >= 4) refuse(400, 14004, "You may add up to 4 Leo Cubs.")
                val cub = cub(a, null, b["name"], b["nric"], b["dateofBirth"], b["serializeGender"])
                val cardNo = generateSequence { "LC%08d".format(20000000 + next()) }.first { no -> accounts().none { m -> m.cubs.any { it["cardNo"] == no } } }
                a.cubs += (cub + ("cardNo" to cardNo)).toMutableMap()
                ok(null)
            }
            "PUT Membership/UpdateSupplementaryInfo" -> {
                val existing = a.cubs.firstOrNull { it["cardNo"] == b["cardNo"] } ?: refuse(404, 14002, "No such Leo Cub card.")
                if (b["membershipTierCode"] != "Leo Cubs") refuse(400, 14003, "Unknown membership tier.")
                val m = b["supplementaryMember"] as Map<String, Any?>? ?: refuse(400, 14005, "The Leo Cub's details are missing.")
                existing.putAll(cub(a, existing, m["name"], m["nric"], m["dob"], m["gender"]))
                existing["printedName"] = b["printedName"]
                ok(null)
            }
            "POST File/UploadImageFile" -> {
                val part = Pyramid4Stubs.parts(call)["upload"]?.second ?: refuse(400, 15001, "No image was uploaded.")
                if (part.isEmpty() || part.size > 10_000_000) refuse(400, 15002, "The image must be between 1 byte and 10 MB.")
                val name = Pyramid4Stubs.newId()
                uploads[name] = Upload(a.phone, part)
                ok(mapOf("fileName" to name))
            }
            "POST Membership/SubmitReceipt" -> {
                val groups = (b["receipts"] as List<Map<String, Any?>>?).orEmpty().map { (it["tempImageGuid"] as List<Any?>?).orEmpty().map(Any?::toString) }
                if (groups.isEmpty() || groups.any { it.isEmpty() }) refuse(400, 15003, "Please add a receipt image.")
                groups.flatten().forEach { guid ->
                    val upload = uploads[guid]
                    if (upload == null || upload.phone != a.phone) refuse(400, 15004, "Unknown image $guid.")
                    if (upload.used) refuse(400, 15005, "This image has already been submitted.")
                }
                val today = now().toLocalDate()
                if (a.receipts.count { time(it["submissionDateTime"])!!.toLocalDate() == today } >= 10)
                    refuse(400, 15006, "You may submit up to 10 receipts a day.")
                groups.flatten().forEach { uploads.getValue(it).used = true }
                val receipt = mutableMapOf<String, Any?>("id" to (9100 + next()).toString(), "submissionDateTime" to stamp(now()),
                    "processingStatus" to 0, "receipts" to groups.map { g ->
                        mapOf("rejectedReason" to null, "imageUrls" to g.map { "${BuildConfig.SRM_URL}File/Image/$it" }) })
                a.receipts += receipt
                ok(mapOf("id" to receipt["id"]))
            }
            "GET Membership/GetAllReceiptSubmissions" -> {
                val from = q["StartTransactDate"]?.let { runCatching { LocalDate.parse(it.take(10)) }.getOrNull() }
                val sorted = a.receipts.filter { from == null || !time(it["submissionDateTime"])!!.toLocalDate().isBefore(from) }
                    .sortedBy { time(it["submissionDateTime"]) }.let { if (q["Sorting"]?.endsWith("asc") == true) it else it.reversed() }
                ok(mapOf("totalCount" to sorted.size, "items" to sorted.take(q["MaxResultCount"]?.toIntOrNull() ?: 10).map { receiptView(a, it) }))
            }
            "GET Membership/GetReceiptSubmission" ->
                ok(receiptView(a, a.receipts.firstOrNull { it["id"] == q["Id"] } ?: refuse(404, 15007, "No such receipt submission.")))
            "GET Membership/GetAllTransactions" -> {
                val from = q["TransactDateFrom"]?.let { runCatching { LocalDateTime.parse(it) }.getOrNull() }
                val items = a.transactions.filter { t -> from == null || (t["salesRelatedTransactionList"] as List<Map<String, Any?>>)
                    .any { !time(it["transactDate"])!!.atZoneSameInstant(Pyramid4Stubs.zone).toLocalDateTime().isBefore(from) } }
                ok(mapOf("totalCount" to items.size, "items" to items.take(q["MaxResultCount"]?.toIntOrNull() ?: 10)))
            }
            "GET Amenities/GetRentalHistory" -> {
                amenities(q["MallRefCode"])
                val items = a.rentals.filter { it["mallRefCode"] == q["MallRefCode"] }.sortedByDescending { time(it["bookingTime"]) }.map(::rentalView)
                ok(mapOf("totalCount" to items.size, "items" to items))
            }
            "GET Amenities/GetAvailableTimingForAmenity" -> {
                val item = amenities(q["MallRefCode"]).firstOrNull { it["itemCode"] == q["ItemCode"] } ?: refuse(400, 12002, "Unknown amenity.")
                val day = runCatching { LocalDate.parse(q["BookingDate"]) }.getOrNull() ?: refuse(400, 12003, "Please choose a date.")
                checkDay(day)
                val windows = windows(q["MallRefCode"]!!, item, day)
                if (windows.isEmpty()) refuse(400, 12005, "${item["itemName"]} is fully booked on this date.")
                ok(mapOf("availableTiming" to windows.map { (s, e) -> mapOf("start" to clock(s), "end" to clock(e)) }))
            }
            "POST Amenities/BookAmenity" -> {
                val mall = b["mallRefCode"]?.toString()
                val wanted = (b["amenities"] as List<Map<String, Any?>>?).orEmpty()
                if (wanted.isEmpty()) refuse(400, 12006, "Please choose an amenity.")
                val start = runCatching { LocalDateTime.parse(b["bookingTime"].toString().removeSuffix("Z")) }.getOrNull()
                    ?: refuse(400, 12003, "Please choose a date and time.")
                checkDay(start.toLocalDate())
                if (start.isBefore(LocalDateTime.now(Pyramid4Stubs.zone).minusMinutes(5))) refuse(400, 12004, "Please choose a time from now on.")
                val chosen = wanted.map { w ->
                    val item = amenities(mall).firstOrNull { it["itemCode"] == w["itemCode"] } ?: refuse(400, 12002, "Unknown amenity.")
                    val hours = w["rentDurations"]?.toString()?.toIntOrNull() ?: 0
                    if (hours < 1 || hours > item["maxDurationHours"].toString().toInt())
                        refuse(400, 12007, "${item["itemName"]} may be rented for 1 to ${item["maxDurationHours"]} hours.")
                    val t = start.toLocalTime()
                    if (t.isBefore(hhmm(item["open"])) || !t.isBefore(hhmm(item["close"])))
                        refuse(400, 12008, "${item["itemName"]} can be picked up from ${item["open"]} to ${item["close"]}.")
                    if (a.rentals.any { it["rentalItemCode"] == item["itemCode"] && it["mallRefCode"] == mall && it["rentalStatus"] == 0 })
                        refuse(400, 12009, "You already have a booking for ${item["itemName"]}.")
                    if (inUse(mall!!, item, start, hours) >= int(item["stock"])) refuse(400, 12005, "${item["itemName"]} is fully booked at that time.")
                    item to hours
                }
                chosen.forEach { (item, hours) ->
                    val id = 600 + next()
                    a.rentals += mutableMapOf("rentalId" to id, "mallRefCode" to mall, "documentNumber" to "AMN-%06d".format(id),
                        "bookingTime" to stamp(start.atZone(Pyramid4Stubs.zone).toOffsetDateTime()), "rentedTime" to null, "returnTime" to null,
                        "rentalStatus" to 0, "rentalItemCode" to item["itemCode"], "durationHours" to hours)
                }
                ok(null)
            }
            else -> null
        }
    }

    /** A cub's details, checked: name, NRIC (optional; 12 digits, unique among the member's cubs), gender code, and a child under 13. */
    private fun cub(a: Account, self: Map<String, Any?>?, name: Any?, nric: Any?, dob: Any?, gender: Any?): Map<String, Any?> {
        if (name?.toString().isNullOrBlank()) refuse(400, 14005, "Please enter the Leo Cub's name.")
        val id = nric?.toString()?.trim().orEmpty()
        if (id.isNotEmpty() && !id.matches(Regex("\\d{12}"))) refuse(400, 14005, "The Leo Cub's NRIC must have 12 digits.")
        if (id.isNotEmpty() && a.cubs.any { it !== self && it["nric"] == id }) refuse(400, 14006, "This Leo Cub is already registered.")
        val birth = time(dob) ?: refuse(400, 14005, "Please enter the Leo Cub's date of birth.")
        if (birth.isAfter(now()) || birth.plusYears(13).isBefore(now())) refuse(400, 14007, "Leo Cubs must be under 13 years old.")
        if (gender.toString() !in (Pyramid4Stubs.seed["system_codes"] as Map<String, Map<String, String>>)["gender"].orEmpty())
            refuse(400, 14005, "Please choose the Leo Cub's gender.")
        return mapOf("name" to name.toString().trim(), "nric" to id, "dob" to stamp(birth), "gender" to gender.toString())
    }

    private fun receiptView(a: Account, r: Map<String, Any?>) = r + ("cardNo" to a.card["cardNo"])

    private fun rentalView(r: Map<String, Any?>): Map<String, Any?> {
        val item = amenities(r["mallRefCode"].toString()).first { it["itemCode"] == r["rentalItemCode"] }
        return r - "durationHours" + mapOf("rentalItemId" to item["rentalItemId"], "rentalItemName" to item["itemName"])
    }

    private fun checkDay(day: LocalDate) {
        val today = LocalDate.now(Pyramid4Stubs.zone)
        if (day.isBefore(today)) refuse(400, 12004, "Please choose a date from today.")
        if (day.isAfter(today.plusDays(7))) refuse(400, 12010, "Bookings open 7 days ahead.")
    }

    /** How many of an item are booked or out during [start, start + hours). */
    private fun inUse(mall: String, item: Map<String, Any?>, start: LocalDateTime, hours: Int) = accounts().sumOf { a ->
        a.rentals.count { r ->
            val from = time(r["bookingTime"])!!.atZoneSameInstant(Pyramid4Stubs.zone).toLocalDateTime()
            val to = from.plusHours(((r["durationHours"] as Number?) ?: 1).toLong())
            r["mallRefCode"] == mall && r["rentalItemCode"] == item["itemCode"] && (r["rentalStatus"] == 0 || r["rentalStatus"] == 2) &&
                from.isBefore(start.plusHours(hours.toLong())) && start.isBefore(to)
        }
    }

    /** The pick-up windows of a day (half-hour steps from opening, or from now today, to closing) with a free item. */
    private fun windows(mall: String, item: Map<String, Any?>, day: LocalDate): List<Pair<LocalTime, LocalTime>> {
        val open = hhmm(item["open"])
        val close = hhmm(item["close"])
        val now = LocalDateTime.now(Pyramid4Stubs.zone)
        val result = mutableListOf<Pair<LocalTime, LocalTime>>()
        var t = open
        while (t.isBefore(close)) {
            val slotEnd = if (t.plusMinutes(30).isAfter(close) || t.plusMinutes(30) == LocalTime.MIDNIGHT) close else t.plusMinutes(30)
            val free = day.atTime(slotEnd).isAfter(now) && inUse(mall, item, day.atTime(t), 1) < int(item["stock"])
            if (free) {
                val from = if (day == now.toLocalDate() && day.atTime(t).isBefore(now)) now.toLocalTime().withSecond(0).withNano(0) else t
                if (result.isNotEmpty() && result.last().second == t) result[result.size - 1] = result.last().first to slotEnd
                else result += from to slotEnd
            }
            t = slotEnd
        }
        return result
    }

    /** Marks a receipt scan processed, as the back office would: 1 credits the amount as a sale and points, 2 rejects it. */
    fun processReceipt(id: String, status: Int, outlet: String = "", amount: Double = 0.0, reason: String? = null) = synchronized(StubServer::class.java) {
        val (a, r) = accounts().firstNotNullOf { a -> a.receipts.firstOrNull { it["id"] == id }?.let { a to it } }
        r["processingStatus"] = status
        r["receipts"] = (r["receipts"] as List<Map<String, Any?>>).map { it + ("rejectedReason" to reason) }
        if (status == 1) {
            a.transactions += mapOf("voidBy" to "", "voidReason" to "", "salesRelatedTransactionList" to listOf(mapOf("autoID" to "T$id",
                "transactDate" to stamp(now()), "transactType" to "Sales", "transactOutletName" to outlet, "receiptNo" to "R-$id", "nettSpent" to amount)))
            val balance = number(a.card["totalPointsBalance"]) + Math.floor(amount)
            a.card["totalPointsBalance"] = balance
            a.card["currentTierNett"] = number(a.card["currentTierNett"]) + amount
            a.card["rewardCycleLists"] = (a.card["rewardCycleLists"] as List<Map<String, Any?>>).mapIndexed { i, c -> if (i == 0) c + ("pointsBALValue" to balance) else c }
        }
    }
    // endregion

    // region CMS API (P2): errors {detail}; the member is named by "membership" (the SRM member id)

    private fun detail(status: Int, text: String): Nothing = throw Refusal(json(mapOf("detail" to text), status))

    private fun member(membership: Any?) = accounts().firstOrNull { it.memberId == membership?.toString() }
        ?: detail(400, "Please log in to take part.")

    private fun running(item: Map<String, Any?>, what: String) {
        if (time(item["start_at"])!!.isAfter(now())) detail(400, "This $what has not started yet.")
        if (!time(item["end_at"])!!.isAfter(now())) detail(400, "This $what has ended.")
    }

    private fun item(key: String, id: Int, what: String) = list(key).firstOrNull { int(it["id"]) == id } ?: detail(404, "No such $what.")

    fun cms(call: Call): Reply? {
        val b by lazy { call.body }
        val path = call.path
        val pk = Regex("/api/v1/\\w+/(\\d+)/").find(path)?.groupValues?.get(1)?.toIntOrNull()
        val now = stamp(now())
        return when (call.method + " " + path.replace(Regex("/\\d+/"), "/{pk}/")) {
            "GET /api/v1/user/ping/" -> json(emptyMap<String, Any>())
            "GET /api/v1/contest/{pk}/participate/", "POST /api/v1/contest/{pk}/participate/" -> {
                val contest = item("contests", pk!!, "contest")
                val member = member(if (call.method == "GET") call.query["membership"] else b["membership"])
                running(contest, "contest")
                if (contestEntries.any { it["contest"] == pk && it["membership"] == member.memberId })
                    detail(400, "You have already taken part in this contest.")
                if (call.method == "GET") return json(mapOf("contest" to pk, "membership" to member.memberId, "can_participate" to true))
                val answer = b["answer"]?.toString()?.trim().orEmpty()
                if (answer.isEmpty() || answer.length > 500) detail(400, "Please give an answer (up to 500 characters).")
                if (contest["kind"] == "YESNO" && answer !in listOf("YES", "NO")) detail(400, "Please answer YES or NO.")
                val entry = mapOf("id" to next(), "contest" to pk, "membership" to member.memberId, "answer" to answer, "created_at" to now)
                contestEntries += entry
                json(entry, 201)
            }
            "POST /api/v1/highlight/{pk}/register/" -> {
                val event = item("highlights", pk!!, "event")
                val member = member(b["membership"])
                if (int(event["register"]) <= 0) detail(400, "This event takes no registrations.")
                running(event, "event")
                if (member.profile["nric"].toString().isEmpty() && member.profile["passport"].toString().isEmpty())
                    detail(400, "Please complete your profile (NRIC or passport) first.")
                val taken = registrations.filter { it["highlight"] == pk }
                if (taken.any { it["membership"] == member.memberId }) detail(400, "You have already registered for this event.")
                if (taken.size >= int(event["register"])) detail(400, "This event is fully booked.")
                val registration = mapOf("id" to next(), "highlight" to pk, "membership" to member.memberId, "created_at" to now)
                registrations += registration
                json(registration, 201)
            }
            "GET /api/v1/activity/{pk}/task/" -> {
                item("activities", pk!!, "activity")
                val member = member(call.query["membership"])
                json(tasksDone.filter { it["activity"] == pk && it["membership"] == member.memberId }.map { it - "activity" })
            }
            "POST /api/v1/activity/{pk}/task/" -> {
                val activity = item("activities", pk!!, "activity")
                val member = member(b["membership"])
                running(activity, "activity")
                val task = (b["task"] as Number?)?.toInt()
                if ((activity["tasks"] as List<Map<String, Any?>>).none { int(it["id"]) == task }) detail(400, "This task is not part of the activity.")
                if (codes(pk)["tasks"].let { it as Map<String, Any?> }[task.toString()] != b["code"]?.toString()?.trim()) detail(400, "Invalid code")
                if (activityRedemptions.any { it["activity"] == pk && it["membership"] == member.memberId })
                    detail(400, "You have already redeemed this activity.")
                if (tasksDone.any { it["activity"] == pk && it["task"] == task && it["membership"] == member.memberId &&
                        time(it["created_at"])!!.toLocalDate() == now().toLocalDate() })
                    detail(400, "You have already collected this stamp today.")
                val done = mapOf("id" to next(), "activity" to pk, "membership" to member.memberId, "task" to task, "updated_at" to now, "created_at" to now)
                tasksDone += done
                json(done - "activity", 201)
            }
            "POST /api/v1/activity/{pk}/redeem/" -> {
                val activity = item("activities", pk!!, "activity")
                val member = member(b["membership"])
                running(activity, "activity")
                if (codes(pk)["redeem"] != b["code"]?.toString()?.trim()) detail(400, "Invalid code")
                if (activityRedemptions.any { it["activity"] == pk && it["membership"] == member.memberId })
                    detail(400, "You have already redeemed this activity.")
                val distinct = tasksDone.filter { it["activity"] == pk && it["membership"] == member.memberId }.map { it["task"] }.toSet().size
                if (distinct < int(activity["task_min"])) detail(400, "Please complete at least ${activity["task_min"]} tasks first.")
                val redemption = mapOf("id" to next(), "activity" to pk, "membership" to member.memberId, "created_at" to now)
                activityRedemptions += redemption
                json(redemption, 201)
            }
            else -> null
        }
    }

    /** An activity's QR codes (redeem code and one per task), which the content dump does not carry. */
    private fun codes(activity: Int) = ((seed("cms_codes") as Map<String, Any?>)["activities"] as Map<String, Map<String, Any?>>)[activity.toString()]
        ?: detail(400, "Invalid code")
    // endregion
}
