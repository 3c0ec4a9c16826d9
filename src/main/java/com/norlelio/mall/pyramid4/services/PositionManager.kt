/*
 * Turns network location fixes into map coordinates and accelerometer plus magnetometer readings
 * into a compass heading, and pushes both to registered PositionListener objects. start registers
 * for location updates and sensors. stop unregisters them and reports the position invalid. Each
 * fix is mapped linearly from a fixed latitude and longitude box onto the map size held in
 * DataRepository. Sensor readings are low-pass filtered into shared arrays that feed the rotation
 * matrix.
 */
package com.norlelio.mall.pyramid4.services

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Bundle
import com.norlelio.mall.pyramid4.App

object PositionManager : LocationListener, SensorEventListener {
    // a cheap and fast low pass filter
    private const val ALPHA = 0.97f
    /**
     * Bounds of the area the map covers; latitude drives x and longitude drives y in
     * onLocationChanged.
     */
    private const val LONGITUDE_MIN = 101.604195f
    private const val LONGITUDE_MAX = 101.60891f
    private const val LATITUDE_MIN = 3.0716088f
    private const val LATITUDE_MAX = 3.073442f

    val pm: PackageManager = App.context.packageManager
    /**
     * Hardware support is checked once when the object is created, and start registers only the
     * sensors reported present.
     */
    private var accelerometer = pm.hasSystemFeature(PackageManager.FEATURE_SENSOR_ACCELEROMETER)
    private var compass = pm.hasSystemFeature(PackageManager.FEATURE_SENSOR_COMPASS)
    private val locationManager =
        App.context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
    private val sensorManager = App.context.getSystemService(Context.SENSOR_SERVICE) as SensorManager

    /**
     * Filtered sensor vectors and the 3x3 rotation and inclination matrices, reused across events
     * under the lock in onSensorChanged.
     */
    private val mGravity = FloatArray(3)
    private val mGeomagnetic = FloatArray(3)
    private val R = FloatArray(9)
    private val I = FloatArray(9)

    private val listeners = ArrayList<PositionListener>()

    /**
     * Last computed position and accuracy in map units; they update even when a fix falls outside
     * the map, but listeners receive them only while valid is true.
     */
    var valid = false
    var x = 0.0f
    var y = 0.0f
    var a = 0.0f

    fun addListener(positionListener: PositionListener): Boolean {
        return listeners.add(positionListener)
    }

    fun removeListener(positionListener: PositionListener): Boolean {
        return listeners.remove(positionListener)
    }

    fun start() {
        // Location updates need fine location permission and an enabled network provider; zero
        // time and distance ask for every update.
        if (App.context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            if (isProviderEnabled()) {
                locationManager.requestLocationUpdates(
                    LocationManager.NETWORK_PROVIDER,
                    0L,
                    0f,
                    this
                )
            }
        }
        if (accelerometer) {
            sensorManager.registerListener(
                this,
                sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
                SensorManager.SENSOR_DELAY_GAME
            )
        }
        if (compass) {
            sensorManager.registerListener(
                this, sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD),
                SensorManager.SENSOR_DELAY_GAME
            )
        }
    }

    fun stop() {
        locationManager.removeUpdates(this)
        // Listeners are told the position is invalid even if it already was.
        sensorManager.unregisterListener(this)
        valid = false
        listeners.forEach { it.validUpdated(valid) }
    }

    private fun isProviderEnabled() = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)

    override fun onLocationChanged(location: Location) {
        // Until a map size is set, both dimensions are 0, so every fix gives x = 0 and y = 0 and
        // counts as valid.
        val mapW = DataRepository.mapWidth.value ?: 0f
        val mapH = DataRepository.mapHeight.value ?: 0f

        val latitude = location.latitude.toFloat()
        val longitude = location.longitude.toFloat()
        val accuracy = location.accuracy

        // Both axes are inverted: LATITUDE_MIN maps to x = mapW, and
        // the midpoint maps to mapW / 2.
        x = mapW - (latitude - LATITUDE_MIN) / (LATITUDE_MAX - LATITUDE_MIN) * mapW
        y = mapH - (longitude - LONGITUDE_MIN) / (LONGITUDE_MAX - LONGITUDE_MIN) * mapH
        // accuracy is in metres; scale it to map units
        a = accuracy / 523.3612f * mapW

        // A latitude below LATITUDE_MIN gives x above mapW and so an invalid fix; validUpdated
        // fires only when validity changes.
        val newValid = 0f <= x && x <= mapW && 0f <= y && y <= mapH
        if (valid != newValid) {
            valid = newValid
            listeners.forEach { it.validUpdated(valid) }
        }

        if (valid) {
            listeners.forEach { it.positionUpdated(x, y, a) }
        }
    }

    override fun onSensorChanged(event: SensorEvent?) {
        synchronized(this) {
            if (event?.sensor != null && event.sensor.type == Sensor.TYPE_ACCELEROMETER) {
                // Each sample moves the stored value 3 percent of the way, so stored 0 and sample
                // 9.8 give 0.294. An event updates only one vector, and the matrix combines the
                // latest filtered values of both.
                mGravity[0] = ALPHA * mGravity[0] + (1 - ALPHA) * event.values[0]
                mGravity[1] = ALPHA * mGravity[1] + (1 - ALPHA) * event.values[1]
                mGravity[2] = ALPHA * mGravity[2] + (1 - ALPHA) * event.values[2]
            }
            if (event?.sensor != null && event.sensor.type == Sensor.TYPE_MAGNETIC_FIELD) {
                mGeomagnetic[0] = ALPHA * mGeomagnetic[0] + (1 - ALPHA) * event.values[0]
                mGeomagnetic[1] = ALPHA * mGeomagnetic[1] + (1 - ALPHA) * event.values[1]
                mGeomagnetic[2] = ALPHA * mGeomagnetic[2] + (1 - ALPHA) * event.values[2]
            }

            // Headings are sent only when getRotationMatrix reports success.
            val success = SensorManager.getRotationMatrix(R, I, mGravity, mGeomagnetic)
            if (success) {

                // get orientation
                val orientation = FloatArray(3)
                SensorManager.getOrientation(R, orientation)
                var heading = Math.toDegrees(orientation[0].toDouble()).toFloat() // orientation contains: azimuth, pitch and roll
                // Azimuth in degrees from -180 to 180 is shifted a quarter turn, so 0 becomes 270,
                // 90 becomes 0 and -180 becomes 90.
                heading = (270 + heading + 360) % 360

                listeners.forEach { it.headingUpdated(heading) }
            }
        }
    }

    /**
     * Accuracy and provider status changes are ignored.
     */
    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {
    }

    override fun onProviderDisabled(provider: String) {
    }

    override fun onProviderEnabled(provider: String) {
    }

    override fun onStatusChanged(provider: String?, status: Int, extras: Bundle?) {
    }
}
