/*
 * Read-only view of a vector of doubles, indexed from 0.
 */
package utils.math;

public interface IVector {
    int size();

    double get(int i);

    /**
     * p-norm: (sum |x_i|^p)^(1/p).
     */
    Double norm(int p);
}
