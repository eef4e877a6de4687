/*
 * Returns the count over the sum of reciprocals: 0.5 and 1 give 2/3; any zero returns 0 at once.
 */
package core.comparing.aggregators;

import java.util.List;

public class HarmonicMeanAggregator implements IAggregator {

    @Override
    public float aggregate(List<Float> vals) {
        float sum = 0;

        for (int i = 0; i < vals.size(); i++) {
            if(vals.get(i) == 0) return 0;
            sum += 1d/vals.get(i);
        }

        return (float) (vals.size()/sum);
    }

}
