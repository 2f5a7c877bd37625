/*
 * Picks one owner from a list kept in the session and loads that owner's cars. The list must
 * already be in the session attribute "listaProprietari". The request parameter "posizione"
 * chooses the entry, and the chosen Proprietario is stored back in the session as "proprietario"
 * after DAOProprietario.caricaAutomobili has filled it.
 */
package it.dorralia.acim2pincohibernate.controllo;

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

/**
 * Azione di selezione di un proprietario in base al nome.
 */
public class AzioneSelezionaProprietarioNome implements Azione {

    /** Logger di classe */
    private static Log logger = LogFactory.getLog(AzioneSelezionaProprietarioNome.class);

    private boolean richiestaCorretta(HttpServletRequest request) {
        HttpSession session = request.getSession();
        Utente utente = (Utente) session.getAttribute("utente");
        if ((session.isNew() == false) && (utente != null) && (utente.getRuolo().equals("amministratore"))) {
            return true;
        }
        return false;
    }

    public String esegui(HttpServletRequest request) {
        if (richiestaCorretta(request) == false) {
            return "errore";
        }
        HttpSession session = request.getSession(false);
        List listaProprietari = (List) session.getAttribute("listaProprietari");
        // "posizione" counts from 1, while the list counts from 0. For example, "posizione=3"
        // gives i = 2, which is the third owner.
        int i = Integer.parseInt(request.getParameter("posizione")) - 1;
        Proprietario proprietario = (Proprietario) listaProprietari.get(i);
        try {
            // No transaction is opened here because the call only loads data. The session that the
            // DAO uses is closed in the finally block.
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
