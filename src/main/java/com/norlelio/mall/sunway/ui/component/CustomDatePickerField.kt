/*
 * A Compose date input field that shows the chosen date, or a placeholder, inside a bordered box
 * and opens a Material 3 date picker dialog when tapped. The field stores no date of its own: the
 * caller owns value, receives picks and clears through onValueChange, and must pass the new date
 * back before the shown text changes. Local state mirrors value as display text, and a boolean
 * flag shows or hides the dialog. Optional minDate and maxDate limit both the year list and which
 * days can be picked.
 */
package com.norlelio.mall.sunway.ui.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.DatePicker
import androidx.compose.material3.DatePickerDefaults
import androidx.compose.material3.DatePickerDialog
import androidx.compose.material3.SelectableDates
import androidx.compose.material3.rememberDatePickerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.DialogProperties

import com.norlelio.mall.sunway.R
import com.norlelio.mall.sunway.ui.theme.barley
import com.norlelio.mall.sunway.ui.theme.defaultDimensions
import com.norlelio.mall.sunway.ui.theme.Font
import com.norlelio.mall.sunway.ui.theme.mainBlack
import com.norlelio.mall.sunway.ui.theme.midGrey
import com.norlelio.mall.sunway.ui.theme.shapes
import com.norlelio.mall.sunway.utils.toString

import java.util.Calendar
import java.util.Date

