package eu.dallato.activity.bean;

/**
 * The ways a word is shown. The code is what the team table keeps.
 */
public enum ActivityEnum {
	DRAW(1), VERBAL(2), PANTOMIME(3);

	private int code;

	ActivityEnum(int code) {
		this.code = code;
	}

	public int getCode() {
		return code;
	}

	/**
	 * The activity with this code, or null for an unknown code.
	 */
	public static ActivityEnum getByCode(int code) {
		for (ActivityEnum a : values()) {
			if (a.code == code) {
				return a;
			}
		}
		return null;
	}
}
