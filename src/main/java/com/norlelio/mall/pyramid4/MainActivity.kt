/*
 * Hosts the app's screens in one activity. On creation it starts loading data in several managers,
 * refreshes the Firebase token, and records launch analytics. It then connects the CleverTap inbox
 * to the shared message map in DataRepository and shows a single MainFragment. Intents and back
 * presses are passed to that fragment. Each resume starts new fetches of CMS, map and voucher
 * data.
 */
package com.norlelio.mall.pyramid4

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.clevertap.android.sdk.CTInboxListener
import com.clevertap.android.sdk.CleverTapAPI
import com.norlelio.mall.pyramid4.analytics.Analytics
import com.norlelio.mall.pyramid4.databinding.ActivityMainBinding
import com.norlelio.mall.pyramid4.services.CMSDataManager
import com.norlelio.mall.pyramid4.services.DataRepository
import com.norlelio.mall.pyramid4.services.MapManager
import com.norlelio.mall.pyramid4.services.SRMManager
import com.norlelio.mall.pyramid4.services.UserProfilingManager
import com.norlelio.mall.pyramid4.utils.openFragment
import com.norlelio.mall.pyramid4.utils.refreshFirebaseToken

class MainActivity : AppCompatActivity() {
    private lateinit var binding: ActivityMainBinding

    /**
     * One instance is kept for the activity's lifetime, so processIntent and onBackPressed reach
     * the same fragment that openFragment shows.
     */
    private val mainFragment = MainFragment()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        SRMManager.loadLoginData()
        SRMManager.loadData()
        CMSDataManager.loadData()
        MapManager.loadData()

        refreshFirebaseToken()

        Analytics.setUserId()
        Analytics.setUserLaunch()

        val cleverTapInstance = App.cleverTapInstance
        if (cleverTapInstance != null) {
            // Both callbacks republish the full message list, so the first load and later changes
            // take the same path.
            cleverTapInstance.setCTNotificationInboxListener(object : CTInboxListener {
                override fun inboxDidInitialize() {
                    updateInboxMessages(cleverTapInstance)
                }

                override fun inboxMessagesDidUpdate() {
                    updateInboxMessages(cleverTapInstance)
                }
            })

            cleverTapInstance.initializeInbox()
        }

        CleverTapAPI.createNotificationChannel(applicationContext, "notifications", "Notifications", "Pyramid Notifications", 5, true)

        binding = ActivityMainBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)

        // Only a fresh launch forwards its starting intent, so a recreated activity does not pass
        // that intent again.
        if (savedInstanceState == null) processIntent(intent)

        openFragment(mainFragment)
    }

    private fun updateInboxMessages(ct: CleverTapAPI) {
        val oldMessages = DataRepository.inboxMessages

        // Messages are keyed by messageId, so if two share an id, only the later one is kept.
        val newMessages = ct.allInboxMessages.associateBy { message -> message.messageId }

        oldMessages.postValue(newMessages)
    }

    override fun onResume() {
        super.onResume()

        // The profiling fetch starts only after the CMS fetch calls back. The map and voucher
        // fetches run independently.
        CMSDataManager.fetchCMSData {
            UserProfilingManager.getProfilingData {

            }
        }

        MapManager.fetchMapData {

        }

        SRMManager.getOpenVouchers {

        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)

        processIntent(intent)
    }

    private fun processIntent(intent: Intent?) {
        mainFragment.intent = intent
    }

    override fun onBackPressed() {
        // Default back handling runs only when onBackPress returns false.
        if (!mainFragment.onBackPress()) super.onBackPressed()
    }
}
