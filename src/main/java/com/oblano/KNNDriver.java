package com.oblano;

import com.oblano.alogrithm.KNNMapper;
import com.oblano.model.Result;

import java.net.URI;

import org.apache.hadoop.conf.Configured;
import org.apache.hadoop.fs.Path;
import org.apache.hadoop.io.NullWritable;
import org.apache.hadoop.mapreduce.Job;
import org.apache.hadoop.mapreduce.lib.input.FileInputFormat;
import org.apache.hadoop.mapreduce.lib.output.FileOutputFormat;
import org.apache.hadoop.util.Tool;
import org.apache.hadoop.util.ToolRunner;

/**
 * Runs KNNMapper as a map-only job. Arguments: the test data path, the
 * training data path, the output folder.
 */
public class KNNDriver extends Configured implements Tool {
	/**
	 * Builds and runs the job.
	 * 
	 * @return 0 when the job succeeds, 1 when it fails
	 */
	public int run(String[] args) throws Exception {
		Job job = Job.getInstance(getConf(), "knn");
		job.setJarByClass(KNNDriver.class);
		job.setMapperClass(KNNMapper.class);
		job.setNumReduceTasks(0);
		job.setOutputKeyClass(NullWritable.class);
		job.setOutputValueClass(Result.class);
		URI training = new Path(args[1]).toUri();
		job.addCacheFile(new URI(training.getScheme(), training.getSchemeSpecificPart(),
				"trainingDataFile"));
		FileInputFormat.addInputPath(job, new Path(args[0]));
		FileOutputFormat.setOutputPath(job, new Path(args[2]));
		return job.waitForCompletion(true) ? 0 : 1;
	}

	public static void main(String[] args) throws Exception {
		System.exit(ToolRunner.run(new KNNDriver(), args));
	}
}
