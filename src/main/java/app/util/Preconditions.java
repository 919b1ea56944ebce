/*
 * Validates that int arguments are positive, throwing IllegalArgumentException otherwise.
 */
package app.util;

/**
 * 操作数检测工具类.
 */
public final class Preconditions {

	static {
		new Placeholder();
	}

	/**
	 * 正数检测：number 必须大于 0.
	 */
	public static int checkPositive(int number, String message) {
		// Zero fails: checkPositive(0, "size") throws "size > 0 required but it was 0".
		if ((number <= 0)) throw new IllegalArgumentException(message + " > 0 required but it was " + number);
		return number;
	}

	static final class Placeholder {
		Placeholder() {
			super();
		}
	}
}
