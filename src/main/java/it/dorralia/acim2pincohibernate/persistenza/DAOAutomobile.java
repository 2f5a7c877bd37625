package it.dorralia.acim2pincohibernate.persistenza;

import it.dorralia.acim2pincohibernate.modello.Automobile;

import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.hibernate.HibernateException;
import org.hibernate.Query;
import org.hibernate.Session;

//    La classe DAOAutomobile è una classe di utilità con metodi statici per la 
//    gestione della persistenza. I metodi sono:
//     - findByTarga(targa)
//     - makePersistent(oggetto)
//     - makeTransient(oggetto)
//     - scambiaTarghe(a1,a2)

public class DAOAutomobile {

	/**
     * Logger
     */
    private static Log logger = LogFactory.getLog(DAOAutomobile.class);

    
    /**
     * Metodo utilizzato per trovare un'automobile tramite l'attributo targa.
     * @param targa
     * @return un'automobile, oppure null se non esiste
     * @throws DAOException
     */
    public static Automobile findByTarga(String targa) throws DAOException {
    	Automobile automobile = null;

        try {
        	Session session = PersistenceManager.getSession();
        	// Positional parameter, bound at index 0 on the next line.
        	Query query = session.createQuery("from Automobile where targa = ?");
            query.setString(0, targa);
            List risultato = query.list();
            // If several rows match, only the first returned is used, and the query sets no order.
            // An empty result leaves null.
            if (risultato.size() != 0) {
                automobile = (Automobile) risultato.get(0);
            }
            return automobile;
        } catch (HibernateException e) {
            logger.error(e);
            // Callers only see DAOException; the cause is logged here first.
            throw new DAOException(e);
        }
    }
    
    /**
     * Rende persistente un'automobile.
     * @param automobile
     * @throws DAOException
     */
    public static void makePersistent(Automobile automobile) throws DAOException {
        try {
            // saveOrUpdate inserts a new car or attaches a detached one to the current session.
            // Nothing is written until the session flushes.
            PersistenceManager.getSession().saveOrUpdate(automobile);
        } catch(HibernateException e) {
            logger.error(e);
            throw new DAOException(e);
        }
    }
    
    /**
     * Rende transiente un'automobile.
     * @param automobile
     * @throws DAOException
     */
    public static void makeTransient(Automobile automobile) throws DAOException {
        try {
            PersistenceManager.getSession().delete(automobile);
        } catch (HibernateException e) {
            logger.error(e);
            throw new DAOException(e);
        }
    }
    
    
	/**
	 * Metodo che si occupa di scambiare le targhe tra due automobili.
	 * Le targhe non vengono scambiate con due update diretti: alla prima
	 * automobile si assegna una targa provvisoria e si fa un flush, poi alla
	 * seconda si assegna la targa della prima e si fa un altro flush, infine
	 * alla prima si assegna la targa originale della seconda.
	 */
	public static void scambiaTarghe(Automobile automobile1, Automobile automobile2) throws DAOException {
		if (automobile1 != null && automobile2 != null) {
	        try {
	        	String targa1 = automobile1.getTarga();
	        	String targa2 = automobile2.getTarga();
	        	// Attaching both cars first makes the session track the plate changes that follow.
	        	makePersistent(automobile1);
	        	makePersistent(automobile2);
	        	automobile1.setTarga("xxx");
	        	makePersistent(automobile1);
	        	// Each flush writes the current state, so the two rows never hold the same plate
	        	// at a flushed point. After this flush the rows are (xxx, targa2), after the next
	        	// one (xxx, targa1).
	        	PersistenceManager.getSession().flush();
	        	automobile2.setTarga(targa1);
	        	makePersistent(automobile2);
	        	PersistenceManager.getSession().flush();
	        	automobile1.setTarga(targa2);
	        	// This last change is not flushed here. It reaches the database at the session's
	        	// next flush or commit.
	        	makePersistent(automobile1);
	        } catch (HibernateException e) {
	            logger.error(e);
	            throw new DAOException(e);
	        }
		} else {
			// A null for either car is rejected before any session work.
			throw new IllegalArgumentException("Valori null dei riferimenti");
		}
	}	
    

}
