/*
 * These view-type codes are shared by getItemViewType and onCreateViewHolder, so each value must
 * stay distinct.
 */
package com.norlelio.mall.pyramid4.directory

internal const val ITEM_SEARCH = 1
internal const val ITEM_SHOP = 2
internal const val ITEM_ADD = 3
internal const val ITEM_TITLE = 4
internal const val ITEM_DEAL = 5
