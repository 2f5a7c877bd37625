/*
 * Logs out by invalidating the existing HTTP session, returning "errore" when the request has no
 * session and "successo" otherwise.
 */
package it.dorralia.acim2pincohibernate.controllo;

import it.dorralia.pinco.azioni.Azione;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

public class AzioneEsci implements Azione {

    public String esegui(HttpServletRequest request) {
        
        // getSession(false) does not create a session, so a missing one is detected instead of
        // replaced.
        HttpSession session = request.getSession(false);

        if (session == null) {
            // Sessione non esiste: errore fatale
            return "errore";
        }

        // Azzera la sessione
        session.invalidate();
        return "successo";
        
    }
    
}
