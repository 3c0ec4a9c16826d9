/*
 * Drives a swipe-based restaurant matcher. On creation it picks the mall by id, falling back to
 * the current mall, gathers locations with that mall's type, seeds a random food-and-beverage
 * category with one card, and gives every distinct F&B category a weight of 1.0. Each
 * randomiseRestaurants call scales the shown category's weight and renormalises. It then either
 * samples a category by weight or, when the like count reaches ten, takes the heaviest one, raises
 * the match and confetti flags and pauses swiping for a second. One new card for the chosen
 * category replaces the stack, and ended clears the confetti flag.
 */
package com.norlelio.mall.sunway.screen.match_n_munch

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.melviren.sunwaymalls.models.Category
import com.melviren.sunwaymalls.models.Mall
import com.norlelio.mall.sunway.data.Repository
import com.norlelio.mall.sunway.data.getMallData
import com.norlelio.mall.sunway.data.manager_cms.models.getCategoriesObj
import com.norlelio.mall.sunway.data.manager_cms.models.getMallType
import com.norlelio.mall.sunway.data.manager_cms.models.isFnB
import java.util.Timer
import java.util.TimerTask
import kotlin.random.Random

class MatchNMunchViewModel(mallId: Int?) : ViewModel() {

    private val mall: Mall? = Repository.malls.value?.values
        ?.firstOrNull { mallId != null && it.id == mallId } ?: Repository.currentMall.value?.getMallData()

    /**
     * The repository value is read once at construction, so later location updates never reach
     * this list.
     */
    private val restaurants = Repository.locations.value?.values?.filter {
        it.getMallType() == mall?.getMallType()
    } ?: emptyList()

    private val selectedCategory: MutableLiveData<Category?>

    val cards: MutableLiveData<MutableList<MatchCard>>
    private val categoryProbabilities = mutableMapOf<Category, Double>()
    val iaMatched = MutableLiveData(false)
    val isAnimatingConfetti = MutableLiveData(false)
    val isShaken = MutableLiveData(false)
    val isEnableSwipe = MutableLiveData(true)

    private var numOfPositiveSwipe = 0
    private var numOfSwipe = 0

    /**
     * Initialise the screen
     */
    init {
        // Picking from the flattened list, duplicates included, makes a category shared by more
        // restaurants likelier to start. It is null when no restaurant has an F&B category.
        selectedCategory = MutableLiveData(
            restaurants.flatMap { it.getCategoriesObj() }.filter { it.isFnB() }
                .randomOrNull(Random)
        )
        val restaurant =
            restaurants.filter { selectedCategory.value in it.getCategoriesObj() }
                .randomOrNull(Random)
        cards = if (restaurant != null) {
            MutableLiveData(
                mutableListOf(MatchCard(selectedCategory.value, restaurant))
            )
        } else {

            // Used when no restaurant has the picked category; with no restaurants the stack is empty.
            MutableLiveData(
                restaurants.take(1).map { MatchCard(selectedCategory.value, it) }.toMutableList()
            )
        }
        // All F&B categories start equal at 1.0 and are normalised only once randomiseRestaurants
        // runs.
        restaurants.flatMap { it.getCategoriesObj() }.filter { it.isFnB() }.distinct().forEach {
            categoryProbabilities[it] = 1.0
        }
    }

