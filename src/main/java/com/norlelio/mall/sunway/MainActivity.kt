package com.norlelio.mall.sunway

import android.Manifest
import android.content.Intent
import android.location.LocationManager
import android.os.Build
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.result.contract.ActivityResultContracts
import com.clevertap.android.sdk.CleverTapAPI
import com.clevertap.android.sdk.CTInboxListener
import com.norlelio.mall.sunway.analytics.Analytics
import com.norlelio.mall.sunway.data.Repository
import com.norlelio.mall.sunway.data.manager_cms.CMSDataManager
import com.norlelio.mall.sunway.data.manager_cms.CMSManager
import com.norlelio.mall.sunway.data.manager_cms.apis.CMSGetDataAPI
import com.norlelio.mall.sunway.data.manager_cms.apis.mall.CMSGetNearbyMallAPI
import com.norlelio.mall.sunway.data.manager_crm.CRMManager
import com.norlelio.mall.sunway.data.manager_crm.apis.rewards.CRMGetAllRewardsAPI
import com.norlelio.mall.sunway.data.manager_map.MapManager
import com.norlelio.mall.sunway.map.PositionManager
import com.norlelio.mall.sunway.utils.refreshFirebaseToken
import com.google.firebase.FirebaseApp

/**
 * The launcher: loads the cached data and the login state, fetches the content, the rewards and the maps, takes
 * deep links and push taps into Repository (MainScreen acts on them), and shows the Compose content of mainActivityContent.
 */
class MainActivity : ComponentActivity() {

    private val locationPermission = registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        if (granted) {
            PositionManager.start()
            checkNearbyMall()
        }
    }

    private val notificationPermission = registerForActivityResult(ActivityResultContracts.RequestPermission()) {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        FirebaseApp.initializeApp(this)

        CMSDataManager.loadData()
        CMSManager.loadData()
        CRMManager.loadData()
        CRMManager.loadLoginData()
        MapManager.loadData()
        Repository.loadCurrentMall()

        CMSGetDataAPI.request {}
        CRMGetAllRewardsAPI.request {}
        MapManager.getAllMaps()
        Analytics.setUserLaunch()
        refreshFirebaseToken()

        App.cleverTapInstance?.apply {
            ctNotificationInboxListener = object : CTInboxListener {
                override fun inboxDidInitialize() = inboxMessagesDidUpdate()
                override fun inboxMessagesDidUpdate() {
                    Repository.inboxMessages.postValue(allInboxMessages.associateBy { it.messageId })
                }
            }
            initializeInbox()
        }

        if (savedInstanceState == null) handleIntent(intent)
        locationPermission.launch(Manifest.permission.ACCESS_FINE_LOCATION)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            notificationPermission.launch(Manifest.permission.POST_NOTIFICATIONS)
        }

        setContent(content = mainActivityContent)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        handleIntent(intent)
    }

    /**
     * A link (the sunwaymalls scheme, or a web link) opens its screen; a tapped CleverTap push without a link
     * opens the inbox.
     */
    private fun handleIntent(intent: Intent?) {
        val link = intent?.data
        if (link != null) {
            Repository.redirectDeeplink.value = link.toString()
        } else if (intent?.extras?.let { CleverTapAPI.getNotificationInfo(it).fromCleverTap } == true) {
            Repository.redirectToInbox.value = true
        }
    }

    /**
     * Once a run: asks for the mall nearest to the last known position, and offers to switch to it when it is
     * not the current mall.
     */
    private fun checkNearbyMall() {
        if (Repository.isCheckNearbyMall.value == true) return
        val locationManager = getSystemService(LOCATION_SERVICE) as LocationManager
        val location = try {
            locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER)
        } catch (e: SecurityException) {
            null
        } ?: return
        Repository.isCheckNearbyMall.value = true
        CMSGetNearbyMallAPI.request(location.latitude.toFloat(), location.longitude.toFloat()) { _, mall ->
            if (mall != null && mall.code != Repository.currentMall.value?.value) {
                Repository.detectedNearbyMall.value = mall
                Repository.isAutoChangeMallDialogShown.value = true
            }
        }
    }
}
