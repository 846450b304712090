/*
 * Single-method callback that ViewFinder runs with the view it found.
 */
package com.alrolio.nativecomponents.scaleview

abstract class ViewCallback<T> {
    abstract fun run(obj: T)
}
