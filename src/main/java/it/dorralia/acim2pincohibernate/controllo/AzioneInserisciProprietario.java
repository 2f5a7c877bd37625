/*
 * Handles an administrator's request to add a new owner. It checks the session, copies the request
 * parameters into a FormProprietario and runs its convalida; if any messages come back, the form
 * and the messages go back to the view. Otherwise it builds a Proprietario from the same
 * parameters and saves it inside a transaction opened and committed through PersistenceManager. It
 * returns a string outcome ("errore", "erroriConvalida", "successo" or "messaggioErrore") for the
 * caller to map to a view.
 */
package it.dorralia.acim2pincohibernate.controllo;

import it.dorralia.acim2pincohibernate.form.FormProprietario;
import it.dorralia.acim2pincohibernate.modello.Proprietario;
import it.dorralia.acim2pincohibernate.modello.Utente;
import it.dorralia.acim2pincohibernate.persistenza.DAOException;
import it.dorralia.acim2pincohibernate.persistenza.DAOProprietario;
import it.dorralia.acim2pincohibernate.persistenza.PersistenceManager;
import it.dorralia.pinco.azioni.Azione;

import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Azione di inserimento di un proprietario
 */
public class AzioneInserisciProprietario implements Azione {

    /** Logger di classe */
    private static Log logger = LogFactory.getLog(AzioneInserisciProprietario.class);

    /**
     * Accepts the request only if the session already existed before this request, holds a
     * "utente" attribute, and that user's role is exactly "amministratore". getSession() creates a
     * session when none exists, and isNew() then makes the check fail.
     */
    private boolean richiestaCorretta(HttpServletRequest request) {
        HttpSession session = request.getSession();
        Utente utente = (Utente) session.getAttribute("utente");
        if ((session.isNew() == false) && (utente != null) && (utente.getRuolo().equals("amministratore"))) {
            return true;
        }
        return false;
    }

    public String esegui(HttpServletRequest request) {
        if (richiestaCorretta(request) == false) {
            return "errore";
        }
        FormProprietario formProprietario = new FormProprietario();
        formProprietario.setNome(request.getParameter("nome"));
        formProprietario.setCodiceFiscale(request.getParameter("codiceFiscale"));
        formProprietario.setCittaDiResidenza(request.getParameter("cittaDiResidenza"));
        formProprietario.setAnnoPatente(request.getParameter("annoPatente"));
        // The form is filled from the raw parameters first, so that after a failed validation the
        // view can show back what the user typed.
        List errori = formProprietario.convalida();
        if (errori.size() != 0) {
            request.setAttribute("formProprietario", formProprietario);
            request.setAttribute("errori", errori);
            return "erroriConvalida";
        }
        Proprietario proprietario = new Proprietario();
        proprietario.setNome(request.getParameter("nome"));
        proprietario.setCodiceFiscale(request.getParameter("codiceFiscale"));
        proprietario.setCittaDiResidenza(request.getParameter("cittaDiResidenza"));
        // Reached only when convalida returned no messages, so the parse relies on the form having
        // accepted annoPatente.
        proprietario.setAnnoPatente(Integer.parseInt(request.getParameter("annoPatente")));
        try {
            PersistenceManager.beginTransaction();
            DAOProprietario.makePersistent(proprietario);
            PersistenceManager.commitTransaction();
            request.setAttribute("proprietario", proprietario);
            return "successo";
        } catch (DAOException se) {
            logger.error(se);
            request.setAttribute("messaggioErrore", "Causa dell'errore: " + se.getMessage());
            try {
                PersistenceManager.rollbackTransaction();
                return "messaggioErrore";
            } catch (Exception e) {
                return "messaggioErrore";
            }
        } finally {
            // Runs on every path, including the early return after a successful commit, so the
            // persistence session never outlives the request.
            PersistenceManager.closeSession();
        }
    }
}
