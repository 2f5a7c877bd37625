/*
 * Pairs a command with the class name of its action. It maps each outcome string returned by that
 * action to the path of the next screen.
 */
package it.dorralia.pinco.configurazione;

import java.util.HashMap;
import java.util.Map;

/**
 * Descrive un comando: la classe dell'azione e lo schermo successivo per ogni esito.
 */
public class DescrittoreAzione {

    private String comando;
    /**
     * Fully qualified class name. Applicazione loads it reflectively, so the class needs a
     * no-argument constructor.
     */
    private String azione;
    private Map<String, String> schermiSuccessivi = new HashMap<String, String>();

    public void setComando(String comando) {
        this.comando = comando;
    }

    public String getComando() {
        return comando;
    }

    public void setAzione(String azione) {
        this.azione = azione;
    }

    public String getAzione() {
        return azione;
    }

    public void addSchermoSuccessivo(String esito, String nomeSchermo) {
        schermiSuccessivi.put(esito, nomeSchermo);
    }

    public String getSchermoSuccessivo(String esito) {
        return schermiSuccessivi.get(esito);
    }
}
