package eu.dallato.activity.bean;

import java.io.Serializable;

/**
 * A vote the server asks for: the word itself while type is null, else the points of one activity.
 */
public class VoteBean implements Serializable {
	private static final long serialVersionUID = 1L;

	private int id;
	private String word;
	private ActivityEnum type;
	private boolean showAddwordBtn;

	public VoteBean(int id, String word, ActivityEnum type, boolean showAddwordBtn) {
		this.id = id;
		this.word = word;
		this.type = type;
		this.showAddwordBtn = showAddwordBtn;
	}

	public int getId() {
		return id;
	}

	public String getWord() {
		return word;
	}

	public ActivityEnum getType() {
		return type;
	}

	public void setType(ActivityEnum type) {
		this.type = type;
	}

	public boolean isShowAddwordBtn() {
		return showAddwordBtn;
	}
}
