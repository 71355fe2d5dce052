package com.a.a.g.a;

import com.google.zxing.NotFoundException;
import com.google.zxing.oned.OneDReader;

public abstract class a
extends OneDReader {
    private static final float a = 0.2f;
    private static final float b = 0.45f;
    private static final float c = 0.7916667f;
    private static final float d = 0.89285713f;
    private final int[] e = new int[4];
    private final int[] f_3 = new int[8];
    private final float[] g = new float[4];
    private final float[] h = new float[4];
    private final int[] i = new int[this.f_3.length / 2];
    private final int[] j_3 = new int[this.f_3.length / 2];

    protected a() {
    }

    protected final int[] b() {
        return this.e;
    }

    protected final int[] c() {
        return this.f_3;
    }

    protected final float[] d() {
        return this.g;
    }

    protected final float[] e() {
        return this.h;
    }

    protected final int[] f() {
        return this.i;
    }

    protected final int[] g() {
        return this.j_3;
    }

    protected static int a(int[] counters, int[][] patterns) throws NotFoundException {
        for (int index = 0; index < patterns.length; ++index) {
            if (patternMatchVariance(counters, patterns[index], 0.45f) < 0.2f) {
                return index;
            }
        }
        throw NotFoundException.getNotFoundInstance();
    }

    protected static int a(int[] values) {
        int total = 0;
        for (int value : values) {
            total += value;
        }
        return total;
    }

    protected static void a(int[] counters, float[] errors) {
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

    protected static void b(int[] counters, float[] errors) {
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

    protected static boolean b(int[] counters) {
        int firstTwo = counters[0] + counters[1];
        float ratio = (float) firstTwo / (counters[2] + firstTwo + counters[3]);
        if (ratio >= 0.7916667f && ratio <= 0.89285713f) {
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
            return max < min * 10;
        }
        return false;
    }
}
