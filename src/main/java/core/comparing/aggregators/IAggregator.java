/*
 * Reduces a list of float scores to a single float.
 */
package core.comparing.aggregators;

import java.util.List;

public interface IAggregator
{
    float aggregate(List<Float> vals);
}