    /**
     *  Randomise restaurants
     *
     * @param isLiked Whether user likes the selected shop
     */
    fun randomiseRestaurants(isLiked: Boolean? = null) {
        numOfSwipe++
        if (isLiked != null) {
            if (isLiked) numOfPositiveSwipe++
            // Update probabilities based on the recent interaction
            selectedCategory.value?.let { listOf(it).updateCategoryProbabilities(isLiked) }

        }
        // Without a like or dislike the weights are still raw, so they are normalised here. For
        // example, {A:1, B:1} becomes {A:0.5, B:0.5}.
        val totalProbability = categoryProbabilities.values.sum()
        val normalizedProbabilities =
            categoryProbabilities.mapValues { it.value / totalProbability }

        // numOfPositiveSwipe resets to 0 here, so the heaviest category is forced on every tenth
        // like and sampled otherwise.
        val selectedCategory = if (numOfPositiveSwipe > 0 && numOfPositiveSwipe % 10 == 0) {
            normalizedProbabilities.maxProbabilitySelection().also {
                iaMatched.postValue(true)
                isAnimatingConfetti.postValue(true)
                numOfPositiveSwipe = 0
                isEnableSwipe.postValue(false)
                // Swipes stay disabled for 1000 ms. The timer thread re-enables them through
                // postValue and then cancels itself so the thread ends.
                val timer = Timer()
                timer.schedule(object : TimerTask() {
                    override fun run() {
                        isEnableSwipe.postValue(true)
                        timer.cancel()
                    }
                }, 1000)
            }
        } else {
            normalizedProbabilities.rouletteWheelSelection().also {
                // Inside this block selectedCategory still means the LiveData field, because the
                // local of the same name is not in scope until the whole expression completes.
                selectedCategory.postValue(it)
                iaMatched.postValue(false)
                isAnimatingConfetti.postValue(false)
                isShaken.postValue(false)
            }
        }

        // This local shadows the field and keeps only restaurants tagged with the chosen category.
        // If there are none, or the category is null, the current card stays.
        val restaurants =
            restaurants.filter {
                selectedCategory in it.getCategoriesObj()
            }
        if (restaurants.isEmpty()) return
        var restaurant =
            restaurants[Random.nextInt(restaurants.size)]

        // A shop equal to the one on the current card is redrawn, but only when an alternative
        // exists, since otherwise this loop would never end.
        while (restaurants.size > 1 && restaurant == cards.value?.firstOrNull()?.shop) {
            restaurant =
                restaurants[Random.nextInt(restaurants.size)]
        }
        cards.value = mutableListOf(MatchCard(selectedCategory, restaurant))
    }

    /**
     * Selects a random category, weighted by its probability
     *
     * @receiver The probabilities of selection
     * @return The selected category
     */
    private fun Map<Category, Double>.rouletteWheelSelection(): Category {
        // nextDouble lies in [0,1). With {A:0.6, B:0.4}, a draw of 0.7 passes A at 0.6 and returns
        // B at 1.0. The fallback covers a rounded total below the draw or an empty map.
        var randomValue = Random.nextDouble()
        var cumulativeProbability = 0.0

        for ((category, probability) in this) {
            cumulativeProbability += probability
            if (randomValue <= cumulativeProbability) {
                return category
            }
        }

        return keys.lastOrNull()
            ?: Repository.categories.value?.values?.first()!!
    }


    /**
     * Selects the category with the highest probability
     *
     * @return The selected category, or null if there is none
     */
    private fun Map<Category, Double>.maxProbabilitySelection(): Category? {
        var maxCategory: Category? = null
        // MIN_VALUE is the smallest positive double, so any positive weight beats it. Ties keep
        // the first category in iteration order, and an empty map gives null.
        var maxProbability = Double.MIN_VALUE

        for ((category, probability) in this) {
            if (probability > maxProbability) {
                maxProbability = probability
                maxCategory = category
            }
        }

        return maxCategory
    }

    /**
     * Update category probabilities based on liking
     *
     * @receiver Current Selected category
     * @param liked Whether the category is liked
     */
    private fun List<Category>.updateCategoryProbabilities(
        liked: Boolean
    ) {

        // With four weights of 0.25, liking one makes it 0.375 and the total 1.125. After
        // dividing, that category becomes about 0.333 and the others about 0.222.
        val adjustment = if (liked) 1.5 else 0.5
        forEach {
            categoryProbabilities[it] = categoryProbabilities.getOrDefault(it, 1.0) * adjustment
        }

        val totalAdjustedProbability = categoryProbabilities.values.sum()
        categoryProbabilities.replaceAll { _, probability -> probability / totalAdjustedProbability }
    }

    /**
     * To tell view model animation ended
     *
     */
    fun ended() {
        // The view calls this when the confetti animation finishes.
        isAnimatingConfetti.postValue(false)
    }

}
