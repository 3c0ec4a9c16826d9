/*
 * Chooses the contests a list screen shows and publishes them, plus the section when there is one,
 * through LiveData. The Repository LiveData are read through getters each time they are used.
 * updateData runs once in init and copies whatever the repository holds at that moment. It does
 * not observe the repository, so newer data appears only after updateData is called again.
 */
package com.norlelio.mall.sunway.screen.contest

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.melviren.sunwaymalls.models.Contest
import com.melviren.sunwaymalls.models.Section
import com.norlelio.mall.sunway.data.Repository
import com.norlelio.mall.sunway.data.manager_cms.models.contestsObj
import com.norlelio.mall.sunway.data.manager_cms.models.getContestsObj
import com.norlelio.mall.sunway.data.manager_cms.models.mallType

class ContestListViewModel(
    val sectionId: Int?,
    val bannerId: Int?,
    private val contestIds: IntArray?,
) : ViewModel() {
    val contests = MutableLiveData<List<Contest>?>()
    val section = MutableLiveData<Section?>()
    private val _contests get() = Repository.contests
    private val _banners get() = Repository.banners
    private val _sections get() = Repository.sections
    val currentMall get() = Repository.currentMall

    // Contests come from the given ids, else the section, else the banner, else all contests of the current mall.
    fun updateData() {
        when {
            // An empty id array falls through to the section check instead of producing an empty
            // list.
            contestIds != null && contestIds.isNotEmpty() -> {
                // If the repository has not loaded contests, the result is null. With ids [3, 7],
                // only contests whose id is 3 or 7 are kept, and ids with no matching contest are
                // skipped.
                contests.value = _contests.value?.values?.filter {
                    contestIds.contains(it.id)
                }
            }
            sectionId != null -> {
                contests.value = _sections.value?.get(sectionId)?.getContestsObj()
                // Only this branch sets section, so the other branches leave it at its previous
                // value, which is null at first.
                section.value = _sections.value?.get(sectionId)
            }
            bannerId != null -> {
                contests.value = _banners.value?.get(bannerId)?.contestsObj
            }
            else -> {
                contests.value = _contests.value?.values?.filter {
                    it.mallType == currentMall.value}
            }
        }
    }
    init {
        updateData()
    }
}
