package com.norlelio.mall.sunway.screen

import com.ramcosta.composedestinations.annotation.RootNavGraph

/**
 * Navigation graph annotation for dialog destinations, nested in the root graph.
 */
@RootNavGraph
@com.ramcosta.composedestinations.annotation.NavGraph
annotation class DialogNavGraph(
    /**
     * Specify that the annotated destination is the start destination
     * of this graph.
     */
    val start: Boolean = false
)
