/*
 * Single-method callback that is handed a BarProperties object describing system bar state.
 */
package app.listener;

public interface ImmersionCallback {
	void onImmersionChange(com.gyf.immersionbar.BarProperties properties);
}
