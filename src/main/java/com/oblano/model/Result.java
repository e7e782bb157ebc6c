package com.oblano.model;

/**
 * The distance from a test row to a training row, with the training row's
 * class label; written as one output line.
 */
public class Result {
	private double distance;
	private String className;

	public Result(double distance, String className) {
		this.distance = distance;
		this.className = className;
	}

	public double getDistance() {
		return distance;
	}

	/**
	 * @return the output line: distance, a comma, the class label
	 */
	public String toString() {
		return distance + "," + className;
	}
}
