/*
 * Holds an owner's tax code, name, city, licence year and the cars they own. Cars are appended
 * through addAutomobile and read back by position with getAutomobile.
 */
package it.dorralia.acim2pincohibernate.modello;

import java.util.ArrayList;
import java.util.List;

/**
 * Un proprietario dell'archivio, con le sue automobili.
 */
public class Proprietario {

    private Long id;
    private String codiceFiscale;
    private String nome;
    private String cittaDiResidenza;
    private int annoPatente;
    /**
     * Raw list, so it accepts any object, while getAutomobile casts each element to Automobile.
     */
    private List automobili = new ArrayList();

    public String getCodiceFiscale() {
        return codiceFiscale;
    }

    public void setCodiceFiscale(String codiceFiscale) {
        this.codiceFiscale = codiceFiscale;
    }

    public String getNome() {
        return nome;
    }

    public void setNome(String nome) {
        this.nome = nome;
    }

    public String getCittaDiResidenza() {
        return cittaDiResidenza;
    }

    public void setCittaDiResidenza(String cittaDiResidenza) {
        this.cittaDiResidenza = cittaDiResidenza;
    }

    public int getAnnoPatente() {
        return annoPatente;
    }

    public void setAnnoPatente(int annoPatente) {
        this.annoPatente = annoPatente;
    }

    /**
     * Returns the field itself, not a copy, so changes made through it show up in this owner and
     * in getAutomobile.
     */
    public List getAutomobili() {
        return automobili;
    }

    public void addAutomobile(Automobile automobile) {
        automobili.add(automobile);
    }

    /**
     * Index follows insertion order. An index outside the list, or a non-Automobile element added
     * through getAutomobili, makes the call throw.
     */
    public Automobile getAutomobile(int i) {
        return (Automobile) automobili.get(i);
    }
}
