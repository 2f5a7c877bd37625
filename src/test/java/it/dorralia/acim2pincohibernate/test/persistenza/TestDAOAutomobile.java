/*
 * Round-trip test that saves an owner together with one car, reads the owner back by codice
 * fiscale and checks the name and the first car's plate. Both objects are then deleted in a second
 * transaction whose errors are ignored.
 */
package it.dorralia.acim2pincohibernate.test.persistenza;

import it.dorralia.acim2pincohibernate.modello.Automobile;
import it.dorralia.acim2pincohibernate.modello.Proprietario;
import it.dorralia.acim2pincohibernate.persistenza.DAOAutomobile;
import it.dorralia.acim2pincohibernate.persistenza.DAOProprietario;
import it.dorralia.acim2pincohibernate.persistenza.PersistenceManager;

import junit.framework.TestCase;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class TestDAOAutomobile extends TestCase{
    
    private static Log logger = LogFactory.getLog(TestDAOAutomobile.class);
    private Automobile automobile;
    private Proprietario proprietario;
    
    /**
     * JUnit calls this before each test method, so every test starts from new, unsaved objects
     * keyed cftest1 and test1.
     */
    protected void setUp(){
        
        proprietario = new Proprietario();
        proprietario.setCodiceFiscale("cftest1");
        proprietario.setNome("Proprietario di test");
        proprietario.setCittaDiResidenza("citta di test");
        proprietario.setAnnoPatente(2003);

        automobile = new Automobile();
        automobile.setTarga("test1");
        automobile.setModello("Modello di test");
        automobile.setCilindrata(2000);
    }
    
    public void testInserisciAutomobile(){
        
        // These are declared outside the try so the finally block can delete what was read back;
        // they stay null if the lookup is never reached.
        Proprietario p = null;
        Automobile a = null;
        
        try{
            
            PersistenceManager.beginTransaction();
            
            // Both sides of the link are set, so the car's owner and the owner's car list agree
            // before saving.
            automobile.setProprietario(proprietario);
            proprietario.addAutomobile(automobile);
            DAOProprietario.makePersistent(proprietario);
            DAOAutomobile.makePersistent(automobile);
            
            PersistenceManager.commitTransaction();
            PersistenceManager.closeSession();
            
            p = DAOProprietario.findByCodiceFiscale("cftest1");
            
            assertEquals(p.getNome(), "Proprietario di test");
            
            // Index 0 is the car added above, the owner's only one.
            a = p.getAutomobile(0);
            
            assertEquals(a.getTarga(), "test1");
            
        }catch(Exception e){
            // Only Exceptions from the DAO or transaction calls land here; JUnit assertion
            // failures are not Exceptions and go straight to finally.
            logger.error(e);
            try{
                PersistenceManager.rollbackTransaction();
            }catch(Exception e2){}
            fail();
            
        }finally{
            
            try{
                PersistenceManager.beginTransaction();
                
                // The car, which points at the owner, is removed before the owner; errors here are
                // swallowed.
                DAOAutomobile.makeTransient(a);
                DAOProprietario.makeTransient(p);
                
                PersistenceManager.commitTransaction();
                PersistenceManager.closeSession();
            }catch(Exception e3){}
        }
    }
}
