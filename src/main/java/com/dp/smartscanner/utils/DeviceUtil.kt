package com.dp.smartscanner.utils

import android.annotation.SuppressLint
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.provider.Settings
import android.telephony.TelephonyManager
import android.util.DisplayMetrics
import android.view.WindowManager
import com.dp.smartscanner.app.App
import java.net.Inet4Address
import java.net.NetworkInterface
import java.util.Locale
import java.util.TimeZone

/**
 * Device and app facts sent to the backend and shown on the system info page. Each value is read
 * at call time; App.context must be set.
 */
object DeviceUtil {

    private val context: Context
        get() = App.context!!

    /**
     * Empty: the app carries no SDK that assigns such an id.
     */
    @JvmStatic
    fun bd_did(): String = ""

    /**
     * The stored device id (see DpPersist.getOaid).
     */
    @JvmStatic
    fun oaid(): String = DpPersist.getOaid(context)

    /**
     * Empty: apps cannot read the IMEI on current Android versions.
     */
    @JvmStatic
    fun imei(): String = ""

    @SuppressLint("HardwareIds")
    @JvmStatic
    fun android_id(): String =
        Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID) ?: ""

    @JvmStatic
    fun app_package(): String = context.packageName

    /**
     * The versionName of this app, or "" when the package manager does not know it.
     */
    @JvmStatic
    fun app_version(): String = try {
        context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""
    } catch (e: Exception) {
        ""
    }

    /**
     * "Android" and the release, for example "Android 14".
     */
    @JvmStatic
    fun os_name(): String = "Android " + Build.VERSION.RELEASE

    @JvmStatic
    fun device_model(): String = Build.MODEL

    @JvmStatic
    fun device_brand(): String = Build.BRAND

    /**
     * The first IPv4 address of an interface that is up and not loopback, or "" when there is
     * none.
     */
    @JvmStatic
    fun client_ip(): String {
        try {
            for (networkInterface in NetworkInterface.getNetworkInterfaces() ?: return "") {
                if (!networkInterface.isUp || networkInterface.isLoopback) continue
                for (address in networkInterface.inetAddresses) {
                    if (address is Inet4Address && !address.isLoopbackAddress) {
                        return address.hostAddress ?: continue
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return ""
    }

    /**
     * The device's country code, for example "CN".
     */
    @JvmStatic
    fun region(): String = Locale.getDefault().country

    /**
     * The device's language code, for example "zh".
     */
    @JvmStatic
    fun language(): String = Locale.getDefault().language

    /**
     * The country of the locale the app's resources use.
     */
    @JvmStatic
    fun app_region(): String = context.resources.configuration.locales[0].country

    /**
     * The language of the locale the app's resources use.
     */
    @JvmStatic
    fun app_language(): String = context.resources.configuration.locales[0].language

    /**
     * The default time zone id, for example "Asia/Shanghai".
     */
    @JvmStatic
    fun timezone(): String = TimeZone.getDefault().id

    /**
     * The full display size in pixels as width x height, for example "1080x2400".
     */
    @JvmStatic
    fun device_resolution(): String {
        val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val bounds = windowManager.maximumWindowMetrics.bounds
            return "${bounds.width()}x${bounds.height()}"
        }
        val metrics = DisplayMetrics()
        @Suppress("DEPRECATION")
        windowManager.defaultDisplay.getRealMetrics(metrics)
        return "${metrics.widthPixels}x${metrics.heightPixels}"
    }

    /**
     * The name of the mobile network operator, or null when there is no SIM or phone service.
     */
    @JvmStatic
    fun getCarrierName(): String? {
        val telephonyManager =
            context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager ?: return null
        return telephonyManager.networkOperatorName
    }

    /**
     * "WIFI", "MOBILE", "ETHERNET" or "OTHER" for the active network, or "NONE" when there is no
     * connection.
     */
    @JvmStatic
    fun getNetworkType(): String {
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val capabilities = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
            ?: return "NONE"
        return when {
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> "WIFI"
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> "MOBILE"
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> "ETHERNET"
            else -> "OTHER"
        }
    }
}
