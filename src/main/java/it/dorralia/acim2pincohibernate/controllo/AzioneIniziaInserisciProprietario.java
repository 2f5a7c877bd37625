/*
 * Only checks that the caller is an administrator before the owner insertion flow begins,
 * returning "successo" or "errore" and changing nothing.
 */
package it.dorralia.acim2pincohibernate.controllo;

import it.dorralia.acim2pincohibernate.modello.Utente;
import it.dorralia.pinco.azioni.Azione;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

public class AzioneIniziaInserisciProprietario implements Azione {

    /**
     * The session must predate this request and carry an Utente with ruolo "amministratore"; a
     * session created by getSession() here reports isNew and fails.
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
        return "successo";
    }
}
