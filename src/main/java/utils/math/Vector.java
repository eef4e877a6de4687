/*
 * Holds the given array without copying, so later changes to that array show in the vector; the
 * static helpers loop over the size of a.
 */
package utils.math;

public class Vector implements IVector {
    private final double[] values;

    public Vector(double... values) {
        this.values = values;
    }

    @Override
    public int size() {
        return values.length;
    }

    @Override
    public double get(int i) {
        return values[i];
    }

    @Override
    public Double norm(int p) {
        double sum = 0;
        for (double v : values) {
            sum += Math.pow(Math.abs(v), p);
        }
        // 1d keeps the exponent fractional; e.g. norm(2) of (3, 4) is the square root of 9 + 16,
        // which is 5.
        return Math.pow(sum, 1d / p);
    }

    /**
     * Scalar product; both vectors must have the same size.
     */
    public static double dot(IVector a, IVector b) {
        double sum = 0;
        // e.g. (1, 2) with (3, 4) gives 3 + 8 = 11.
        for (int i = 0; i < a.size(); i++) {
            sum += a.get(i) * b.get(i);
        }
        return sum;
    }

    /**
     * Element-wise product; both vectors must have the same size.
     */
    public static IVector multiply(IVector a, IVector b) {
        double[] tmp = new double[a.size()];
        for (int i = 0; i < tmp.length; i++) {
            tmp[i] = a.get(i) * b.get(i);
        }
        return new Vector(tmp);
    }
}
