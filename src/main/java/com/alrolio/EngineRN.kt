/*
 * Configures the React Native host for a navigation-based app by naming the JavaScript entry
 * module from a string resource, choosing the Hermes executor, turning developer support off and
 * building the list of native packages the bridge loads. getPackages starts with a fixed list of
 * package instances. It then appends packages that depend on runtime conditions: a Google Cast
 * package only when Play services report success, and feature packages found by a registry that is
 * built lazily from the application. Four package instances are kept in public fields so outside
 * code reaches the same objects React registers, and permission results are forwarded to one of
 * them.
 */
package com.alrolio

import cl.json.RNSharePackage

import com.ReactNativeBlobUtil.ReactNativeBlobUtilPackage
import com.airbnb.android.react.lottie.LottiePackage
import com.ixravex.IxraVexPackage
import com.base6ac8d9125234f0646dcce707.app.R
import com.brentvatne.react.ReactVideoPackage
import com.dylanvann.fastimage.FastImageViewPackage
import com.emeraldsanto.encryptedstorage.RNEncryptedStoragePackage
import com.facebook.hermes.reactexecutor.HermesExecutorFactory
import com.facebook.react.bridge.JavaScriptExecutorFactory
import com.facebook.react.shell.MainReactPackage
import com.facebook.react.ReactPackage
import com.facebook.reactnative.androidsdk.FBSDKPackage
import com.google.android.gms.common.GoogleApiAvailability
import com.google.recaptchaenterprisereactnative.RecaptchaEnterpriseReactNativePackage
import com.horcrux.svg.SvgPackage
import com.learnium.RNDeviceInfo.RNDeviceInfo
import com.levelasquez.androidopensettings.AndroidOpenSettingsPackage
import com.mkuczera.RNReactNativeHapticFeedbackPackage
import com.mrousavy.mmkv.MmkvPackage
import com.oblador.keychain.KeychainPackage
import com.reactcommunity.rndatetimepicker.RNDateTimePickerPackage
import com.reactlibrary.RNImageRounderPackage
import com.reactnative.googlecast.GoogleCastPackage
import com.reactnativecommunity.asyncstorage.AsyncStoragePackage
import com.reactnativecommunity.blurview.BlurViewPackage
import com.reactnativecommunity.cameraroll.CameraRollPackage
import com.reactnativecommunity.clipboard.ClipboardPackage
import com.reactnativecommunity.cookies.CookieManagerPackage
import com.reactnativecommunity.netinfo.NetInfoPackage
import com.reactnativecommunity.slider.ReactSliderPackage
import com.reactnativecommunity.webview.RNCWebViewPackage
import com.reactnativegooglesignin.RNGoogleSigninPackage
import com.reactnativekeyboardcontroller.KeyboardControllerPackage
import com.reactnativenavigation.NavigationApplication
import com.reactnativenavigation.NavigationPackage
import com.reactnativenavigation.react.NavigationReactNativeHost
import com.reactnativeperflogger.PerfLoggerPackage
import com.reactnativeperflogger.f
import com.garlanex.SharedStoragePackage
import com.rnfs.RNFSPackage
import com.rnlineargradient.LinearGradientPackage
import com.rnmaps.maps.MapsPackage
import com.rssignaturecapture.RSSignatureCapturePackage
import com.swmansion.gesturehandler.RNGestureHandlerPackage
import com.swmansion.reanimated.ReanimatedPackage
import com.th3rdwave.safeareacontext.SafeAreaContextPackage
import com.vonovak.AddCalendarEventPackage
import com.alrolio.appinfo.AppInfoPackage
import com.alrolio.nativecomponents.appsettingsutils.AppSettingsUtilsPackage
import com.alrolio.nativecomponents.branded.BrandedAppsPackage
import com.alrolio.nativecomponents.cellulardata.CellularDataPackage
import com.alrolio.nativecomponents.dynamicfeatures.DynamicFeatureInstallerPackage
import com.alrolio.nativecomponents.dynamicfeatures.PackageRegistry
import com.alrolio.nativecomponents.i18n.WixRTLPackage
import com.alrolio.nativecomponents.interfacestyle.InterfaceStylePackage
import com.alrolio.nativecomponents.restartmanager.RestartAppManagerPackage
import com.alrolio.nativecomponents.rndevicedata.RNDeviceDataPackage
import com.alrolio.nativecomponents.scaleview.react.ScaleViewPackage
import com.alrolio.nativecomponents.sendcall.SendCallPackage
import com.alrolio.nativecomponents.sendsms.SendSMSPackage
import com.alrolio.nativecomponents.shareutils.ShareUtilsPackage
import com.alrolio.nativecomponents.smsreceiver.SMSReceiverPackage
import com.alrolio.nativecomponents.storeReviewManager.StoreReviewPackage
import com.alrolio.nativecomponents.utilities.UtilitiesPackage
import com.alrolio.reactnativenotifications.RNNotificationsPackage
import com.alrolio.reactnativeuilib.dynamicfont.DynamicFontPackage
import com.alrolio.reactnativeuilib.highlighterview.HighlighterViewPackage
import com.alrolio.reactnativeuilib.keyboardinput.KeyboardInputPackage
import com.alrolio.rntextsize.WixRNTextSizePackage
import com.alrolio.social.RNSocialPackage
import com.alrolio.wixpagedcontacts.WixPagedContactsPackage
import com.wixreactnativewebbrowser.WixReactNativeWebBrowserPackage
import com.zmxv.RNSound.SoundPackage
import com.zoontek.rnpermissions.RNPermissionsPackage

