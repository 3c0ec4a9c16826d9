/*
 * Holds two optional category-id lists, include and exclude; the bundle constructor starts both
 * null before calling fromBundle.
 */
package com.norlelio.mall.pyramid4.promotion

import android.os.Bundle

import com.norlelio.mall.pyramid4.tools.BaseArgs

class PromotionFilterArgs(
	
	var includeCategory: List<Int>? = null,
	var excludeCategory: List<Int>? = null
	
) : BaseArgs() {
	
	constructor(bundle: Bundle?) : this() {
		bundle?.let { fromBundle(it) }
	}
}
