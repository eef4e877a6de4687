/*
 * Source of the weights vector that IConfig.getWeights() returns.
 */
package model.components;

import utils.math.IVector;

public interface IWeights {
    IVector weights();
}
