package com.norlelio.mall.pyramid4

import android.app.Application
import android.content.ComponentName
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Messenger
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.norlelio.mall.pyramid4.account.AccountFragment
import com.norlelio.mall.pyramid4.directory.CategoriesFragment
import com.norlelio.mall.pyramid4.inbox.InboxFragment
import com.norlelio.mall.pyramid4.mall.HomeFragment
import com.norlelio.mall.pyramid4.onboarding.OnBoardingFragment
import com.norlelio.mall.pyramid4.rewards.RewardsFragment
import com.norlelio.mall.pyramid4.services.SharedPreferences
import com.norlelio.stubs.Pyramid4StubsRule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.FirebaseApp

@RunWith(AndroidJUnit4::class)
@Config(application = App::class)
class MainActivityTest {
    @get:Rule
    val stubs = Pyramid4StubsRule()

    @After
    fun tearDown() = leaveNoFirebaseApp()

    @Test
    fun launchShowsTheFiveTabsAndOnboardingOnlyOnce() {
        likeOnADevice()
        val first = Robolectric.buildActivity(MainActivity::class.java).setup()
        settle()
        val activity = first.get()

        val tabs = activity.findViewById<BottomNavigationView>(R.id.bnv_tabs)!!
        assertEquals(
            listOf("Mall", "Directory", "Rewards", "Inbox", "Account"),
            (0 until tabs.menu.size()).map { tabs.menu.getItem(it).title.toString() }
        )
        assertEquals(R.id.m_mall, tabs.selectedItemId)
        assertTrue("the Mall tab shows its home screen", fragments(activity).any { it is HomeFragment && it.isResumed })

        // A fresh install shows the onboarding; Skip lets the person through.
        val onBoarding = fragments(activity).firstOrNull { it is OnBoardingFragment }
        assertNotNull("onboarding is shown on a fresh install", onBoarding)
        onBoarding!!.requireView().findViewById<View>(R.id.btn_skip)!!.performClick()
        settle()
        assertNull("onboarding is dismissed", fragments(activity).firstOrNull { it is OnBoardingFragment })
        assertEquals(true, SharedPreferences.isOnBoarded)
        first.pause().stop().destroy()

        // Started again, the app goes straight to the tabs.
        val second = Robolectric.buildActivity(MainActivity::class.java).setup()
        settle()
        assertNull("onboarding is not shown again", fragments(second.get()).firstOrNull { it is OnBoardingFragment })
        assertTrue(fragments(second.get()).any { it is HomeFragment && it.isResumed })
        second.pause().stop().destroy()
    }

    @Test
    fun eachTabShowsItsRootScreen() {
        likeOnADevice()
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        settle()
        val activity = controller.get()
        val tabs = activity.findViewById<BottomNavigationView>(R.id.bnv_tabs)!!
        val roots = listOf(
            R.id.m_directory to CategoriesFragment::class.java,
            R.id.m_message to InboxFragment::class.java,
            R.id.m_account to AccountFragment::class.java,
            R.id.m_rewards to RewardsFragment::class.java,
            R.id.m_mall to HomeFragment::class.java,
        )
        for ((item, root) in roots) {
            tabs.selectedItemId = item
            settle()
            assertTrue("${root.simpleName} is shown", fragments(activity).any { root.isInstance(it) && it.isResumed })
        }
        controller.pause().stop().destroy()
    }
}

/** Every fragment added under the activity, children included. */
fun fragments(activity: FragmentActivity): List<Fragment> {
    fun walk(list: List<Fragment>): List<Fragment> = list.flatMap { listOf(it) + walk(it.childFragmentManager.fragments) }
    return walk(activity.supportFragmentManager.fragments)
}

/** Lets the main looper run what the stubs' replies post to it, for about [millis] ms. */
fun settle(millis: Long = 1500) {
    val end = System.currentTimeMillis() + millis
    do {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(50)
    } while (System.currentTimeMillis() < end)
    shadowOf(Looper.getMainLooper()).idle()
}

/**
 * What a device does before the app starts, and Robolectric does not: Retrofit posts its callbacks to the main
 * thread only when it sees the Android VM (pyramid4's services set LiveData values in them); the merged manifest
 * names Crashlytics' components (pyramid4 logs every screen to Crashlytics; added here, not in the shared
 * manifest, since sunway's runs don't bind their sessions service); Crashlytics' sessions bind to their
 * SessionLifecycleService (Robolectric runs no bound services: a Messenger takes its messages); firebase-common's
 * FirebaseInitProvider starts the default FirebaseApp (Robolectric starts no providers).
 */
fun likeOnADevice() {
    System.setProperty("java.vm.name", "Dalvik")
    val app = ApplicationProvider.getApplicationContext<Application>()
    val discovery = app.packageManager.getServiceInfo(
        ComponentName(app, "com.google.firebase.components.ComponentDiscoveryService"), PackageManager.GET_META_DATA
    )
    discovery.metaData = Bundle(discovery.metaData).apply {
        listOf(
            "com.google.firebase.FirebaseCommonKtxRegistrar",
            "com.google.firebase.crashlytics.CrashlyticsRegistrar",
            "com.google.firebase.sessions.FirebaseSessionsRegistrar",
        ).forEach { putString("com.google.firebase.components:$it", "com.google.firebase.components.ComponentRegistrar") }
    }
    shadowOf(app.packageManager).addOrUpdateService(discovery)
    // A FirebaseApp left by an earlier test in this JVM would keep that test's components.
    leaveNoFirebaseApp()
    shadowOf(app).setComponentNameAndServiceForBindService(
        ComponentName(app, "com.google.firebase.sessions.SessionLifecycleService"),
        Messenger(Handler(Looper.getMainLooper())).binder
    )
    FirebaseApp.initializeApp(app)
}

/** Deletes the FirebaseApps a test started, so the next test (sunway's too) starts its own. */
fun leaveNoFirebaseApp() {
    FirebaseApp.getApps(ApplicationProvider.getApplicationContext()).forEach { it.delete() }
}
