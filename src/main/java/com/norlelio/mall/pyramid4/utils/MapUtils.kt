/*
 * Lets a fragment turn a Location into one of its nodes. It shows a floor-picker dialog only when
 * the location spans more than one distinct level; otherwise it passes the first node back
 * directly.
 */
package com.norlelio.mall.pyramid4.utils

import android.widget.ArrayAdapter

import androidx.fragment.app.Fragment

import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.norlelio.mall.pyramid4.R
import com.norlelio.mall.pyramid4.models.Location
import com.norlelio.mall.pyramid4.models.Node

fun Fragment.getLocationNode(
    location: Location,
    title: String = "Which floor?",
    onClick: (Node?) -> Unit
) {
    // A null level list counts as a single level. Two equal levels also collapse to a size of 1,
    // so the dialog is skipped and onClick gets the first node, or null when nodesObj is null or
    // empty.
    if ((location.levelsObj?.distinct()?.size ?: 1) != 1) {
        showFloorPickerDialog(title, location) { onClick(it) }
    } else onClick(location.nodesObj?.firstOrNull())
}

fun Fragment.showFloorPickerDialog(
    title: String,
    location: Location,
    onClick: (Node) -> Unit
) {
    // If the fragment is detached, or either list is null, onClick is never invoked.
    val ctx = context ?: return
    val arrayAdapter =
        ArrayAdapter<String>(ctx, R.layout.dialog_singlechoice)
    // The dialog rows are built from this sorted list, and `which` indexes back into it, so rows
    // and levels must stay in the same order.
    val levels = location.levelsObj?.toSet()?.sorted() ?: return
    val array = location.nodesObj ?: return
    arrayAdapter.addAll(levels.map { s -> "${s.title} (${s.label})" })
    MaterialAlertDialogBuilder(ctx, R.style.AlertDialogTheme)
        .setTitle(title)
        .setAdapter(arrayAdapter) { _, which ->
            array.find { it.levelObj == levels[which] }?.let { onClick(it) }
        }.show()
}
