/*
 * Holds one car's plate, model, engine displacement and owner as a plain mutable bean, with no
 * validation or derived values.
 */
package it.dorralia.acim2pincohibernate.modello;

/**
 * Un'automobile dell'archivio, con il suo proprietario.
 */
public class Automobile {

    private Long id;
    private String targa;
    private String modello;
    private int cilindrata;
    /**
     * Set independently of the owner's car list in Proprietario. Setting it here does not add this
     * car to that list, so both sides must be set for them to agree.
     */
    private Proprietario proprietario;

    public String getTarga() {
        return targa;
    }

    public void setTarga(String targa) {
        this.targa = targa;
    }

    public String getModello() {
        return modello;
    }

    public void setModello(String modello) {
        this.modello = modello;
    }

    public int getCilindrata() {
        return cilindrata;
    }

    public void setCilindrata(int cilindrata) {
        this.cilindrata = cilindrata;
    }

    public Proprietario getProprietario() {
        return proprietario;
    }

    public void setProprietario(Proprietario proprietario) {
        this.proprietario = proprietario;
    }
}
