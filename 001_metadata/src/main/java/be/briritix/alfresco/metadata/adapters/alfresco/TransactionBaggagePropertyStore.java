package be.briritix.alfresco.metadata.adapters.alfresco;

import be.briritix.alfresco.metadata.MetadataDocument;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.alfresco.repo.transaction.AlfrescoTransactionSupport;
import org.alfresco.service.cmr.repository.NodeRef;
import org.alfresco.service.namespace.QName;

/**
 * Holds baggage properties per node for the current transaction; nothing is persisted.
 */
public class TransactionBaggagePropertyStore {
    private static final String RESOURCE_KEY = TransactionBaggagePropertyStore.class.getName();

    private final AlfrescoAdapter alfrescoAdapter;

    public TransactionBaggagePropertyStore(AlfrescoAdapter alfrescoAdapter) {
        this.alfrescoAdapter = alfrescoAdapter;
    }

    /**
     * Replace the baggage of a node.
     *
     * @param nodeRef    the node, {@code null} for a document not yet created
     * @param properties the baggage properties
     */
    public void setBaggage(String nodeRef, Map<String, List<String>> properties) {
        getNodeBaggage().put(alfrescoAdapter.convertNodeRef(nodeRef), alfrescoAdapter.getProperties(new MetadataDocument(null, properties, null)));
    }

    /**
     * Get the baggage of a node.
     *
     * @param nodeRef the node, {@code null} for a document not yet created
     * @return the baggage properties, empty if there are none
     */
    public Map<String, List<String>> getBaggage(String nodeRef) {
        return alfrescoAdapter.convertProperties(getNodeBaggage().get(alfrescoAdapter.convertNodeRef(nodeRef)));
    }

    private Map<NodeRef, Map<QName, Serializable>> getNodeBaggage() {
        Map<NodeRef, Map<QName, Serializable>> nodeBaggage = AlfrescoTransactionSupport.getResource(RESOURCE_KEY);
        if (nodeBaggage == null) {
            nodeBaggage = new HashMap<NodeRef, Map<QName, Serializable>>();
            AlfrescoTransactionSupport.bindResource(RESOURCE_KEY, nodeBaggage);
        }
        return nodeBaggage;
    }
}
