/*
 * Checks calculateDistance directly, without running a job.
 */
package com.oblano.alogrithm;

import static org.junit.Assert.assertEquals;

import com.oblano.model.DataPoint;

import org.junit.Test;

/**
 * Tests the mapper's distance.
 */
public class KNNMapperTest {
	@Test
	public void calculateDistanceGivesEuclideanDistanceAndTrainingLabel() {
		DataPoint training = new DataPoint("b", new double[] { 4, 6, 0, 0 });
		DataPoint test = new DataPoint("a", new double[] { 1, 2, 0, 0 });
		// Differences 3 and 4 give sqrt(9+16)=5; the label comes from the training point, not the
		// test point.
		assertEquals("5.0,b", new KNNMapper().calculateDistance(training, test).toString());
	}
}
