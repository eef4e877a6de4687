/*
 * Names each aggregation strategy and forwards aggregate to one shared instance of that strategy
 * per constant, so a constant can be used wherever an aggregator is expected.
 */
package core.comparing.aggregators;

import java.util.List;

public enum EAggregator implements IAggregator{
    ARITMETIC_MEAN(new ArithmeticMeanAggregator()),
    QUADRATIC_MEAN(new QuadraticMeanAggregator()),
    GEOMETRIC_MEAN(new GeometricMeanAggregator()),
    HARMONIC_MEAN(new HarmonicMeanAggregator()),
    MIDRANGE(new MidrangeAggregator()),
    MAX(new MaxAggregator()),
    MIN(new MinAggregator()),
    MEDIAN(new MedianAggregator());

    private final IAggregator aggregator;

    EAggregator(IAggregator aggregator){
        this.aggregator = aggregator;
    }

    @Override
    public float aggregate(List<Float> vals) {
        return aggregator.aggregate(vals);
    }

}
