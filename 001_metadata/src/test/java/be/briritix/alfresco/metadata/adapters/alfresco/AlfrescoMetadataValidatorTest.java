/*
 * Runs AlfrescoMetadataValidator over a real AlfrescoAdapter, transaction baggage store and
 * dry-run service, checking that a missing documentUuid gets a random canonical UUID, that a given
 * one is kept, and that baggage properties leave the document for the store.
 */
package be.briritix.alfresco.metadata.adapters.alfresco;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;

import be.briritix.alfresco.metadata.MetadataDocument;
import be.briritix.alfresco.metadata.adapters.alfredapi.AlfredApiAdapter;

import eu.xenit.alfred.edge.featureflags.FeatureFlagRegistry;
import eu.xenit.alfred.edge.featureflags.FeatureFlagRouter;
import eu.xenit.apix.data.QName;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.UUID;

import org.alfresco.service.cmr.dictionary.DictionaryService;
import org.alfresco.service.cmr.dictionary.PropertyDefinition;
import org.junit.jupiter.api.Test;

class AlfrescoMetadataValidatorTest {
    private static final String DOCUMENT_UUID = "{briritix.model}documentUuid";
    private static final String QR = "{baggage.model}qr";

    /** A dictionary that declares no property. */
    private final DictionaryService dictionaryService = new DictionaryService() {
        @Override
        public PropertyDefinition getProperty(org.alfresco.service.namespace.QName propertyName) {
            return null;
        }

        @Override
        public boolean isSubClass(org.alfresco.service.namespace.QName className, org.alfresco.service.namespace.QName ofClassName) {
            return false;
        }
    };
    private final AlfrescoAdapter alfrescoAdapter = new AlfrescoAdapter(dictionaryService, null, null);
    private final AlfrescoDryRunService dryRunService = new AlfrescoDryRunService(new FeatureFlagRegistry(), new FeatureFlagRouter());
    /**
     * The validator and the test share this store, so what the baggage rule saves can be read back
     * below.
     */
    private final DryRunAwareBaggagePropertyStore store = new DryRunAwareBaggagePropertyStore(
            alfrescoAdapter, new TransactionBaggagePropertyStore(alfrescoAdapter), dryRunService);
    private final AlfrescoMetadataValidator validator = new AlfrescoMetadataValidator(new Properties(), store, dryRunService);

    /**
     * The three-argument constructor gives no node ref, so the baggage of these documents is kept
     * under a null node.
     */
    private MetadataDocument document(String property, String value) {
        Map<String, List<String>> properties = new HashMap<>();
        properties.put(property, Collections.singletonList(value));
        return new MetadataDocument("{briritix.model}document", properties, Collections.emptySet());
    }

    @Test
    void documentUuidIsSetWhenAbsentAndKeptWhenGiven() {
        String generated = validator.process(document("{briritix.model}brand", "B")).getResult().getProperties().get(DOCUMENT_UUID).get(0);
        String given = UUID.randomUUID().toString();

        // Parsing and reprinting returns the same text only for a UUID in canonical form.
        assertEquals(generated, UUID.fromString(generated).toString());
        // A second document without a UUID gets a different value, so the rule generates a new one
        // each time.
        assertNotEquals(generated, validator.process(document("{briritix.model}brand", "B")).getResult().getProperties().get(DOCUMENT_UUID).get(0));
        // The rule applies only when the property is null or empty, so the given value stays as
        // the single element.
        assertEquals(List.of(given), validator.process(document(DOCUMENT_UUID, given)).getResult().getProperties().get(DOCUMENT_UUID));
    }

    @Test
    void baggageIsKeptOutOfTheStoredProperties() {
        AlfredApiAdapter alfredApiAdapter = new AlfredApiAdapter();
        // The flag is thread-bound state of the shared service; with it off, the store writes to
        // the transaction store rather than the thread-local dry-run map.
        dryRunService.disableDryRun();

        Map<QName, String[]> stored = alfredApiAdapter.getProperties(validator.process(document(QR, "qr-code")).getResult());

        assertFalse(stored.containsKey(new QName(QR)));
        assertEquals(Map.of(QR, List.of("qr-code")), store.getBaggage(null));
    }
}
