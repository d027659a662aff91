/*
 * Checked exception raised by ShortcutBadger when a count cannot be delivered.
 */
package com.ralnezo.badges;

/**
 * Thrown when the count cannot be shown on the app icon (no launcher takes badge updates).
 */
public class ShortcutBadgeException extends Exception {

    public ShortcutBadgeException(String message) {
        super(message);
    }

    /**
     * Keeps the failure from sendBroadcast as the cause.
     */
    public ShortcutBadgeException(String message, Exception cause) {
        super(message, cause);
    }
}