import io.invertase.firebase.app.ReactNativeFirebaseAppPackage
import io.sentry.android.core.SentryLogcatAdapter
import io.sentry.react.RNSentryPackage

import org.linusu.RNGetRandomValuesPackage
import org.pgsqlite.SQLitePluginPackage
import org.reactnative.maskedview.RNCMaskedViewPackage
import org.wonday.orientation.OrientationPackage
import org.wonday.pdf.RNPDFPackage

import wix.com.mediamanager.react_module.RNMediaManagerPackage

/**
 * perfLogger is held only so it can be passed into PerfLoggerPackage each time the package list is
 * built.
 */
class EngineRN(navigationApplication: NavigationApplication, private val perfLogger: f) : NavigationReactNativeHost(navigationApplication) {

    /**
     * These four instances are created once per host and reused on every getPackages call, while
     * the inline instances there are new each time, so any code holding one of these references
     * talks to the same object React registered.
     */
    val appInfoPackage: AppInfoPackage = AppInfoPackage()
    val smsPackage: SendSMSPackage = SendSMSPackage()
    val pagedContactsPackage: WixPagedContactsPackage = WixPagedContactsPackage()
    /**
     * Although named for a payment library, this is an EmptyPackage; it is added last to the main
     * list and is the only target of onRequestPermissionsResult.
     */
    val stripePackage: EmptyPackage = EmptyPackage()

    /**
     * The registry is built on first access, which happens inside the try block of
     * dynamicFeaturePackages, so a throwing constructor is caught there. Kotlin's lazy does not
     * cache a thrown exception, so the next getPackages call tries to build it again.
     */
    private val packageRegistry: PackageRegistry by lazy { PackageRegistry(application) }

    override fun getJSMainModuleName(): String {
        // The name is read from the resource on each call, so the entry module follows whichever
        // string resource the build supplies rather than a constant in code.
        return application.resources.getString(R.string.javascript_root)
    }

    override fun getJavaScriptExecutorFactory(): JavaScriptExecutorFactory {
        // Always Hermes; this host offers no fallback to another JavaScript engine.
        return HermesExecutorFactory()
    }


