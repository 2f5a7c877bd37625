/*
 * Runs the web application from src/main/webapp in an embedded Jetty server and gives tests an
 * HTTP client that keeps cookies like a browser. Only the first construction starts the server;
 * every later instance reuses its address, while each instance has its own cookie store and
 * therefore its own session. invia posts form fields to "<comando>.do" and returns the page, and
 * sessione reads the session cookie that the server set. The static helpers work on the archive
 * directly through the DAOs and PersistenceManager, so a test can prepare data before its requests
 * and check the result afterwards.
 */
package it.dorralia.acim2pincohibernate.controllo;

import it.dorralia.acim2pincohibernate.modello.Automobile;
import it.dorralia.acim2pincohibernate.modello.Proprietario;
import it.dorralia.acim2pincohibernate.persistenza.DAOAutomobile;
import it.dorralia.acim2pincohibernate.persistenza.DAOProprietario;
import it.dorralia.acim2pincohibernate.persistenza.PersistenceManager;

import java.net.CookieManager;
import java.net.HttpCookie;
import java.net.URI;
import java.net.URLEncoder;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import org.eclipse.jetty.annotations.ServletContainerInitializersStarter;
import org.eclipse.jetty.apache.jsp.JettyJasperInitializer;
import org.eclipse.jetty.plus.annotation.ContainerInitializer;
import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.webapp.WebAppContext;
import org.hibernate.Hibernate;

/**
 * Per i test: l'applicazione in un Jetty su una porta libera di localhost, e un
 * cliente HTTP che ne conserva i cookie come un browser.
 */
public class ClienteWeb {

    /**
     * Static and shared by all instances: null until the server has started, then the base address
     * ending in "/"; it is also the flag that keeps avviaServer from starting a second server.
     */
    private static String indirizzo;
    /**
     * One store per instance, so two ClienteWeb objects hold separate sessions even though they
     * reach the same server.
     */
    private CookieManager cookie = new CookieManager();
    /**
     * The client uses this store as its cookie handler, so cookies set by a response are sent back
     * on the following requests.
     */
    private HttpClient client = HttpClient.newBuilder().cookieHandler(cookie).build();

    public ClienteWeb() throws Exception {
        avviaServer();
    }

    /**
     * Synchronized on the class so that two constructors running at once cannot both see a null
     * address and start two servers.
     */
    private static synchronized void avviaServer() throws Exception {
        if (indirizzo != null) {
            return;
        }
        // Port 0 lets the system choose a free port; the port actually bound is read back after
        // start.
        Server server = new Server(0);
        WebAppContext contesto = new WebAppContext("src/main/webapp", "/");
        // The web application looks up classes on the test's class path before its own.
        contesto.setParentLoaderPriority(true);
        // A failure while the application starts makes server.start() throw, so the test stops
        // there instead of running against a broken application.
        contesto.setThrowUnavailableOnStartupException(true);
        // Only jars on the container class path whose name matches jstl-*.jar are scanned, which
        // is where the JSTL tag libraries used by the pages are found.
        contesto.setAttribute("org.eclipse.jetty.server.webapp.ContainerIncludeJarPattern", ".*/jstl-[^/]*\\.jar$");
        // Registers the Jasper initializer so JSP pages can be compiled; the bean added next runs
        // the registered initializers when the context starts.
        contesto.setAttribute("org.eclipse.jetty.containerInitializers",
                Arrays.asList(new ContainerInitializer(new JettyJasperInitializer(), null)));
        contesto.addBean(new ServletContainerInitializersStarter(contesto), true);
        server.setHandler(contesto);
        server.start();
        indirizzo = "http://localhost:" + ((ServerConnector) server.getConnectors()[0]).getLocalPort() + "/";
    }

    /**
     * Invia un comando con i parametri dati (nome, valore, ...) e restituisce la pagina.
     */
    public String invia(String comando, String... parametri) throws Exception {
        // Builds a form-encoded body from name/value pairs: ("nome", "Pia Azzurri") gives
        // "nome=Pia+Azzurri". Only values are encoded, names are appended as given, and the
        // parameters must come in pairs, because parametri[i + 1] is read for every even i.
        StringBuilder corpo = new StringBuilder();
        for (int i = 0; i < parametri.length; i += 2) {
            corpo.append(i == 0 ? "" : "&").append(parametri[i]).append('=')
                    .append(URLEncoder.encode(parametri[i + 1], StandardCharsets.UTF_8));
        }
        // The command becomes a path ending in ".do", e.g. "login" is posted to the base address
        // followed by "login.do".
        HttpRequest richiesta = HttpRequest.newBuilder(URI.create(indirizzo + comando + ".do"))
                .header("Content-Type", "application/x-www-form-urlencoded")
                .POST(HttpRequest.BodyPublishers.ofString(corpo.toString())).build();
        // send blocks until the reply arrives; the body is returned whatever the status code, so
        // tests judge the outcome only by the text of the page.
        return client.send(richiesta, HttpResponse.BodyHandlers.ofString()).body();
    }

    /**
     * L'identificativo della sessione che il server ha dato a questo cliente, o null.
     */
    public String sessione() {
        // Returns the value of the first stored cookie named JSESSIONID, the servlet container's
        // session cookie; null before any response has set one.
        for (HttpCookie c : cookie.getCookieStore().getCookies()) {
            if (c.getName().equals("JSESSIONID")) {
                return c.getValue();
            }
        }
        return null;
    }

    /**
     * Uses the user name as the password too, so the login succeeds only for accounts such as
     * "admin" and "utente" whose password equals their name; the outcome is not checked here.
     */
    public static ClienteWeb accedi(String nomeUtente) throws Exception {
        ClienteWeb cliente = new ClienteWeb();
        cliente.invia("login", "nomeUtente", nomeUtente, "password", nomeUtente);
        return cliente;
    }

    /**
     * Salva nell'archivio un proprietario con le automobili delle targhe date.
     */
    public static void creaProprietario(String codiceFiscale, String nome, String... targhe) throws Exception {
        // City, licence year, model and cylinder size are fixed values that tests look for later:
        // plate "LS001AA" becomes a car "Modello LS001AA" of 1000 cc.
        Proprietario proprietario = new Proprietario();
        proprietario.setCodiceFiscale(codiceFiscale);
        proprietario.setNome(nome);
        proprietario.setCittaDiResidenza("Bologna");
        proprietario.setAnnoPatente(1990);
        // The owner and all its cars are saved in one transaction, each car linked from both
        // sides; the commit and the closed session make the data visible to the web application
        // and to later reads.
        PersistenceManager.beginTransaction();
        DAOProprietario.makePersistent(proprietario);
        for (String targa : targhe) {
            Automobile automobile = new Automobile();
            automobile.setTarga(targa);
            automobile.setModello("Modello " + targa);
            automobile.setCilindrata(1000);
            automobile.setProprietario(proprietario);
            proprietario.addAutomobile(automobile);
            DAOAutomobile.makePersistent(automobile);
        }
        PersistenceManager.commitTransaction();
        PersistenceManager.closeSession();
    }

    /**
     * L'automobile con la targa data, letta dall'archivio con il suo proprietario.
     */
    public static Automobile trovaAutomobile(String targa) throws Exception {
        // The session is closed in finally even when the lookup throws; the owner is loaded before
        // that so tests can read its fields afterwards. Returns null when no car has the plate.
        try {
            Automobile automobile = DAOAutomobile.findByTarga(targa);
            if (automobile != null) {
                Hibernate.initialize(automobile.getProprietario());
            }
            return automobile;
        } finally {
            PersistenceManager.closeSession();
        }
    }
}
