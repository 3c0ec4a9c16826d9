/*
 * Drives the shop and promotion browsing screens end to end under Robolectric, with App as the
 * application and a fresh stubs rule for each test. Each test starts on the home screen and
 * reaches a listing in one of two ways: through the directory tab with directory, or through a
 * home section's See all button. It then taps visible labels and reads names back off whichever
 * fragment is shown. shops cuts a listing down to the six known shop names, so headers, buttons
 * and other labels in the recycler never disturb the set comparisons.
 */
package com.norlelio.mall.pyramid4.browse

import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.norlelio.mall.pyramid4.App
import com.norlelio.mall.pyramid4.MainActivity
import com.norlelio.mall.pyramid4.R
import com.norlelio.mall.pyramid4.directory.CategoriesFragment
import com.norlelio.mall.pyramid4.leaveNoFirebaseApp
import com.norlelio.mall.pyramid4.likeOnADevice
import com.norlelio.mall.pyramid4.mall.HomeFragment
import com.norlelio.mall.pyramid4.promotion.PromotionFiltersFragment
import com.norlelio.mall.pyramid4.promotion.PromotionListingFragment
import com.norlelio.mall.pyramid4.settle
import com.norlelio.mall.pyramid4.shop.ShopBrandsFragment
import com.norlelio.mall.pyramid4.shop.ShopDetailsFragment
import com.norlelio.mall.pyramid4.shop.ShopFilterFragment
import com.norlelio.mall.pyramid4.shop.ShopListingFragment
import com.norlelio.stubs.Pyramid4StubsRule
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.annotation.Config

@RunWith(AndroidJUnit4::class)
@Config(application = App::class)
class ShopTest {
    @get:Rule
    val stubs = Pyramid4StubsRule()

    /**
     * JUnit calls this after every test in the class, whether the test passed or failed.
     */
    @After
    fun tearDown() = leaveNoFirebaseApp()

    /**
     * Selects the directory item on the bottom navigation, then taps the category by its label in
     * the categories recycler, and returns the root view of the shop listing shown after that.
     * Setting selectedItemId acts like a tap on the item, so the app's own tab handling does the
     * switch.
     */
    private fun directory(activity: FragmentActivity, category: String): View {
        activity.findViewById<BottomNavigationView>(R.id.bnv_tabs)!!.selectedItemId = R.id.m_directory
        settle()
        clickText(shown<CategoriesFragment>(activity).requireView().v<View>(R.id.rv_categories), category)
        return shown<ShopListingFragment>(activity).requireView()
    }

    /**
     * Only these six labels count as shop names; everything else the listing recycler shows is
     * ignored by shops.
     */
    private val shopNames = setOf("Beta Coffee", "Gamma Noodles", "Delta Fashion", "Epsilon Toys", "Zeta Shoes", "Eta Pharmacy")
    /**
     * A set is returned, so row order and repeated labels in the recycler never affect an equality
     * check.
     */
    private fun shops(listing: View) = texts(listing.v<View>(R.id.rv_shop)).filter { it in shopNames }.toSet()

    @Test
    fun shopDetailsShowItsBrandsAndShopsOfTheSameKind() {
        val activity = startOnHome()
        clickText(directory(activity, "Fashion").v<View>(R.id.rv_shop), "Delta Fashion")
        val details = shown<ShopDetailsFragment>(activity).requireView()
        // The image recycler's adapter count is the number of photos the shop has, here two.
        assertEquals("its two photos page sideways", 2, details.v<RecyclerView>(R.id.rv_images).adapter!!.itemCount)
        // Delta Fashion shares Fashion or Hands-Free Shopping with exactly these three.
        val similar = details.v<View>(R.id.i_shops).v<RecyclerView>(R.id.rv_shop)
        // Exactly three similar shops must be listed, while the recycler may also show other
        // labels.
        assertEquals(3, similar.adapter!!.itemCount)
        // Every shop name found under the similar section must be one of these three; together
        // with the count of three, no other known shop may appear.
        assertTrue(setOf("Beta Coffee", "Epsilon Toys", "Zeta Shoes").containsAll(texts(similar).filter { it in shopNames }))
        // Tapping the Fashion brand group opens the brands screen, which must include Delta Denim
        // and leave out Brick Builders.
        clickText(details.v<View>(R.id.i_brands), "Fashion")
        val brands = texts(shown<ShopBrandsFragment>(activity).requireView())
        assertTrue(brands.toString(), "Delta Denim" in brands && "Brick Builders" !in brands)
    }

    @Test
    fun theFilterNarrowsACategoryToOneOfItsSubCategories() {
        val activity = startOnHome()
        val listing = directory(activity, "Kids & Family")
        // Before filtering, the category holds both shops, so the later equality shows the filter
        // removed Eta Pharmacy.
        assertTrue(shops(listing).toString(), shops(listing).containsAll(setOf("Epsilon Toys", "Eta Pharmacy")))
        clickText(listing, "Filter")
        clickText(shown<ShopFilterFragment>(activity).requireView(), "Children's Toys")
        // Picking the sub-category leaves exactly one shop, because the check is set equality and
        // not containment.
        assertEquals(setOf("Epsilon Toys"), shops(shown<ShopListingFragment>(activity).requireView()))
    }

    @Test
    fun shopsOutsideFoodFilterByTheOtherCategories() {
        val activity = startOnHome()
        // The home screen's shop section has its own See all button, found by id inside i_shops.
        shown<HomeFragment>(activity).requireView().v<View>(R.id.i_shops).v<View>(R.id.btn_see_all).performClick()
        settle()
        val listing = shown<ShopListingFragment>(activity).requireView()
        // This listing leaves out the two food shops from the start.
        assertTrue(shops(listing).toString(), "Beta Coffee" !in shops(listing) && "Gamma Noodles" !in shops(listing))
        clickText(listing, "Filter")
        val filters = texts(shown<ShopFilterFragment>(activity).requireView())
        // The filter offers the other categories but not Food & Beverages, which matches the
        // listing it narrows.
        assertTrue(filters.toString(), "Fashion" in filters && "Kids & Family" in filters && "Food & Beverages" !in filters)
        clickText(shown<ShopFilterFragment>(activity).requireView(), "Fashion")
        // Fashion keeps exactly these two of the remaining shops.
        assertEquals(setOf("Delta Fashion", "Zeta Shoes"), shops(shown<ShopListingFragment>(activity).requireView()))
    }

    @Test
    fun shoppingDealsFilterByCategory() {
        val activity = startOnHome()
        shown<HomeFragment>(activity).requireView().v<View>(R.id.i_shopping_deals).v<View>(R.id.btn_see_all).performClick()
        settle()
        val deals = texts(shown<PromotionListingFragment>(activity).requireView())
        // Before filtering, both non-food deals are listed and the latte deal is not.
        assertTrue(deals.toString(), "20% off Denim" in deals && "Toy Week" in deals && "Buy 1 Free 1 Latte" !in deals)
        clickText(shown<PromotionListingFragment>(activity).requireView(), "Filter")
        clickText(shown<PromotionFiltersFragment>(activity).requireView(), "Kids & Family")
        val kids = texts(shown<PromotionListingFragment>(activity).requireView())
        // After the filter, only the Kids & Family deal remains, and a label names the active
        // filter.
        assertTrue(kids.toString(), "Toy Week" in kids && "20% off Denim" !in kids && "Showing Kids & Family" in kids)
    }
}
