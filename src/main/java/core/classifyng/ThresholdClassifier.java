/*
 * Labels each compared pair by scoring its similarity vector with a selectable function and
 * checking the score against two thresholds, returning labelled pairs plus a count per status.
 * Thresholds are given as fractions and scaled at construction by the weight total from the base
 * class, so scores and limits share a scale.
 */
package core.classifyng;

import config.IConfig;

import core.comparing.IComparingResult;

import java.util.EnumMap;
import java.util.LinkedList;
import java.util.List;

import model.components.IWeights;
import model.iterators.ClassifyedPairIterator;
import model.pairs.ClassifyedPair;
import model.pairs.ComparedPair;

import utils.math.IVector;
import utils.math.Vector;

/**
 * Archetipo di un semplice classificatore a due soglie. Dato un pair, calcola la funzione
 * t(x) (solitamente una combinazione lineare del vettore di similitudine) se il valore di
 * t(x) e' minore di low allora e' un NON_MATCH, se e' maggiore di high allora e' un MATCH,
 * altrimenti e' un POTENTIAL_MATCH.
 */
public class ThresholdClassifier extends AClassifier {
    private final double low; //limite inferiore (non match)
    private final double high; //limite superiore (match)

    private Tfun tfun = Tfun.WEIGHTED_SUM; //default: somma pesata

    public ThresholdClassifier(IConfig configuration, IWeights weights, double low, double high) {
        super(configuration, weights);
        // Stored already scaled: with weightsSum 2, low 0.3 and high 0.8 become 0.6 and 1.6.
        this.low = low * weightsSum;
        this.high = high * weightsSum;
    }

    public ThresholdClassifier(IConfig configuration, double low, double high) {
        super(configuration);
        this.low = low * weightsSum;
        this.high = high * weightsSum;
    }

    /**
     * Returns this for chaining; only later classify calls see the new function.
     */
    public ThresholdClassifier setTfunction(Tfun tFunction){
        this.tfun = tFunction;
        return this;
    }

    @Override
    public IClassifyingResult classify(IComparingResult result) {
        List<ClassifyedPair> tmp = new LinkedList<>();

        int match = 0;
        int nonMatch = 0;
        int potential = 0;

        for (ComparedPair cp: result.compared()) {
            double x = tfun.t(cp.similarity(), weights);
            EMatchStatus status;
            // A score equal to either limit is POTENTIAL_MATCH: with limits 0.6 and 1.6, a score
            // of 0.6 is potential and 0.59 is non-match.
            if (x < low) {
                status = EMatchStatus.NON_MATCH;
                nonMatch++;
            }
            else if (x > high){
                status = EMatchStatus.MATCH;
                match++;
            }
            else {
                status = EMatchStatus.POTENTIAL_MATCH;
                potential++;
            }
            tmp.add(new ClassifyedPair(cp,x,status));
        }

        // Counts start at -1, meaning not computed, so all four are set here; UNCLASSIFYED is 0
        // since every pair gets one of the other labels.
        ClassifyingResult _result = new ClassifyingResult(tmp);
        _result.set(EMatchStatus.MATCH, match);
        _result.set(EMatchStatus.NON_MATCH, nonMatch);
        _result.set(EMatchStatus.POTENTIAL_MATCH, potential);
        _result.set(EMatchStatus.UNCLASSIFYED, 0);

        return _result;
    }

    /**
     * Functions mapping a similarity vector and the weights to the score that is compared with the
     * scaled limits.
     */
    public enum Tfun {
        WEIGHTED_SUM {
            @Override
            public double t(IVector similarity, IVector weights) {
                return Vector.dot(similarity, weights);
            }
        },

        NORM2{
            @Override
            public double t(IVector similarity, IVector weights) {
                // Norm of order 2 of the similarity-weights product, rounded to float precision.
                return Vector.multiply(similarity, weights).norm(2).floatValue();
            }
        };

        /**
         * Returns 0 unless overridden; both constants override it.
         */
        public double t(IVector similarity, IVector weights) { return 0; }
    }

    /**
     * Inner class, so it needs an enclosing classifier; it keeps the given list by reference, not
     * a copy.
     */
    public class ClassifyingResult implements IClassifyingResult {
        private EnumMap<EMatchStatus, Integer> count;
        private final List<ClassifyedPair> classifiedpair;

        public ClassifyingResult(List<ClassifyedPair> classifiedpair) {
            this.count = new EnumMap<>(EMatchStatus.class);
            for (EMatchStatus status : EMatchStatus.values()) {
                this.count.put(status, -1); //-1 indica non calcolato
            }
            this.classifiedpair = classifiedpair;
        }

        @Override
        public EnumMap<EMatchStatus, Integer> statusCount() {
            // Returns the live map, so changes made by the caller persist.
            return count;
        }

        public ClassifyingResult set(EMatchStatus status, int count) {
                this.count.put(status, count);
                return this;
        }

        @Override
        public ClassifyedPairIterator classifyed() {
            // A fresh iterator per call lets the pairs be walked again.
            return new ClassifyedPairIterator(classifiedpair.iterator());
        }
    }
}
