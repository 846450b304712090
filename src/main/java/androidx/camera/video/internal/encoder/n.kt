/*
 * Runs one of four tasks on b, chosen by kind. Kind 0 only re-queues work on the encoder executor.
 * Kind 1 sets up a delegate worker for a ConstraintTrackingWorker and resolves its future h with
 * a_2() or b(). It reads the delegate's class name from the input data, creates the delegate,
 * finds its work spec, checks constraints and then starts the delegate or asks for a retry.
 */
package androidx.camera.video.internal.encoder

import android.util.Log
import androidx.camera.core.z0
import androidx.work.impl.constraints.WorkConstraintsTracker
import androidx.work.impl.utils.futures.AbstractFuture
import androidx.work.impl.workers.ConstraintTrackingWorker
import com.stripe.bbpos.bbdevice.BBDeviceController
import com.stripe.stripeterminal.io.sentry.ShutdownHookIntegration
import kotlinx.coroutines.CompletableJob

/**
 * Runs one of several small tasks, selected by [kind], on the object [b].
 */
class n(@JvmField val b: Any?, @JvmField val kind: Int) : Runnable {

  override fun run() {
    when (kind) {
      0 -> {
        val encoder = b as EncoderImpl
        // No work is done here. The task is queued as o kind 0, so the pending-stop check runs on
        // the encoder executor.
        encoder.mEncoderExecutor.execute(o(encoder, 0))
      }
      1 -> {
        val worker = b as ConstraintTrackingWorker
        // When future h's state a is already an AbstractFuture.b, the whole setup is skipped.
        if (worker.h.a !is AbstractFuture.b) {
          val argument = worker.b_3.b.a.get("androidx.work.impl.workers.ConstraintTrackingWorker.ARGUMENT_CLASS_NAME")
          // An argument that is not a String is treated the same as a missing one.
          val className: String? = if (argument is String) argument else null
          val logger = androidx.work.k.d()
          // Both a null and an empty class name fall through to the last branch, which logs and
          // sets h to a_2().
          if (className != null && className.length != 0) {
            // The result is stored in i before the null check, so i is also null when no delegate
            // is created.
            val delegate = worker.b_3.e.a(worker.a_5, className, worker.e)
            worker.i = delegate
            if (delegate == null) {
              logger.a(androidx.work.impl.workers.a.a, "No worker to delegate to.")
              worker.h.i(androidx.work.j.a.a_2())
            } else {
              val workManager = androidx.work.impl.O.b(worker.a_5)
              // The work spec is looked up by the string form of b_3.a. A missing spec sets a_2()
              // without logging anything.
              val workSpec = workManager.c.f().r(worker.b_3.a.toString())
              if (workSpec == null) {
                val future = worker.h
                androidx.work.impl.workers.a.a
                future.i(androidx.work.j.a.a_2())
              } else {
                val tracker = WorkConstraintsTracker(workManager.j)
                val job: CompletableJob = androidx.work.impl.constraints.e.a(tracker, workSpec, workManager.d_3.b, worker)
                // When h completes, for any outcome, o kind 3 cancels this job.
                worker.h.addListener(o(job, 3), androidx.work.impl.utils.u())
                // Constraints are checked once, here. When they are met the delegate starts at
                // once. When they are not, h is set to b() instead of a_2().
                if (tracker.a(workSpec)) {
                  logger.a(androidx.work.impl.workers.a.a, "Constraints met for delegate " + className)
                  try {
                    val started = worker.i!!
                    val future = started.c()
                    // Forward the delegate's result once its work has started.
                    future.addListener(z0(2, worker, future), worker.b_3.c)
                  } catch (e1: Throwable) {
                    val tag = androidx.work.impl.workers.a.a
                    val message = android.support.v4.media.g.e(
                      "Delegated worker ", className,
                      " threw exception in startWork."
                    )
                    // The throwable is logged only when logger level c is 3 or lower, but the
                    // result below is set either way.
                    if ((logger as androidx.work.k.a).c <= 3) {
                      Log.d(tag, message, e1)
                    }
                    // Flag g is read under lock f. When it is set the future gets b(), and
                    // otherwise a_2().
                    synchronized(worker.f) {
                      if (worker.g) {
                        logger.a(tag, "Constraints were unmet, Retrying.")
                        worker.h.i(androidx.work.j.a.b())
                      } else {
                        worker.h.i(androidx.work.j.a.a_2())
                      }
                    }
                  }
                } else {
                  logger.a(
                    androidx.work.impl.workers.a.a,
                    "Constraints not met for delegate " + className + ". Requesting retry."
                  )
                  worker.h.i(androidx.work.j.a.b())
                }
              }
            }
          } else {
            logger.b(androidx.work.impl.workers.a.a, "No worker to delegate to.")
            worker.h.i(androidx.work.j.a.a_2())
          }
        }
      }
      // Kind 2 passes b to the static X, and kinds 3 and above pass it to
      // ShutdownHookIntegration.a.
      2 -> BBDeviceController.X(b as BBDeviceController)
      else -> ShutdownHookIntegration.a(b as ShutdownHookIntegration)
    }
  }
}
