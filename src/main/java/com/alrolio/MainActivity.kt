package com.alrolio

import android.content.Intent
import com.reactnativenavigation.NavigationActivity

class MainActivity : NavigationActivity() {
    private val engine: EngineRN
        get() = (application as WixApplication).reactNativeHost as EngineRN

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        engine.smsPackage.onActivityResult(requestCode, resultCode, data)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        engine.onRequestPermissionsResult(requestCode, permissions, grantResults)
        engine.smsPackage.onRequestPermissionsResult(permissions, grantResults)
    }
}
