/*
 * Compares each candidate pair from an indexing result with one record comparator and keeps every
 * outcome in a list in memory, in indexing order.
 */
package core.comparing;

import core.comparing.recordComparators.IRecordComparator;
import core.indexing.IIndexingResult;

import java.util.LinkedList;
import java.util.List;

import model.iterators.ComparedRecordIterator;
import model.pairs.ComparedPair;
import model.pairs.RecordPair;

public class InMemoryComparator implements IComparer {
    private final IRecordComparator cmp;

    public InMemoryComparator(IRecordComparator cmp){
        this.cmp = cmp;
    }

    @Override
    public IComparingResult compare(IIndexingResult result) {
        List<ComparedPair> tmp = new LinkedList<>();

        for (RecordPair rp : result.indexed()) {
            // The pair's two records go to the record comparator as first and second, and the
            // outcome is stored alongside the pair.
            tmp.add(new ComparedPair(rp, cmp.compare(rp.first(),rp.second())));
        }

        return new ComparingResult(tmp);
    }

    @Override
    public String toString(){
        StringBuilder sb = new StringBuilder();
        // Output spans several lines joined with CRLF, nesting the record comparator's own text.
        sb.append("[").append(getClass().getName()).append("]:{\r\n    ");
        sb.append("Record comparator: \r\n    ");
        sb.append(cmp.toString());
        sb.append("\r\n}");
        return sb.toString();
    }

    public class ComparingResult implements IComparingResult {
        private final List<ComparedPair> compared;

        public ComparingResult(List<ComparedPair> compared) {
            this.compared = compared;
        }

        @Override
        public ComparedRecordIterator compared() {
            // A new iterator per call lets the list be walked repeatedly.
            return new ComparedRecordIterator(compared.iterator());
        }
    }

}
