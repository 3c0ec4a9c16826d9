/*
 * Shows a tappable field that opens the platform TimePickerDialog and reports the chosen time,
 * rounded to the half hour, through onValueChange. A Calendar seeded from value supplies the
 * dialog's starting time and receives the rounded hour and minute. The result is formatted as
 * "hh:mma" into local text state and passed to the caller as a Date. A LaunchedEffect keyed on
 * value keeps that text in step with whatever the caller passes back, so the caller owns the Date
 * and the field only displays it.
 */
package com.norlelio.mall.sunway.ui.component

import android.app.TimePickerDialog
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.norlelio.mall.sunway.R
import com.norlelio.mall.sunway.ui.theme.barley
import com.norlelio.mall.sunway.ui.theme.Font
import com.norlelio.mall.sunway.ui.theme.mainBlack
import com.norlelio.mall.sunway.ui.theme.midGrey
import com.norlelio.mall.sunway.ui.theme.defaultDimensions
import com.norlelio.mall.sunway.ui.theme.shapes
import com.norlelio.mall.sunway.utils.toString
import java.util.Calendar
import java.util.Date

@Composable
fun CustomTimePickerField(
    label: String? = null,
    value: Date? = null,
    placeholder: String = "e.g. 11:30am",
    hintText: String? = null,
    onValueChange: (Date?) -> Unit = {},
    enabled: Boolean = true,
    modifier: Modifier = Modifier,
) {
    // A new Calendar is built on every recomposition; with a non-null value it keeps that Date's
    // day, so the reported Date stays on the same date, otherwise it starts from now.
    val calendar = Calendar.getInstance()
    if (value != null) {
        calendar.time = value
    }

    // An empty string means nothing is selected and the placeholder is shown.
    val selectedTimeText = remember { mutableStateOf("") }

    val context = LocalContext.current
    // The dialog is rebuilt each recomposition but only shown on click; the final false argument
    // opens it in 12-hour mode.
    val time =
        TimePickerDialog(
            context,
            { _, hour: Int, minute: Int ->
                // Calculate rounded minute based on the 15-minute rule
                val roundedMinute = if (minute >= 15 && minute < 45) {
                    30 // Round to 30 minutes
                } else {
                    // Minutes 0–14 become :00 of the same hour, and 45–59 become :00 of the next
                    // hour, so 10:50 becomes 11:00.
                    0 // Round to the hour
                }

                // Set the calendar's time with the rounded minute
                calendar.set(Calendar.HOUR_OF_DAY, hour)
                // For example, a pick of 10:20 falls in 15–44 and becomes 10:30, and 10:50 first
                // becomes 10:00 before the hour is added below.
                calendar.set(Calendar.MINUTE, roundedMinute)
                // Calendar.add carries into the date, so 23:50 becomes 00:00 on the following day.
                if (minute >= 45) {
                    calendar.add(Calendar.HOUR_OF_DAY, 1)
                }

                // This uses the same pattern as the LaunchedEffect, so text set here and text set
                // from value match.
                selectedTimeText.value = calendar.time.toString("hh:mma")
                // Call the onValueChange callback with the updated Date
                onValueChange(calendar.time)
            },
            calendar.get(Calendar.HOUR_OF_DAY),
            calendar.get(Calendar.MINUTE),
            false,
        )

    // This runs whenever the caller's value changes; null empties the text so the placeholder
    // returns.
    LaunchedEffect(value) {
        if (value != null) {
            selectedTimeText.value = value.toString("hh:mma")
        } else {
            selectedTimeText.value = ""
        }
    }

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Label
        if (!label.isNullOrEmpty()) {
            // The label is skipped when it is null or empty.
            CustomText(
                text = label,
                color = mainBlack,
                modifier = Modifier.fillMaxWidth(),
            )
            VerticalSpacer(defaultDimensions.extraSmall)
        }

        Row(
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Text Field
            Row(
                modifier = Modifier.weight(10f),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start,
            ) {
                // The caller's modifier is applied last to this inner box, not to the outer
                // Column.
                Row(
                    modifier =
                        Modifier
                            .clip(shapes.medium)
                            .background(barley)
                            .border(1.dp, if (enabled) mainBlack else midGrey, shapes.medium)
                            .fillMaxWidth()
                            .height(40.dp)
                            .padding(horizontal = defaultDimensions.small)
                            .then(
                                if (enabled){
                                    // Taps open the dialog only while enabled; a disabled field
                                    // ignores clicks.
                                    Modifier
                                        .clickable {
                                            time.show()
                                        }
                                }
                                else{
                                    Modifier
                                }
                            )
                            .then(modifier),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.SpaceBetween,
                ) {
                    // The placeholder is shown whenever no formatted time is held.
                    if (selectedTimeText.value.isEmpty()) {
                        CustomText(
                            text = placeholder,
                            color = midGrey,
                        )
                    } else {
                        CustomText(
                            text = selectedTimeText.value,
                            color = if (enabled) {
                                mainBlack
                            } else {
                                midGrey
                            },
                        )

                        // The clear icon appears only when a time is shown and the field is
                        // enabled.
                        if (enabled){
                            Image(
                                painter = painterResource(id = R.drawable.im_x_button_dark),
                                contentDescription = "Clear",
                                modifier =
                                    Modifier
                                        .size(18.dp)
                                        .clickable {
                                            // Clearing does not touch selectedTimeText directly;
                                            // the text empties only once the caller passes null
                                            // back as value and the LaunchedEffect runs.
                                            onValueChange(null)
                                        },
                            )
                        }
                    }
                }
            }
        }

        // Hint Text
        if (hintText != null) {
            // Unlike the label, any non-null hint is shown, even an empty one, along with its
            // spacer.
            VerticalSpacer(defaultDimensions.extraSmall)
            CustomText(
                modifier = Modifier.fillMaxWidth(),
                text = hintText,
                color = midGrey,
                textStyle = Font.subtext(),
            )
        }
    }
}

@Preview
@Composable
fun CustomTimePickerFieldPreview() {
    // With no value given, the preview shows the default placeholder.
    CustomTimePickerField(
        label = "Time *",
    )
}
