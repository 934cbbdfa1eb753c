package eu.dallato.activity.db;

/**
 * Keys of the config table.
 */
public class ConfigTableKey {
	public static final String APP_USER_ID = "app_user_id";
}
