/*
 * Turns network-provider location fixes into map coordinates and turns accelerometer and
 * magnetometer readings into a compass heading, pushing both to registered PositionListener
 * objects. start() subscribes this singleton to location updates, but only with fine-location
 * permission and an enabled network provider, and to each sensor the device reports having; stop()
 * unsubscribes everything and marks the position invalid. Position state is kept in x, y, a and
 * valid, which callers can also read directly, while the smoothed sensor vectors carry over from
 * one sensor event to the next.
 */
package com.norlelio.mall.sunway.map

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
import com.norlelio.mall.sunway.App
import com.norlelio.mall.sunway.data.manager_map.MAP_SCALE

object PositionManager : LocationListener, SensorEventListener {
    
    
    /**
     * Low-pass weight: each new sensor reading contributes only 3% to the smoothed vector, so
     * jitter is damped at the cost of a slower response.
     */
    private const val ALPHA = (0.97f).toFloat()
    
    /**
     * Geographic box covered by the map; a fix inside it maps into 0..MAP_SCALE on both axes.
     */
    private const val LATITUDE_MIN = (3.0716088).toFloat()
    private const val LATITUDE_MAX = (3.073442).toFloat()
    private const val LONGITUDE_MIN = (101.604195).toFloat()
    private const val LONGITUDE_MAX = (101.608910).toFloat()
    
    val pm = App.context.packageManager
    /**
     * Each sensor is registered in start() only when the device reports the matching feature, so
     * missing hardware is skipped.
     */
    private val accelerometer = pm.hasSystemFeature(PackageManager.FEATURE_SENSOR_ACCELEROMETER)
    private val compass = pm.hasSystemFeature(PackageManager.FEATURE_SENSOR_COMPASS)
    
    private val locationManager = App.context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
    private val sensorManager = App.context.getSystemService(Context.SENSOR_SERVICE) as SensorManager
    private val mGravity = FloatArray(3) //accelerometer vector
    private val mGeomagnetic = FloatArray(3) //magnetic field vector
    private val R = FloatArray(9)
    private val I = FloatArray(9)
    
    /**
     * A list, not a set, so a listener added twice is notified twice per event.
     */
    private val listeners = mutableListOf<PositionListener>()
    
    var x = 0f
    var y = 0f
    var a = 0f
    /**
     * Listeners get validUpdated only when this flips inside onLocationChanged, while stop()
     * always sends false.
     */
    var valid = false
    
    fun addListener(positionListener: PositionListener) =
        listeners.add(positionListener)

    fun removeListener(positionListener: PositionListener) =
        listeners.remove(positionListener)
    
    private fun isProviderEnabled() = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
    
    fun start() {
        if (App.context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED &&
            isProviderEnabled())
            // Zero minimum time and zero minimum distance request every update the provider
            // produces.
            locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 0L, 0F, this)
        if (accelerometer)
            sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_GAME)
        if (compass)
            sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD), SensorManager.SENSOR_DELAY_GAME)
    }
    
    fun stop() {
        locationManager.removeUpdates(this)
        sensorManager.unregisterListener(this)
        valid = false
        listeners.forEach { it.validUpdated(valid) }
    }
    
    override fun onLocationChanged(location: Location) {
        val lat = location.latitude.toFloat()
        val lng = location.longitude.toFloat()
        val acc = location.accuracy

        // Map the geographic position onto map coordinates (the plan spans MAP_SCALE on each axis)
        x = MAP_SCALE - (lat - LATITUDE_MIN) / (LATITUDE_MAX - LATITUDE_MIN) * MAP_SCALE
        // Both axes are inverted: LATITUDE_MIN gives x = MAP_SCALE and LATITUDE_MAX gives x = 0,
        // and longitude maps to y the same way; a latitude halfway between the bounds gives x =
        // MAP_SCALE / 2.
        y = MAP_SCALE - (lng - LONGITUDE_MIN) / (LONGITUDE_MAX - LONGITUDE_MIN) * MAP_SCALE
        // Accuracy radius converted to map units by the fixed ratio MAP_SCALE / 523.3612.
        a = acc / 523.3612f * MAP_SCALE

        // Inclusive bounds, so a fix exactly on the box edge still counts as on the map.
        val validNow = (0f <= x && x <= MAP_SCALE) && (0f <= y && y <= MAP_SCALE)
        if (valid != validNow) {
            valid = validNow
            listeners.forEach { it.validUpdated(valid) }
        }

        // Fixes outside the map change only valid; listeners receive no coordinates for them.
        if (valid) {
            listeners.forEach { it.positionUpdated(x, y, a) }
        }
    }
    
    override fun onProviderDisabled(provider: String) {
    }
    
    override fun onProviderEnabled(provider: String) {
    }
    
    override fun onSensorChanged(event: SensorEvent?) {
        val alpha = ALPHA
        // The lock keeps the two smoothed vectors and the rotation matrices consistent while one
        // event updates them.
        synchronized(this) {
            if (event?.sensor != null && event.sensor.type == Sensor.TYPE_ACCELEROMETER) {
                // Exponential moving average starting from zeros: after one reading the vector
                // holds just 3% of it, so it takes many events to approach the real value.
                mGravity[0] = alpha * mGravity[0] + (1 - alpha) * event.values[0]
                mGravity[1] = alpha * mGravity[1] + (1 - alpha) * event.values[1]
                mGravity[2] = alpha * mGravity[2] + (1 - alpha) * event.values[2]
            }
            
            if (event?.sensor != null && event.sensor.type == Sensor.TYPE_MAGNETIC_FIELD) {
                mGeomagnetic[0] = alpha * mGeomagnetic[0] + (1 - alpha) * event.values[0]
                mGeomagnetic[1] = alpha * mGeomagnetic[1] + (1 - alpha) * event.values[1]
                mGeomagnetic[2] = alpha * mGeomagnetic[2] + (1 - alpha) * event.values[2]
            }
            
            // Fills R from the current smoothed vectors; when no rotation can be derived from
            // them, the call returns false and no heading is sent for this event.
            val success = SensorManager.getRotationMatrix(R, I, mGravity, mGeomagnetic)
            if (success) {
                val orientationAngles = FloatArray(3)
                val degree = 270f
                SensorManager.getOrientation(R, orientationAngles)
                // getOrientation yields azimuth in radians within -π..π; after conversion, adding
                // the fixed 270° offset and 360 and taking modulo 360 keeps the result in 0..360,
                // e.g. azimuth 0° gives 270 and azimuth 120° gives (120 + 270 + 360) % 360 = 30.
                val heading = (Math.toDegrees(orientationAngles[0].toDouble()).toFloat() + degree + 360f) % 360
                // Every accelerometer or magnetometer event that produces a matrix broadcasts a
                // heading, so listeners get headings at up to the combined sensor rate.
                listeners.forEach { it.headingUpdated(heading) }
            }
        }
    }
    
    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {
    }
    
}
