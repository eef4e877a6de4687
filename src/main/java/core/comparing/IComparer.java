/*
 * Turns the candidate pairs of an indexing result into compared pairs.
 */
package core.comparing;

import core.indexing.IIndexingResult;

public interface IComparer
{
    IComparingResult compare(IIndexingResult indexing);
}
