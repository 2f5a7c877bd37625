/*
 * Holds and checks the raw text fields of a car being edited: plate, engine size and model.
 * convalida collects all error messages in one list. The plate must be 7 characters long, and it
 * is checked for uniqueness through DAOAutomobile only if it differs from the plate of the
 * Automobile being edited. The engine size must be an integer from 500 to 3000.
 */
package it.dorralia.acim2pincohibernate.form;

import it.dorralia.acim2pincohibernate.modello.Automobile;
import it.dorralia.acim2pincohibernate.persistenza.DAOAutomobile;
import it.dorralia.acim2pincohibernate.persistenza.DAOException;
import it.dorralia.acim2pincohibernate.persistenza.PersistenceManager;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Form per la gestione dell'aggiornamento di un'automobile
 */
public class FormAggiornamentoAutomobile {

    /** Logger di classe */
    private static Log logger = LogFactory.getLog(FormAggiornamentoAutomobile.class);
    /**
     * The car being edited. It must be set before convalida whenever the plate passes the format
     * checks, because its current plate is read then.
     */
    private Automobile automobile;
    private String targa;
    private String cilindrata;
    private String modello;
    private boolean perInserimento;

    public void setAutomobile(Automobile automobile) {
        this.automobile = automobile;
    }

    public void setPerInserimento(boolean perInserimento) {
        this.perInserimento = perInserimento;
    }

    public void setTarga(String targa) {
        this.targa = targa;
    }

    public String getTarga() {
        return targa;
    }

    public void setCilindrata(String cilindrata) {
        this.cilindrata = cilindrata;
    }

    public String getCilindrata() {
        return cilindrata;
    }

    public void setModello(String modello) {
        this.modello = modello;
    }

    public String getModello() {
        return modello;
    }

    /**
     * targa, modello and cilindrata must be set before the call; only targa and modello are
     * dereferenced. Checking cilindrata covers a null value, because parseInt(null) throws
     * NumberFormatException.
     */
    public List convalida() {
        List errori = new ArrayList();
        if (targa.equals("")) {
            errori.add("Errore nel valore della targa: il valore deve essere non nullo");
        }
        // An empty plate fails this check too, so "" produces two messages.
        if (targa.length() != 7) {
            errori.add("Errore nel valore della targa: la targa deve essere esattamente di 7 caratteri");
        }
        // Runs the database lookup only when the format is valid and the plate has actually
        // changed. Keeping the same plate therefore never clashes with the car's own row.
        if (errori.size() == 0 && !targa.equals(automobile.getTarga())) {
            try {
                PersistenceManager.getSession();
                Automobile tmp = DAOAutomobile.findByTarga(targa);
                if (tmp != null) {
                    errori.add("Errore nel valore della targa: targa gia' esistente nella base di dati");
                }
            } catch (DAOException daoe) {
                logger.error(daoe);
            } finally {
                PersistenceManager.closeSession();
            }
        }
        if (modello.equals("")) {
            errori.add("Errore nel valore del modello: il valore deve essere non nullo");
        }
        try {
            int cil = Integer.parseInt(cilindrata);
            // Both bounds are allowed. For example, "500" and "3000" pass, "499" adds the range
            // message, and "1.6" adds the integer message instead.
            if ((cil < 500) || (cil > 3000)) {
                errori.add("Errore nel valore della cilindrata: il valore deve essere compreso tra 500 e 3000 cc");
            }
        } catch (NumberFormatException e) {
            errori.add("Errori nel valore della cilindrata: il valore deve essere un numero intero");
        }
        return errori;
    }
}
