/*
 * Holds a nullable licencePlates list of Iu items and a success flag.
 */
package com.norlelio.mall.pyramid4.models

data class LicencePlateResult(val result: LicencePlateInfo?, val success: Boolean)

data class LicencePlateInfo(val licencePlates: List<Iu>?)
