/*
 * Prepares the update form: finds a car by plate and fills a FormAggiornamentoAutomobile with its
 * current values, so editing starts from what is stored. The access check and plate validation
 * follow the same steps as the plain plate search. After findByTarga, the car goes to the session
 * under "automobile", where AzioneAggiornaAutomobile reads it. The prefilled form goes to the
 * request under "formAutomobile".
 */
package it.dorralia.acim2pincohibernate.controllo;

import it.dorralia.acim2pincohibernate.form.FormAggiornamentoAutomobile;
import it.dorralia.acim2pincohibernate.form.FormTarga;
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

public class AzioneCercaAutomobileTargaPerAggiornamento implements Azione {

    private static Log logger = LogFactory.getLog(AzioneCercaAutomobileTargaPerAggiornamento.class);
    
    /**
     * Access is granted only to a session that is not new and whose "utente" has ruolo
     * "amministratore".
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
        
        FormTarga formTarga = new FormTarga();
        formTarga.setTarga(request.getParameter("targa"));
        List errori = formTarga.convalida();
        // Validation errors stop the action before any database access.
        if (errori.size() != 0) {
            request.setAttribute("formTarga", formTarga);
            request.setAttribute("errori", errori);
            return "erroriConvalida";
        }

        try {
            Automobile automobile = DAOAutomobile.findByTarga(request.getParameter("targa"));
            // The form carries the car plus string copies of its fields, the same shape
            // AzioneAggiornaAutomobile builds from request parameters.
            FormAggiornamentoAutomobile formAutomobile = new FormAggiornamentoAutomobile();
            formAutomobile.setAutomobile(automobile);
            formAutomobile.setTarga(automobile.getTarga());
            formAutomobile.setModello(automobile.getModello());
            // Concatenating an empty string turns the int into text for the form, so 1600 becomes
            // "1600".
            formAutomobile.setCilindrata(automobile.getCilindrata()+"");
            // The form lives only in this request, while the car is kept in the session for the
            // later update.
            request.setAttribute("formAutomobile",formAutomobile);
            session.setAttribute("automobile", automobile);
            return "successo";
        } catch (DAOException se) {
            logger.error(se);
            request.setAttribute("messaggioErrore", "Causa dell'errore: " + se.getMessage());
            return "messaggioErrore";
        } finally {
            // Closed on success and failure alike.
            PersistenceManager.closeSession();
        }
    }
    
}
