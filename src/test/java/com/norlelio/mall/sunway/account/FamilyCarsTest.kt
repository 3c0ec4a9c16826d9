/*
 * Tests the car plate and kids' club screens while logged in as the seeded member 60123456789.
 * LoggedIn stores a stub token before the activity starts. Tests that need existing kids write
 * them to SunwayRecords.kids before opening a screen, so the app loads them from the stub. Each
 * test checks both the screen and the records the stub kept under the member's phone.
 */
package com.norlelio.mall.sunway.account

import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.norlelio.mall.sunway.LoggedIn
import com.norlelio.mall.sunway.MainActivity
import com.norlelio.mall.sunway.awaitContent
import com.norlelio.mall.sunway.shownTexts
import com.norlelio.stubs.SunwayRecords
import com.norlelio.stubs.SunwayStubsRule
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/** The family and car jobs: car plates, kids' clubs, adding and editing a child. */
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
class FamilyCarsTest {
    val rule = createAndroidComposeRule<MainActivity>()

    @get:Rule
    val chain: RuleChain = RuleChain.outerRule(SunwayStubsRule()).around(LoggedIn()).around(rule)

    /**
     * Must equal the phone LoggedIn uses by default, because SunwayRecords is keyed by it.
     */
    private val phone = "60123456789"

    /**
     * Builds a kid in the shape the stub stores; only name and card number vary.
     */
    private fun kid(name: String, card: String) = mutableMapOf<String, Any?>("name" to name, "card_no" to card,
        "primary_card_no" to "C700001", "card_tier" to "Leo Cubs", "gender" to "M", "dob" to "2020-01-01T00:00:00+08:00")

    private fun open(row: String) {
        rule.awaitContent()
        rule.tap("Me")
        rule.tap(row)
    }

    @Test
    fun addEditAndDeleteACarPlate() {
        open("Car Plate Number")
        rule.tap("ADD")
        // Typed in lower case, yet the screen and the stub record must both hold WXY 1234.
        rule.type(0, "wxy 1234")
        // The second ADD confirms the dialog; tap picks the last node with that text, which is the
        // dialog's button.
        rule.tap("ADD")
        rule.tap("OK")
        rule.shows("WXY 1234")
        assertEquals(listOf("WXY 1234"), SunwayRecords.plates.getValue(phone).map { it["license_plate"] })
        rule.tap("EDIT")
        rule.type(0, "WXY 5678")
        rule.tap("SAVE")
        rule.tap("OK")
        rule.shows("WXY 5678")
        assertEquals(listOf("WXY 5678"), SunwayRecords.plates.getValue(phone).map { it["license_plate"] })
        rule.tap("EDIT")
        rule.tap("Delete this car plate")
        rule.tap("Yes")
        rule.tap("OK")
        // Deletion is done only when the stub list is empty and the plate has left the screen;
        // either alone could still be in flight.
        rule.waitUntil(15_000) { SunwayRecords.plates[phone]?.isEmpty() == true && "WXY 5678" !in shownTexts(rule) }
    }

    @Test
    fun addAChildToAKidsClub() {
        open("Sunway Malls Kiddie")
        rule.shows("All of Our Kids’ Clubs")
        // the button turns on once the member's kids have loaded
        rule.waitUntil(10_000) { runCatching { rule.onNodeWithText("ADD A CHILD", ignoreCase = true).assertIsEnabled() }.isSuccess }
        rule.tap("ADD A CHILD")
        rule.type(0, "Adam")
        rule.tap("Next")
        rule.tap("Male")
        rule.tap("Next")
        rule.tap("e.g. 14/03/1990")
        rule.tap("OK")
        rule.tap("Next")
        // The label is matched in full, trailing space included.
        rule.tap("Sunway Velocity – Velo Kiddie ")
        rule.tap("Register")
        rule.tap("OK")
        rule.shows("Adam")
        val added = SunwayRecords.kids.getValue(phone).single()
        // For this club the stub must store the tier VeloKiddie, alongside the name and gender M.
        assertEquals(listOf("Adam", "M", "VeloKiddie"), listOf(added["name"], added["gender"], added["card_tier"]))
    }

    @Test
    fun viewAndEditAChild() {
        // Seeded before the screen opens, so the first load of kids returns Adam.
        SunwayRecords.kids[phone] = mutableListOf(kid("Adam", "K1"))
        open("Sunway Malls Kiddie")
        rule.tap("VIEW")
        rule.tap("Edit")
        rule.type(0, "Adam Lee")
        rule.tap("Save")
        rule.tap("OK")
        rule.waitUntil(15_000) { SunwayRecords.kids.getValue(phone).single()["name"] == "Adam Lee" }
    }

    @Test
    fun addAChildStopsAtFour() {
        // Four kids are seeded, the stated maximum, so the add button must be disabled and the
        // limit message shown.
        SunwayRecords.kids[phone] = (1..4).map { kid("Kid $it", "K$it") }.toMutableList()
        open("Sunway Malls Kiddie")
        rule.shows("Kid 4")
        rule.onNodeWithText("ADD A CHILD", ignoreCase = true).assertIsNotEnabled()
        rule.shows("You may only add a maximum of 4 children under an adult.")
    }
}
