/*
 * Holds compared pairs, read back through a ComparedRecordIterator.
 */
package core.comparing;

import model.iterators.ComparedRecordIterator;

public interface IComparingResult {
    ComparedRecordIterator compared();
}
