/*
 * Collects the outcome of a bulk update. Every entry raises either the success counter or the
 * failure counter, but the data list keeps detailed entries only for the kinds chosen at
 * construction.
 */
package be.briritix.ecm.api.model.general;

import java.util.ArrayList;
import java.util.List;

public class BulkUpdateResponse {

	private BulkUpdateStatus bulkUpdateStatus=new BulkUpdateStatus();

	private List<BulkUpdateDataEntry> data = new ArrayList<BulkUpdateDataEntry>();
	
	private boolean includeSuccesses;
	private boolean includeFailures;
	
	public BulkUpdateResponse(boolean includeSuccesses, boolean includeFailures) {
	  super();
	  this.includeSuccesses = includeSuccesses;
	  this.includeFailures = includeFailures;
	}

	public BulkUpdateStatus getBulkUpdateStatus() {
		return bulkUpdateStatus;
	}

	public List<BulkUpdateDataEntry> getData() {
		return data;
	}

	public void addEntry(String id, UpdateStatus status) {
		// Delegates with an empty message, so entries added this way carry empty text instead of
		// null.
		addEntry(id, status, "");
		
	}

	public void addEntry(String id, UpdateStatus status, String message) {
	  if (status == UpdateStatus.SUCCESS) {
	    bulkUpdateStatus.incrementSuccess();
	    
      if (includeSuccesses) {
        data.add(new BulkUpdateDataEntry(id, status, message));
      }
    }
	  else if (status == UpdateStatus.FAILURE){
      bulkUpdateStatus.incrementFailed();
      
      if (includeFailures) {
        data.add(new BulkUpdateDataEntry(id, status, message));
      }
    }
	  else {
	    // Any other status, including null, is rejected here before any counter is touched.
	    throw new RuntimeException("Status should be succes or failure");
	  }
	}
	
}
