package app.access;

import android.os.Bundle;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.accessibility.AccessibilityNodeProvider;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds a framework node provider. The no-arg constructor builds one that forwards callbacks to
 * the overridable methods below; the other constructor stores the given object unchanged.
 */
public class AccessibilityNodeProviderCompat {
    private final Object a;

    /**
     * Forwards node creation, text search and actions to the compat methods and unwraps each
     * AccessibilityNodeInfoCompat. A null result passes through as null.
     */
    static class a_2 extends AccessibilityNodeProvider {
        final AccessibilityNodeProviderCompat a;

        a_2(AccessibilityNodeProviderCompat accessibilityNodeProviderCompat) {
            this.a = accessibilityNodeProviderCompat;
        }

        @Override
        public AccessibilityNodeInfo createAccessibilityNodeInfo(int i) {
            AccessibilityNodeInfoCompat virtualView = this.a.a(i);
            if (virtualView == null) {
                return null;
            }
            return virtualView.unwrap();
        }

        @Override
        public List<AccessibilityNodeInfo> findAccessibilityNodeInfosByText(String str, int i) {
            List<AccessibilityNodeInfoCompat> findVirtualViewsByText = this.a.b(str, i);
            if (findVirtualViewsByText != null) {
                List arrayList = new ArrayList();
                int size = findVirtualViewsByText.size();
                for (int i2 = 0; i2 < size; i2++) {
                    arrayList.add(((AccessibilityNodeInfoCompat) findVirtualViewsByText.get(i2)).unwrap());
                }
                return arrayList;
            }
            return null;
        }

        @Override
        public boolean performAction(int i, int i2, Bundle bundle) {
            return this.a.e(i, i2, bundle);
        }
    }

    /**
     * Adds findFocus, which is forwarded to c.
     */
    static class b_2 extends a_2 {
        b_2(AccessibilityNodeProviderCompat accessibilityNodeProviderCompat) {
            super(accessibilityNodeProviderCompat);
        }

        @Override
        public AccessibilityNodeInfo findFocus(int i) {
            AccessibilityNodeInfoCompat findFocusedVirtualView = this.a.c(i);
            return findFocusedVirtualView == null ? null : findFocusedVirtualView.unwrap();
        }
    }

    public AccessibilityNodeProviderCompat() {
        this.a = new b_2(this);
    }

    public AccessibilityNodeProviderCompat(Object obj) {
        this.a = obj;
    }

    /**
     * These defaults return no nodes and handle no action; subclasses override them.
     */
    public AccessibilityNodeInfoCompat a(int i) {
        return null;
    }

    public List<AccessibilityNodeInfoCompat> b(String str, int i) {
        return null;
    }

    public AccessibilityNodeInfoCompat c(int i) {
        return null;
    }

    public boolean e(int i, int i2, Bundle bundle) {
        return false;
    }

    /**
     * Returns the held object: either the forwarding provider or the one passed in.
     */
    public Object d() {
        return this.a;
    }
}
