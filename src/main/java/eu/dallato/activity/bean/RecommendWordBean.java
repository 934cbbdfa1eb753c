/*
 * Holds one proposed word and its connected alternative for the proposals list, every value
 * already a display string. RecWordItemAdapter shows the alternative fields only when
 * alternativeConnected is true, and shows the note only when status is not null.
 */
package eu.dallato.activity.bean;

/**
 * One proposed word as the proposals lists show it, counts already formatted.
 */
public class RecommendWordBean {

	private String word;
	private String draw;
	private String verbal;
	private String pantomime;
	private String altWord;
	private String altDraw;
	private String altVerbal;
	private String altPantomime;
	/**
	 * Set in the constructor; no getter reads it.
	 */
	private String lastManGuid;
	/**
	 * May be null; the list then hides the note.
	 */
	private String status;
	/**
	 * The alt fields count only while this is true.
	 */
	private boolean alternativeConnected;

	public RecommendWordBean(String word, String draw, String verbal, String pantomime, String altWord, String altDraw,
			String altVerbal, String altPantomime, String lastManGuid, String status, boolean alternativeConnected) {
		this.word = word;
		this.draw = draw;
		this.verbal = verbal;
		this.pantomime = pantomime;
		this.altWord = altWord;
		this.altDraw = altDraw;
		this.altVerbal = altVerbal;
		this.altPantomime = altPantomime;
		this.lastManGuid = lastManGuid;
		this.status = status;
		this.alternativeConnected = alternativeConnected;
	}

	public String getWord() {
		return word;
	}

	public String getDraw() {
		return draw;
	}

	public String getVerbal() {
		return verbal;
	}

	public String getPantomime() {
		return pantomime;
	}

	public String getAltWord() {
		return altWord;
	}

	public String getAltDraw() {
		return altDraw;
	}

	public String getAltVerbal() {
		return altVerbal;
	}

	public String getAltPantomime() {
		return altPantomime;
	}

	public String getStatus() {
		return status;
	}

	public boolean isAlternativeConnected() {
		return alternativeConnected;
	}
}
