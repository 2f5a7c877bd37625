/*
 * Collects the action descriptors read from the configuration, keyed by command, so the front
 * controller can look one up for each request.
 */
package it.dorralia.pinco.configurazione;

import java.util.HashMap;
import java.util.Map;

/**
 * Configurazione dell'applicazione: i descrittori delle azioni, per comando.
 */
public class Configurazione {

    private String azioneIniziale;
    private String azioneFinale;
    private Map<String, DescrittoreAzione> descrittori = new HashMap<String, DescrittoreAzione>();

    public void setAzioneIniziale(String azioneIniziale) {
        this.azioneIniziale = azioneIniziale;
    }

    public void setAzioneFinale(String azioneFinale) {
        this.azioneFinale = azioneFinale;
    }

    public void aggiungiDescrittoreAzione(DescrittoreAzione descrittoreAzione) {
        // A second descriptor with the same command replaces the first.
        descrittori.put(descrittoreAzione.getComando(), descrittoreAzione);
    }

    public DescrittoreAzione getDescrittoreAzione(String comando) {
        // Returns null for an unknown command, and Applicazione turns that into a 404.
        return descrittori.get(comando);
    }
}
