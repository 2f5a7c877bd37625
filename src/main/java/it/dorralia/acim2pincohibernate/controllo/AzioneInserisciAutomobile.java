/*
 * Creates a new car from targa, modello and cilindrata and attaches it to the owner kept in the
 * session under "proprietario". After the admin check and FormInserimentoAutomobile validation, a
 * new Automobile is built. Inside one transaction the owner goes through makePersistent, the car
 * is linked on both sides, and the car is saved with DAOAutomobile.makePersistent before commit.
 * On success the new car is placed in the request under "automobile". A DAOException rolls back
 * and yields "messaggioErrore".
 */
package it.dorralia.acim2pincohibernate.controllo;

import it.dorralia.acim2pincohibernate.form.FormInserimentoAutomobile;
import it.dorralia.acim2pincohibernate.modello.Automobile;
import it.dorralia.acim2pincohibernate.modello.Proprietario;
import it.dorralia.acim2pincohibernate.modello.Utente;
import it.dorralia.acim2pincohibernate.persistenza.DAOAutomobile;
import it.dorralia.acim2pincohibernate.persistenza.DAOException;
import it.dorralia.acim2pincohibernate.persistenza.DAOProprietario;
import it.dorralia.acim2pincohibernate.persistenza.PersistenceManager;
import it.dorralia.pinco.azioni.Azione;

import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class AzioneInserisciAutomobile implements Azione {

    private static Log logger = LogFactory.getLog(AzioneInserisciAutomobile.class);
    
    /**
     * Grants access only to an administrator whose session existed before this request.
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

        FormInserimentoAutomobile formAutomobile = new FormInserimentoAutomobile();
        formAutomobile.setTarga(request.getParameter("targa"));
        formAutomobile.setModello(request.getParameter("modello"));
        formAutomobile.setCilindrata(request.getParameter("cilindrata"));
        List errori = formAutomobile.convalida();
        // If validation reports any error, no Automobile is built, and the form and the errors
        // return in the request.
        if (errori.size() != 0) {
            request.setAttribute("formAutomobile", formAutomobile);
            request.setAttribute("errori", errori);
            return "erroriConvalida";
        }
        
        // The car is built only after validation passed; cilindrata is parsed here, so "1400"
        // gives 1400.
        Automobile automobile = new Automobile();
        automobile.setTarga(request.getParameter("targa"));
        automobile.setModello(request.getParameter("modello"));
        automobile.setCilindrata(Integer.parseInt(request.getParameter("cilindrata")));

        try {
            PersistenceManager.beginTransaction();
            // The owner is read from the session, where AzioneCercaProprietarioCF stores it, and
            // passes through makePersistent before its collection is changed.
            Proprietario proprietario = (Proprietario) session.getAttribute("proprietario");
            DAOProprietario.makePersistent(proprietario);
            // Both sides of the link are set: the owner's automobili gains the car and the car
            // points back to its owner.
            proprietario.getAutomobili().add(automobile);
            automobile.setProprietario(proprietario);
            DAOAutomobile.makePersistent(automobile);
            PersistenceManager.commitTransaction();
            // Set only after a successful commit.
            request.setAttribute("automobile",automobile);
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
            // Closes the persistence session after commit or rollback on every path.
            PersistenceManager.closeSession();
        }
    }
}
