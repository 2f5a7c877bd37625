package it.dorralia.acim2pincohibernate.persistenza;

import org.hibernate.HibernateException;

/**
 * Eccezione dei DAO, costruita dall'eccezione di Hibernate che la causa.
 */
public class DAOException extends Exception {

    public DAOException(HibernateException e) {
        super(e);
    }
}
