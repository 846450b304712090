/*
 * Pairs a sequential executor with an atomic counter that starts at zero, both exposed as public
 * fields.
 */
package androidx.camera.camera2.internal

import androidx.camera.core.impl.utils.executor.SequentialExecutor
import java.util.concurrent.atomic.AtomicInteger

class A2(executor: SequentialExecutor) {
    @JvmField
    val a: SequentialExecutor = executor

    @JvmField
    val b: AtomicInteger = AtomicInteger(0)
}
