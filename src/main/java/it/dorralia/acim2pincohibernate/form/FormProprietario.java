/*
 * Checks the raw text fields for a new owner before it is saved. The codice fiscale must pass the
 * format checks with length 6 and must not already belong to an owner in the database. The name
 * must contain a space, and the driving licence year goes through Convalidatore's minimum-integer
 * check with 1920. All messages come back in one list, which AzioneInserisciProprietario sends
 * back to the view.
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
 * Form per la gestione dell'inserimento di un proprietario.
 */
public class FormProprietario {

    /** Logger di classe */
    private static Log logger = LogFactory.getLog(FormProprietario.class);
    /**
     * Fields start as "", so a getter returns "" rather than null when its setter was never
     * called.
     */
    private String codiceFiscale = "";
    private String nome = "";
    private String cittaDiResidenza = "";
    private String annoPatente = "";

    public void setNome(String nome) {
        this.nome = nome;
    }

    public void setCodiceFiscale(String codiceFiscale) {
        this.codiceFiscale = codiceFiscale;
    }

    public void setCittaDiResidenza(String cittaDiResidenza) {
        this.cittaDiResidenza = cittaDiResidenza;
    }

    public void setAnnoPatente(String annoPatente) {
        this.annoPatente = annoPatente;
    }

    public String getNome() {
        return nome;
    }

    public String getCodiceFiscale() {
        return codiceFiscale;
    }

    public String getCittaDiResidenza() {
        return cittaDiResidenza;
    }

    public String getAnnoPatente() {
        return annoPatente;
    }

    public List convalida() {
        List errori = new ArrayList();
        Convalidatore.verificaStringaNonNulla(codiceFiscale, "codice fiscale", errori);
        Convalidatore.verificaLunghezzaStringa(codiceFiscale, 6, "codice fiscale", errori);
        // At this point the list holds only codice fiscale errors, so the uniqueness lookup runs
        // only for a well-formed code.
        if (errori.size() == 0) {
            try {
                PersistenceManager.getSession();
                Proprietario proprietario = DAOProprietario.findByCodiceFiscale(codiceFiscale);
                if (proprietario != null) {
                    errori.add("Errore: codice fiscale gia' esistente nella base di dati");
                }
            } catch (DAOException daoe) {
                logger.error(daoe);
            } finally {
                PersistenceManager.closeSession();
            }
        }
        Convalidatore.verificaStringaNonNulla(nome, "nome", errori);
        // The space check is skipped for an empty name, so "" gets only the message from the
        // non-empty check, unlike in FormNome.
        if ((nome != null) && !(nome.equals(""))) {
            if (nome.indexOf(" ") == -1) {
                errori.add("Errore nel valore del nome: il valore deve contenere nome e cognome");
            }
        }
        Convalidatore.verificaInteroMinimo(annoPatente, 1920, "anno patente", errori);
        return errori;
    }
}
