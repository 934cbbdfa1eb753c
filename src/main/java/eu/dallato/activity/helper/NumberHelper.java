/*
 * Picks one ActivityEnum constant uniformly at random, with a new Random on each call.
 */
package eu.dallato.activity.helper;

import eu.dallato.activity.bean.ActivityEnum;

import java.util.Random;

public class NumberHelper {

	/**
	 * Each activity with the same chance.
	 */
	public static ActivityEnum getRandomActivity() {
		ActivityEnum[] all = ActivityEnum.values();
		return all[new Random().nextInt(all.length)];
	}
}
