/*
 * Static form checks that each append at most one Italian error message to the caller's list. Each
 * message starts with a prefix naming the field.
 */
package it.dorralia.pinco.utilita;

import java.util.List;

/**
 * Metodi di utilità per la convalida dei valori dei form: ogni errore
 * trovato aggiunge un messaggio alla lista degli errori.
 */
public class Convalidatore {

    public static void verificaStringaNonNulla(String valore, String nomeCampo, List errori) {
        if ((valore == null) || valore.equals("")) {
            errori.add(inizioMessaggio(nomeCampo) + "il valore deve essere non nullo");
        }
    }

    public static void verificaLunghezzaStringa(String valore, int lunghezza, String nomeCampo, List errori) {
        if ((valore == null) || (valore.length() != lunghezza)) {
            errori.add(inizioMessaggio(nomeCampo) + "il valore deve essere esattamente di " + lunghezza + " caratteri");
        }
    }

    /**
     * Null or non-numeric input, including input with surrounding spaces, reports the integer
     * error instead. For example, "17" with minimo 18 reports the minimum error.
     */
    public static void verificaInteroMinimo(String valore, int minimo, String nomeCampo, List errori) {
        try {
            if (Integer.parseInt(valore) < minimo) {
                errori.add(inizioMessaggio(nomeCampo) + "il valore deve essere almeno " + minimo);
            }
        } catch (NumberFormatException e) {
            errori.add(inizioMessaggio(nomeCampo) + "il valore deve essere un numero intero");
        }
    }

    private static String inizioMessaggio(String nomeCampo) {
        // A field name starting with a lowercase vowel gets "dell'", any other gets "del ". So
        // "anno" gives "dell'anno" and "targa" gives "del targa". An empty field name throws.
        String articolo = "aeiou".indexOf(nomeCampo.charAt(0)) != -1 ? "dell'" : "del ";
        return "Errore nel valore " + articolo + nomeCampo + ": ";
    }
}
