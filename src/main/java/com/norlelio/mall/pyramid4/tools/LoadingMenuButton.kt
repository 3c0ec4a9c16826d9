/*
 * Shows a menu-style action made of a label and a ProgressBar inside a ConstraintLayout, with the
 * label taken from the LoadingMenuButton styleable. Clicks go to that inner layout. The loading
 * state and the enabled state are kept apart: isLoading switches clickability and swaps the label
 * for the spinner, while setEnabled recolours the label and sets the layout's enabled flag. One
 * setting does not reset the other.
 */
package com.norlelio.mall.pyramid4.tools

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.norlelio.mall.pyramid4.R

class LoadingMenuButton(context: Context, attrs: AttributeSet): FrameLayout(context, attrs){

    private val clParent: ConstraintLayout
    private val tvDone: TextView
    private val pbProgress: ProgressBar

    var isLoading = false
        set(value) {
            // While loading, clickability is switched off instead of the enabled flag, so the
            // label colour chosen by setEnabled stays as it was.
            clParent.isClickable = !value
            tvDone.visibility = if (value) View.GONE else View.VISIBLE
            pbProgress.visibility = if (value) View.VISIBLE else View.GONE
            field = value
        }

    var text: String? = null
        set(value) {
            tvDone.text = value
            field = value
        }

    init {
        LayoutInflater.from(context).inflate(R.layout.view_loading_menu_button, this, true)

        clParent = findViewById<ConstraintLayout>(R.id.cl_parent)!!
        tvDone = findViewById<TextView>(R.id.tv_done)!!
        pbProgress = findViewById<ProgressBar>(R.id.pb_progress)!!

        val typedArray = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.LoadingMenuButton,
            0, 0)

        // Index 0 is the first attribute in the LoadingMenuButton styleable. When it is missing,
        // null leaves the label empty.
        text = typedArray.getString(0)
        typedArray.recycle()
    }

    override fun setOnClickListener(l: OnClickListener?) {
        clParent.setOnClickListener(l)
    }

    override fun setEnabled(enabled: Boolean) {
        // The label shows colorPrimary when enabled and text_grey when disabled. A null theme
        // makes getColor resolve the colour with no theme attributes applied.
        tvDone.setTextColor(resources.getColor(if (enabled) R.color.colorPrimary else R.color.text_grey, null))
        clParent.isEnabled = enabled
    }

    override fun isEnabled(): Boolean {
        return clParent.isEnabled
    }
}
