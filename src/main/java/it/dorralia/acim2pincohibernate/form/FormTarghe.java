/*
 * Validates two plate strings set on a form and returns a list of Italian error messages, empty
 * when both pass. Each plate must be non-empty and 7 characters long, and the two must differ. A
 * well-formed plate is then looked up with DAOAutomobile.findByTarga inside a PersistenceManager
 * session that is closed afterwards.
 */
package it.dorralia.acim2pincohibernate.form;

import it.dorralia.acim2pincohibernate.modello.Automobile;
import it.dorralia.acim2pincohibernate.persistenza.DAOAutomobile;
import it.dorralia.acim2pincohibernate.persistenza.DAOException;
import it.dorralia.acim2pincohibernate.persistenza.PersistenceManager;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class FormTarghe {
    /**
     * Logger
     */
    private static Log logger = LogFactory.getLog(FormTarghe.class);
	
	private String targa1;
	private String targa2;
	
	/**
	 * @param targa1
	 */
	public void setTarga1(String targa1) {
		this.targa1 = targa1;
	}
	public String getTarga1() {
		return targa1;
	}
	/**
	 * @param targa2
	 */
	public void setTarga2(String targa2) {
		this.targa2 = targa2;
	}
	public String getTarga2() {
		return targa2;
	}
	/**
	 * Controlla le due targhe (non vuote, di 7 caratteri, diverse tra loro)
	 * e ne verifica l'esistenza nella base di dati tramite Hibernate.
	 * Restituisce una lista con i messaggi di errore; se entrambe le targhe
	 * sono valide ed esistono, la lista è vuota.
	 */
	public List convalida() {
		
		List errori = new ArrayList();
		
		if (targa1.equals("")) {
			errori.add("Errore nel valore della prima targa: il valore deve essere non nullo");
		}
		if (targa1.length()!=7) {
			errori.add("Errore nel valore della prima targa: la targa deve essere esattamente di 7 caratteri");
		}
		
		// The database lookup runs only when the checks above added nothing. For example, targa1
		// "AB123" (5 characters) adds one message and no query is made.
		if (errori.size()==0) {
        	try {
        		// The session is obtained here and closed in finally, so findByTarga runs on a
        		// session opened and released within this block.
        		PersistenceManager.getSession();
        		Automobile automobile = DAOAutomobile.findByTarga(targa1);
        		if (automobile == null) {
    				errori.add("Errore nel valore della prima targa: targa inesistente nella base di dati");
        		}

        	} catch (DAOException daoe) {
        		// A DAOException is only logged and no message is added, so a failed lookup lets
        		// the plate pass.
        		logger.error(daoe);
	        } finally {
	            PersistenceManager.closeSession();
	        }
		}
	
		if (targa1.equals(targa2)) {
			errori.add("Errore nel valore della seconda targa: le due targhe non possono essere uguali");			
		}

		if (targa2.equals("")) {
			errori.add("Errore nel valore della seconda targa: il valore deve essere non nullo");
		}
		if (targa2.length()!=7) {
			errori.add("Errore nel valore della seconda targa: la targa deve essere esattamente di 7 caratteri");
		}
		
		// errori still holds any first-plate or equality message, so any earlier error skips this
		// lookup even when targa2 is well formed.
		if (errori.size()==0) {
        	try {
        		PersistenceManager.getSession();
        		Automobile automobile = DAOAutomobile.findByTarga(targa2);
        		if (automobile == null) {
    				errori.add("Errore nel valore della seconda targa: targa inesistente nella base di dati");
        		}

        	} catch (DAOException daoe) {
        		logger.error(daoe);
	        } finally {
	            PersistenceManager.closeSession();
	        }
		}
		
    	return errori;
	}

}
