/*
 * Click callback that hands its stored letter to the alphabet handler.
 */
package com.norlelio.mall.sunway.screen.directory

internal class AlphabetClickAction(private val onClickAlphabet: (String) -> Unit, private val alphabet: String) : () -> Unit {
    override fun invoke() {
        onClickAlphabet(alphabet)
    }
}
