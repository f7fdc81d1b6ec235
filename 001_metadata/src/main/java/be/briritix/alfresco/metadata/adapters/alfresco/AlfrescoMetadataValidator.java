package be.briritix.alfresco.metadata.adapters.alfresco;

import be.briritix.alfresco.metadata.MetadataDocument;
import be.briritix.alfresco.metadata.Util;
import be.briritix.alfresco.metadata.autocomplete.AutocompleteExecutor;
import be.briritix.alfresco.metadata.autocomplete.AutocompleteRule;
import be.briritix.alfresco.metadata.autocomplete.rules.dryrun.DryRunService;
import be.briritix.alfresco.metadata.validation.SimpleMetadataValidator;
import be.briritix.alfresco.metadata.validation.ValidationExecutor;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.UUID;

/**
 * The metadata validator of the repository: moves baggage properties into the baggage store
 * and gives every document a {@code documentUuid}. It has no validation rules.
 */
public class AlfrescoMetadataValidator extends SimpleMetadataValidator {
    public static final String PROP_DOCUMENT_UUID = "{briritix.model}documentUuid";
    public static final String BAGGAGE_NAMESPACE = "{baggage.model}";

    /**
     * @param globalProperties     not needed by the current rules
     * @param baggagePropertyStore receives the baggage properties
     * @param dryRunService        not needed by the current rules (the store is dry-run aware)
     */
    public AlfrescoMetadataValidator(Properties globalProperties, DryRunAwareBaggagePropertyStore baggagePropertyStore, DryRunService dryRunService) {
        super(new AutocompleteExecutor(new BaggageRule(baggagePropertyStore), new DocumentUuidRule()), new ValidationExecutor());
    }

    /**
     * Takes the baggage properties (possibly none) out of every document into the store.
     */
    private static class BaggageRule implements AutocompleteRule {
        private final DryRunAwareBaggagePropertyStore baggagePropertyStore;

        BaggageRule(DryRunAwareBaggagePropertyStore baggagePropertyStore) {
            this.baggagePropertyStore = baggagePropertyStore;
        }

        @Override
        public boolean canAutoComplete(MetadataDocument metadataDocument) {
            return true;
        }

        @Override
        public MetadataDocument autoComplete(MetadataDocument metadataDocument) {
            MetadataDocument ret = new MetadataDocument(metadataDocument);
            Map<String, List<String>> baggage = new HashMap<String, List<String>>();
            for (Map.Entry<String, List<String>> property : metadataDocument.getProperties().entrySet()) {
                if (property.getKey().startsWith(BAGGAGE_NAMESPACE)) {
                    baggage.put(property.getKey(), property.getValue());
                }
            }
            ret.getProperties().keySet().removeAll(baggage.keySet());
            baggagePropertyStore.setBaggage(ret.getNodeRef(), baggage);
            return ret;
        }
    }

    /**
     * Sets a new random {@code documentUuid} when the document has none.
     */
    private static class DocumentUuidRule implements AutocompleteRule {
        @Override
        public boolean canAutoComplete(MetadataDocument metadataDocument) {
            return Util.isNullOrEmpty(metadataDocument.getProperties().get(PROP_DOCUMENT_UUID));
        }

        @Override
        public MetadataDocument autoComplete(MetadataDocument metadataDocument) {
            MetadataDocument ret = new MetadataDocument(metadataDocument);
            ret.getProperties().put(PROP_DOCUMENT_UUID, Collections.singletonList(UUID.randomUUID().toString()));
            return ret;
        }
    }
}