    /**
     * The returned order follows the concatenation at the end: main list, dynamic font,
     * highlighter, keyboard input, optional cast, then feature packages. Each call creates new
     * instances for most entries and re-evaluates both computed properties defined at the bottom.
     */
    override fun getPackages(): List<ReactPackage?> {
        // EmptyPackage appears many times here, each as a separate instance.
        // RNNotificationsPackage receives the application, and PerfLoggerPackage receives the
        // logger given to the constructor.
        val mainPackages: List<ReactPackage?> = listOf(
            MainReactPackage(),
            WixRTLPackage(),
            NavigationPackage(),
            BrandedAppsPackage(),
            RNGoogleSigninPackage(),
            RNImageRounderPackage(),
            RNDeviceInfo(),
            RNSocialPackage(),
            WixReactNativeWebBrowserPackage(),
            RNSharePackage(),
            ShareUtilsPackage(),
            RNNotificationsPackage(application),
            LinearGradientPackage(),
            RNCWebViewPackage(),
            RNFSPackage(),
            LottiePackage(),
            AppSettingsUtilsPackage(),
            ScaleViewPackage(),
            SoundPackage(),
            RNGestureHandlerPackage(),
            StoreReviewPackage(),
            smsPackage,
            FBSDKPackage(),
            ReactVideoPackage(),
            RNSentryPackage(),
            RestartAppManagerPackage(),
            EmptyPackage(),
            AddCalendarEventPackage(),
            EmptyPackage(),
            EmptyPackage(),
            RNMediaManagerPackage(),
            UtilitiesPackage(),
            WixRNTextSizePackage(),
            RNDeviceDataPackage(),
            SvgPackage(),
            SQLitePluginPackage(),
            AsyncStoragePackage(),
            MmkvPackage(),
            NetInfoPackage(),
            ReactSliderPackage(),
            pagedContactsPackage,
            AndroidOpenSettingsPackage(),
             RNReactNativeHapticFeedbackPackage(),
            CameraRollPackage(),
            EmptyPackage(),
            RNDateTimePickerPackage(),
            ReactNativeFirebaseAppPackage(),
            EmptyPackage(),
            EmptyPackage(),
            ClipboardPackage(),
            EmptyPackage(),
            EmptyPackage(),
            PerfLoggerPackage(perfLogger),
            SendCallPackage(),
            appInfoPackage,
            CellularDataPackage(),
            CookieManagerPackage(),
            FastImageViewPackage(),
            MapsPackage(),
            SharedStoragePackage(),
            EmptyPackage(),
            OrientationPackage(),
            EmptyPackage(),
            EmptyPackage(),
            EmptyPackage(),
            EmptyPackage(),
            RSSignatureCapturePackage(),
            EmptyPackage(),
            RNEncryptedStoragePackage(),
            EmptyPackage(),
            EmptyPackage(),
            RNGetRandomValuesPackage(),
            EmptyPackage(),
            EmptyPackage(),
            InterfaceStylePackage(),
            ReanimatedPackage(),
            EmptyPackage(),
            RNPermissionsPackage(),
            RNPDFPackage(),
            ReactNativeBlobUtilPackage(),
            EmptyPackage(),
            EmptyPackage(),
            BlurViewPackage(),
            KeychainPackage(),
            RecaptchaEnterpriseReactNativePackage(),
            EmptyPackage(),
            KeyboardControllerPackage(),
            EmptyPackage(),
            EmptyPackage(),
            EmptyPackage(),
            EmptyPackage(),
            RNCMaskedViewPackage(),
            SMSReceiverPackage(),
            DynamicFeatureInstallerPackage(),
            SafeAreaContextPackage(),
            IxraVexPackage(),
            EmptyPackage(),
            stripePackage
        )

        // This list is inferred as List<DynamicFontPackage>, yet it still concatenates with the
        // ReactPackage? lists because Kotlin's List is covariant.
        val dynamicFont = listOf(DynamicFontPackage())

        val highlighterViewPackage: List<ReactPackage?> = listOf(HighlighterViewPackage())

        val keyboardInputPackage: List<ReactPackage?> = listOf(
            KeyboardInputPackage(application)
        )

        // For example, with Play services available and two installed feature packages, the result
        // is the main list followed by 1 + 1 + 1 + 1 + 2 more entries. Without Play services, the
        // cast list adds nothing.
        return mainPackages + dynamicFont + highlighterViewPackage + keyboardInputPackage + possibleGoogleCastPackage + dynamicFeaturePackages
    }

    /**
     * Nothing in this class calls this method. It passes the three arguments unchanged to
     * stripePackage, and no other package in the list receives them through here.
     */
    fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String>,
        grantResults: IntArray
    ) {
        stripePackage.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun getUseDeveloperSupport(): Boolean {
        // Developer support is off for every build type, so React Native's dev menu and loading
        // from a bundler, which it ties to this flag, stay disabled.
        return false
    }

    /**
     * This is a getter rather than a stored list, so the registry is queried on each getPackages
     * call and newly installed features can show up the next time the list is built.
     */
    private val dynamicFeaturePackages: List<ReactPackage?>
        get() {
            return try {
                packageRegistry.loadAllInstalledFeaturePackages()
            } catch (e: Exception) {
                // Any Exception, including one thrown while the lazy registry is being built, is
                // logged through Sentry's logcat adapter. The result then becomes an empty list
                // instead of failing the whole package list.
                SentryLogcatAdapter.e("EngineRN", "Failed to load dynamic feature packages", e)
                emptyList<ReactPackage>()
            }
        }

    // react-native-google-cast
    private val possibleGoogleCastPackage: List<ReactPackage?>
        get() {
            // Only the success status 0 from isGooglePlayServicesAvailable adds GoogleCastPackage.
            // Any other status, such as missing or outdated services, leaves the cast module out
            // of the list.
            return if (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(application) == 0) listOf(
                GoogleCastPackage()
            ) else emptyList<ReactPackage?>()
        }
}
