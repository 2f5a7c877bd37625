/*
 * Keeps one Hibernate session per thread, opened on first use by getSession, and runs transaction
 * control through it. A unit of work calls beginTransaction, then commitTransaction or
 * rollbackTransaction, and finally closeSession. Hibernate failures in the three transaction calls
 * are logged and rethrown as DAOException.
 */
package it.dorralia.acim2pincohibernate.persistenza;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.hibernate.HibernateException;
import org.hibernate.Session;
import org.hibernate.SessionFactory;
import org.hibernate.cfg.Configuration;

//    La classe PersistenceManager gestisce una sessione di Hibernate per
//    thread, aperta al primo uso, e la sua transazione.

public class PersistenceManager {

    /**
     * Logger
     */
    private static Log logger = LogFactory.getLog(PersistenceManager.class);

    /**
     * Built once at class load from the default Hibernate configuration. A failure here stops the
     * class from initialising.
     */
    private static SessionFactory sessionFactory = new Configuration().configure().buildSessionFactory();
    /**
     * Each thread sees only its own session. On a pooled servlet thread the session survives
     * across requests until closeSession clears it.
     */
    private static ThreadLocal<Session> sessione = new ThreadLocal<Session>();

    /**
     * Restituisce la sessione del thread, aprendola se non esiste.
     */
    public static Session getSession() {
        Session session = sessione.get();
        if (session == null) {
            session = sessionFactory.openSession();
            sessione.set(session);
        }
        return session;
    }

    public static void beginTransaction() throws DAOException {
        try {
            getSession().beginTransaction();
        } catch (HibernateException e) {
            logger.error(e);
            throw new DAOException(e);
        }
    }

    public static void commitTransaction() throws DAOException {
        try {
            getSession().getTransaction().commit();
        } catch (HibernateException e) {
            logger.error(e);
            throw new DAOException(e);
        }
    }

    public static void rollbackTransaction() throws DAOException {
        try {
            getSession().getTransaction().rollback();
        } catch (HibernateException e) {
            logger.error(e);
            throw new DAOException(e);
        }
    }

    /**
     * Chiude la sessione del thread, se e' aperta.
     */
    public static void closeSession() {
        Session session = sessione.get();
        // Removed before closing so the thread gets a fresh session next time, even if close
        // throws.
        sessione.remove();
        if (session != null) {
            try {
                session.close();
            } catch (HibernateException e) {
                logger.error(e);
            }
        }
    }
}
