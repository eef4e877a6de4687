package core.classifyng;

import config.IConfig;

import core.comparing.comparators.IComparator;

import java.util.Collection;

import model.components.IField;
import model.components.IWeights;

import utils.math.IVector;

/**
 * Base for classifiers that weight a similarity vector. The weights are checked against the
 * configured fields once, at construction.
 */
public abstract class AClassifier implements IClassifier {
    protected final IConfig config;
    protected final IVector weights;
    protected final double weightsSum;

    /**
     * Throws IllegalArgumentException unless the weight count equals the number of similarity
     * components the fields produce.
     */
    public AClassifier(IConfig configuration, IWeights weights) {
        this.config = configuration;
        this.weights = weights.weights();

        //controllo che la size del vettore dei pesi corrisponda con il numero di comparatori
        int elementsCount = 0;
        for(IField f : configuration.fields()){
            Collection<IComparator> cmp = f.comparators();
            // A field with null or empty comparators adds no weight. A field with no aggregator
            // adds one weight per comparator. An aggregated field adds exactly one. Example: 3
            // plain comparators plus 2 aggregated gives 4 weights.
            if(cmp != null && !cmp.isEmpty()){
                if(f.aggregator() == null) elementsCount += cmp.size();
                else elementsCount++;
            }
        }
        if(this.weights.size() != elementsCount)
            throw new IllegalArgumentException("Il size del vettore dei pesi non corrisponde con i field <expected size = " + elementsCount + ", weights.size() = " + this.weights.size() + ">");

        //calcolo a priori la somma dei moduli dei vettori dei pesi, utile per fare normalizzazione
        this.weightsSum = this.weights.norm(1).floatValue();
    }

    /**
     * Uses the weights held by the configuration itself.
     */
    public AClassifier(IConfig configuration) {
        this(configuration, configuration.getWeights());
    }
}
