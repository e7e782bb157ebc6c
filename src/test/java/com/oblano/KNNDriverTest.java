/*
 * Runs the driver end to end on local files, checking the exit code and the text the map task
 * writes.
 */
package com.oblano;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import org.apache.hadoop.util.ToolRunner;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Runs the job in Hadoop's local mode.
 */
public class KNNDriverTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void jobWritesEachTestLinesDistancesInAscendingOrder() throws Exception {
		File out = new File(folder.getRoot(), "out");
		// Left uncreated, since the job refuses an output folder that already exists.
		assertEquals(0, ToolRunner.run(new KNNDriver(),
				new String[] { "data/test.csv", "data/train.csv", out.getPath() }));
		// Results come in groups of four, each ascending by distance; map-only output lands in
		// part-m-00000.
		assertEquals(Arrays.asList("0.0,a", "1.4142135623730951,a", "5.0,b", "10.0,b", "0.0,b",
				"5.0,b", "8.602325267042627,a", "10.0,a"),
				Files.readAllLines(new File(out, "part-m-00000").toPath()));
	}

	@Test
	public void trainingRowWithoutLabelFailsTheJob() throws Exception {
		File training = folder.newFile("train.csv");
		// One row of four numbers with no label makes run return 1.
		Files.write(training.toPath(), "1,2,3,4\n".getBytes());
		assertEquals(1, ToolRunner.run(new KNNDriver(), new String[] { "data/test.csv",
				training.getPath(), new File(folder.getRoot(), "out").getPath() }));
	}
}
