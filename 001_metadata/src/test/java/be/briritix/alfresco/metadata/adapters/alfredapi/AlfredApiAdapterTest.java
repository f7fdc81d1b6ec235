/*
 * Checks that AlfredApiAdapter maps a node's ref, type, string-array properties and aspects into a
 * MetadataDocument of plain strings and reads the same values back, and that a document built from
 * nulls keeps an empty aspect set through SimpleMetadataValidator.
 */
package be.briritix.alfresco.metadata.adapters.alfredapi;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import be.briritix.alfresco.metadata.MetadataDocument;
import be.briritix.alfresco.metadata.ValidationResult;
import be.briritix.alfresco.metadata.validation.SimpleMetadataValidator;

import eu.xenit.apix.data.NodeRef;
import eu.xenit.apix.data.QName;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.junit.jupiter.api.Test;

class AlfredApiAdapterTest {

    @Test
    void documentRoundTrip() {
        AlfredApiAdapter adapter = new AlfredApiAdapter();
        NodeRef nodeRef = new NodeRef("workspace://SpacesStore/1234");
        QName type = new QName("{briritix.model}document");
        QName policyNumber = new QName("{briritix.model}policyNumber");
        QName aspect = new QName("{briritix.model}signable");
        Map<QName, String[]> properties = new HashMap<>();
        properties.put(policyNumber, new String[]{"P1", "P2"});

        // Property arrays become lists and the aspect list becomes a set in the document, as the
        // expected value on the next line spells out.
        MetadataDocument document = adapter.toDocument(nodeRef, type, properties, Collections.singletonList(aspect));

        assertEquals(new MetadataDocument("workspace://SpacesStore/1234", "{briritix.model}document",
                Map.of("{briritix.model}policyNumber", List.of("P1", "P2")), Set.of("{briritix.model}signable")), document);
        assertEquals(nodeRef, adapter.getNodeRef(document));
        assertEquals(type, adapter.getDocType(document));
        assertEquals(Set.of(policyNumber), adapter.getProperties(document).keySet());
        // Arrays use identity equals, so the values are compared element by element here rather
        // than through the map.
        assertArrayEquals(new String[]{"P1", "P2"}, adapter.getProperties(document).get(policyNumber));
        assertEquals(Set.of(aspect), adapter.getAspects(document));
    }

    @Test
    void documentWithoutAspectsIsProcessed() {
        AlfredApiAdapter adapter = new AlfredApiAdapter();
        // Node ref, properties and aspects are all null; only the type is given.
        MetadataDocument document = adapter.toDocument(null, new QName("{briritix.model}document"), null, null);

        ValidationResult result = new SimpleMetadataValidator().process(document);

        assertEquals(Set.of(), adapter.getAspects(document));
        // Checked on the processed result too, so the empty aspects survive validation.
        assertEquals(Set.of(), adapter.getAspects(result.getResult()));
    }
}
