package it.dorralia.pinco.azioni;

import it.dorralia.pinco.framework.PincoException;

import javax.servlet.http.HttpServletRequest;

/**
 * Azione eseguita dal front controller per un comando; restituisce l'esito,
 * che la configurazione associa allo schermo successivo.
 */
public interface Azione {

    public String esegui(HttpServletRequest request) throws PincoException;
}