@Composable
fun CustomDatePickerField(
    label: String? = null,
    value: Date? = null,
    placeholder: String = "e.g. 14/03/1990",
    hintText: String? = null,
    onValueChange: (Date?) -> Unit = {},
    enabled: Boolean = true,
    maxDate: Date? = null,
    minDate: Date? = null,
    modifier: Modifier = Modifier,
) {

    // Seeds the picker's initial selection.
    val calendar = Calendar.getInstance()

    // The let blocks return Unit, which is non-null, so maxDate is used only when value is null;
    // with neither set, the calendar keeps the current time and the picker opens on today.
    value?.let {
        calendar.time = it
    } ?: maxDate?.let {
        calendar.time = it
    }

    // Display text kept apart from value; an empty string is what switches the box to the
    // placeholder.
    val dateText = remember { mutableStateOf("") }

    // Keyed on value, so it runs again whenever the caller passes a different date, formatting it
    // with the dd/MM/yyyy pattern, while null resets the text to empty.
    LaunchedEffect(value) {
        if (value != null)
            dateText.value = value.toString("dd/MM/yyyy")
        else
            dateText.value = ""
    }

    // Left at the current time when minDate is null, but it is then never read, because the year
    // range only uses it when minDate is set.
    val minCalendar = Calendar.getInstance()

    minDate?.let {
        minCalendar.time = it
    }

    // Worked example for the year range: with minDate in 1950, maxDate in 2010 and value null, the
    // years run 1950..2010; with value in 2020, value.before(maxDate) is false and the end falls
    // back to the default last year; a value exactly equal to minDate also drops the lower limit,
    // since after() is strict.
    val maxCalendar = Calendar.getInstance()

    maxDate?.let {
        maxCalendar.time = it
    }

    // Limit the selectable years to minDate/maxDate unless the current value lies outside them
    val datePickerState = rememberDatePickerState(
        initialSelectedDateMillis = calendar.timeInMillis,
        yearRange = IntRange(
            start = if (minDate != null && (value == null || value.after(minDate))) minCalendar.get(Calendar.YEAR)
            else DatePickerDefaults.YearRange.first,
            endInclusive = if (maxDate != null && (value == null || value.before(maxDate))) maxCalendar.get(Calendar.YEAR)
            else DatePickerDefaults.YearRange.last
        ),
        selectableDates = object : SelectableDates {
            // Both bounds are inclusive and compared as raw millis against the day's UTC-midnight
            // millis that the picker supplies, so a minDate carrying a later time of day than UTC
            // midnight leaves its own day unselectable.
            override fun isSelectableDate(utcTimeMillis: Long): Boolean =
                if (maxDate != null && minDate != null) {
                    utcTimeMillis <= maxDate.time && utcTimeMillis >= minDate.time
                }
                else if (maxDate != null) {
                    utcTimeMillis <= maxDate.time
                }
                else if (minDate != null) {
                    utcTimeMillis >= minDate.time
                }
                else {
                    true
                }
        }
    )

    // Set by tapping an enabled box, cleared by OK or Cancel.
    var isDatePickerDialog by remember { mutableStateOf(false) }

    Column {
        // A null or empty label renders nothing, including no spacer.
        if (!label.isNullOrEmpty()) {
            CustomText(
                text = label,
                color = mainBlack,
                modifier = Modifier.fillMaxWidth()
            )
            VerticalSpacer(height = defaultDimensions.extraSmall)
        }
        Row(
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // As the only weighted child, weight(10f) makes this row take all of the outer row's
            // width.
            Row(
                modifier = Modifier
                    .weight(10f),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The caller's modifier is chained last onto this bordered box rather than onto
                // the Column, so it acts after the built-in size, padding and click handling.
                Row(
                    modifier = Modifier
                        .clip(shapes.medium)
                        .background(barley)
                        .border(width = 1.dp, color = if (enabled) mainBlack else midGrey, shape = shapes.medium)
                        .fillMaxWidth()
                        .height(40.dp)
                        .padding(horizontal = defaultDimensions.small)
                        .then(
                            if (enabled)
                                Modifier.clickable {
                                    // Reached only when enabled, because a disabled field gets a
                                    // plain Modifier with no click handler.
                                    isDatePickerDialog = true
                                }
                            else Modifier
                        )
                        .then(modifier),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    if (dateText.value.isEmpty()) {
                        CustomText(
                            text = placeholder,
                            color = midGrey
                        )
                    } else {
                        CustomText(
                            text = dateText.value,
                            color = if (enabled) mainBlack else midGrey
                        )
                        // The clear icon only asks the caller for null; the text empties once the
                        // caller passes value = null back and the effect above runs again.
                        if (enabled) {
                            Image(
                                painter = painterResource(id = R.drawable.im_x_button_dark),
                                contentDescription = "Clear",
                                modifier = Modifier
                                    .size(18.dp)
                                    .clickable { onValueChange(null) }
                            )
                        }
                    }
                }
            }
        }
        // Shown under the field only when hintText is non-null, even if it is empty.
        hintText?.let {
            VerticalSpacer(height = defaultDimensions.extraSmall)
            CustomText(
                text = it,
                color = midGrey,
                textStyle = Font.subtext(),
                modifier = Modifier.fillMaxWidth()
            )
        }
    }

    // The dialog exists in composition only while the flag is true.
    if (isDatePickerDialog) {
        val properties = DialogProperties(
            usePlatformDefaultWidth = false
        )
        val colors = DatePickerDefaults.colors(
            containerColor = barley
        )
        // The empty dismiss handler means tapping outside the dialog or pressing back leaves it
        // open; only OK and Cancel close it.
        DatePickerDialog(
            onDismissRequest = {

            },
            confirmButton = {
                Box(
                    modifier = Modifier
                        .padding(
                            top = defaultDimensions.small,
                            end = defaultDimensions.medium,
                            bottom = defaultDimensions.medium
                        )
                ) {
                    // OK is greyed and has no click handler while nothing is selected.
                    CustomText(
                        text = "OK",
                        color = if (datePickerState.selectedDateMillis != null) mainBlack else midGrey,
                        modifier = Modifier
                            .then(
                                if (datePickerState.selectedDateMillis != null)
                                    Modifier.clickable {
                                        // The !! holds because this handler is attached only in
                                        // the branch where selectedDateMillis was non-null; the
                                        // UTC-midnight millis become a Date for the caller, then
                                        // the dialog closes.
                                        onValueChange(Date(datePickerState.selectedDateMillis!!))
                                        isDatePickerDialog = false
                                    }
                                else Modifier
                            )
                    )
                }
            },
            dismissButton = {
                Box(
                    modifier = Modifier
                        .padding(
                            top = defaultDimensions.small,
                            end = defaultDimensions.medium,
                            bottom = defaultDimensions.medium
                        )
                ) {
                    CustomText(
                        text = "Cancel",
                        modifier = Modifier
                            .clickable {
                                // Cancel closes without calling onValueChange, and since
                                // datePickerState lives outside the dialog, the unconfirmed
                                // selection is still there the next time it opens.
                                isDatePickerDialog = false
                            }
                    )
                }
            },
            colors = colors,
            properties = properties
        ) {
            // Shadows the dialog's colors for the picker itself, so days that fail
            // isSelectableDate are drawn in midGrey.
            val colors = DatePickerDefaults.colors(disabledDayContentColor = midGrey)
            DatePicker(
                state = datePickerState,
                modifier = Modifier
                    .padding(horizontal = defaultDimensions.extraSmall/2),
                colors = colors
            )
        }
    }
}

@Preview
@Composable
fun CustomDatePickerFieldPreview() {

    // No value is passed, so the preview shows the label above the placeholder.
    CustomDatePickerField(label = "Name *")
}
