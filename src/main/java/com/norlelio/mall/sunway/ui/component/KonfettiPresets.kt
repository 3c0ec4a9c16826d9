/*
 * Provides ready-made Konfetti particle setups that the caller hands to a konfetti view. festive
 * fires four bursts upward from the bottom centre, and explode fires one burst outward from a
 * point near the upper middle.
 */
package com.norlelio.mall.sunway.ui.component

import java.util.concurrent.TimeUnit
import nl.dionsegijn.konfetti.core.Party
import nl.dionsegijn.konfetti.core.Position
import nl.dionsegijn.konfetti.core.Rotation
import nl.dionsegijn.konfetti.core.emitter.Emitter
import nl.dionsegijn.konfetti.core.models.Shape
import nl.dionsegijn.konfetti.core.models.Size

class KonfettiPresets {
    companion object {

        fun festive(drawable: Shape.DrawableShape? = null): List<Party> {
            val size = listOf(Size.SMALL, Size.LARGE, Size.LARGE)
            // filterNotNull drops the optional drawable when none is given, so there are two or
            // three shapes.
            val shapes = listOf(Shape.Square, Shape.Circle, drawable).filterNotNull()
            val rotation = Rotation()
            // An angle of 270 points upward from the bottom centre, Position.Relative(0.5, 1.0).
            // Colours are 0xRRGGBB ints. Each emitter releases at most its max count within 100
            // ms, and each particle lives for 3000 ms.
            val baseKonfettiParty = Party(
                angle = 270,
                spread = 45,
                speed = 30f,
                maxSpeed = 50f,
                damping = 0.9f,
                size = size,
                colors = listOf(0xfce18a, 0xff726d, 0xf4306d, 0xb48def),
                shapes = shapes,
                timeToLive = 3000L,
                position = Position.Relative(0.5, 1.0),
                rotation = rotation,
                emitter = Emitter(duration = 100, TimeUnit.MILLISECONDS).max(30)
            )
            // The copies keep the base colours, shapes and position and change only the spread,
            // speed and count. Narrow, fast streams of 10 particles sit next to a wide 120° burst
            // of 40, for up to 90 particles in total.
            val extraParty1 = baseKonfettiParty.copy(
                spread = 10,
                speed = 55f,
                maxSpeed = 65f,
                emitter = Emitter(duration = 100, TimeUnit.MILLISECONDS).max(10),
            )
            val extraParty2 = baseKonfettiParty.copy(
                spread = 120,
                speed = 50f,
                maxSpeed = 60f,
                emitter = Emitter(duration = 100, TimeUnit.MILLISECONDS).max(40)
            )
            val extraParty3 = baseKonfettiParty.copy(
                spread = 10,
                speed = 65f,
                maxSpeed = 80f,
                emitter = Emitter(duration = 100, TimeUnit.MILLISECONDS).max(10)
            )
            return listOf(baseKonfettiParty, extraParty1, extraParty2, extraParty3)
        }

        /**
         * Sends up to 100 particles in every direction (spread 360) from 40% of the height. Speeds
         * run from 0 to 30 and are damped by 0.9.
         */
        fun explode(): List<Party> {
            return listOf(
                Party(
                    speed = 0f,
                    maxSpeed = 30f,
                    damping = 0.9f,
                    spread = 360,
                    colors = listOf(0xbb0000, 0xED8172, 0xFDED00, 0xDFA200, 0x9D7E6A, 0xC5B9A8),
                    position = Position.Relative(0.5, 0.4),
                    emitter = Emitter(duration = 100, TimeUnit.MILLISECONDS).max(100)
                )
            )
        }
    }
}
