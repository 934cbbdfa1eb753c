package eu.dallato.activity.addword;

/**
 * Refuses a proposed word; the execute argument is the query "id=N".
 */
public class VoteWordDenyAsyncTask extends VoteWordDoAsyncTask {

	public VoteWordDenyAsyncTask(AcceptWordActivity activity) {
		super(activity);
	}

	@Override
	protected String getScript() {
		return "vote_deny.php";
	}
}
