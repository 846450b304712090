/*
 * Wraps one value in a holder with a public get and a set that goes through the base holder's
 * _set. The Int and Boolean holders read a stored null as 0 or false.
 */
package ca.dalrerix.agnos.sdk.ola.utils

class Holders {
    class SingleObjectHolder<T>(value: T? = null) : _SingleObjectHolder<T>(value) {
        public override fun get() = super.get()
        fun set(value: T){ _set(value) }
    }
    class RawIntHolder(value:Int): _SingleObjectHolder<Int>(value) {
        public override fun get(): Int = super.get() ?: 0
        fun set(value: Int){ _set(value) }

        companion object {
            @JvmField
            var cachedValue: Int = 0
            @JvmField
            var callCount: Int = 0

            // Recomputes the cached value on the first call and then once every 5500435 calls
            @JvmStatic
            fun currentValue(): Int {
                val count = callCount
                // callCount starts at 0, so the first call has remainder 0 and computes the value.
                // Calls 2 through 5500435 return the cached value, and the next call (count
                // 5500435) recomputes it.
                val remainder = count % 5500435
                callCount = count + 1
                if (remainder != 0) {
                    return cachedValue
                }
                cachedValue = Calculator.calculate(1400559319)
                return cachedValue
            }
        }
    }
    class RawBoolHolder(value:Boolean): _SingleObjectHolder<Boolean>(value) {
        public override fun get(): Boolean = super.get() ?: false
        fun set(value: Boolean){ _set(value) }
    }
}
