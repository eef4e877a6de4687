/*
 * Returns the largest value; Collections.max throws on an empty list.
 */
package core.comparing.aggregators;

import java.util.Collections;
import java.util.List;

public class MaxAggregator implements IAggregator {

    @Override
    public float aggregate(List<Float> vals) {
        return Collections.max(vals);
    }

}
