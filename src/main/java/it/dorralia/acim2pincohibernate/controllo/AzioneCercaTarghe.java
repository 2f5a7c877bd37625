/*
 * Looks up two cars by plate, targa1 and targa2, and stores them in the session as "automobile1"
 * and "automobile2". FormTarghe validates both parameters together, so any reported error stops
 * both lookups. Access is checked first by richiestaCorretta, and the persistence session is
 * closed on every outcome.
 */
package it.dorralia.acim2pincohibernate.controllo;

import it.dorralia.acim2pincohibernate.form.FormTarghe;
import it.dorralia.acim2pincohibernate.modello.Automobile;
import it.dorralia.acim2pincohibernate.modello.Utente;
import it.dorralia.acim2pincohibernate.persistenza.DAOAutomobile;
import it.dorralia.acim2pincohibernate.persistenza.DAOException;
import it.dorralia.acim2pincohibernate.persistenza.PersistenceManager;
import it.dorralia.pinco.azioni.Azione;

import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class AzioneCercaTarghe implements Azione {

    private static Log logger = LogFactory.getLog(AzioneCercaTarghe.class);
    
    /**
     * Same admin rule as the other actions: the session must not be new and its "utente" must have
     * ruolo "amministratore".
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
        
        FormTarghe formTarghe = new FormTarghe();
        formTarghe.setTarga1(request.getParameter("targa1"));
        formTarghe.setTarga2(request.getParameter("targa2"));
        List errori = formTarghe.convalida();
        // With any validation error, the form and the errors go to the request and neither plate
        // is searched.
        if (errori.size() != 0) {
            request.setAttribute("formTarghe", formTarghe);
            request.setAttribute("errori", errori);
            return "erroriConvalida";
        }

        try {
            // The two lookups run one after the other, and the session attributes are set only
            // after both return, so a DAOException on the second stores neither car.
            Automobile automobile1 = DAOAutomobile.findByTarga(request.getParameter("targa1"));
            Automobile automobile2 = DAOAutomobile.findByTarga(request.getParameter("targa2"));
            session.setAttribute("automobile1", automobile1);
            session.setAttribute("automobile2", automobile2);
            return "successo";
        } catch (DAOException se) {
            // The error is logged and its message exposed as messaggioErrore.
            logger.error(se);
            request.setAttribute("messaggioErrore", "Causa dell'errore: " + se.getMessage());
            return "messaggioErrore";
        } finally {
            // Closed whether the lookups succeed or fail.
            PersistenceManager.closeSession();
        }
    }
    
}
