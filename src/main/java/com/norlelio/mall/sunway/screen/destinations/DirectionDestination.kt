/*
 * Base type for argument-free destinations: Unit nav args, directly usable as Directions.
 */
package com.norlelio.mall.sunway.screen.destinations

import com.ramcosta.composedestinations.spec.DirectionDestinationSpec

sealed interface DirectionDestination : TypedDestination<Unit>, DirectionDestinationSpec
