/*
 * Shows a root fragment full screen inside a dialog that hosts it in its own child container. Set
 * root before the view is created. onCreateView places the root once, when the child back stack is
 * empty. onCreateDialog returns a plain Dialog whose back handling pops a NavFragment root instead
 * of dismissing. onStart then stretches the dialog window to fill the screen.
 */
package com.norlelio.mall.pyramid4.tools

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import com.norlelio.mall.pyramid4.R
import com.norlelio.mall.pyramid4.databinding.FragmentModalDialogBinding
import com.norlelio.mall.pyramid4.utils.logScreenView

class ModalDialog : DialogFragment() {

    private lateinit var binding: FragmentModalDialogBinding
    private var createdDialog: Dialog? = null
    var root: Fragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        logScreenView()
        setStyle(STYLE_NORMAL, R.style.FullScreenDialogStyle)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentModalDialogBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = this
        root?.let { setRootFragment(it) }
        return binding.root
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // A plain Dialog on the activity with this fragment's theme, overriding back. A
        // NavFragment root pops its own stack; any other root, or no root, gets the default back
        // behaviour of the dialog.
        val onKeyListener = object : Dialog(requireActivity(), theme) {
            override fun onBackPressed() {
                root?.let {
                    when (it) {
                        is NavFragment -> it.popFragment()
                        else -> super.onBackPressed()
                    }
                } ?: super.onBackPressed()
            }
        }
        createdDialog = onKeyListener
        return onKeyListener
    }

    private fun setRootFragment(fragment: Fragment) {
        // The root is added only when the child back stack is empty, so a recreated view does not
        // add it twice, and it is put on the back stack as the first entry.
        if (childFragmentManager.backStackEntryCount == 0) {
            childFragmentManager.beginTransaction()
                .replace(R.id.fcv_container, fragment, tag)
                .addToBackStack(null)
                .commit()
        }
    }

    override fun onStart() {
        super.onStart()

        // The window size is set after super.onStart, when the dialog has been shown. Matching the
        // parent in both directions makes the dialog cover the whole screen.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }
}
