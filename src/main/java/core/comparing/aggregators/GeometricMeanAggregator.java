/*
 * Multiplies all values, then takes the n-th root: 0.5 and 0.8 give 0.4, root about 0.632; an
 * empty list gives NaN.
 */
package core.comparing.aggregators;

import java.util.List;

public class GeometricMeanAggregator implements IAggregator {

    @Override
    public float aggregate(List<Float> vals) {
        float product = 1;

        for (int i = 0; i < vals.size(); i++) {
            product *= vals.get(i);
        }

        return (float) Math.pow(product, 1d/vals.size());
    }

}
