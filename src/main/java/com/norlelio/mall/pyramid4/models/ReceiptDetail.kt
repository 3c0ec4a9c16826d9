/*
 * Holds one receipt entry's rejection reason and image URLs, both nullable.
 */
package com.norlelio.mall.pyramid4.models

data class ReceiptDetail (var rejectedReason: String?, var imageUrls: List<String>?)
