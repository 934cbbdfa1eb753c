/*
 * Wraps a list of DrawPoint objects in a Serializable holder; the no-argument constructor starts
 * with an empty ArrayList, while the other keeps the list it is given.
 */
package eu.dallato.activity.draw;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SerializedDrawPoints implements Serializable {
	private static final long serialVersionUID = -7708769272023109094L;
	List<DrawPoint> drawPoints;
	
	public SerializedDrawPoints() {
		this.drawPoints = new ArrayList<DrawPoint>();
	}
	public SerializedDrawPoints(List<DrawPoint> drawPoints) {
		this.drawPoints = drawPoints;
	}
	public List<DrawPoint> getDrawPoints() {
		return drawPoints;
	}

}
