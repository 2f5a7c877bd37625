/*
 * Front controller servlet that loads the configuration once at startup. For each request it
 * derives the command from the servlet path, creates the configured action, runs it and forwards
 * to the screen mapped to the action's outcome. An unknown command gets a 404, and action or
 * reflection failures are logged and rethrown as ServletException.
 */
package it.dorralia.pinco.framework;

import it.dorralia.pinco.azioni.Azione;
import it.dorralia.pinco.configurazione.Configurazione;
import it.dorralia.pinco.configurazione.DescrittoreAzione;
import it.dorralia.pinco.xml.DAOConfigurazione;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Front controller: a ogni richiesta /comando.do esegue l'azione che la
 * configurazione associa al comando e inoltra allo schermo del suo esito.
 */
public class Applicazione extends HttpServlet {

    /**
     * Static and shared by all instances. Other classes reach it through getPincoLogger.
     */
    private static PincoLogger pincoLogger = new PincoLogger();
    private Configurazione configurazione;

    public static PincoLogger getPincoLogger() {
        return pincoLogger;
    }

    @Override
    public void init() throws ServletException {
        try {
            configurazione = DAOConfigurazione.getInstance().carica(getServletContext().getRealPath("/WEB-INF/configurazione.xml"));
        } catch (PincoException e) {
            throw new ServletException(e);
        }
    }

    @Override
    protected void service(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
        String percorso = request.getServletPath();
        // Strips the leading slash and the .do suffix. For example, "/login.do" has length 9, so
        // substring(1, 6) gives "login".
        String comando = percorso.substring(1, percorso.length() - ".do".length());
        DescrittoreAzione descrittoreAzione = configurazione.getDescrittoreAzione(comando);
        if (descrittoreAzione == null) {
            response.sendError(HttpServletResponse.SC_NOT_FOUND, "Comando inesistente: " + comando);
            return;
        }
        try {
            // A new action instance is created for each request, so instance fields do not carry
            // over between requests.
            Azione azione = (Azione) Class.forName(descrittoreAzione.getAzione()).getDeclaredConstructor().newInstance();
            String esito = azione.esegui(request);
            request.getRequestDispatcher(descrittoreAzione.getSchermoSuccessivo(esito)).forward(request, response);
        } catch (PincoException | ReflectiveOperationException e) {
            pincoLogger.logSevere("Applicazione", "service", e + "");
            throw new ServletException(e);
        }
    }
}
