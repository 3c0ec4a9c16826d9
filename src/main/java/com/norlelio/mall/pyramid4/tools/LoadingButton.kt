/*
 * Wraps a Button and a ProgressBar from a fixed layout inside one FrameLayout, with a label read
 * from the LoadingButton styleable. The text property keeps the label apart from what the button
 * shows, so isLoading can blank the button and later put the label back. Clicks and the enabled
 * state are forwarded to the inner button rather than the frame.
 */
package com.norlelio.mall.pyramid4.tools

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ProgressBar
import com.norlelio.mall.pyramid4.R

class LoadingButton(context: Context, attrs: AttributeSet): FrameLayout(context, attrs){

    private var button: Button
    private var progressBar: ProgressBar

    /**
     * Turning loading on blanks and disables the button and shows the spinner. Turning it off
     * restores the stored label and always sets the button enabled, even after an earlier
     * setEnabled(false).
     */
    var isLoading = false
        set(value) {
            button.text = if (value) "" else text
            button.isEnabled = !value
            progressBar.visibility = if (value) View.VISIBLE else View.GONE
            field = value
        }

    var text: String? = null
        set(value) {
            button.text = value
            field = value
        }

    init {
        LayoutInflater.from(context).inflate(R.layout.view_loading_button, this, true)

        button = findViewById<Button>(R.id.btn)!!
        progressBar = findViewById<ProgressBar>(R.id.pb)!!

        val typedArray = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.LoadingButton,
            0, 0)

        // Index 0 is the first attribute in the LoadingButton styleable. It is null when that
        // attribute is not set, which leaves the button with no label.
        text = typedArray.getString(0)
        typedArray.recycle()
    }

    override fun setOnClickListener(l: OnClickListener?) {
        button.setOnClickListener(l)
    }

    /**
     * Enabled state lives on the inner button, not on the frame, so isEnabled reads it back from
     * there too.
     */
    override fun setEnabled(enabled: Boolean) {
        button.isEnabled = enabled
    }

    override fun isEnabled(): Boolean {
        return button.isEnabled
    }
}
