/*
 * Checks a codice fiscale entered for a search. It runs the format checks in Convalidatore, with 6
 * as the length, and then, only if they all passed, requires DAOProprietario to find an owner with
 * that code. It returns the list of error messages; an empty list means the search can go ahead.
 */
package it.dorralia.acim2pincohibernate.form;

import it.dorralia.acim2pincohibernate.modello.Proprietario;
import it.dorralia.acim2pincohibernate.persistenza.DAOException;
import it.dorralia.acim2pincohibernate.persistenza.DAOProprietario;
import it.dorralia.acim2pincohibernate.persistenza.PersistenceManager;
import it.dorralia.pinco.utilita.Convalidatore;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Form per la gestione della ricerca in base al codice fiscale.
 */
public class FormCodiceFiscale {

    /** Logger di classe */
    private static Log logger = LogFactory.getLog(FormCodiceFiscale.class);
    private String codiceFiscale = "";

    public void setCodiceFiscale(String codiceFiscale) {
        this.codiceFiscale = codiceFiscale;
    }

    public String getCodiceFiscale() {
        return codiceFiscale;
    }

    public List convalida() {
        List errori = new ArrayList();
        Convalidatore.verificaStringaNonNulla(codiceFiscale, "codice fiscale", errori);
        Convalidatore.verificaLunghezzaStringa(codiceFiscale, 6, "codice fiscale", errori);
        // The database is queried only when the format checks added nothing, so a badly formed
        // code is never looked up.
        if (errori.size() == 0) {
            try {
                PersistenceManager.getSession();
                Proprietario proprietario = DAOProprietario.findByCodiceFiscale(codiceFiscale);
                if (proprietario == null) {
                    errori.add("Errore: codice fiscale inesistente");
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
