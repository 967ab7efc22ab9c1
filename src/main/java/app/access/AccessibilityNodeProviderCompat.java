/*
 * Bridges a framework AccessibilityNodeProvider to overridable compat methods that work with
 * AccessibilityNodeInfoCompat. The no-argument constructor builds an
 * AccessibilityNodeProviderApi19 that holds a reference back to this object. Each framework call
 * on that provider is then dispatched to createAccessibilityNodeInfo,
 * findAccessibilityNodeInfosByText, findFocus or performAction here, including any subclass
 * overrides. Compat results are unwrapped to framework nodes on the way out, and getProvider
 * returns the stored object.
 */
package app.access;

import android.os.Bundle;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.accessibility.AccessibilityNodeProvider;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

import java.util.ArrayList;
import java.util.List;

public class AccessibilityNodeProviderCompat {
    /**
     * Either the Api19 provider built by the no-argument constructor or the object passed to the
     * other constructor; it is final and never reassigned.
     */
    private final Object provider;

    /**
     * Forwards node creation, text search and actions to the compat methods and unwraps each
     * AccessibilityNodeInfoCompat. A null result passes through as null.
     */
    static class AccessibilityNodeProviderApi16 extends AccessibilityNodeProvider {
        /**
         * The object every override delegates to; set once by the constructor.
         */
        final AccessibilityNodeProviderCompat compat;

        AccessibilityNodeProviderApi16(AccessibilityNodeProviderCompat compat) {
            this.compat = compat;
        }

        @Override
        public AccessibilityNodeInfo createAccessibilityNodeInfo(int virtualViewId) {
            AccessibilityNodeInfoCompat virtualView = this.compat.createAccessibilityNodeInfo(virtualViewId);
            if (virtualView == null) {
                return null;
            }
            return virtualView.unwrap();
        }

        @Override
        public List<AccessibilityNodeInfo> findAccessibilityNodeInfosByText(String text, int virtualViewId) {
            List<AccessibilityNodeInfoCompat> compatInfos = this.compat.findAccessibilityNodeInfosByText(text, virtualViewId);
            if (compatInfos != null) {
                List<AccessibilityNodeInfo> infos = new ArrayList<>();
                int size = compatInfos.size();
                for (int i = 0; i < size; i++) {
                    // unwrap is called on every element, so a list returned by
                    // findAccessibilityNodeInfosByText must not contain null entries.
                    infos.add(compatInfos.get(i).unwrap());
                }
                return infos;
            }
            return null;
        }

        @Override
        public boolean performAction(int virtualViewId, int action, Bundle arguments) {
            return this.compat.performAction(virtualViewId, action, arguments);
        }
    }

    /**
     * Adds findFocus, which is forwarded to the compat object's findFocus.
     */
    static class AccessibilityNodeProviderApi19 extends AccessibilityNodeProviderApi16 {
        AccessibilityNodeProviderApi19(AccessibilityNodeProviderCompat compat) {
            super(compat);
        }

        @Override
        public AccessibilityNodeInfo findFocus(int focus) {
            AccessibilityNodeInfoCompat findFocusedVirtualView = this.compat.findFocus(focus);
            return findFocusedVirtualView == null ? null : findFocusedVirtualView.unwrap();
        }
    }

    public AccessibilityNodeProviderCompat() {
        // Passing this lets the provider call back into the overridable methods, so overrides in a
        // subclass take effect through it.
        this.provider = new AccessibilityNodeProviderApi19(this);
    }

    /**
     * The argument is stored as is with no type check; the compat methods below do not use it.
     */
    public AccessibilityNodeProviderCompat(Object provider) {
        this.provider = provider;
    }

    /**
     * The default returns null, which the provider passes on to the framework as no node; override
     * this and the methods below to supply real nodes.
     */
    public AccessibilityNodeInfoCompat createAccessibilityNodeInfo(int virtualViewId) {
        return null;
    }

    public List<AccessibilityNodeInfoCompat> findAccessibilityNodeInfosByText(String text, int virtualViewId) {
        return null;
    }

    public AccessibilityNodeInfoCompat findFocus(int focus) {
        return null;
    }

    /**
     * The default reports the action as not performed.
     */
    public boolean performAction(int virtualViewId, int action, Bundle arguments) {
        return false;
    }

    public Object getProvider() {
        return this.provider;
    }
}
