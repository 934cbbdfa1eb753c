package eu.dallato.activity.bean;

/**
 * One team of the game. nxtActivity is the code of the team's next ActivityEnum.
 */
public class TeamBean {

	private int id;
	private String name;
	private int score;
	private int run;
	private int nxtActivity;

	public TeamBean(int id, String name, int score, int run, int nxtActivity) {
		this.id = id;
		this.name = name;
		this.score = score;
		this.run = run;
		this.nxtActivity = nxtActivity;
	}

	public int getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public int getScore() {
		return score;
	}

	public int getRun() {
		return run;
	}

	public int getNxtActivity() {
		return nxtActivity;
	}
}
