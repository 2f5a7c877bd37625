/*
 * Sends a logged-in user back to the menu that matches their role. "utente" maps to "menuUtente"
 * and "amministratore" maps to "menuAmministratore"; every other case returns "errore".
 */
package it.dorralia.acim2pincohibernate.controllo;

import it.dorralia.acim2pincohibernate.modello.Utente;
import it.dorralia.pinco.azioni.Azione;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

/**
 * Azione di ritorno al menu appropriato.
 */
public class AzioneTornaAlMenu implements Azione {

    /**
     * Accepts only the two known roles, so the role checks in esegui work on a user already known
     * to be non-null.
     */
    private boolean richiestaCorretta(HttpServletRequest request) {
        HttpSession session = request.getSession();
        Utente utente = (Utente) session.getAttribute("utente");
        if ((session.isNew() == false) && (utente != null) && (utente.getRuolo().equals("utente") || utente.getRuolo().equals("amministratore"))) {
            return true;
        }
        return false;
    }

    public String esegui(HttpServletRequest request) {
        if (richiestaCorretta(request) == false) {
            return "errore";
        }
        HttpSession session = request.getSession(false);
        Utente utente = (Utente) session.getAttribute("utente");
        if (utente.getRuolo().equals("utente")) {
            return "menuUtente";
        } else if (utente.getRuolo().equals("amministratore")) {
            return "menuAmministratore";
        } else {
            return "errore";
        }
    }
}
