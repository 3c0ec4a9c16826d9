/*
 * Fetches a mall's amenity list from CMS and caches it in CRMManager's shared apiData, keyed by
 * mall type. On success the data is stored and saved before Success is reported, so the callback
 * sees the cached data. Errors are handled as in the other amenity call, with the mall code text
 * used as request context.
 */
package com.norlelio.mall.sunway.data.manager_cms.apis.amenities

import com.melviren.sunwaymalls.apis.AscentisApi
import com.melviren.sunwaymalls.models.Amenity
import com.norlelio.mall.sunway.data.MallType
import com.norlelio.mall.sunway.data.Outcome
import com.norlelio.mall.sunway.data.Repository
import com.norlelio.mall.sunway.data.manager_cms.CMSManager
import com.norlelio.mall.sunway.data.manager_crm.CRMManager
import com.norlelio.snapshot.SnapshotManager
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

object CMSGetAmenitiesAPI {
    private val apiName = this::class.java.simpleName

    /**
     * mallType is never sent to the server; it only serves as the map key for the cached result.
     */
    fun request(mallCode: String, mallType: MallType, outcome: (Outcome) -> Unit) {

        CMSManager.client
                .createService(AscentisApi::class.java)
                .getAmenities(mallCode)
                .enqueue(object : Callback<List<Amenity>> {
                    override fun onResponse(call: Call<List<Amenity>>, response: Response<List<Amenity>>) {
                        if (response.isSuccessful) {
                            // Replaces the whole map with one entry, so amenities stored under
                            // other mall types are dropped. A null body is stored as an empty list.
                            CRMManager.apiData.amenities = mapOf(mallType to response.body().orEmpty())
                            // Saving happens before outcome, so the stored amenities are in place
                            // when callers react to Success.
                            CRMManager.saveData()
                            outcome(Outcome.Success())
                        } else {
                            // On an HTTP error the cached amenities are left unchanged.
                            val err = with(CMSManager) { response.parseProdigiousError(apiName, "mallCode = $mallCode") }
                            outcome(Outcome.Failure(err.errorTitle, err.errorDetail))
                        }
                    }

                    override fun onFailure(call: Call<List<Amenity>>, t: Throwable) {
                        val message = t.localizedMessage ?: t.toString()
                        // The request has no body object, so the mall code text is logged in that
                        // slot, the same text that is passed for HTTP errors.
                        SnapshotManager.logError(apiName, "${call.request().method} ${call.request().url}", "mallCode = $mallCode", "-", message, Repository.accessToken.value ?: "", Repository.pushToken.value
                                ?: "")
                        // The failure title is always the fixed string "Error", and the exception
                        // message becomes the detail.
                        outcome(Outcome.Failure("Error", message))
                    }
                })
    }
}
