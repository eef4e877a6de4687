package core.comparing.comparators;

public interface IComparator
{
    /**
     * Effettua la similitudine tra due stringhe
     * @param a stringa uno
     * @param b stringa due
     * @return un float compreso tra 0 e 1 che rappresenta la similitudine tra la coppia di stringhe. Per convenzione lo zero rappresenta una similitudine nulla, l'uno una similitudine massima.
     */
    float compare(String a, String b);

    /**
     * Similarity reported when an input value is missing. The same 0 to 1 scale applies.
     */
    float onNull(); //valore restituito in caso di null
}
