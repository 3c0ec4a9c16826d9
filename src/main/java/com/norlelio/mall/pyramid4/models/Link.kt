/*
 * Pairs a title string with a url string in one immutable value.
 */
package com.norlelio.mall.pyramid4.models

data class Link(val title: String, val url: String)
