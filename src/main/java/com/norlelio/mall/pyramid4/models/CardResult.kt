/*
 * Pairs a nullable Card with a success flag.
 */
package com.norlelio.mall.pyramid4.models

data class CardResult (var result: Card?, var success: Boolean){ }
