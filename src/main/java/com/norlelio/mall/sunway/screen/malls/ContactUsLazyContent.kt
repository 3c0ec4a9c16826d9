/*
 * Lists every subject as a tappable row inside a full-size lazy column. Tapping a row passes that
 * subject to the view model and clears the caller's dialog flag. The row equal to the current
 * value of selectedSubject gets a tick, and reading that state during composition means rows
 * redraw when the selection changes. Only the top inset from paddingValues is applied.
 */
package com.norlelio.mall.sunway.screen.malls

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.norlelio.mall.sunway.R
import com.melviren.sunwaymalls.models.SubjectEnum
import com.norlelio.mall.sunway.data.manager_cms.models.formattedText
import com.norlelio.mall.sunway.ui.component.CustomText
import com.norlelio.mall.sunway.ui.component.HorizontalDivider
import com.norlelio.mall.sunway.ui.component.Icon
import com.norlelio.mall.sunway.ui.component.VerticalSpacer
import com.norlelio.mall.sunway.ui.theme.barley
import com.norlelio.mall.sunway.ui.theme.cocoa
import com.norlelio.mall.sunway.ui.theme.defaultDimensions

/**
 * The caller owns both states: this list only writes false to isSelectSubjectDialog and never
 * writes selectedSubject, so the tick moves only if the view model updates that state.
 */
@Composable
fun ContactUsLazyContent(
    viewModel: ContactUsViewModel,
    paddingValues: PaddingValues,
    isSelectSubjectDialog: MutableState<Boolean>,
    selectedSubject: State<SubjectEnum?>
) = LazyColumn(
    modifier = Modifier
        .padding(top = paddingValues.calculateTopPadding())
        .fillMaxSize()
        .background(barley)
) {
    // Rows follow the enum's declaration order and are keyed by position, since no key is given.
    items(items = SubjectEnum.values().toList()) { subject ->
        Column(
            // Picking a subject applies it and closes the subject dialog
            modifier = Modifier.clickable {
                // The subject is handed to the view model before the dialog flag is cleared,
                // within the same click.
                viewModel.selectSubject(subject)
                isSelectSubjectDialog.value = false
            },
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Column(
                modifier = Modifier.padding(horizontal = defaultDimensions.medium),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // This gap matches the one under the row, so the text sits centred between the
                // dividers.
                VerticalSpacer(defaultDimensions.small + 2.dp)

                Row(
                    modifier = Modifier
                        .fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.Top
                ) {
                    CustomText(subject.formattedText())

                    // A null selection matches no subject, so no row shows a tick.
                    if (selectedSubject.value == subject) {
                        Icon(
                            iconResId = R.drawable.ic_tick,
                            tint = cocoa
                        )
                    }
                }

                VerticalSpacer(defaultDimensions.small + 2.dp)

                // Every row ends with a divider, including the last one.
                HorizontalDivider()
            }
        }
    }
}
