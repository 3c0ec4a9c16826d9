/*
 * Fetches the CMS data file through Retrofit without blocking, stores the parsed body on
 * CMSDataManager, saves it, and then reports an Outcome to the caller's callback. Error HTTP
 * responses are turned into an Outcome by CMSDataManager's parseCMSError. Transport failures are
 * logged to SnapshotManager along with the push token and reported as a plain Failure.
 */
package com.norlelio.mall.sunway.data.manager_cms.apis

import com.melviren.sunwaymalls.models.CMSData
import com.norlelio.mall.sunway.data.Outcome
import com.norlelio.mall.sunway.data.Repository
import com.norlelio.mall.sunway.data.manager_cms.CMSDataManager
import com.norlelio.snapshot.SnapshotManager
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.http.GET

object CMSGetDataAPI {
    private val manager = CMSDataManager.retrofit.create(CMSGetDataAPI.Interface::class.java)
    private val apiName = this::class.java.simpleName

    interface Interface {
        @GET("datas/datas_v001.json.gz")
        fun api(): Call<CMSData>
    }

    fun request(outcome: (Outcome) -> Unit) = manager.api().enqueue(object : Callback<CMSData> {
        override fun onResponse(call: Call<CMSData>, response: Response<CMSData>) {
            // A 2xx response with a null body is treated as an error, not a success.
            if (response.isSuccessful && response.body() != null) {
                // apiData is assigned before saveData() runs, so the save happens after the new
                // body is in place.
                CMSDataManager.apiData = response.body()!!
                CMSDataManager.saveData()
                outcome(Outcome.Success())
            } else {
                outcome(with(CMSDataManager) { response.parseCMSError(apiName, null) })
            }
        }

        override fun onFailure(call: Call<CMSData>, t: Throwable) {

            // The endpoint is logged as method plus full URL, for example "GET
            // <base>/datas/datas_v001.json.gz".
            val endPoint = "${call.request().method} ${call.request().url}"

            SnapshotManager.logError(
                apiName,
                endPoint,
                "null",
                "-",
                t.localizedMessage ?: t.toString(),
                "",
                Repository.pushToken.value ?: "",
            )

            outcome(Outcome.Failure())
        }
    })

}
