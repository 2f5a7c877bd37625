/*
 * Searches owners by name and keeps the resulting list in the HTTP session under
 * "listaProprietari". After the admin check, FormNome validates the nome parameter. Only then does
 * DAOProprietario.findByNome run, and the persistence session is closed whatever the outcome.
 */
package it.dorralia.acim2pincohibernate.controllo;

import it.dorralia.acim2pincohibernate.form.FormNome;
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

public class AzioneCercaProprietarioNome implements Azione {

    private static Log logger = LogFactory.getLog(AzioneInserisciAutomobile.class);
    
    /**
     * True only when a non-new session holds an Utente with ruolo "amministratore".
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
        
        FormNome formNome = new FormNome();
        formNome.setNome(request.getParameter("nome"));
        List errori = formNome.convalida();
        // A rejected name returns the form and the errors in the request without querying.
        if (errori.size() != 0) {
            request.setAttribute("formNome", formNome);
            request.setAttribute("errori", errori);
            return "erroriConvalida";
        }

        try {
            List listaProprietari = DAOProprietario.findByNome(request.getParameter("nome"));
            // The whole List from findByNome goes into the session as is; an empty result is not
            // treated differently here.
            session.setAttribute("listaProprietari", listaProprietari);
            return "successo";
        } catch (DAOException se) {
            logger.error(se);
            request.setAttribute("messaggioErrore", "Causa dell'errore: " + se.getMessage());
            return "messaggioErrore";
        } finally {
            PersistenceManager.closeSession();
        }
    }
    
}
