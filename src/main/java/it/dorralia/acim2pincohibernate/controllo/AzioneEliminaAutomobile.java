/*
 * Deletes the car kept in the session under "automobile" inside one transaction. The car is first
 * passed to makePersistent and then removed from its owner's automobili collection. Only then is
 * it handed to makeTransient, and the commit follows. Any DAOException leads to a rollback and
 * "messaggioErrore".
 */
package it.dorralia.acim2pincohibernate.controllo;

import it.dorralia.acim2pincohibernate.modello.Automobile;
import it.dorralia.acim2pincohibernate.modello.Proprietario;
import it.dorralia.acim2pincohibernate.modello.Utente;
import it.dorralia.acim2pincohibernate.persistenza.DAOAutomobile;
import it.dorralia.acim2pincohibernate.persistenza.DAOException;
import it.dorralia.acim2pincohibernate.persistenza.PersistenceManager;
import it.dorralia.pinco.azioni.Azione;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class AzioneEliminaAutomobile implements Azione {

    private static Log logger = LogFactory.getLog(AzioneEliminaAutomobile.class);
    
    /**
     * Access requires a pre-existing session whose Utente has ruolo "amministratore".
     */
    private boolean richiestaCorretta(HttpServletRequest request) {
        HttpSession session = request.getSession();
        Utente utente = (Utente)session.getAttribute("utente"); 
        if ((!session.isNew()) && (utente!=null) &&utente.getRuolo().equals("amministratore")) {
          return true;
        } else
          return false;
    }
    
    public String esegui(HttpServletRequest request) {
        if (this.richiestaCorretta(request)==false)
            return "errore";
        
        HttpSession session = request.getSession(false);

        // The car comes from the session, where a plate search stores it, not from a request
        // parameter.
        Automobile automobile = (Automobile) session.getAttribute("automobile");
        try {
            PersistenceManager.beginTransaction();
            // Order matters here: the car goes through makePersistent inside the open transaction
            // before its owner is read and before makeTransient.
            DAOAutomobile.makePersistent(automobile);
            Proprietario proprietario = automobile.getProprietario();
            // The car leaves the owner's automobili collection before makeTransient, so the owner
            // object no longer lists it.
            proprietario.getAutomobili().remove(automobile);
            DAOAutomobile.makeTransient(automobile);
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
            // Runs after commit or rollback on every path.
            PersistenceManager.closeSession();
        }
    }
}
