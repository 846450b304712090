/*
 * A navigation activity that routes activity callbacks to native modules. On creation it registers
 * an Auth Tab launcher with IxraVexModule. It passes deep-link intents and the launcher's results
 * back to that module. It forwards every activity result and every permission result to the React
 * engine's packages, and cleans up IxraVexModule on destroy.
 */
package com.alrolio

import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import com.ixravex.IxraVexModule
import com.reactnativenavigation.NavigationActivity

class MainActivity : NavigationActivity() {
    companion object {
        /**
         * Marks the Auth Tab result so onActivityResult can tell it from other results. It must
         * differ from other request codes, such as SendSMSModule's 5235.
         */
        private const val AUTH_TAB_REQUEST_CODE = 4711
    }

    /**
     * Read again on each access. It requires the application to be WixApplication, whose host is
     * the EngineRN it builds.
     */
    private val engine: EngineRN
        get() = (application as WixApplication).reactNativeHost as EngineRN

    /** Opens the sign-in Auth Tab for IxraVexModule; its result comes back in onActivityResult. */
    private val authTabLauncher = object : ActivityResultLauncher<Intent?>() {
        override fun a(input: Intent?) {
            // Starts the Auth Tab through the activity itself, so its result returns via
            // onActivityResult with AUTH_TAB_REQUEST_CODE.
            startActivityForResult(input, AUTH_TAB_REQUEST_CODE)
        }

        override fun unregister() {}
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs on every creation, so a recreated activity hands over a launcher bound to the live
        // instance.
        IxraVexModule.registerLauncher(authTabLauncher)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Only intents that carry a data uri are passed on.
        intent.data?.let { IxraVexModule.handleAuthUrl(it) }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == AUTH_TAB_REQUEST_CODE) {
            IxraVexModule.handleAuthResult(androidx.browser.auth.a(resultCode, data?.data))
        }
        // Runs for every request code, the Auth Tab's included.
        engine.smsPackage.onActivityResult(requestCode, resultCode, data)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // The engine gets the request code, while the SMS package gets only the permissions and
        // grants.
        engine.onRequestPermissionsResult(requestCode, permissions, grantResults)
        engine.smsPackage.onRequestPermissionsResult(permissions, grantResults)
    }

    override fun onDestroy() {
        // Cleanup runs before super.onDestroy, while the activity is still alive.
        IxraVexModule.cleanup()
        super.onDestroy()
    }
}
