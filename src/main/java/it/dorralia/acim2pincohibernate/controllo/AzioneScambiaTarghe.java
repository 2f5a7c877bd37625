/*
 * Swaps the plates of two cars for an administrator. The two Automobile objects are read from the
 * session attributes "automobile1" and "automobile2", so they must already be stored there when
 * this action runs. The swap is done by DAOAutomobile.scambiaTarghe inside a transaction managed
 * through PersistenceManager.
 */
package it.dorralia.acim2pincohibernate.controllo;

import it.dorralia.acim2pincohibernate.modello.Automobile;
import it.dorralia.acim2pincohibernate.modello.Utente;
import it.dorralia.acim2pincohibernate.persistenza.DAOAutomobile;
import it.dorralia.acim2pincohibernate.persistenza.DAOException;
import it.dorralia.acim2pincohibernate.persistenza.PersistenceManager;
import it.dorralia.pinco.azioni.Azione;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Azione di scambio delle targhe di due automobili
 */
public class AzioneScambiaTarghe implements Azione {

    /** Logger di classe */
    private static Log logger = LogFactory.getLog(AzioneScambiaTarghe.class);

    /**
     * Same rule as the other administrator actions: the session must not be new, and it must hold
     * a user whose role is "amministratore".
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
        // getSession(false) cannot return null here, because richiestaCorretta has just required
        // an existing, non-new session.
        HttpSession session = request.getSession(false);
        Automobile automobile1 = (Automobile) session.getAttribute("automobile1");
        Automobile automobile2 = (Automobile) session.getAttribute("automobile2");
        try {
            PersistenceManager.beginTransaction();
            DAOAutomobile.scambiaTarghe(automobile1, automobile2);
            PersistenceManager.commitTransaction();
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
            PersistenceManager.closeSession();
        }
    }
}
