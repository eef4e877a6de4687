/*
 * Outcomes of classifying a pair; the threshold classifier never assigns UNCLASSIFYED.
 */
package core.classifyng;

public enum EMatchStatus {
    MATCH, NON_MATCH, POTENTIAL_MATCH, UNCLASSIFYED
}
