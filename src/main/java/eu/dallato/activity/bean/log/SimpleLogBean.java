/*
 * Wraps the type of a single event for the server log.
 */
package eu.dallato.activity.bean.log;

public class SimpleLogBean {

	private LogTypeEnum type;

	public SimpleLogBean(LogTypeEnum type) {
		this.type = type;
	}

	public LogTypeEnum getType() {
		return type;
	}
}
