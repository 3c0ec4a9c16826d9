/*
 * Shows a confirmation screen after an event reservation succeeds, building a summary sentence
 * from the reservation's event title, slot date and slot time range. Missing values fall back to
 * "---", so the screen still renders with no arguments, as the preview does. Two buttons leave the
 * screen: one pops it and then opens the tickets screen, the other only pops it.
 */
package com.norlelio.mall.sunway.screen.event

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.norlelio.mall.sunway.R
import com.norlelio.mall.sunway.screen.destinations.EventTicketsScreenDestination
import com.norlelio.mall.sunway.ui.component.CustomText
import com.norlelio.mall.sunway.ui.component.PrimaryButton
import com.norlelio.mall.sunway.ui.component.TertiaryButton
import com.norlelio.mall.sunway.ui.component.VerticalSpacer
import com.norlelio.mall.sunway.ui.theme.Font
import com.norlelio.mall.sunway.ui.theme.barley
import com.norlelio.mall.sunway.ui.theme.defaultDimensions
import com.norlelio.mall.sunway.utils.formatFromToTime
import com.norlelio.mall.sunway.utils.screenWidth
import com.norlelio.mall.sunway.utils.toString
import com.ramcosta.composedestinations.navigation.DestinationsNavigator

/**
 * Both parameters default to null so the preview can call this bare; every navigator call is
 * null-safe, so the buttons do nothing when no navigator is given.
 */
@Composable
fun EventRSVPSuccessScreen(
  args: EventRSVPSuccessNavArgs? = null,
  navigator: DestinationsNavigator? = null,
) {

  val eventReservation = args?.eventReservation
  // A null reservation, slot or date gives "---"; otherwise the date is formatted with the "d MMM"
  // pattern.
  val date = eventReservation?.eventSlot?.date?.toString("d MMM") ?: "---"

  val startTime = eventReservation?.eventSlot?.startTime
  val endTime = eventReservation?.eventSlot?.endTime
  // Either time may be null here, and both are passed to formatFromToTime as they are.
  val timeSlot = formatFromToTime(startTime, endTime)

  Scaffold(
    containerColor = barley
  ) {
    // Only the Scaffold's top inset is applied, and the content is centred vertically in the
    // remaining height.
    Column(
      modifier = Modifier
        .fillMaxSize()
        .padding(top = it.calculateTopPadding()),
      verticalArrangement = Arrangement.Center
    ) {
      Column(
        modifier = Modifier
          .fillMaxWidth()
          .padding(horizontal = defaultDimensions.medium),
        horizontalAlignment = Alignment.CenterHorizontally
      ) {
        // The side length is 48% of screenWidth taken as dp, e.g. a screenWidth of 400 gives
        // 192.dp.
        Image(
          painter = painterResource(id = R.drawable.im_confetti),
          contentDescription = "Confetti",
          modifier = Modifier.size((0.48 * screenWidth).dp)
        )

        VerticalSpacer(height = defaultDimensions.large)

        // The text block is 0.667 of screenWidth, e.g. 400 gives about 266.8.dp, so it is wider
        // than the image.
        Column(
          modifier = Modifier.width((0.667 * screenWidth).dp),
          horizontalAlignment = Alignment.CenterHorizontally
        ) {
          CustomText(text = "RSVP confirmed!", textStyle = Font.body1(isBold = true))

          VerticalSpacer(height = defaultDimensions.small)

          val title = eventReservation?.event?.title ?: "---"
          CustomText(
            text = "You have successfully RSVP\u2019d for $title on $date, $timeSlot. See you soon!",
            textAlign = TextAlign.Center
          )
        }

        VerticalSpacer(height = defaultDimensions.large)

        // Popping first removes this screen from the back stack, so going back from the tickets
        // screen skips the confirmation.
        TertiaryButton(
          label = "My Event Tickets",
          onClick = {
            navigator?.navigateUp()
            navigator?.navigate(EventTicketsScreenDestination)
          }
        )

        VerticalSpacer(defaultDimensions.large)

        PrimaryButton(
          label = "OK, Great!",
          onClick = {
            navigator?.navigateUp()
          }
        )
      }
    }
  }
}

/**
 * With no arguments, the preview shows "---" for the title and date.
 */
@Preview
@Composable
fun EventRSVPSuccessScreenPreview() {
  EventRSVPSuccessScreen()
}
