/*
 * Loads every owner through DAOProprietario.findAll and puts the collection in the request as
 * "elenco" for the view. Any logged-in user may see the list, and a DAO error becomes a
 * "messaggioErrore" outcome.
 */
package it.dorralia.acim2pincohibernate.controllo;

import it.dorralia.acim2pincohibernate.modello.Utente;
import it.dorralia.acim2pincohibernate.persistenza.DAOException;
import it.dorralia.acim2pincohibernate.persistenza.DAOProprietario;
import it.dorralia.acim2pincohibernate.persistenza.PersistenceManager;
import it.dorralia.pinco.azioni.Azione;

import java.util.Collection;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Azione di stampa dell'elenco dei proprietari di automobili.
 */
public class AzioneStampaElenco implements Azione {

    /** Logger di classe */
    private static Log logger = LogFactory.getLog(AzioneStampaElenco.class);

    /**
     * Unlike the administrator actions, the role is not checked: any user stored in a session that
     * already existed is accepted.
     */
    private boolean richiestaCorretta(HttpServletRequest request) {
        HttpSession session = request.getSession();
        Utente utente = (Utente) session.getAttribute("utente");
        if ((session.isNew() == false) && (utente != null)) {
            return true;
        }
        return false;
    }

    public String esegui(HttpServletRequest request) {
        if (richiestaCorretta(request) == false) {
            return "errore";
        }
        try {
            Collection elenco = DAOProprietario.findAll();
            request.setAttribute("elenco", elenco);
            return "successo";
        } catch (DAOException se) {
            logger.error(se);
            request.setAttribute("messaggioErrore", "Causa dell'errore: " + se.getMessage());
            return "messaggioErrore";
        } finally {
            // Closes whatever persistence session findAll used, whatever the outcome.
            PersistenceManager.closeSession();
        }
    }
}
