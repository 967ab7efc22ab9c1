package app.wakelock;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * One wake lock event, sent to the stats service as an Intent extra. (Play services' own
 * WakeLockEvent no longer has a public constructor in the version this app is built with.)
 */
final class WakeLockEvent implements Parcelable {
    private final long timeMillis;
    private final int eventType;
    private final String packageName;
    private final int wakeLockType;
    private final List<String> wakeSourceNames;
    private final String wakeLockKey;
    private final long elapsedRealtime;
    private final int contextUid;
    private final String callerPackage;
    private final String hostPackage;
    private final float batteryLevel;
    private final long timeout;
    private final String scriptId;
    private final boolean acquiredWithTimeout;

    WakeLockEvent(long timeMillis, int eventType, String packageName, int wakeLockType,
            List<String> wakeSourceNames, String wakeLockKey, long elapsedRealtime, int contextUid,
            String callerPackage, String hostPackage, float batteryLevel, long timeout,
            String scriptId, boolean acquiredWithTimeout) {
        this.timeMillis = timeMillis;
        this.eventType = eventType;
        this.packageName = packageName;
        this.wakeLockType = wakeLockType;
        this.wakeSourceNames = wakeSourceNames;
        this.wakeLockKey = wakeLockKey;
        this.elapsedRealtime = elapsedRealtime;
        this.contextUid = contextUid;
        this.callerPackage = callerPackage;
        this.hostPackage = hostPackage;
        this.batteryLevel = batteryLevel;
        this.timeout = timeout;
        this.scriptId = scriptId;
        this.acquiredWithTimeout = acquiredWithTimeout;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(timeMillis);
        dest.writeInt(eventType);
        dest.writeString(packageName);
        dest.writeInt(wakeLockType);
        dest.writeStringList(wakeSourceNames);
        dest.writeString(wakeLockKey);
        dest.writeLong(elapsedRealtime);
        dest.writeInt(contextUid);
        dest.writeString(callerPackage);
        dest.writeString(hostPackage);
        dest.writeFloat(batteryLevel);
        dest.writeLong(timeout);
        dest.writeString(scriptId);
        dest.writeInt(acquiredWithTimeout ? 1 : 0);
    }
}
