package com.oblano.alogrithm;

import com.oblano.model.DataPoint;
import com.oblano.model.Result;
import com.oblano.util.DistanceComparator;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.StringTokenizer;

import org.apache.hadoop.io.NullWritable;
import org.apache.hadoop.io.Text;
import org.apache.hadoop.mapreduce.Mapper;

/**
 * This is a map class for finding distances between the training and test data.
 */
public class KNNMapper extends Mapper<Object, Text, Object, Result> {
	private List<Result> resultList = new ArrayList<Result>();
	private List<DataPoint> trainDataList;
	private static final int TOTAL_ATTRIBUTES = 4;

	/**
	 * This method reads the training dataset into trainDataList.
	 */
	protected void setup(Context context) throws IOException,
			InterruptedException {
		BufferedReader reader = null;
		try {
			// trainDataList is created only when the job has cache files, and map reads it without
			// a null check.
			if (context.getCacheFiles() != null
					&& context.getCacheFiles().length > 0) {
				trainDataList = new ArrayList<DataPoint>();
				reader = new BufferedReader(new FileReader(new File(
						"./trainingDataFile")));
				String line = null;
				while ((line = reader.readLine()) != null) {
					// Each line must hold four numbers then a label, comma-separated; fewer tokens
					// throw, and any tokens after the label are ignored.
					double attributes[] = new double[TOTAL_ATTRIBUTES];
					StringTokenizer st = new StringTokenizer(line, ",");
					for (int i = 0; i < TOTAL_ATTRIBUTES; i++) {
						attributes[i] = Double.parseDouble(st.nextToken());
					}
					String classLabel = st.nextToken();
					trainDataList.add(new DataPoint(classLabel, attributes));
				}
			}
		} finally {
			if (reader != null) {
				reader.close();
			}
		}
		super.setup(context);
	}

	/**
	 * Driver method of Mapper. It calculates the distance of the test data from
	 * each of the training data
	 */
	protected void map(Object key, Text value,
			Mapper<Object, Text, Object, Result>.Context context)
			throws IOException, InterruptedException {
		String testDataLine = value.toString();
		StringTokenizer st = new StringTokenizer(testDataLine, ",");
		double attributes[] = new double[TOTAL_ATTRIBUTES];
		for (int i = 0; i < TOTAL_ATTRIBUTES; i++) {
			attributes[i] = Double.parseDouble(st.nextToken());
		}
		String classLabel = st.nextToken();
		DataPoint testDataPoint = new DataPoint(classLabel, attributes);

		// resultList is never cleared, so it keeps one Result per test line and training row for
		// the whole task; 3 test lines against 150 training rows gives 450 entries. Each line's
		// own results are sorted by distance, so they stay together, in input order.
		int firstResultIndex = resultList.size();
		for (int trainDataIndex = 0; trainDataIndex < trainDataList.size(); trainDataIndex++) {
			resultList.add(calculateDistance(trainDataList.get(trainDataIndex),
					testDataPoint));
		}
		Collections.sort(resultList.subList(firstResultIndex, resultList.size()),
				new DistanceComparator());
	}

	/**
	 * This method is called once the map task is completed.
	 */
	protected void cleanup(Mapper<Object, Text, Object, Result>.Context context)
			throws IOException, InterruptedException {
		// Results are written only here, once, each test line's in distance order.
		for (Result result : resultList) {
			context.write(NullWritable.get(), result);
		}
		super.cleanup(context);
	}

	/**
	 * This method calculates the Euclidean distance between the test and the
	 * train data.
	 * 
	 * @param trainingDataPoint
	 * @param testDataPoint
	 * @return Result object
	 */
	public Result calculateDistance(DataPoint trainingDataPoint,
			DataPoint testDataPoint) {
		double distance = 0.0;
		double trainingDataPointAttributes[] = trainingDataPoint.getAttributes();
		double testDataPointAttributes[] = testDataPoint.getAttributes();
		// Loops over the training array's length, so the test array must be at least as long.
		for (int attributeIndex = 0; attributeIndex < trainingDataPointAttributes.length; attributeIndex++) {
			// (1,2,0,0) against (4,6,0,0) sums 9+16=25, giving distance 5.
			distance += Math.pow(trainingDataPointAttributes[attributeIndex]
					- testDataPointAttributes[attributeIndex], 2);
		}
		return new Result(Math.sqrt(distance), trainingDataPoint.getClassName());
	}
}
