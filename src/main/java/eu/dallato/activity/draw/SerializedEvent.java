/*
 * Records one drawing step as a Serializable value: either a touch, with its position and action
 * and isMove set, or a change of pen colour or width, with colorOrWidth holding the value and
 * isColor or isWidth telling which. Each constructor sets exactly one of the three flags, so a
 * reader checks the flags first to know which fields are meaningful.
 */
package eu.dallato.activity.draw;

import java.io.Serializable;

public class SerializedEvent implements Serializable {
	private static final long serialVersionUID = -7708769272023109094L;
	float touchX;
	float touchY;
	int action;
	boolean isMove;
	boolean isColor;
	boolean isWidth;
	int colorOrWidth;
	
	/**
	 * Leaves every flag false and every value zero; the setters must fill in a usable event.
	 */
	public SerializedEvent() {
	}
	
	public SerializedEvent(float touchX, float touchY, int action) {
		this.isMove = true;
		this.touchX = touchX;
		this.touchY = touchY;
		this.action = action;
	}
	
	/**
	 * One int carries either value: true marks it as a colour, false as a pen width.
	 */
	public SerializedEvent(boolean isColor, int colorOrWidth) {
		if (isColor) {
			this.isColor = true;
		} else {
			this.isWidth = true;
		}
		this.colorOrWidth = colorOrWidth;
	}

	public float getTouchX() {
		return touchX;
	}

	public void setTouchX(float touchX) {
		this.touchX = touchX;
	}

	public float getTouchY() {
		return touchY;
	}

	public void setTouchY(float touchY) {
		this.touchY = touchY;
	}

	public int getAction() {
		return action;
	}

	public void setAction(int action) {
		this.action = action;
	}

	public boolean isMove() {
		return isMove;
	}

	public void setMove(boolean isMove) {
		this.isMove = isMove;
	}

	public boolean isColor() {
		return isColor;
	}

	public void setColor(boolean isColor) {
		this.isColor = isColor;
	}

	public boolean isWidth() {
		return isWidth;
	}

	public void setWidth(boolean isWidth) {
		this.isWidth = isWidth;
	}

	public int getColorOrWidth() {
		return colorOrWidth;
	}

	public void setColorOrWidth(int colorOrWidth) {
		this.colorOrWidth = colorOrWidth;
	}


}
