package eu.dallato.activity.bean.log;

/**
 * Events sent to the server's log; the name is the type it gets.
 */
public enum LogTypeEnum {
	IMG_SHARE, IMG_STOP
}
