/*
 * Orders Result objects nearest first, ignoring class labels.
 */
package com.oblano.util;

import com.oblano.model.Result;

import java.util.Comparator;

/**
 * Orders results by ascending distance.
 */
public class DistanceComparator implements Comparator<Result> {
	public int compare(Result first, Result second) {
		// Double.compare also gives NaN a fixed place.
		return Double.compare(first.getDistance(), second.getDistance());
	}
}
