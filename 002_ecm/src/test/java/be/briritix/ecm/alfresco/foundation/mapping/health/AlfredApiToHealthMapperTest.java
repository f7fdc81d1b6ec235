/*
 * Checks that the health mapper builds a document from a node that has no aspects and only a
 * category.
 */
package be.briritix.ecm.alfresco.foundation.mapping.health;

import be.briritix.alfresco.models.HealthModel;
import be.briritix.ecm.alfresco.mapping.MapperUtils;
import be.briritix.ecm.api.model.health.HealthDocument;

import eu.xenit.apix.node.NodeMetadata;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

class AlfredApiToHealthMapperTest {

    @Test
    void nodeWithoutChannelIsMapped() {
        NodeMetadata node = new NodeMetadata();
        node.aspects = List.of();
        // Property keys are converted with alfToApix and their values are lists, as node metadata
        // holds them.
        node.properties = Map.of(MapperUtils.alfToApix(HealthModel.PROP_HEALTH_CATEGORY), List.of("100"));

        HealthDocument document = AlfredApiToHealthMapper.getDocument(node);

        assertEquals("100", document.getCategory().getValue());
        // A node with no channel data gives a null channel instead of failing.
        assertNull(document.getChannel());
    }
}
