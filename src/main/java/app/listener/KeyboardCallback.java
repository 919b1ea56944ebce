/*
 * Single-method callback that receives whether the keyboard popped up and its height.
 */
package app.listener;

public interface KeyboardCallback {
	void onKeyboardChange(boolean isPopup, int keyboardHeight);
}
