package app.wakelock;

import java.util.List;

final class WakeLockUtils {
    private static final String GMS_PACKAGE = "com.google.android.gms";

    private WakeLockUtils() {
    }

    /** Null when the only name is the Play services package itself, else the names unchanged. */
    static List<String> sanitizeNames(List<String> names) {
        if (names != null && names.size() == 1 && GMS_PACKAGE.equals(names.get(0))) {
            return null;
        }
        return names;
    }

    /** Null for the Play services package itself, else the package unchanged. */
    static String sanitizePackage(String packageName) {
        return GMS_PACKAGE.equals(packageName) ? null : packageName;
    }
}
