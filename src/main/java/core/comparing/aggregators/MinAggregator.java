/*
 * Returns the smallest value; Collections.min throws on an empty list.
 */
package core.comparing.aggregators;

import java.util.Collections;
import java.util.List;

public class MinAggregator implements IAggregator {

    @Override
    public float aggregate(List<Float> vals) {
        return Collections.min(vals);
    }

}
