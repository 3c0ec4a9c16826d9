/*
 * Navigation helpers that walk the parentFragment chain to find an enclosing NavFragment or
 * DialogFragment. Others wrap a fragment in a NavFragment hosted by a ModalDialog or BottomDialog,
 * show that dialog, and publish tab switches through DataRepository.tabSwitch.
 */
package com.norlelio.mall.pyramid4.utils

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment

import com.norlelio.mall.pyramid4.R
import com.norlelio.mall.pyramid4.models.TabSwitch
import com.norlelio.mall.pyramid4.services.DataRepository
import com.norlelio.mall.pyramid4.tools.BottomDialog
import com.norlelio.mall.pyramid4.tools.ModalDialog
import com.norlelio.mall.pyramid4.tools.NavFragment

/**
 * Replaces whatever is in R.id.fragment_container and returns the int that commit() yields.
 */
fun AppCompatActivity.openFragment(fragment: Fragment) =
    supportFragmentManager.beginTransaction()
        .replace(R.id.fragment_container, fragment).commit()

/**
 * Only ancestors are checked, never the fragment itself, and the nearest NavFragment wins. Returns
 * null once the chain has no parent.
 */
fun Fragment.getFindController(): NavFragment? {
    return parentFragment?.let {
        when (it) {
            is NavFragment -> it
            else -> it.getFindController()
        }
    }
}

/**
 * True when any ancestor, not just the direct parent, is a DialogFragment.
 */
val Fragment.isInDialog: Boolean
    get() = parentFragment?.let {
        when (it) {
            is DialogFragment -> true
            else -> it.isInDialog
        }
    } ?: false

/**
 * Checks only the direct parent.
 */
val Fragment.isRoot: Boolean
    get() = parentFragment is NavFragment

fun Fragment.getParentDialog(): DialogFragment? =
    if (isInDialog) try {
        // isInDialog can be true because of a more distant ancestor, in which case this cast
        // throws and null is returned.
        parentFragment as DialogFragment
    } catch (e: Throwable) {
        null
    } else null

/**
 * Only ModalDialog and BottomDialog carry a root; any other dialog yields null, and setRoot
 * ignores it.
 */
val DialogFragment.root: Fragment?
    get() = when (this) {
        is ModalDialog -> root
        is BottomDialog -> root
        else -> null
    }

fun DialogFragment.setRoot(value: Fragment?) {
    when (this) {
        is ModalDialog -> root = value
        is BottomDialog -> root = value
    }
}

// Wrap this fragment in a [NavFragment] inside a modal or bottom dialog depending on [isModal]
fun Fragment.getDialog(isModal: Boolean = false): DialogFragment {
    val container = NavFragment()
    // This fragment becomes the NavFragment's root first, then the NavFragment becomes the
    // dialog's root.
    container.root = this
    val dialog = if (isModal) ModalDialog() else BottomDialog()
    dialog.setRoot(container)
    return dialog
}

// Show [dialog] on the activity's fragment manager unless it is already added
fun Fragment.launchDialog(dialog: DialogFragment): Boolean {
    // Nothing is shown when the dialog is already added or the activity is null.
    if (!dialog.isAdded) {
        activity?.let { activity -> dialog.show(activity.supportFragmentManager, dialog.tag) }
    }
    // isAdded is read after show() is called, so an already-added dialog returns false.
    return !dialog.isAdded
}

// Post the selected [tab] to the shared tab switch live data
fun switchTab(tab: TabSwitch) {
    DataRepository.tabSwitch.value = tab
}
