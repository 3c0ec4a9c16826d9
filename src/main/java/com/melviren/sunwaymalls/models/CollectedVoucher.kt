package com.melviren.sunwaymalls.models

import com.squareup.moshi.Json
import java.io.Serializable
import java.time.OffsetDateTime

/**
 * @param id The voucher id.
 * @param code The voucher code.
 * @param name The name of the voucher.
 * @param description The voucher description.
 * @param isRedeemable This flag will state that the voucher is redeemable or not at the time of displaying.
 * @param validFrom The voucher valid from date.
 * @param validTo The voucher to date will be stated here.
 * @param usedOn The voucher used on datetime.
 * @param issuedOn The voucher issued on datetime.
 * @param imageUrl The URL of the image.
 * @param outletCode The redemption outlet code of the voucher.
 * @param mallEntity The voucher mall entity.
 * @param kind The voucher kind will be stated here.
 */
data class CollectedVoucher(
    @Json(name = "id")
    val id: String,

    @Json(name = "code")
    val code: String,

    @Json(name = "name")
    val name: String,

    @Json(name = "description")
    val description: String,

    @Json(name = "is_redeemable")
    val isRedeemable: Boolean,

    @Json(name = "valid_from")
    val validFrom: OffsetDateTime,

    @Json(name = "valid_to")
    val validTo: OffsetDateTime,

    @Json(name = "used_on")
    val usedOn: OffsetDateTime?,

    @Json(name = "issued_on")
    val issuedOn: OffsetDateTime?,

    @Json(name = "image_url")
    val imageUrl: String,

    @Json(name = "outlet_code")
    val outletCode: List<String>,

    @Json(name = "mall_entity")
    val mallEntity: String,

    @Json(name = "kind")
    val kind: CollectedVoucherKindEnum
) : Serializable {
    /**
     * A fixed serialVersionUID keeps Java serialization from relying on a computed default. Adding
     * a field keeps older serialized copies readable. Changing an existing field's type still
     * breaks them. OffsetDateTime and the enum are Serializable, so only the outletCode list
     * instance depends on the runtime type.
     */
    companion object {
        private const val serialVersionUID: Long = 123
    }

}
