/*
 * Tests the validation of the forms by calling convalida, which returns the list of error
 * messages, empty when the form is valid. Forms that check the archive get their data from
 * ClienteWeb.creaProprietario, which writes directly through the DAOs and starts no server.
 */
package it.dorralia.acim2pincohibernate.form;

import it.dorralia.acim2pincohibernate.controllo.ClienteWeb;

import java.util.List;

import junit.framework.TestCase;

/**
 * Le regole di convalida dei form, anche quelle che consultano l'archivio.
 */
public class TestForm extends TestCase {

    /**
     * A single-word name and the year 1900 give two errors; only the name message is checked by
     * its text.
     */
    public void testFormProprietario() throws Exception {
        FormProprietario form = new FormProprietario();
        form.setNome("Mario Rossi");
        form.setCodiceFiscale("FRMP01");
        form.setCittaDiResidenza("Roma");
        form.setAnnoPatente("1990");
        assertEquals(0, form.convalida().size());
        form.setNome("Mario");
        form.setAnnoPatente("1900");
        List errori = form.convalida();
        assertEquals(2, errori.size());
        assertTrue(errori.contains("Errore nel valore del nome: il valore deve contenere nome e cognome"));
    }

    /**
     * The owner is created without cars. A name made of one word gets the format message as its
     * first error instead of a lookup result.
     */
    public void testFormRicercaProprietario() throws Exception {
        ClienteWeb.creaProprietario("FRMC01", "Gino Ricci");
        FormCodiceFiscale formCodiceFiscale = new FormCodiceFiscale();
        formCodiceFiscale.setCodiceFiscale("FRMC01");
        assertEquals(0, formCodiceFiscale.convalida().size());
        formCodiceFiscale.setCodiceFiscale("FRMC02");
        assertEquals("Errore: codice fiscale inesistente", formCodiceFiscale.convalida().get(0));
        FormNome formNome = new FormNome();
        formNome.setNome("Gino Ricci");
        assertEquals(0, formNome.convalida().size());
        formNome.setNome("Gino Rossi");
        assertEquals("Errore: nome inesistente nella base di dati", formNome.convalida().get(0));
        formNome.setNome("Gino");
        assertEquals("Errore nel valore del nome: il valore deve contenere nome e cognome", formNome.convalida().get(0));
    }

    /**
     * The 7-character plate is valid, so the empty model and 3001 cc give exactly two errors; a
     * cylinder size that is not a number gets its own message.
     */
    public void testFormInserimentoAutomobile() {
        FormInserimentoAutomobile form = new FormInserimentoAutomobile();
        form.setTarga("FM001AA");
        form.setModello("");
        form.setCilindrata("3001");
        List errori = form.convalida();
        assertEquals(2, errori.size());
        assertTrue(errori.contains("Errore nel valore del modello: il valore deve essere non nullo"));
        assertTrue(errori.contains("Errore nel valore della cilindrata: il valore deve essere compreso tra 500 e 3000 cc"));
        form.setModello("Panda");
        form.setCilindrata("mille");
        assertEquals("Errori nel valore della cilindrata: il valore deve essere un numero intero", form.convalida().get(0));
    }

    /**
     * The form is given the car being updated, so keeping that car's own plate is not reported as
     * an existing plate.
     */
    public void testFormAggiornamentoAutomobileTieneLaSuaTarga() throws Exception {
        ClienteWeb.creaProprietario("FRMA01", "Noa Conti", "FM002AA");
        FormAggiornamentoAutomobile form = new FormAggiornamentoAutomobile();
        form.setAutomobile(ClienteWeb.trovaAutomobile("FM002AA"));
        form.setTarga("FM002AA");
        form.setModello("Tipo");
        form.setCilindrata("1400");
        assertEquals(0, form.convalida().size());
    }

    /**
     * Two equal plates are reported before either is looked up; with a single FormTarga the
     * missing plate is reported as the first plate.
     */
    public void testFormTarghe() throws Exception {
        ClienteWeb.creaProprietario("FRMT01", "Teo Galli", "FM003AA");
        FormTarghe form = new FormTarghe();
        form.setTarga1("FM003AA");
        form.setTarga2("FM003AA");
        assertEquals("Errore nel valore della seconda targa: le due targhe non possono essere uguali", form.convalida().get(0));
        form.setTarga2("FM004BB");
        assertEquals("Errore nel valore della seconda targa: targa inesistente nella base di dati", form.convalida().get(0));
        FormTarga formTarga = new FormTarga();
        formTarga.setTarga("FM004BB");
        assertEquals("Errore nel valore della prima targa: targa inesistente nella base di dati", formTarga.convalida().get(0));
    }
}
