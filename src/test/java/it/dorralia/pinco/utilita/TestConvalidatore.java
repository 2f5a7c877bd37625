/*
 * Tests the static checks of Convalidatore, each of which adds a message to the given list when a
 * value fails instead of throwing. Since messages pile up in the same list, each test checks the
 * count after a series of calls and the text at a given position.
 */
package it.dorralia.pinco.utilita;

import java.util.ArrayList;
import java.util.List;

import junit.framework.TestCase;

public class TestConvalidatore extends TestCase {

    /**
     * Both null and the empty string are rejected with the same message, and a valid string adds
     * nothing, so the count stays at 2.
     */
    public void testStringaNonNulla() {
        List errori = new ArrayList();
        Convalidatore.verificaStringaNonNulla(null, "nome", errori);
        Convalidatore.verificaStringaNonNulla("", "nome", errori);
        assertEquals(2, errori.size());
        assertEquals("Errore nel valore del nome: il valore deve essere non nullo", errori.get(0));
        Convalidatore.verificaStringaNonNulla("Mario Rossi", "nome", errori);
        assertEquals(2, errori.size());
    }

    /**
     * Only the exact length passes: 5 and 7 characters fail against 6, and null fails too, giving
     * three errors.
     */
    public void testLunghezzaStringaEsatta() {
        List errori = new ArrayList();
        Convalidatore.verificaLunghezzaStringa("ABCDEF", 6, "codice fiscale", errori);
        assertEquals(0, errori.size());
        Convalidatore.verificaLunghezzaStringa("ABCDE", 6, "codice fiscale", errori);
        Convalidatore.verificaLunghezzaStringa("ABCDEFG", 6, "codice fiscale", errori);
        Convalidatore.verificaLunghezzaStringa(null, 6, "codice fiscale", errori);
        assertEquals(3, errori.size());
        assertEquals("Errore nel valore del codice fiscale: il valore deve essere esattamente di 6 caratteri", errori.get(0));
    }

    /**
     * The minimum is inclusive: 1920 passes and 1919 fails. A word and null both get the integer
     * message; position 2 holds the one for null.
     */
    public void testInteroMinimo() {
        List errori = new ArrayList();
        Convalidatore.verificaInteroMinimo("1920", 1920, "anno patente", errori);
        assertEquals(0, errori.size());
        Convalidatore.verificaInteroMinimo("1919", 1920, "anno patente", errori);
        assertEquals("Errore nel valore dell'anno patente: il valore deve essere almeno 1920", errori.get(0));
        Convalidatore.verificaInteroMinimo("millenovecento", 1920, "anno patente", errori);
        Convalidatore.verificaInteroMinimo(null, 1920, "anno patente", errori);
        assertEquals(3, errori.size());
        assertEquals("Errore nel valore dell'anno patente: il valore deve essere un numero intero", errori.get(2));
    }
}
