/*
 * Writes framework messages to the java.util.logging logger named it.dorralia.pinco. It passes
 * class and method explicitly through logp instead of letting the logger infer the caller.
 */
package it.dorralia.pinco.framework;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Logger del framework pinco, basato su java.util.logging.
 */
public class PincoLogger {

    private Logger logger = Logger.getLogger("it.dorralia.pinco");

    public void logSevere(String classe, String metodo, String messaggio) {
        logger.logp(Level.SEVERE, classe, metodo, messaggio);
    }

    public void logFiner(String classe, String metodo, String messaggio) {
        logger.logp(Level.FINER, classe, metodo, messaggio);
    }
}
