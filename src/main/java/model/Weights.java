/*
 * Weights held as a Vector over the given array, e.g. new Weights(2, 1, 1) for three similarities.
 */
package model;

import model.components.IWeights;

import utils.math.IVector;
import utils.math.Vector;

public class Weights implements IWeights {
    private final IVector weights;

    public Weights(double... weights) {
        this.weights = new Vector(weights);
    }

    @Override
    public IVector weights() {
        return weights;
    }
}
