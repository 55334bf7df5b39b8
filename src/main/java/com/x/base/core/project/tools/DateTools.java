package com.x.base.core.project.tools;

import java.util.concurrent.atomic.AtomicInteger;

public class DateTools {

	private DateTools() {
	}

	// 2020-01-01T00:00:00Z in seconds; counting from there an int lasts until 2088.
	private static final long ORDER_EPOCH_SECONDS = 1577836800L;

	private static final AtomicInteger LAST_ORDER = new AtomicInteger();

	/**
	 * The seconds since 2020-01-01, raised by one where this process already gave that number, so
	 * that rows ordered by it come in the order they were made.
	 */
	public static Integer timeOrderNumber() {
		// Before the epoch, now is negative, and the max below still yields at least last + 1.
		int now = (int) (System.currentTimeMillis() / 1000L - ORDER_EPOCH_SECONDS);
		// Example: three calls within second 100 give 100, 101 and 102. Uniqueness holds only
		// within this process.
		return LAST_ORDER.updateAndGet(last -> Math.max(now, last + 1));
	}
}
