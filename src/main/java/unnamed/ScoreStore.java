package unnamed;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

import javax.microedition.rms.RecordEnumeration;
import javax.microedition.rms.RecordStore;

/**
 * Stores and loads high score from RMS.
 */
public class ScoreStore {
    
    // RMS record store: Persistent data is stored in a RecordStore.
    public RecordStore store;
    
    /**
     * This field is reassigned on every load and save.
     */
    public RecordEnumeration records;
    public int best = 0; //High score
    
    /**
     * Load high score at startup.
     */
    public ScoreStore() {
        load();
    }
    
    /**
     * Load highest score from RMS
     */
    public void load() {
        try {
            // Passing false means the store is not created if it is missing; the exception that
            // follows is swallowed and best stays 0.
            store = RecordStore.openRecordStore("GoalKeeper Score", false);
            
                    // Use enumerate records to get record id
                    records = store.enumerateRecords(null, null, true);

                    // Only the first record id from the enumeration is read; the store is meant to
                    // hold one int.
                    int id = records.nextRecordId();

                    // Read int from record
                    ByteArrayInputStream bais = new ByteArrayInputStream(store.getRecord(id));
                    DataInputStream in = new DataInputStream(bais);
                    best = in.readInt();
                    
            store.closeRecordStore();
        } catch (Exception ex) {
            // Closes the store when reading fails partway
            try {
                store.closeRecordStore();
            } catch (Exception e) {
            }
        }                    
    }//end load()
    
    /**
     * Get highest score
     */
    public int getBest() {
        return best;
    }
    
    /**
     * Save the score if it beats the stored one.
     */
    public void saveScore(int score) { 
        //Check previous score:
        int id = 0;
        try {                                                           
            // Passing true creates the store on the first save; id then stays 0 because the empty
            // enumeration throws.
            store = RecordStore.openRecordStore("GoalKeeper Score",true);                       
            records = store.enumerateRecords(null, null, true);
            id = records.nextRecordId();
            ByteArrayInputStream bais = new ByteArrayInputStream(store.getRecord(id));
            DataInputStream in = new DataInputStream(bais);               
            best = in.readInt();
        }catch(Exception e){}

        // best is reread from storage first, so a score is written only if it beats the stored
        // value.
        if(score > best){
            best = score;                                
            //Convert to byte array:
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            DataOutputStream out = new DataOutputStream(baos);

            try {                                              
                //Replace the old record
                if (id!=0) store.deleteRecord(id);
                out.writeInt(score);
                byte[] data = baos.toByteArray();
                store.addRecord(data, 0, data.length);                
                // If writing fails, the catch skips this close.
                store.closeRecordStore();
            }
            catch (Exception ex) {
            }
        } else {
            try {
                store.closeRecordStore();      
            } catch (Exception ex) {
            }
        }
  }//end saveScore()      
}
