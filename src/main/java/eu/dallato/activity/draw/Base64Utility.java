package eu.dallato.activity.draw;

/**
 * Base64 for platforms before API 8, which lack android.util.Base64. It gives what
 * android.util.Base64.DEFAULT gives: padded, a line break after every 76 characters and at the end.
 */
public class Base64Utility {

	private static final char[] ALPHABET = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/".toCharArray();

	/**
	 * The flags are those of android.util.Base64; only DEFAULT (0) is known here.
	 */
	public static String encodeToString(byte[] input, int flags) {
		StringBuilder sb = new StringBuilder();
		int lineLength = 0;
		for (int i = 0; i < input.length; i += 3) {
			int n = (input[i] & 0xff) << 16;
			if (i + 1 < input.length) {
				n |= (input[i + 1] & 0xff) << 8;
			}
			if (i + 2 < input.length) {
				n |= input[i + 2] & 0xff;
			}
			sb.append(ALPHABET[(n >> 18) & 63]).append(ALPHABET[(n >> 12) & 63]);
			sb.append(i + 1 < input.length ? ALPHABET[(n >> 6) & 63] : '=');
			sb.append(i + 2 < input.length ? ALPHABET[n & 63] : '=');
			lineLength += 4;
			if (lineLength == 76) {
				sb.append('\n');
				lineLength = 0;
			}
		}
		if (lineLength > 0) {
			sb.append('\n');
		}
		return sb.toString();
	}
}
