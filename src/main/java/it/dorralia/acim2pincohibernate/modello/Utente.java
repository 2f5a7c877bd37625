package it.dorralia.acim2pincohibernate.modello;

/**
 * Un utente dell'applicazione; il ruolo e' "amministratore" oppure "utente".
 */
public class Utente {

    private String nomeUtente;
    private String password;
    private String ruolo;
    private boolean autenticato;

    public String getNomeUtente() {
        return nomeUtente;
    }

    public String getRuolo() {
        return ruolo;
    }

    public boolean getAutenticato() {
        return autenticato;
    }

    /**
     * Confronta la password data con quella dell'utente.
     */
    public void verifica(String password) {
        autenticato = this.password.equals(password);
    }
}
