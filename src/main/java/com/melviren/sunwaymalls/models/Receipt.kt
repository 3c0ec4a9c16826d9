package com.melviren.sunwaymalls.models

import com.squareup.moshi.Json
import java.io.Serializable

/**
 *
 * @param id
 * @param uuid
 * @param receiptAmount
 * @param createdAt
 * @param updatedAt
 * @param status
 * @param companyBrand   (optional)
 * @param companyName   (optional)
 * @param companyNumberOld   (optional)
 * @param companyNumberNew   (optional)
 * @param companySst   (optional)
 * @param mallCode   (optional)
 * @param receiptNumber   (optional)
 * @param receiptDatetime   (optional)
 * @param image   (optional)
 */
data class Receipt(

    @Json(name = "id")
    val id: kotlin.Int,

    @Json(name = "uuid")
    val uuid: java.util.UUID,

    @Json(name = "receipt_amount")
    val receiptAmount: kotlin.Double,

    @Json(name = "created_at")
    val createdAt: java.time.OffsetDateTime,

    @Json(name = "updated_at")
    val updatedAt: java.time.OffsetDateTime,

    @Json(name = "status")
    val status: ReceiptStatusEnum? = null,

    @Json(name = "company_brand")
    val companyBrand: kotlin.String? = null,

    @Json(name = "company_name")
    val companyName: kotlin.String? = null,

    @Json(name = "company_number_old")
    val companyNumberOld: kotlin.String? = null,

    @Json(name = "company_number_new")
    val companyNumberNew: kotlin.String? = null,

    @Json(name = "company_sst")
    val companySst: kotlin.String? = null,

    @Json(name = "mall_code")
    val mallCode: kotlin.String? = null,

    @Json(name = "receipt_number")
    val receiptNumber: kotlin.String? = null,

    @Json(name = "receipt_datetime")
    val receiptDatetime: java.time.OffsetDateTime? = null,

    @Json(name = "image")
    val image: java.net.URI? = null

) : Serializable {
    /**
     * Pinned so Java serialization still reads back instances written earlier. Changing 123 makes
     * those stored receipts fail to read with InvalidClassException.
     */
    companion object {
        /**
         * Every field type here (UUID, OffsetDateTime, URI, String, Double and the enum) is itself
         * Serializable. Any added field must be Serializable too, or writeObject fails.
         */
        private const val serialVersionUID: Long = 123
    }
}
