/*
 * Declares five banner kinds as plain constants with no extra data.
 */
package com.norlelio.mall.sunway.data.manager_cms.models

enum class BannerEnum {
    EVENT, PROMOTION, CONTEST, SHOP, JOURNEY
}
