/*
 * Holds the factor MapManager multiplies map sizes and node coordinates by.
 */
@file:JvmName("MapManagerKt")

package com.norlelio.mall.sunway.data.manager_map

const val MAP_SCALE = 3072f
