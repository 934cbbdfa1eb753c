package eu.dallato.activity.bean;

/**
 * A dictionary language: the key is stored, the value is shown in the spinner.
 */
public class DictionaryPair {

	private String key;
	private String value;

	public DictionaryPair(String key, String value) {
		this.key = key;
		this.value = value;
	}

	public String getKey() {
		return key;
	}

	@Override
	public String toString() {
		return value;
	}
}
