package core.comparing.aggregators;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MedianAggregator implements IAggregator {

    @Override
    public float aggregate(List<Float> vals) {
        // Sorts a copy; an even count gives the mean of the two middle values, e.g. 0.2, 0.4, 0.6
        // and 1 give 0.5. An empty list throws.
        List<Float> sorted = new ArrayList<>(vals);
        Collections.sort(sorted);
        int mid = sorted.size() / 2;
        if (sorted.size() % 2 == 1) return sorted.get(mid);
        return (sorted.get(mid - 1) + sorted.get(mid)) / 2;
    }

}
