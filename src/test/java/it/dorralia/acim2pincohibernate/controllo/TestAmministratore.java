/*
 * Tests the administrator's operations as command sequences through ClienteWeb, then reads the
 * archive to check their effect. Each test creates its own owners with its own fiscal codes and
 * plates. Later commands carry no key of their own and act on what an earlier command in the same
 * session selected: inserisciAutomobile on the owner found by a search, eliminaAutomobile and
 * aggiornaAutomobile on the car found by plate, scambiaTarghe on the two plates looked up by
 * cercaTarghe.
 */
package it.dorralia.acim2pincohibernate.controllo;

import it.dorralia.acim2pincohibernate.modello.Automobile;
import it.dorralia.acim2pincohibernate.modello.Proprietario;
import it.dorralia.acim2pincohibernate.persistenza.DAOProprietario;
import it.dorralia.acim2pincohibernate.persistenza.PersistenceManager;

import junit.framework.TestCase;

/**
 * I lavori dell'amministratore, attraverso il front controller come da un browser,
 * con il controllo dell'archivio dopo ciascuno.
 */
public class TestAmministratore extends TestCase {

    public void testInserisciProprietario() throws Exception {
        ClienteWeb cliente = ClienteWeb.accedi("admin");
        // The form page is recognized by its codiceFiscale input field.
        assertTrue(cliente.invia("iniziaInserisciProprietario").contains("name=\"codiceFiscale\""));
        String pagina = cliente.invia("inserisciProprietario", "nome", "Luca Verdi", "codiceFiscale", "INSP01",
                "cittaDiResidenza", "Forlì", "annoPatente", "1985");
        assertTrue(pagina.contains("Proprietario inserito"));
        // The session opened by the lookup is closed before the checks, which use only the owner's
        // own fields.
        Proprietario proprietario = DAOProprietario.findByCodiceFiscale("INSP01");
        PersistenceManager.closeSession();
        assertEquals("Luca Verdi", proprietario.getNome());
        assertEquals("Forlì", proprietario.getCittaDiResidenza());
        assertEquals(1985, proprietario.getAnnoPatente());
    }

    /**
     * The owner found by fiscal code is shown with its cars; the new car is then given no owner in
     * its request and must end up linked to the owner chosen by the search.
     */
    public void testInserisciAutomobilePerCodiceFiscale() throws Exception {
        ClienteWeb.creaProprietario("INCF01", "Sara Gialli", "CF001AA");
        ClienteWeb cliente = ClienteWeb.accedi("admin");
        cliente.invia("iniziaInserisciAutomobile");
        assertTrue(cliente.invia("cercaProprietarioCF", "codiceFiscale", "INCF01").contains("CF001AA"));
        assertTrue(cliente.invia("inserisciAutomobile", "targa", "CF002BB", "modello", "Panda", "cilindrata", "1100")
                .contains("Automobile inserita"));
        Automobile automobile = ClienteWeb.trovaAutomobile("CF002BB");
        assertEquals("Panda", automobile.getModello());
        assertEquals(1100, automobile.getCilindrata());
        assertEquals("INCF01", automobile.getProprietario().getCodiceFiscale());
    }

    public void testInserisciAutomobilePerNome() throws Exception {
        ClienteWeb.creaProprietario("INNM01", "Pia Azzurri", "NM001AA");
        ClienteWeb cliente = ClienteWeb.accedi("admin");
        cliente.invia("iniziaInserisciAutomobile");
        // The name search offers a choice with posizione=1, and selecting that position shows the
        // owner's existing car before the insert.
        assertTrue(cliente.invia("cercaProprietarioNome", "nome", "Pia Azzurri").contains("posizione=1"));
        assertTrue(cliente.invia("selezionaProprietarioNome", "posizione", "1").contains("NM001AA"));
        cliente.invia("inserisciAutomobile", "targa", "NM002BB", "modello", "Uno", "cilindrata", "1000");
        assertEquals("INNM01", ClienteWeb.trovaAutomobile("NM002BB").getProprietario().getCodiceFiscale());
    }

    /**
     * The owner has two cars; only the one found by the search is deleted, and the other must
     * still exist.
     */
    public void testEliminaAutomobile() throws Exception {
        ClienteWeb.creaProprietario("ELIM01", "Ada Rosa", "EL001AA", "EL002BB");
        ClienteWeb cliente = ClienteWeb.accedi("admin");
        cliente.invia("iniziaEliminaAutomobile");
        assertTrue(cliente.invia("cercaAutomobileTarga", "targa", "EL001AA").contains("Modello EL001AA"));
        assertTrue(cliente.invia("eliminaAutomobile").contains("Operazione eseguita"));
        assertNull(ClienteWeb.trovaAutomobile("EL001AA"));
        assertNotNull(ClienteWeb.trovaAutomobile("EL002BB"));
    }

