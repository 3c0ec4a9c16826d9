/*
 * Upload response in which both the result and its returned fileName may be null.
 */
package com.norlelio.mall.pyramid4.models

data class ImageUploadResult(val result: ImageUploadInfo?, val success: Boolean)

data class ImageUploadInfo(val fileName: String?)
