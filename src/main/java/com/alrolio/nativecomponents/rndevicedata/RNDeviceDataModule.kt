/*
 * Exposes device, app and locale facts to React Native JavaScript as constants of the module named
 * RNDeviceData. getConstants gathers every value into one map, and private helpers compute the
 * derived ones. The locale helpers all read the first locale of the current configuration, and the
 * metric flag reuses the country lookup.
 */
package com.alrolio.nativecomponents.rndevicedata

import android.content.Context
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.os.Build
import android.provider.Settings
import android.telephony.TelephonyManager
import android.text.format.DateFormat
import android.util.DisplayMetrics
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.WritableMap
import java.text.DecimalFormatSymbols
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

class RNDeviceDataModule(private val context: ReactApplicationContext) : ReactContextBaseJavaModule(context) {

    /**
     * Prefers the mobile network country on devices with telephony, uppercased so that 'us'
     * becomes 'US' and matches the list in isUsingMetricSystem. Without telephony it falls back to
     * the locale's country, which can be empty.
     */
    private fun deviceCountry(): String {
        val pm = context.packageManager
        return if (pm.hasSystemFeature(PackageManager.FEATURE_TELEPHONY)) {
            val tm = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
            tm.networkCountryIso.uppercase(Locale.US)
        } else {
            context.resources.configuration.locales[0].country
        }
    }

    /**
     * Gives a BCP 47 tag such as 'en-US' for the primary locale.
     */
    private fun findDeviceLocale(): String =
        locale.toLanguageTag()

    private val locale: Locale
        get() = context.resources.configuration.locales[0]

    /**
     * Built fresh on each read; a German locale yields ',' as the decimal separator and '.' as the
     * grouping separator.
     */
    private val numberFormatSettings: WritableMap
        get() = Arguments.createMap().apply {
            val decimalFormatSymbols = DecimalFormatSymbols(locale)
            putString("decimalSeparator", "${decimalFormatSymbols.decimalSeparator}")
            putString("groupingSeparator", "${decimalFormatSymbols.groupingSeparator}")
        }

    private fun isTablet(): Boolean {
        // Masking keeps only the size bits of screenLayout, so other layout flags don't affect the
        // comparison.
        val screenSize = context.resources.configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK
        val isScreenLargeEnough = (screenSize == Configuration.SCREENLAYOUT_SIZE_LARGE
                || screenSize == Configuration.SCREENLAYOUT_SIZE_XLARGE)
        val density = context.resources.displayMetrics.densityDpi
        val isMdpi = density == DisplayMetrics.DENSITY_MEDIUM
        val isHdpi = density == DisplayMetrics.DENSITY_HIGH
        val isDefaultDensity = density == DisplayMetrics.DENSITY_DEFAULT
        val isTvdpi = density == DisplayMetrics.DENSITY_TV
        val isXhdpi = density == DisplayMetrics.DENSITY_XHIGH
        // A tablet needs both a large or xlarge screen and one of the listed densities, so an
        // xlarge screen at 320 dpi counts but the same screen at 480 dpi does not.
        val isDensityTablet = isMdpi || isHdpi || isDefaultDensity || isTvdpi || isXhdpi
        return isScreenLargeEnough && isDensityTablet
    }

    override fun getName(): String {
        return "RNDeviceData"
    }

    /**
     * readableAppsVersion joins versionName and versionCode with a dot, so name '2.1' with code 45
     * gives '2.1.45'. firstWeekDay is a Calendar constant such as 1 for Sunday or 2 for Monday.
     */
    override fun getConstants(): Map<String, Any> =
        mutableMapOf<String, Any>(
            "systemVersion" to Build.VERSION.RELEASE,
            "isEmulator" to EmulatorDetector.isEmulator(),
            "appVersion" to "${context.packageManager.getPackageInfo(context.packageName, 0).versionName}",
            "readableAppsVersion" to context.packageManager.getPackageInfo(context.packageName, 0).versionName +
                    "." + context
                .packageManager
                .getPackageInfo(context.packageName, 0)
                .versionCode,
            "deviceLocale" to findDeviceLocale(),
            "model" to Build.MODEL,
            "bundleId" to context.packageName,
            "isTablet" to isTablet(),
            "brand" to Build.BRAND,
            "uniqueId" to Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID),
            "systemManufacturer" to Build.MANUFACTURER,
            "deviceCountry" to deviceCountry(),
            "timezone" to TimeZone.getDefault().id,
            "safeAreaTopInset" to 0,
            "safeAreaBottomInset" to 0,
            "uses24HourClock" to DateFormat.is24HourFormat(context),
            "usesMetricSystem" to isUsingMetricSystem,
            "numberFormatSettings" to numberFormatSettings,
            "firstWeekDay" to Calendar.getInstance().firstDayOfWeek
        )

    private val isUsingMetricSystem: Boolean
        get() {
            val country = deviceCountry()
            val countriesThatDontUseMetric =
                arrayOf("LR", "MM", "US")
            // Any country not in the list counts as metric, including an empty network country.
            return !countriesThatDontUseMetric.contains(country)
        }
}
