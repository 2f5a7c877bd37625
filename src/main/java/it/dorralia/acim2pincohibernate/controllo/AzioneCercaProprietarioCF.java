/*
 * Finds an owner by codice fiscale, loads the owner's cars, and stores the owner in the HTTP
 * session under "proprietario", where AzioneInserisciAutomobile reads it to attach a new car. The
 * steps run in order: access check, FormCodiceFiscale validation, findByCodiceFiscale, then
 * caricaAutomobili. All of them run outside a transaction, and the persistence session is closed
 * at the end.
 */
package it.dorralia.acim2pincohibernate.controllo;

import it.dorralia.acim2pincohibernate.form.FormCodiceFiscale;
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

public class AzioneCercaProprietarioCF implements Azione {

    private static Log logger = LogFactory.getLog(AzioneInserisciAutomobile.class);
    
    /**
     * Grants access only to an administrator on a session that was not just created.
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
        
        FormCodiceFiscale formCodiceFiscale = new FormCodiceFiscale();
        formCodiceFiscale.setCodiceFiscale(request.getParameter("codiceFiscale"));
        List errori = formCodiceFiscale.convalida();
        // If the codice fiscale fails validation, the form and the errors go back in the request
        // and no query runs.
        if (errori.size() != 0) {
            request.setAttribute("formCodiceFiscale", formCodiceFiscale);
            request.setAttribute("errori", errori);
            return "erroriConvalida";
        }

        try {
            Proprietario proprietario = DAOProprietario.findByCodiceFiscale(request.getParameter("codiceFiscale"));
            // caricaAutomobili runs here, while the persistence session is still open, before
            // closeSession in finally.
            DAOProprietario.caricaAutomobili(proprietario);
            session.setAttribute("proprietario", proprietario);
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
