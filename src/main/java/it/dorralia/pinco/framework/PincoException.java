/*
 * Checked exception of the framework, built either from a message or by wrapping another exception
 * as its cause.
 */
package it.dorralia.pinco.framework;

/**
 * Eccezione del framework pinco.
 */
public class PincoException extends Exception {

    public PincoException(String messaggio) {
        super(messaggio);
    }

    public PincoException(Exception e) {
        super(e);
    }
}
