/*
 * Turns an object's properties into a Bundle and back by reflection. toBundle writes every member
 * property under its own name, and fromBundle reads the same keys back into the mutable ones, so
 * both sides rely on the property names matching.
 */
package com.norlelio.mall.pyramid4.tools

import android.os.Bundle
import androidx.core.os.bundleOf
import java.io.Serializable
import kotlin.reflect.KMutableProperty
import kotlin.reflect.full.memberProperties

open class BaseArgs{

    fun toBundle(): Bundle {
        val bundle = bundleOf()
        for (prop in this::class.memberProperties){
            // Each property value is cast to Serializable, so every property must hold a
            // Serializable value or null, or this cast throws.
            bundle.putSerializable(prop.name, prop.getter.call(this) as Serializable?)
        }
        return bundle
    }

    fun fromBundle(bundle: Bundle){
        // Only mutable properties can be restored from the bundle
        for (prop in this::class.memberProperties){
            if (prop is KMutableProperty<*>) {
                // bundle.get returns null for a key that is absent, so the setter then receives
                // null.
                prop.setter.call(this, bundle.get(prop.name))
            }
        }
    }
}
