/*
 * Tests login, menus, the list, logout and role checks by sending commands through ClienteWeb as a
 * browser would. Each test makes new clients, so no session carries over from one test to another,
 * while the server is started only once.
 */
package it.dorralia.acim2pincohibernate.controllo;

import junit.framework.TestCase;

/**
 * Accesso, menu, elenco e uscita, attraverso il front controller come da un browser.
 */
public class TestAccesso extends TestCase {

    /**
     * The administrator's menu is checked on the page after tornaAlMenu, the user's menu directly
     * on the page returned by login.
     */
    public void testLoginPortaAlMenuDelRuolo() throws Exception {
        assertTrue(ClienteWeb.accedi("admin").invia("tornaAlMenu").contains("Menu amministratore"));
        ClienteWeb cliente = new ClienteWeb();
        assertTrue(cliente.invia("login", "nomeUtente", "utente", "password", "utente").contains("Menu utente"));
    }

    /**
     * A wrong password and an unknown name give different messages, the login form is shown again,
     * and a client that never logged in is refused stampaElenco.
     */
    public void testLoginFallito() throws Exception {
        ClienteWeb cliente = new ClienteWeb();
        String pagina = cliente.invia("login", "nomeUtente", "admin", "password", "sbagliata");
        assertTrue(pagina.contains("Password scorretta"));
        assertTrue(pagina.contains("name=\"nomeUtente\""));
        assertTrue(cliente.invia("login", "nomeUtente", "nessuno", "password", "x").contains("Il nome utente non esiste"));
        assertTrue(cliente.invia("stampaElenco").contains("Richiesta non consentita"));
    }

    /**
     * A failed login already creates a session; a successful one must give a new session id, and
     * the new session still knows the logged-in user.
     */
    public void testLoginRinnovaLaSessione() throws Exception {
        ClienteWeb cliente = new ClienteWeb();
        cliente.invia("login", "nomeUtente", "admin", "password", "sbagliata");
        String prima = cliente.sessione();
        assertNotNull(prima);
        assertTrue(cliente.invia("login", "nomeUtente", "admin", "password", "admin").contains("Menu amministratore"));
        assertFalse(prima.equals(cliente.sessione()));
        assertTrue(cliente.invia("tornaAlMenu").contains("Menu amministratore"));
    }

    /**
     * Each car is listed as "plate, model, cylinder size cc", with the values set by
     * creaProprietario.
     */
    public void testStampaElenco() throws Exception {
        ClienteWeb.creaProprietario("ELNC01", "Anna Bianchi", "LS001AA");
        String pagina = ClienteWeb.accedi("utente").invia("stampaElenco");
        assertTrue(pagina.contains("Anna Bianchi"));
        assertTrue(pagina.contains("ELNC01"));
        assertTrue(pagina.contains("LS001AA, Modello LS001AA, 1000 cc"));
    }

    public void testTornaAlMenu() throws Exception {
        ClienteWeb cliente = ClienteWeb.accedi("utente");
        cliente.invia("stampaElenco");
        assertTrue(cliente.invia("tornaAlMenu").contains("Menu utente"));
    }

    /**
     * After esci the login page is shown and the same session no longer allows tornaAlMenu.
     */
    public void testEsci() throws Exception {
        ClienteWeb cliente = ClienteWeb.accedi("admin");
        assertTrue(cliente.invia("esci").contains("Accesso"));
        assertTrue(cliente.invia("tornaAlMenu").contains("Richiesta non consentita"));
    }

    /**
     * The "utente" role is refused both the step that opens the form and the insert itself.
     */
    public void testUtenteNonAmministratoreRifiutato() throws Exception {
        ClienteWeb cliente = ClienteWeb.accedi("utente");
        assertTrue(cliente.invia("iniziaInserisciProprietario").contains("Richiesta non consentita"));
        assertTrue(cliente.invia("inserisciProprietario", "nome", "Ugo Neri", "codiceFiscale", "UTNT01",
                "cittaDiResidenza", "Roma", "annoPatente", "2000").contains("Richiesta non consentita"));
    }
}