    /**
     * Changing the plate through an update leaves no car under the old plate; the new plate
     * carries the new model and cylinder size and keeps the same owner.
     */
    public void testAggiornaAutomobile() throws Exception {
        ClienteWeb.creaProprietario("AGGR01", "Eva Viola", "AG001AA");
        ClienteWeb cliente = ClienteWeb.accedi("admin");
        cliente.invia("iniziaAggiornaAutomobile");
        assertTrue(cliente.invia("cercaAutomobileTargaPerAggiornamento", "targa", "AG001AA").contains("value=\"Modello AG001AA\""));
        assertTrue(cliente.invia("aggiornaAutomobile", "targa", "AG002BB", "modello", "Tipo", "cilindrata", "1600")
                .contains("Operazione eseguita"));
        assertNull(ClienteWeb.trovaAutomobile("AG001AA"));
        Automobile automobile = ClienteWeb.trovaAutomobile("AG002BB");
        assertEquals("Tipo", automobile.getModello());
        assertEquals(1600, automobile.getCilindrata());
        assertEquals("AGGR01", automobile.getProprietario().getCodiceFiscale());
    }

    /**
     * After the swap each plate belongs to the other owner: SC001AA to SCMB02 and SC002BB to
     * SCMB01.
     */
    public void testScambiaTarghe() throws Exception {
        ClienteWeb.creaProprietario("SCMB01", "Ivo Neri", "SC001AA");
        ClienteWeb.creaProprietario("SCMB02", "Rita Blu", "SC002BB");
        ClienteWeb cliente = ClienteWeb.accedi("admin");
        cliente.invia("iniziaScambiaTarghe");
        assertTrue(cliente.invia("cercaTarghe", "targa1", "SC001AA", "targa2", "SC002BB").contains("Modello SC002BB"));
        assertTrue(cliente.invia("scambiaTarghe").contains("Operazione eseguita"));
        assertEquals("SCMB02", ClienteWeb.trovaAutomobile("SC001AA").getProprietario().getCodiceFiscale());
        assertEquals("SCMB01", ClienteWeb.trovaAutomobile("SC002BB").getProprietario().getCodiceFiscale());
    }

    /**
     * Three rejected requests in one session, each checked for its message, for the entered values
     * shown again, and for an unchanged archive.
     */
    public void testErroriConvalida() throws Exception {
        ClienteWeb.creaProprietario("ERRC01", "Leo Grigi", "ER001AA", "ER002BB");
        ClienteWeb cliente = ClienteWeb.accedi("admin");
        cliente.invia("cercaProprietarioCF", "codiceFiscale", "ERRC01");
        // "ER003" has 5 characters and breaks the 7-character rule, so the car is not saved and
        // "Punto" is shown again in the form.
        String pagina = cliente.invia("inserisciAutomobile", "targa", "ER003", "modello", "Punto", "cilindrata", "1200");
        assertTrue(pagina.contains("la targa deve essere esattamente di 7 caratteri"));
        assertTrue(pagina.contains("value=\"Punto\""));
        assertNull(ClienteWeb.trovaAutomobile("ER003"));

        // Uses the fiscal code of the owner created above, so the insert is refused as a duplicate
        // and "Roma" is shown again.
        pagina = cliente.invia("inserisciProprietario", "nome", "Leo Grigi", "codiceFiscale", "ERRC01",
                "cittaDiResidenza", "Roma", "annoPatente", "2001");
        assertTrue(pagina.contains("codice fiscale gia' esistente"));
        assertTrue(pagina.contains("value=\"Roma\""));

        cliente.invia("cercaAutomobileTargaPerAggiornamento", "targa", "ER001AA");
        // ER002BB already belongs to another car of the same owner, so the update is refused and
        // ER001AA keeps its original model.
        pagina = cliente.invia("aggiornaAutomobile", "targa", "ER002BB", "modello", "Tipo", "cilindrata", "1600");
        assertTrue(pagina.contains("targa gia' esistente"));
        assertEquals("Modello ER001AA", ClienteWeb.trovaAutomobile("ER001AA").getModello());
    }
}
