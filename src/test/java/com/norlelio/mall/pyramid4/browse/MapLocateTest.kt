package com.norlelio.mall.pyramid4.browse

import android.Manifest
import android.app.Application
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.norlelio.mall.pyramid4.App
import com.norlelio.mall.pyramid4.MainActivity
import com.norlelio.mall.pyramid4.R
import com.norlelio.mall.pyramid4.leaveNoFirebaseApp
import com.norlelio.mall.pyramid4.likeOnADevice
import com.norlelio.mall.pyramid4.map.MapBoxView
import com.norlelio.mall.pyramid4.map.MapControllerView
import com.norlelio.mall.pyramid4.map.MapFragment
import com.norlelio.mall.pyramid4.map.MapUserView
import com.norlelio.mall.pyramid4.settle
import com.norlelio.stubs.Pyramid4StubsRule
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Its own class (its own JVM): the app's PositionManager keeps the LocationManager of the first app it meets. */
@RunWith(AndroidJUnit4::class)
@Config(application = App::class)
class MapLocateTest {
    @get:Rule
    val stubs = Pyramid4StubsRule()

    @After
    fun tearDown() = leaveNoFirebaseApp()

    /**
     * Flattens a view tree depth-first, each parent before its children; a view that is not a
     * ViewGroup yields just itself.
     */
    private fun views(v: View): List<View> =
        listOf(v) + (v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } }.orEmpty()

    @Test
    fun locateCentresTheMapOnWhereThePhoneIs() {
        likeOnADevice()
        val app = ApplicationProvider.getApplicationContext<Application>()
        // Permission and provider are set on the shadows before the activity is built, so they are
        // in place from the map's first start.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val locations = shadowOf(app.getSystemService(LocationManager::class.java))
        locations.setProviderEnabled(LocationManager.NETWORK_PROVIDER, true)
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        settle()
        controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("pyramid://map")))
        settle()
        val map = shown<MapFragment>(controller.get()).requireView()

        // A quarter of the way up the mall's latitudes, half-way along its longitudes: on the
        // 3072 x 2304 map (latitude runs right to left) that is (2304, 1152).
        locations.simulateLocation(Location(LocationManager.NETWORK_PROVIDER).apply {
            // The latitude span is 3.073442 − 3.0716088 = 0.0018332, and a quarter of it is
            // 0.0004583. With latitude running right to left, that gives x = 3072 × (1 − 0.25) =
            // 2304. Half the longitude span gives y = 2304 × 0.5 = 1152.
            latitude = 3.0716088 + 0.25 * (3.073442 - 3.0716088)
            longitude = 101.604195 + 0.5 * (101.60891 - 101.604195)
            accuracy = 5f
        })
        settle()
        // Several MapUserViews can exist, so the test takes the one whose parent is on screen and
        // reads its second child as the arrow.
        val arrow = views(map).filterIsInstance<MapUserView>().first { (it.parent as View).isShown }.getChildAt(1)
        assertTrue(arrow.isShown)
        assertEquals(2304f, arrow.x + arrow.width / 2f, 2f)
        assertEquals(1152f, arrow.y + arrow.height / 2f, 2f)

        map.v<View>(R.id.ib_map_locate).performClick()
        settle()
        val mapView = views(map).filterIsInstance<MapControllerView>().single()
        // The arrow's map point is pushed through the MapBoxView's matrix, which mapPoints does in
        // place, to get its position in the view.
        val onScreen = floatArrayOf(2304f, 1152f).also { views(map).filterIsInstance<MapBoxView>().single().matrix.mapPoints(it) }
        // A zero width would make the expected centre zero.
        assertTrue(mapView.width > 0)
        assertEquals(mapView.width / 2f, onScreen[0], 2f)
        assertEquals(mapView.height / 2f, onScreen[1], 2f)
    }
}
