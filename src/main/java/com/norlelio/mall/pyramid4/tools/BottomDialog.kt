/*
 * Shows a bottom-sheet dialog that hosts a given root fragment in its own child container and
 * opens fully expanded. Set root before the view is created. onCreateView places the root into the
 * container and, when the root is a NavFragment, listens to its back stack to decide whether the
 * sheet may be cancelled. onCreateDialog builds the sheet dialog, which sends the back key to the
 * NavFragment's popFragment. Its show listener then expands the sheet to screen height.
 */
package com.norlelio.mall.pyramid4.tools

import android.app.Dialog
import android.content.res.Resources
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.norlelio.mall.pyramid4.R
import com.norlelio.mall.pyramid4.databinding.FragmentBottomSheetBinding
import com.norlelio.mall.pyramid4.utils.logScreenView

class BottomDialog : BottomSheetDialogFragment() {

    private lateinit var binding: FragmentBottomSheetBinding
    private lateinit var dialog: BottomSheetDialog
    private lateinit var behavior: BottomSheetBehavior<View>
    var root: Fragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        logScreenView()
        setStyle(STYLE_NORMAL, R.style.DialogStyle)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // Inflate the layout for this fragment
        binding = FragmentBottomSheetBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = this

        // A spacer at least one full screen tall keeps the sheet content at least the screen
        // height, which fits the full-screen peek height set on show.
        binding.extraSpace.minimumHeight = Resources.getSystem().displayMetrics.heightPixels

        root?.let {
            setRootFragment(it)
            if (it is NavFragment) {
                // Only the root entry is on the stack when the count is 1, so the sheet can be
                // swiped or tapped away only at the first page. For example, at count 2 it is not
                // cancelable, and back pops a page instead.
                it.onBackStackChangedListener { backStackEntryCount ->
                    isCancelable = backStackEntryCount == 1
                }
            }
        }

        return binding.root
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        // An anonymous BottomSheetDialog subclass intercepts key presses. With a NavFragment root,
        // BACK pops that fragment's stack instead of closing the sheet; any other key, or any
        // other root or no root, falls through to the default handling.
        val onKeyListener = object : BottomSheetDialog(requireContext(), theme) {
            override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
                return root?.let {
                    when(it) {
                        is NavFragment -> { when(keyCode) {
                                KeyEvent.KEYCODE_BACK -> { it.popFragment() }
                                else -> super.onKeyDown(keyCode, event)
                            }
                        }
                        else -> super.onKeyDown(keyCode, event)
                    }
                } ?: super.onKeyDown(keyCode, event)
            }
        }


        dialog = onKeyListener
        // The sheet view exists only once the dialog is shown, so behavior is set up here. It is
        // opened at STATE_EXPANDED, and a peek height equal to the screen height keeps it from
        // settling half open.
        dialog.setOnShowListener {
            val bottomSheetDialog = it as BottomSheetDialog
            val bottomSheet = bottomSheetDialog.findViewById<View>(R.id.design_bottom_sheet)
            behavior = BottomSheetBehavior.from(bottomSheet!!)
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            behavior.peekHeight = Resources.getSystem().displayMetrics.heightPixels
        }

        return dialog
    }

    private fun setRootFragment(fragment: Fragment) {
        // The root is added only when the child back stack is empty. A recreated view whose child
        // stack was already restored then does not stack a second copy. The root is added to the
        // back stack so it counts as entry 1 for the cancelable check.
        if (childFragmentManager.backStackEntryCount == 0) {
            childFragmentManager.beginTransaction()
                .replace(R.id.fcv_container, fragment, tag)
                .addToBackStack(null)
                .commit()
        }
    }
}
