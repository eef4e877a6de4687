package core.comparing.aggregators;

import java.util.List;

public class QuadraticMeanAggregator implements IAggregator {

    @Override
    public float aggregate(List<Float> vals) {
        float sum = 0;

        for (int i = 0; i < vals.size(); i++) {
            sum += vals.get(i) * vals.get(i);
        }

        // Root of the mean of the squares, e.g. 0 and 1 give 0.707.
        return (float) Math.sqrt(sum / vals.size());
    }

}
