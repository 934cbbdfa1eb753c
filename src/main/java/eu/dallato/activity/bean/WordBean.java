/*
 * A word of the deck as stored locally. The three point counts are Integer, so null marks an
 * activity the word does not suit. UpdateActivity builds words with run 0, a random value from 0
 * to 8999 and active 1 unless the server sends another.
 */
package eu.dallato.activity.bean;

import java.io.Serializable;

/**
 * One word of the deck. Points are null where the word does not suit the activity.
 */
public class WordBean implements Serializable {

	private int id;
	private String lang;
	private String name;
	/**
	 * Null when the word does not suit drawing; the same holds for the next two.
	 */
	private Integer pointsDraw;
	private Integer pointsVerb;
	private Integer pointsPant;
	private int run;
	/**
	 * Random value drawn when the word is loaded.
	 */
	private int random;
	private int active;

	public WordBean(int id, String lang, String name, Integer pointsDraw, Integer pointsVerb, Integer pointsPant,
			int run, int random, int active) {
		this.id = id;
		this.lang = lang;
		this.name = name;
		this.pointsDraw = pointsDraw;
		this.pointsVerb = pointsVerb;
		this.pointsPant = pointsPant;
		this.run = run;
		this.random = random;
		this.active = active;
	}

	public int getId() {
		return id;
	}

	public String getLang() {
		return lang;
	}

	public String getName() {
		return name;
	}

	public Integer getPointsDraw() {
		return pointsDraw;
	}

	public Integer getPointsVerb() {
		return pointsVerb;
	}

	public Integer getPointsPant() {
		return pointsPant;
	}

	public int getRun() {
		return run;
	}

	public int getRandom() {
		return random;
	}

	public int getActive() {
		return active;
	}
}
