/*
 * Checks a plate entered for a search. An empty plate or a length other than 7 adds messages, and
 * a well-formed plate must match a car found through DAOAutomobile.findByTarga. It returns the
 * list of messages, which is empty when the car exists.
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
 * Form per la gestione della ricerca in base alla targa.
 */
public class FormTarga {

    /** Logger di classe */
    private static Log logger = LogFactory.getLog(FormTarga.class);
    private String targa;

    public void setTarga(String targa) {
        this.targa = targa;
    }

    public String getTarga() {
        return targa;
    }

    /**
     * targa must be set before the call, since equals and length are called on it directly; ""
     * gets both format messages.
     */
    public List convalida() {
        List errori = new ArrayList();
        if (targa.equals("")) {
            errori.add("Errore nel valore della prima targa: il valore deve essere non nullo");
        }
        if (targa.length() != 7) {
            errori.add("Errore nel valore della prima targa: la targa deve essere esattamente di 7 caratteri");
        }
        // The database lookup runs only for a well-formed plate. Here a missing car is the error,
        // the opposite of the insert form.
        if (errori.size() == 0) {
            try {
                PersistenceManager.getSession();
                Automobile automobile = DAOAutomobile.findByTarga(targa);
                if (automobile == null) {
                    errori.add("Errore nel valore della prima targa: targa inesistente nella base di dati");
                }
            } catch (DAOException daoe) {
                logger.error(daoe);
            } finally {
                PersistenceManager.closeSession();
            }
        }
        return errori;
    }
}
