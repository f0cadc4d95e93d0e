/*
 * Holds a stop flag for GPS topic work, which stop() sets under CrashGuard so that a flagged or
 * throwing call never reaches the caller.
 */
package gps

import crashguard.CrashGuard
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicBoolean

object GpsTopicsManager {

    private val TAG = GpsTopicsManager::class.java.toString()

    private val executor by lazy { Executors.newCachedThreadPool() }
    private val stopped = AtomicBoolean(false)

    @JvmStatic
    fun stop() {
        // All work is skipped once CrashGuard reports this object as crashing.
        if (CrashGuard.isObjectCrashing(GpsTopicsManager::class.java)) {
            return
        }

        try {
            stopped.set(true)
        } catch (t: Throwable) {
            CrashGuard.handleThrowable(t, GpsTopicsManager::class.java)
        }
    }
}
