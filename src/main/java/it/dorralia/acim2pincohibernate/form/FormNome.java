/*
 * Checks a name entered for an owner search. The value must pass Convalidatore's non-empty check
 * and contain a space, taken as first name plus surname. Only then does it require
 * DAOProprietario.findByNome to return at least one owner. It returns the error messages; an empty
 * list means the search can proceed.
 */
package it.dorralia.acim2pincohibernate.form;

import it.dorralia.acim2pincohibernate.persistenza.DAOException;
import it.dorralia.acim2pincohibernate.persistenza.DAOProprietario;
import it.dorralia.acim2pincohibernate.persistenza.PersistenceManager;
import it.dorralia.pinco.utilita.Convalidatore;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Form per la gestione della ricerca in base al nome.
 */
public class FormNome {

    /** Logger di classe */
    private static Log logger = LogFactory.getLog(FormNome.class);
    private String nome = "";

    public void setNome(String nome) {
        this.nome = nome;
    }

    public String getNome() {
        return nome;
    }

    public List convalida() {
        List errori = new ArrayList();
        Convalidatore.verificaStringaNonNulla(nome, "nome", errori);
        // "" has no space, so an empty name also gets this message besides whatever the non-empty
        // check adds. "Rossi" fails and "Mario Rossi" passes.
        if ((nome != null) && (nome.indexOf(" ") == -1)) {
            errori.add("Errore nel valore del nome: il valore deve contenere nome e cognome");
        }
        if (errori.size() == 0) {
            try {
                PersistenceManager.getSession();
                List listaProprietari = DAOProprietario.findByNome(nome);
                // The database check needs at least one match: an empty result list means no owner
                // has this name.
                if (listaProprietari.size() == 0) {
                    errori.add("Errore: nome inesistente nella base di dati");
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
