/*
 * Builds a Configurazione from a validating DOM parse of an XML file: carica parses the file, then
 * reads the initial action, the final action and each descrittoreAzione with its schermoSuccessivo
 * entries into that one object. The three readers run in sequence on the same document and
 * configuration. Any failure is logged as severe and rethrown as a PincoException, so callers get
 * either the loaded configuration or an exception.
 */
package it.dorralia.pinco.xml;

import it.dorralia.pinco.configurazione.Configurazione;
import it.dorralia.pinco.configurazione.DescrittoreAzione;
import it.dorralia.pinco.framework.Applicazione;
import it.dorralia.pinco.framework.PincoException;

import java.io.IOException;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

public class DAOConfigurazione {
    
    private DAOConfigurazione() {
        
    }
    
    /**
     * Created eagerly at class load, and the private constructor prevents other instances; the DAO
     * keeps no per-call state in fields.
     */
    private static DAOConfigurazione singleton = new DAOConfigurazione();
    
    public static DAOConfigurazione getInstance() {
        return singleton;
    }
    
    public Configurazione carica(String nomeFile) throws PincoException {
        Configurazione configurazione = new Configurazione();
        try {
            Document document = creaDocument(nomeFile);
            caricaAzioneIniziale(document, configurazione);
            caricaAzioneFinale(document, configurazione);
            caricaAzioni(document, configurazione);
            return configurazione;
        } catch (Exception e) {
            Applicazione.getPincoLogger().logSevere("DAOConfigurazione", "carica", e + "");
            throw new PincoException(e);
        }
    }
    
    private Document creaDocument(String nomeFile) throws PincoException {
        Document document = null;
        try {
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            // Validation uses the DTD the document declares, and ErrorHandler.error records
            // problems without throwing, so the parse runs to the end and the result is checked
            // afterwards.
            factory.setValidating(true);
            DocumentBuilder builder = factory.newDocumentBuilder();
            ErrorHandler errorHandler = new ErrorHandler();
            builder.setErrorHandler(errorHandler);
            Applicazione.getPincoLogger().logFiner("DAOConfigurazione", "creaDocument", "nomeFile: " + nomeFile);
            document = builder.parse(nomeFile);
            // Warnings leave isValido true, so only recoverable errors reject the file here; fatal
            // errors arrive as a SAXException.
            if (!errorHandler.isValido()) {
                throw new PincoException("Il file " + nomeFile + " non e' valido\n" + errorHandler.getErrori());
            }
        } catch (NullPointerException e) {
            throw new PincoException("Impossibile caricare il file " + nomeFile + " " + e);
        } catch (ParserConfigurationException e) {
            throw new PincoException("Errori nel caricamento del file " + nomeFile + " " + e);
        } catch (SAXException e) {
            throw new PincoException("Errori nel caricamento del file " + nomeFile + " " + e);
        } catch (IOException e) {
            throw new PincoException("Errori nel caricamento del file " + nomeFile + " " + e);
        }
        return document;
    }
    
    private void caricaAzioneIniziale(Document document, Configurazione configurazione) {
        Element root = document.getDocumentElement();
        NodeList listaNodiAzioneIniziale = root.getElementsByTagName("azioneIniziale");
        // Only the first azioneIniziale at any depth under the root is used; if there is none, the
        // configuration's value is left unchanged. The element's first child must be its text
        // node.
        if (listaNodiAzioneIniziale.getLength() != 0) {
            Element elementoAzioneIniziale = (Element) listaNodiAzioneIniziale.item(0);
            configurazione.setAzioneIniziale(elementoAzioneIniziale.getFirstChild().getNodeValue());
        }
    }
    
    private void caricaAzioneFinale(Document document, Configurazione configurazione) {
        Element root = document.getDocumentElement();
        NodeList listaNodiAzioneFinale = root.getElementsByTagName("azioneFinale");
        if (listaNodiAzioneFinale.getLength() != 0) {
            Element elementoAzioneFinale = (Element) listaNodiAzioneFinale.item(0);
            configurazione.setAzioneFinale(elementoAzioneFinale.getFirstChild().getNodeValue());
        }
    }
    
    private void caricaAzioni(Document document, Configurazione configurazione) {
        Element root = document.getDocumentElement();
        // Unlike the two actions, azioni is required: only the first one is read, and if it is
        // absent elementoAzioni is null and the load fails in carica.
        NodeList listaAzioni = root.getElementsByTagName("azioni");
        Element elementoAzioni = (Element) listaAzioni.item(0);
        // Descendants are searched in document order, so descriptors are added to the
        // configuration in the order they appear in the file.
        NodeList listaDescrittori = elementoAzioni.getElementsByTagName("descrittoreAzione");
        for (int i = 0; i < listaDescrittori.getLength(); i++) {
            Element elementoDescrittore = (Element) listaDescrittori.item(i);
            DescrittoreAzione descrittoreAzione = new DescrittoreAzione();
            String nomeComando = elementoDescrittore.getAttribute("comando");
            descrittoreAzione.setComando(nomeComando);
            String nomeAzione = elementoDescrittore.getAttribute("azione");
            descrittoreAzione.setAzione(nomeAzione);
            this.caricaSchermi(elementoDescrittore, descrittoreAzione);
            configurazione.aggiungiDescrittoreAzione(descrittoreAzione);
        }
    }
    
    private void caricaSchermi(Element elementoDescrittore, DescrittoreAzione descrittoreAzione) {
        // Each match pairs its esito attribute with the text of its first child and is passed to
        // addSchermoSuccessivo in document order.
        NodeList listaSchermi = elementoDescrittore.getElementsByTagName("schermoSuccessivo");
        for (int i = 0; i < listaSchermi.getLength(); i++) {
            Element elementoSchermo = (Element) listaSchermi.item(i);
            String esito = elementoSchermo.getAttribute("esito");
            String nomeSchermo = elementoSchermo.getFirstChild().getNodeValue();
            descrittoreAzione.addSchermoSuccessivo(esito, nomeSchermo);
        }
    }
}
