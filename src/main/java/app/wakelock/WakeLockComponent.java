package app.wakelock;

import android.content.ComponentName;

final class WakeLockComponent {
    /** The Play services stats service that wake lock events are sent to. */
    static final ComponentName SERVICE = new ComponentName("com.google.android.gms",
            "com.google.android.gms.common.stats.GmsCoreStatsService");

    private WakeLockComponent() {
    }
}
