/*
 * Helpers that show a toast, Material alert dialogs, a Material date picker and a full-window
 * image popup. None of them return a result. User choices come back only through the optional
 * lambdas, which run from the dialog's button callbacks. The Fragment overloads depend on the
 * fragment being attached: the alerts use requireContext, while the date picker and image popup
 * quietly do nothing when there is no activity.
 */
package com.norlelio.mall.pyramid4.utils

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.Toast

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.CompositeDateValidator
import com.google.android.material.datepicker.DateValidatorPointBackward
import com.google.android.material.datepicker.DateValidatorPointForward
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.norlelio.mall.pyramid4.App
import com.norlelio.mall.pyramid4.R

import java.util.Date

/**
 * Uses the application context, so it can be called without an Activity; a null message shows the
 * text "Error" instead.
 */
fun showSimpleToast(message: String?, length: Int = Toast.LENGTH_SHORT) {
    Toast.makeText(App.context, message ?: "Error", length)
        .show()
}

/**
 * requireContext throws if the fragment is not attached. When a listener is given, it receives the
 * DialogInterface in place of the explicit dismiss call.
 */
fun Fragment.showSimpleAlert(
    title: String,
    message: String,
    listener: ((DialogInterface) -> Unit)? = null
) {
    MaterialAlertDialogBuilder(requireContext(), R.style.AlertDialogTheme)
        .setTitle(title)
        .setMessage(message)
        .setPositiveButton(getString(R.string.ok)) { dialogInterface, _ ->
            if (listener == null) dialogInterface.dismiss()
            else listener(dialogInterface)
        }.show()
}

/**
 * Title, message and button labels are string resource ids, not text; the buttons default to the
 * yes and cancel strings. Each listener, when present, replaces the explicit dismiss for its
 * button.
 */
fun Fragment.showCancellableAlert(
    title: Int,
    message: Int,
    positiveResId: Int = R.string.yes,
    negativeResId: Int = R.string.cancel,
    negativeListener: ((DialogInterface) -> Unit)? = null,
    positiveListener: ((DialogInterface) -> Unit)? = null
) {
    MaterialAlertDialogBuilder(requireContext(), R.style.AlertDialogTheme)
        .setTitle(title)
        .setMessage(message)
        .setNegativeButton(negativeResId) { dialogInterface, _ ->
            if (negativeListener == null) dialogInterface.dismiss()
            else negativeListener(dialogInterface)
        }
        .setPositiveButton(positiveResId) { dialogInterface, _ ->
            if (positiveListener == null) dialogInterface.dismiss()
            else positiveListener(dialogInterface)
        }.show()
}

/**
 * maxDate defaults to DateValidatorPointBackward.now(), so future days are disabled unless the
 * caller passes null. selectedDate both preselects a day and decides which month opens;
 * selectedMonth only picks the opening month, and only when selectedDate is null.
 */
fun FragmentActivity.showSimpleDatePicker(
    selectedDate: Date? = null,
    minDate: DateValidatorPointForward? = null,
    maxDate: DateValidatorPointBackward? = DateValidatorPointBackward.now(),
    selectedMonth: Date? = null,
    listener: ((Date) -> Unit)? = null
) {
    val constraintsCompositeList = mutableListOf<CalendarConstraints.DateValidator>()
    // Only non-null bounds are collected, so a caller can give a lower bound, an upper bound, both
    // or neither.
    minDate?.let { constraintsCompositeList += it }
    maxDate?.let { constraintsCompositeList += it }

    val constraintsBuilder = CalendarConstraints.Builder()
    // allOf means a day is selectable only when every collected validator accepts it, e.g. between
    // minDate and today with the defaults.
    constraintsBuilder.setValidator(CompositeDateValidator.allOf(constraintsCompositeList))

    val builder = MaterialDatePicker.Builder.datePicker()
    selectedDate?.let {
        builder.setSelection(it.time)
        constraintsBuilder.setOpenAt(it.time)
    }

    // Only applies when no preselection exists, because setOpenAt from selectedDate above must
    // win.
    if (selectedDate == null && selectedMonth != null)
        constraintsBuilder.setOpenAt(selectedMonth.time)

    builder.setCalendarConstraints(constraintsBuilder.build())
    val picker = builder.build()
    picker.addOnPositiveButtonClickListener {
        // The positive-button callback receives the selection as epoch milliseconds, which is
        // wrapped in a Date for the listener.
        listener?.invoke(Date(it))
    }
    // The picker's own toString is used as the fragment tag.
    picker.show(supportFragmentManager, picker.toString())
}

fun Fragment.showSimpleDatePicker(
    selectedDate: Date? = null,
    minDate: DateValidatorPointForward? = null,
    maxDate: DateValidatorPointBackward? = DateValidatorPointBackward.now(),
    selectedMonth: Date? = null,
    listener: ((Date) -> Unit)? = null
) {
    // Delegates to the activity version; nothing is shown when the fragment has no activity.
    activity?.showSimpleDatePicker(
        selectedDate,
        minDate,
        maxDate,
        selectedMonth,
        listener
    )
}

/**
 * Returns silently if the fragment is detached.
 */
fun Fragment.showImagePopUp(uri: Uri) {
    val context = activity ?: return
    val dialog = Dialog(context)
    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
    // A transparent window background plus no title leaves only the image visible.
    dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    val imageView = ImageView(context).apply {
        // setImageURI loads the image on the calling thread.
        setImageURI(uri)
    }
    val params = RelativeLayout.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.MATCH_PARENT
    )
    // Each side gets a margin of 16f converted through toPx, so the image does not touch the
    // screen edges.
    params.setMargins(16f.toPx(), 16f.toPx(), 16f.toPx(), 16f.toPx())
    dialog.addContentView(imageView, params)
    dialog.show()
}
