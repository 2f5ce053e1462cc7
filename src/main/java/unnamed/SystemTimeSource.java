/*
 * Backs TimeSource with the platform clocks: time since boot including sleep, and wall-clock
 * milliseconds since the epoch.
 */
package unnamed;

import android.os.SystemClock;

public class SystemTimeSource implements TimeSource {
    @Override
    public long elapsedRealtime() {
        return SystemClock.elapsedRealtime();
    }

    @Override
    public long currentTimeMillis() {
        return System.currentTimeMillis();
    }
}
