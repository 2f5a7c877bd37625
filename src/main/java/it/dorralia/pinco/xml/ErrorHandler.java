/*
 * Collects the SAX parser's validation messages instead of stopping the parse: errors mark the
 * document invalid, warnings are only recorded, and both are appended to one text that the caller
 * reads after parsing.
 */
package it.dorralia.pinco.xml;

import org.xml.sax.SAXParseException;
import org.xml.sax.helpers.DefaultHandler;

public class ErrorHandler extends DefaultHandler {
    
    private boolean valido = true;
    private String errori = "\n";
    
    public String getErrori() {
        return errori;
    }
    
    public boolean isValido() {
        return valido;
    }
    
    @Override
    public void error(SAXParseException e) throws SAXParseException {
        valido = false;
        errori += "- " + e + "\n";
    }
    
    @Override
    public void warning(SAXParseException err) throws SAXParseException {
        String avvertimento = "";
        avvertimento += "** Warning, line " + err.getLineNumber() + ", uri " + err.getSystemId();
        avvertimento += "   " + err.getMessage();
        errori += "- " + avvertimento + "\n";
    }
}
