/*
 * Serializable holder for a list of SerializedEvent; PaintActivity reads one from an intent extra
 * and wraps DrawView's events in one to return the unfinished drawing.
 */
package eu.dallato.activity.draw;

import java.io.Serializable;
import java.util.List;

public class SerializedEvents implements Serializable {

	private static final long serialVersionUID = 2061953538656753453L;
	private List<SerializedEvent> events;

	public SerializedEvents() {
	}

	public SerializedEvents(List<SerializedEvent> events) {
		this.events = events;
	}

	public List<SerializedEvent> getEvents() {
		return events;
	}

	public void setEvents(List<SerializedEvent> events) {
		this.events = events;
	}
}
