/*
 * Mean of the similarities, their sum over their count; an empty list divides 0 by 0 in float and
 * gives NaN.
 */
package core.comparing.aggregators;

import java.util.List;

public class ArithmeticMeanAggregator implements IAggregator {

    @Override
    public float aggregate(List<Float> vals) {
        float sum = 0;

        for (int i = 0; i < vals.size(); i++) {
            sum += vals.get(i);
        }

        // Example: 0.5 and 1 give 0.75.
        return sum / vals.size();
    }

}
