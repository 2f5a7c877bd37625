/*
 * Writes a temporary configuration that declares the project's DTD and holds an element the test
 * expects to be rejected, then checks that DAOConfigurazione.carica refuses it with a
 * PincoException whose message says the document is not valid and names "azione" and
 * "sconosciuto".
 */
package it.dorralia.pinco.xml;

import it.dorralia.pinco.framework.PincoException;

import java.io.File;
import java.nio.file.Files;

import junit.framework.TestCase;

public class TestDAOConfigurazione extends TestCase {

    public void testConfigurazioneNonValidaRifiutata() throws Exception {
        File file = File.createTempFile("configurazione", ".xml");
        file.deleteOnExit();
        // The DTD is referenced by an absolute file URI, so it is found wherever the temporary
        // file is created.
        String dtd = new File("src/main/webapp/WEB-INF/pinco.dtd").toURI().toString();
        Files.writeString(file.toPath(), "<?xml version=\"1.0\"?>\n<!DOCTYPE configurazione SYSTEM \"" + dtd + "\">\n"
                + "<configurazione><azioni><descrittoreAzione comando=\"esci\">"
                + "<schermoSuccessivo esito=\"successo\">/login.jsp</schermoSuccessivo><sconosciuto/>"
                + "</descrittoreAzione></azioni></configurazione>");
        try {
            // fail() is reached only if carica accepts the file.
            DAOConfigurazione.getInstance().carica(file.getPath());
            fail();
        } catch (PincoException e) {
            // The message is also passed as the assertion text, so a failed check shows what
            // carica actually reported.
            assertTrue(e.getMessage(), e.getMessage().contains("non e' valido"));
            assertTrue(e.getMessage(), e.getMessage().contains("azione"));
            assertTrue(e.getMessage(), e.getMessage().contains("sconosciuto"));
        }
    }
}
