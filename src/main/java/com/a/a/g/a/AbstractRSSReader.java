/*
 * Shared base for RSS-style one-dimensional readers. It holds scratch count and rounding-error
 * arrays that subclasses fetch through the getters and reuse, plus static helpers for width
 * patterns. Finder widths are matched against candidate patterns by variance. Module counts are
 * nudged up or down by picking the element with the largest or smallest rounding error.
 * isFinderPattern screens four widths by the share taken by the first two and by the spread
 * between the widest and the narrowest.
 */
package com.a.a.g.a;

import com.google.zxing.NotFoundException;
import com.google.zxing.oned.OneDReader;

public abstract class AbstractRSSReader
extends OneDReader {
    private static final float MAX_AVG_VARIANCE = 0.2f;
    private static final float MAX_INDIVIDUAL_VARIANCE = 0.45f;
    private static final float MIN_FINDER_PATTERN_RATIO = 0.7916667f;
    private static final float MAX_FINDER_PATTERN_RATIO = 0.89285713f;
    /**
     * These buffers belong to the instance and are overwritten on each use, so their contents hold
     * only within one decode step.
     */
    private final int[] decodeFinderCounters = new int[4];
    private final int[] dataCharacterCounters = new int[8];
    private final float[] oddRoundingErrors = new float[4];
    private final float[] evenRoundingErrors = new float[4];
    /**
     * Each holds half of the eight data-character counters, giving four odd slots and four even
     * slots.
     */
    private final int[] oddCounts = new int[this.dataCharacterCounters.length / 2];
    private final int[] evenCounts = new int[this.dataCharacterCounters.length / 2];

    protected AbstractRSSReader() {
    }

    protected final int[] getDecodeFinderCounters() {
        return this.decodeFinderCounters;
    }

    protected final int[] getDataCharacterCounters() {
        return this.dataCharacterCounters;
    }

    protected final float[] getOddRoundingErrors() {
        return this.oddRoundingErrors;
    }

    protected final float[] getEvenRoundingErrors() {
        return this.evenRoundingErrors;
    }

    protected final int[] getOddCounts() {
        return this.oddCounts;
    }

    protected final int[] getEvenCounts() {
        return this.evenCounts;
    }

    protected static int parseFinderValue(int[] counters, int[][] patterns) throws NotFoundException {
        for (int index = 0; index < patterns.length; ++index) {
            // Returns the first pattern index that passes, so earlier patterns win when several
            // are close enough.
            if (patternMatchVariance(counters, patterns[index], MAX_INDIVIDUAL_VARIANCE) < MAX_AVG_VARIANCE) {
                return index;
            }
        }
        throw NotFoundException.getNotFoundInstance();
    }

    protected static int count(int[] values) {
        int total = 0;
        for (int value : values) {
            total += value;
        }
        return total;
    }

    /**
     * Ties go to the lowest index because the comparison is strict: errors {0.1, 0.4, 0.4, 0.2}
     * increment counters[1]. errors must be at least as long as counters.
     */
    protected static void increment(int[] counters, float[] errors) {
        int maxIndex = 0;
        float maxError = errors[0];
        for (int index = 1; index < counters.length; ++index) {
            if (errors[index] > maxError) {
                maxError = errors[index];
                maxIndex = index;
            }
        }
        counters[maxIndex]++;
    }

    /**
     * Mirror of increment: the counter with the smallest error loses one, and the lowest index
     * again wins on ties.
     */
    protected static void decrement(int[] counters, float[] errors) {
        int minIndex = 0;
        float minError = errors[0];
        for (int index = 1; index < counters.length; ++index) {
            if (errors[index] < minError) {
                minError = errors[index];
                minIndex = index;
            }
        }
        counters[minIndex]--;
    }

    protected static boolean isFinderPattern(int[] counters) {
        int firstTwo = counters[0] + counters[1];
        // Example {5, 4, 1, 1}: 9 / 11 ≈ 0.818 lies in range, while {3, 3, 1, 1} gives 6 / 8 =
        // 0.75 and is rejected. All-zero counters give NaN, which fails both bounds.
        float ratio = (float) firstTwo / (counters[2] + firstTwo + counters[3]);
        if (ratio >= MIN_FINDER_PATTERN_RATIO && ratio <= MAX_FINDER_PATTERN_RATIO) {
            int min = Integer.MAX_VALUE;
            int max = Integer.MIN_VALUE;
            for (int counter : counters) {
                if (counter > max) {
                    max = counter;
                }
                if (counter < min) {
                    min = counter;
                }
            }
            // The widest count must be under ten times the narrowest. {5, 4, 1, 1} passes since 5
            // < 10, and a zero counter among non-negative counts fails because max < 0 cannot
            // hold.
            return max < min * 10;
        }
        return false;
    }
}
