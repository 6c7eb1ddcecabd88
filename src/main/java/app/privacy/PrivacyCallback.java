/*
 * Called by PrivacyDialog when the user taps its agree button.
 */
package app.privacy;

public interface PrivacyCallback {
    void onConfirm();
}
