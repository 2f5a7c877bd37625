package it.dorralia.acim2pincohibernate.persistenza;

import it.dorralia.acim2pincohibernate.modello.Utente;

import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.hibernate.HibernateException;
import org.hibernate.Query;
import org.hibernate.Session;

// La classe DAOUtente è una classe di utilità con metodi statici per la 
// gestione della persistenza. Il metodo è:
// - findByNomeUtente(nome utente)

public class DAOUtente {
	
	/**
     * Logger
     */
    private static Log logger = LogFactory.getLog(DAOUtente.class);

	
    /**
     * Metodo utilizzato per trovare un utente tramite il suo nome utente.
     * @param nomeUtente
     * @return un utente, oppure null se non esiste
     * @throws DAOException
     */
    public static Utente findByNomeUtente(String nomeUtente) throws DAOException {
    	Utente utente = null;
        try {
            Session session = PersistenceManager.getSession();
            // Positional parameter, bound at index 0 on the next line.
            Query query = session.createQuery("from Utente where nomeutente = ?");
            query.setString(0, nomeUtente);
            List risultato = query.list();
            // Only the first match is returned. No match gives null rather than an exception.
            if (risultato.size() != 0) {
                utente = (Utente) risultato.get(0);
            }
            return utente;
        } catch (HibernateException e) {
            logger.error(e);
            // The HibernateException is logged and rethrown as DAOException, the only checked type
            // callers handle.
            throw new DAOException(e);
        }
    }
    
}
