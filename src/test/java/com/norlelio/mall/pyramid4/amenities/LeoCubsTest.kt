package com.norlelio.mall.pyramid4.amenities

import androidx.test.ext.junit.runners.AndroidJUnit4
import com.norlelio.mall.pyramid4.App
import com.norlelio.mall.pyramid4.MainActivity
import com.norlelio.mall.pyramid4.R
import com.norlelio.mall.pyramid4.leaveNoFirebaseApp
import com.norlelio.mall.pyramid4.mall.HomeFragment
import com.norlelio.mall.pyramid4.mall.LeoCubsFragment
import com.norlelio.stubs.Pyramid4StubsRule
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

@RunWith(AndroidJUnit4::class)
@Config(application = App::class)
class LeoCubsTest {
    @get:Rule
    val stubs = Pyramid4StubsRule()

    @After
    fun tearDown() = leaveNoFirebaseApp()

    private fun openLeoCubs(activity: MainActivity): LeoCubsFragment {
        shown<HomeFragment>(activity).click(R.id.btn_leo_cubs)
        return shown(activity)
    }

    @Test
    fun leoCubsListTheMembersChildren() {
        val activity = startApp()
        openLeoCubs(activity)
        assertTrue(texts(activity).toString(), "Adam Tan" in texts(activity))
    }
}
