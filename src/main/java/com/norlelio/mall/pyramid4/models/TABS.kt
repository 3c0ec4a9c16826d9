package com.norlelio.mall.pyramid4.models

/**
 * The five bottom tabs, in order: mall, directory, rewards, inbox, account.
 */
enum class TABS { TAB1, TAB2, TAB3, TAB4, TAB5 }
