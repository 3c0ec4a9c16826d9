package com.norlelio.mall.pyramid4.search

/**
 * Each item subclass has its own view type, so these values must stay distinct.
 */
private const val ITEM_PROMOTION_HEADER = 1
private const val ITEM_PROMOTION = 2
private const val ITEM_VOUCHER_HEADER = 3
private const val ITEM_VOUCHER = 4
private const val ITEM_EVENT_HEADER = 5
private const val ITEM_EVENT = 6
private const val ITEM_SHOP_HEADER = 7
private const val ITEM_SHOP = 8
