package app.util;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;

public final class WakeLockHelper {
    private WakeLockHelper() {
    }

    /** The uid the context's application runs as. */
    public static int getContextUid(Context context) {
        return context.getApplicationInfo().uid;
    }

    /** The battery level as a fraction (0 to 1), or NaN when the battery state is unknown. */
    public static float getBatteryLevel(Context context) {
        Intent battery = context.getApplicationContext()
                .registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        int level = battery == null ? -1 : battery.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
        int scale = battery == null ? -1 : battery.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
        return level < 0 || scale <= 0 ? Float.NaN : level / (float) scale;
    }
}
