/*
 * Authenticates a user from the "nomeUtente" and "password" parameters. It looks the user up
 * through DAOUtente, checks the password with Utente.verifica, and reads the role. Only the roles
 * "utente" and "amministratore" are let in: the Utente is stored in the session under "utente",
 * where the other actions look for it. Failure reasons go into the "errori" request attribute, and
 * a DAOException is rethrown as PincoException.
 */
package it.dorralia.acim2pincohibernate.controllo;

import it.dorralia.acim2pincohibernate.modello.Utente;
import it.dorralia.acim2pincohibernate.persistenza.DAOException;
import it.dorralia.acim2pincohibernate.persistenza.DAOUtente;
import it.dorralia.acim2pincohibernate.persistenza.PersistenceManager;
import it.dorralia.pinco.azioni.Azione;
import it.dorralia.pinco.framework.PincoException;

import java.util.ArrayList;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Azione di login di un utente.
 */
public class AzioneLogin implements Azione {

    /** Logger di classe */
    private static Log logger = LogFactory.getLog(AzioneLogin.class);

    /**
     * Only checks that both parameters are present, not that they are non-empty; an empty password
     * still goes through to verifica.
     */
    private boolean richiestaCorretta(HttpServletRequest request) {
        String nomeUtente = request.getParameter("nomeUtente");
        String password = request.getParameter("password");
        if ((nomeUtente != null) && (password != null)) {
            return true;
        }
        return false;
    }

    public String esegui(HttpServletRequest request) throws PincoException {
        if (richiestaCorretta(request) == false) {
            return "errore";
        }
        HttpSession session = request.getSession();
        String nomeUtente = request.getParameter("nomeUtente");
        String password = request.getParameter("password");
        try {
            PersistenceManager.getSession();
            Utente utente = DAOUtente.findByNomeUtente(nomeUtente);
            // The list is attached to the request before any check, so messages added to it later
            // are visible to the view on every "autenticazioneFallita" return.
            List errori = new ArrayList();
            request.setAttribute("errori", errori);
            if (utente == null) {
                errori.add("Il nome utente non esiste");
                return "autenticazioneFallita";
            }
            // verifica records its result on the object, and getAutenticato reads it back on the
            // next line, so the two calls must stay in this order.
            utente.verifica(password);
            if (utente.getAutenticato() == false) {
                errori.add("Password scorretta");
                return "autenticazioneFallita";
            }
            String ruolo = utente.getRuolo();
            if (ruolo.equals("utente") || ruolo.equals("amministratore")) {
                // Gives the existing session a new id once the user has authenticated, before the
                // user is stored in it. The same HttpSession object stays valid, so the
                // setAttribute below still works.
                request.changeSessionId();
                session.setAttribute("utente", utente);
                logger.info("Accesso effettuato dall'utente: " + nomeUtente);
                // Inside this branch the role is either "utente" or "amministratore", so anything
                // other than "utente" means an administrator.
                if (!ruolo.equals("utente")) {
                    return "autenticazioneAmministratore";
                } else {
                    return "autenticazioneUtente";
                }
            } else {
                errori.add("Utente non autorizzato all'accesso");
                return "autenticazioneFallita";
            }
        } catch (DAOException se) {
            throw new PincoException(se);
        } finally {
            PersistenceManager.closeSession();
        }
    }
}
