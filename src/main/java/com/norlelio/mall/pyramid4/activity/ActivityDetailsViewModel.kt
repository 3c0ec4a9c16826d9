/*
 * Exposes one activity from the shared repository, looked up by the id in the arguments, as
 * LiveData fields for the details screen, and tracks progress on its tasks. getCompletedTasks
 * fetches the completion records, and a successful fetch stores them in _tasksDone. That drives
 * tasks to recount every task and to set minTasksDone.
 */
package com.norlelio.mall.pyramid4.activity

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map

import com.norlelio.mall.pyramid4.models.Outcome
import com.norlelio.mall.pyramid4.models.TaskDone
import com.norlelio.mall.pyramid4.services.CMSAPIManager
import com.norlelio.mall.pyramid4.services.DataRepository

class ActivityDetailsViewModel(args: ActivityDetailsArgs) : ViewModel() {
    val id: Int = args.activityId

    private val _activities get() = DataRepository.activities

    val activity = _activities.map { it?.get(args.activityId) }
    val image = activity.map { it?.image }
    val startDate = activity.map { it?.startAt }
    val endDate = activity.map { it?.endAt }
    val title = activity.map { it?.title }
    val description = activity.map { it?.text }
    val minStamp = activity.map {
        "Complete ${it?.taskMin} different activities to redeem a gift!"
    }
    var minTasksDone = MutableLiveData<Boolean>().apply { value = false }
    private val _tasksDone = MutableLiveData<List<TaskDone>>()
    /**
     * Changes the task objects of the current activity in place and returns that same list; with
     * no activity, the result is null and minTasksDone is false. For example, records for tasks 3,
     * 3 and 5 with taskMin 2 give task 3 numDone 2 and task 5 numDone 1, which is two distinct
     * ids, so minTasksDone becomes true.
     */
    val tasks = _tasksDone.map { tasksDone ->
        // Recount completions per task and track which distinct tasks were done
        val completedIds = mutableSetOf<Int>()
        activity.value?.tasks?.map { task ->
            task.numDone = 0
            tasksDone?.forEach {
                if (it.task == task.id) {
                    completedIds.add(task.id)
                    task.numDone += 1
                }
            }
        }
        minTasksDone.value = activity.value?.let {
            val min = it.taskMin
            completedIds.size >= min
        } ?: false
        activity.value?.tasks
    }

    fun getCompletedTasks(callback: (Outcome) -> Unit) {
        CMSAPIManager.getCompletedTasks(id) { tasks, outcome ->
            if (outcome.isSuccess) {
                // A failed fetch keeps the previous records, but the callback still receives every
                // outcome.
                _tasksDone.value = tasks
            }
            callback.invoke(outcome)
        }
    }
}
