package com.oblano.model;

/**
 * A data row: its attribute values and its class label.
 */
public class DataPoint {
	private String className;
	private double attributes[];

	public DataPoint(String className, double attributes[]) {
		this.className = className;
		this.attributes = attributes;
	}

	public double[] getAttributes() {
		return attributes;
	}

	public String getClassName() {
		return className;
	}
}
