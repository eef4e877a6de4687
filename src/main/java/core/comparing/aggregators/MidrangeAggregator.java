/*
 * Halfway between the extremes: 0.2 and 0.8 give 0.5; an empty list throws from Collections.max.
 */
package core.comparing.aggregators;

import java.util.Collections;
import java.util.List;

public class MidrangeAggregator implements IAggregator {

    @Override
    public float aggregate(List<Float> vals) {
        return (Collections.max(vals) + Collections.min(vals))/2;
    }

}
