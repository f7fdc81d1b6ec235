package be.briritix.alfresco.metadata.adapters.alfresco;

import be.briritix.alfresco.metadata.MetadataDocument;
import be.briritix.alfresco.metadata.autocomplete.rules.dryrun.DryRunService;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

import org.alfresco.service.namespace.QName;

/**
 * Holds baggage properties: in dry run per request thread (there is no node), else in the transaction store.
 */
public class DryRunAwareBaggagePropertyStore {

    private final AlfrescoAdapter alfrescoAdapter;
    private final TransactionBaggagePropertyStore transactionBaggagePropertyStore;
    private final DryRunService dryRunService;
    private final ThreadLocal<Map<QName, Serializable>> dryRunBaggage = new ThreadLocal<Map<QName, Serializable>>();

    public DryRunAwareBaggagePropertyStore(AlfrescoAdapter alfrescoAdapter, TransactionBaggagePropertyStore transactionBaggagePropertyStore, DryRunService dryRunService) {
        this.alfrescoAdapter = alfrescoAdapter;
        this.transactionBaggagePropertyStore = transactionBaggagePropertyStore;
        this.dryRunService = dryRunService;
    }

    /**
     * Replace the baggage of a node.
     *
     * @param nodeRef    the node, {@code null} for a document not yet created
     * @param properties the baggage properties
     */
    public void setBaggage(String nodeRef, Map<String, List<String>> properties) {
        if (dryRunService.isDryRun()) {
            dryRunBaggage.set(alfrescoAdapter.getProperties(new MetadataDocument(null, properties, null)));
        } else {
            transactionBaggagePropertyStore.setBaggage(nodeRef, properties);
        }
    }

    /**
     * Get the baggage of a node.
     *
     * @param nodeRef the node, {@code null} for a document not yet created
     * @return the baggage properties, empty if there are none
     */
    public Map<String, List<String>> getBaggage(String nodeRef) {
        if (dryRunService.isDryRun()) {
            return alfrescoAdapter.convertProperties(dryRunBaggage.get());
        }
        return transactionBaggagePropertyStore.getBaggage(nodeRef);
    }
}
