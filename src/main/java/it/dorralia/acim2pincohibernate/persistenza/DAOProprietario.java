package it.dorralia.acim2pincohibernate.persistenza;

import it.dorralia.acim2pincohibernate.modello.Proprietario;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.hibernate.Hibernate;
import org.hibernate.HibernateException;
import org.hibernate.Query;
import org.hibernate.Session;

//    La classe DAOProprietario è una classe di utilità con metodi statici per la 
//    gestione della persistenza. I metodi sono:
//     - findByCodiceFiscale(codice fiscale)
//     - findByNome(nome)
//     - findAll
//     - makePersistent(oggetto)
//     - makeTransient(oggetto)
//     - caricaAutomobili(Proprietario)

public class DAOProprietario {
	
	/**
     * Logger
     */
    private static Log logger = LogFactory.getLog(DAOProprietario.class);

	
    /**
     * Metodo utilizzato per trovare un proprietario tramite il codice fiscale.
     * @param codiceFiscale
     * @return un proprietario, oppure null se non esiste
     * @throws DAOException
     */
    public static Proprietario findByCodiceFiscale(String codiceFiscale) throws DAOException {
    	Proprietario proprietario = null;
        try {
            Session session = PersistenceManager.getSession();
            // Only the first match is returned, and null when none matches.
            Query query = session.createQuery("from Proprietario where codicefiscale = ?");
            query.setString(0, codiceFiscale);
            List risultato = query.list();
            if (risultato.size() != 0) {
                proprietario = (Proprietario) risultato.get(0);
            }
            return proprietario;
        } catch (HibernateException e) {
            logger.error(e);
            throw new DAOException(e);
        }
    }

    /**
     * Metodo utilizzato per trovare i proprietari con un certo nome.
     * @param nome
     * @return una lista di proprietari
     * @throws DAOException
     */
    public static List findByNome(String nome) throws DAOException {
    	try {
        	Session session = PersistenceManager.getSession();
            Query query = session.createQuery("from Proprietario where nome = ?");
            query.setString(0, nome);
            // Returns an empty list, not null, when no owner has that name.
            return query.list();
        } catch (HibernateException e) {
            logger.error(e);
            throw new DAOException(e);
        }
    }

    /**
     * Restituisce tutti i proprietari dell'archivio.
     * Per ogni proprietario si carica subito la lista di automobili.
     * @return una collection di tutti i proprietari dell'archivio 
     * @throws DAOException 
     */
    public static Collection findAll() throws DAOException {
       	try {
            Session session = PersistenceManager.getSession();
            Query query = session.createQuery("from Proprietario");
            Collection risultato = query.list();
            Iterator it = risultato.iterator();
            // Each owner's cars are loaded now, so the collections stay readable after the session
            // is closed.
            while (it.hasNext()) {
            	caricaAutomobili((Proprietario)it.next());
            }
            return risultato;
        } catch(HibernateException e) {
            logger.error(e);
            throw new DAOException(e);
        }
    }
    
    /**
     * makePersistent e inizializzazione della collezione di automobili.
     * @param proprietario
     * @throws DAOException
     */
    public static void caricaAutomobili(Proprietario proprietario) throws DAOException {
        try {
            // Attaching the owner to the current session first lets initialize load its lazy
            // collection from there, even if the owner came from an earlier session.
            makePersistent(proprietario);
            // After this call getAutomobili can be read without an open session.
            Hibernate.initialize(proprietario.getAutomobili());
        } catch (HibernateException e) {
            logger.error(e);
            throw new DAOException(e);
        }
    }
    
    /**
     * Rende persistente un proprietario.
     * @param proprietario
     * @throws DAOException
     */
    public static void makePersistent(Proprietario proprietario) throws DAOException {
        try {
            // saveOrUpdate inserts a new owner or attaches a detached one. The write happens at
            // the next flush.
            PersistenceManager.getSession().saveOrUpdate(proprietario);
        } catch(HibernateException e) {
            logger.error(e);
            throw new DAOException(e);
        }
    }
    
    /**
     * Rende transiente un proprietario.
     * @param proprietario
     * @throws DAOException
     */
    public static void makeTransient(Proprietario proprietario) throws DAOException {
        try {
            // The row is removed at the next flush, not at this call.
            PersistenceManager.getSession().delete(proprietario);
        } catch (HibernateException e) {
            logger.error(e);
            throw new DAOException(e);
        }
    }
    
}
