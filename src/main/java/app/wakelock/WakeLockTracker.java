/*
 * Filters wake-lock log requests and forwards each accepted one as a WakeLockEvent, carried in an
 * Intent, to a fixed service component. logWakeLockEvent passes a timeout of 0 to
 * logWakeLockEventAt. That method checks, in order, the enabled flag, the key and the event type,
 * then builds the event and hands it to sendEvent. The only shared state is the static enabled
 * flag and the single eager instance.
 */
package app.wakelock;

import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;

import java.util.List;

import app.util.WakeLockHelper;

public class WakeLockTracker {
    private static final String TAG = "WakeLockTracker";
    private static boolean initialized = false;
    private static WakeLockTracker instance = new WakeLockTracker();
    /**
     * This is a three-state Boolean, where null means the flag has not been decided yet.
     */
    private static Boolean wakeLockEnabled = null;

    public static WakeLockTracker getInstance() {
        return instance;
    }

    /**
     * Puts the event into an explicit-component Intent under a fixed extra key. Any exception from
     * startService is caught and logged with Log.wtf, so a failed delivery never reaches the
     * caller.
     */
    private static void sendEvent(Context context, WakeLockEvent event) {
        try {
            context.startService(
                    new Intent().setComponent(WakeLockComponent.SERVICE)
                            .putExtra("com.google.android.gms.common.stats.EXTRA_LOG_EVENT", event)
            );
        } catch (Exception e) {
            Log.wtf(TAG, e);
        }
    }

    /**
     * On the first check the flag is set to FALSE if it is still null, and that value is returned
     * from then on. No code in this class sets the flag to true.
     */
    private static boolean isEnabled() {
        if (wakeLockEnabled == null) {
            wakeLockEnabled = Boolean.FALSE;
        }
        return wakeLockEnabled.booleanValue();
    }

    public void logWakeLockEvent(
            Context context,
            String wakeLockKey,
            int eventType,
            String packageName,
            String callerPackage,
            String scriptId,
            int wakeLockType,
            List<String> wakeSourceNames
    ) {
        logWakeLockEventAt(
                context,
                wakeLockKey,
                eventType,
                packageName,
                callerPackage,
                scriptId,
                wakeLockType,
                wakeSourceNames,
                0
        );
    }

    public void logWakeLockEventAt(
            Context context,
            String wakeLockKey,
            int eventType,
            String packageName,
            String callerPackage,
            String scriptId,
            int wakeLockType,
            List<String> wakeSourceNames,
            long timeout
    ) {
        // The enabled check comes first, so while the flag is false, even a missing key is neither
        // validated nor logged.
        if (!isEnabled()) {
            return;
        }
        // TextUtils.isEmpty is true for both null and "". For null, String.valueOf gives "null"
        // (length 4), so the log reads "missing wakeLock key. null". For "", the length is 0 and
        // only the bare prefix is logged.
        if (TextUtils.isEmpty(wakeLockKey)) {
            String safeWakeLockKey = String.valueOf(wakeLockKey);
            Log.e(
                    TAG,
                    safeWakeLockKey.length() != 0
                            ? "missing wakeLock key. ".concat(safeWakeLockKey)
                            : "missing wakeLock key. "
            );
            return;
        }
        // Only event types 7, 8, 10 and 11 produce an event. Every other type is dropped without
        // logging.
        if (7 == eventType || 8 == eventType || 10 == eventType || 11 == eventType) {
            // The event records wall-clock time and SystemClock.elapsedRealtime, which counts from
            // boot and includes deep sleep. The wake source names and this app's own package name
            // are passed through WakeLockUtils first. The uid and battery level come from
            // WakeLockHelper.
            WakeLockEvent event = new WakeLockEvent(
                    System.currentTimeMillis(),
                    eventType,
                    packageName,
                    wakeLockType,
                    WakeLockUtils.sanitizeNames(wakeSourceNames),
                    wakeLockKey,
                    SystemClock.elapsedRealtime(),
                    WakeLockHelper.getContextUid(context),
                    callerPackage,
                    WakeLockUtils.sanitizePackage(context.getPackageName()),
                    WakeLockHelper.getBatteryLevel(context),
                    timeout,
                    scriptId,
                    false
            );
            sendEvent(context, event);
        }
    }
}
