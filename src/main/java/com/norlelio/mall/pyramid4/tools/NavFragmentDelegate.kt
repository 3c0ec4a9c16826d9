/*
 * Lets the screen on top of NavFragment's stack refuse a back press by returning false.
 */
package com.norlelio.mall.pyramid4.tools

interface NavFragmentDelegate {
    fun shouldBackPress(): Boolean
}
