/*
 * Default null score of 0, meaning no similarity, for subclasses that don't override it.
 */
package core.comparing.comparators;

public abstract class AComparator implements IComparator
{
    @Override
    public float onNull() {
        return 0f;
    }
}
