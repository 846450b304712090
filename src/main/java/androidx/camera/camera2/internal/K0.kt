/*
 * Bundles four stateless callbacks in one object: a capture-result check that asks whether 3A has
 * converged, a cipher setup for decryption with a given key, an object constructor that delegates
 * to a Gson internal factory, and a static helper that records a scanner data source id.
 */
package androidx.camera.camera2.internal

import android.hardware.camera2.TotalCaptureResult
import com.google.gson.internal.ConstructorLambdas
import com.google.gson.internal.ObjectConstructor
import com.belvomex.capture.socketcam.client.SktScanDataSource
import java.io.ByteArrayInputStream
import java.security.InvalidKeyException
import java.security.Key
import java.util.HashMap
import javax.crypto.Cipher

class K0 : Camera2CapturePipeline.ResultListener.Checker, ObjectConstructor<Any?>, com.oblador.keychain.cipherStorage.e.a {
    override fun check(result: TotalCaptureResult?): Boolean {
        return Camera2CapturePipeline.is3AConverged(result, true)
    }

    @Throws(InvalidKeyException::class)
    override fun b(cipher: Cipher, key: Key, stream: ByteArrayInputStream) {
        // Initialises the cipher with only the mode and key; no algorithm parameters are passed
        // here.
        cipher.init(Cipher.DECRYPT_MODE, key)
    }

    override fun construct(): Any? {
        return ConstructorLambdas.j()
    }

    companion object {
        /** Stores the data source id of [source] under [key] in [map] and returns [result]. */
        @JvmStatic
        fun c(source: SktScanDataSource, map: HashMap<Any?, Any?>, key: Int?, result: Int): Int? {
            // Overwrites any existing value for the key. A null key is accepted, since HashMap
            // allows one.
            map[key] = source.dataSourceId
            return result
        }
    }
}
