/*
 * Checks that an owner saved in one transaction can be found again by codice fiscale with the same
 * field values, then deletes the reloaded copy in a separate transaction whose errors are ignored.
 * setUp prepares two owners and two cars, but testProprietario1 uses only the first owner.
 */
package it.dorralia.acim2pincohibernate.test.persistenza;

import it.dorralia.acim2pincohibernate.modello.Automobile;
import it.dorralia.acim2pincohibernate.modello.Proprietario;
import it.dorralia.acim2pincohibernate.persistenza.DAOProprietario;
import it.dorralia.acim2pincohibernate.persistenza.PersistenceManager;

import junit.framework.TestCase;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class TestDAOProprietario extends TestCase{

    private static Log logger = LogFactory.getLog(TestDAOProprietario.class);
    private Proprietario proprietario;
    private Proprietario proprietario2;
    private Automobile automobile;
    private Automobile automobile2;

    /**
     * The keys cftest2, cftest3, test3 and test4 differ from TestDAOAutomobile's cftest1 and
     * test1, so rows from the two classes share no codice fiscale or plate.
     */
    protected void setUp(){

        proprietario = new Proprietario();
        proprietario.setCodiceFiscale("cftest2");
        proprietario.setNome("Proprietario di test");
        proprietario.setCittaDiResidenza("citta di test");
        proprietario.setAnnoPatente(2003);

        proprietario2 = new Proprietario();
        proprietario2.setCodiceFiscale("cftest3");
        proprietario2.setNome("Proprietario di test");
        proprietario2.setCittaDiResidenza("citta di test");
        proprietario2.setAnnoPatente(2003);

        automobile = new Automobile();
        automobile.setTarga("test3");
        automobile.setModello("Modello di test");
        automobile.setCilindrata(2000);

        automobile2 = new Automobile();
        automobile2.setTarga("test4");
        automobile2.setModello("Modello di test");
        automobile2.setCilindrata(2000);
    }

    public void testProprietario1(){

        // This holds the reloaded owner for the finally block and stays null if saving fails
        // before the lookup.
        Proprietario tmp = null;

        try{

            PersistenceManager.beginTransaction();

            DAOProprietario.makePersistent(proprietario);

            PersistenceManager.commitTransaction();
            PersistenceManager.closeSession();

            tmp = DAOProprietario.findByCodiceFiscale("cftest2");
            // A null result raises an assertion failure, which the catch below does not intercept
            // because it is not an Exception; finally still runs.
            assertNotNull(tmp);

            // Fields are compared with the original in-memory object, so a value that is not
            // stored or read back shows as a mismatch.
            assertEquals(tmp.getCodiceFiscale(), proprietario.getCodiceFiscale());
            assertEquals(tmp.getNome(), proprietario.getNome());
            assertEquals(tmp.getCittaDiResidenza(), proprietario.getCittaDiResidenza());
            assertEquals(tmp.getAnnoPatente(), proprietario.getAnnoPatente());

            
        }catch(Exception e){
            logger.error(e);
            try{
                PersistenceManager.rollbackTransaction();
            }catch(Exception e2){}
            fail();
            
        }finally{

            try{
                PersistenceManager.beginTransaction();
                // This deletes the reloaded instance, not the original object.
                DAOProprietario.makeTransient(tmp);
                PersistenceManager.commitTransaction();
                PersistenceManager.closeSession();
            }catch(Exception e3){}
        }
    }
}
