/*
 * Maps partner-document requests onto FoundationDocumentService, always under the partner document
 * type. Create and update first turn the request metadata into repository properties and marker
 * aspects with the partner and foundation mappers, then delegate. Delete passes only the id. The
 * only state is the injected document service.
 */
package be.briritix.ecm.alfresco.foundation.service;

import be.briritix.alfresco.models.PartnerModel;
import be.briritix.ecm.alfresco.foundation.mapping.FoundationToAlfredApiMapper;
import be.briritix.ecm.alfresco.foundation.mapping.partner.PartnerToAlfredApiMapper;
import be.briritix.ecm.alfresco.mapping.MapperUtils;
import be.briritix.ecm.api.model.partner.CreateAml;
import be.briritix.ecm.api.model.partner.PartnerCategory;
import be.briritix.ecm.api.model.partner.UpdatePartnerDocument;
import be.briritix.ecm.api.model.properties.DocumentIdResult;

import eu.xenit.apix.data.QName;

import java.util.List;
import java.util.Map;

import org.springframework.http.ResponseEntity;

public class PartnerDocumentService {

    /**
     * Converted once from the Alfresco model QName to the apix QName that every document service
     * call here takes.
     */
    private static final QName PARTNER_DOCUMENT = MapperUtils.alfToApix(PartnerModel.TYPE_PARTNER_DOCUMENT);

    private final FoundationDocumentService documentService;

    public PartnerDocumentService(FoundationDocumentService documentService) {
        this.documentService = documentService;
    }

    public ResponseEntity<DocumentIdResult> createAmlDocument(CreateAml createAml) {
        // Uses getProperties, whereas the update path uses the variant without the required check.
        Map<QName, String[]> props = PartnerToAlfredApiMapper.getProperties(createAml.getMetadata());
        // an AML document is always stored with category AML, which is how it is read back
        MapperUtils.putProperty(props, PartnerModel.PROP_PARTNER_CATEGORY, PartnerCategory.AML);
        List<QName> markerAspects = FoundationToAlfredApiMapper.getAspects(createAml.getMetadata());

        return documentService.createDocument(PARTNER_DOCUMENT, createAml, props, markerAspects);
    }

    public void updatePartnerDocument(String documentId, UpdatePartnerDocument updateDocument) {
        // Both stay null when the update has no metadata, and are then passed as null next to the
        // content id.
        Map<QName, String[]> props = null;
        List<QName> markerAspects = null;

        if (updateDocument.getMetadata() != null) {
            props = PartnerToAlfredApiMapper.getPropertiesWithoutRequiredCheck(updateDocument.getMetadata());
            markerAspects = FoundationToAlfredApiMapper.getAspects(updateDocument.getMetadata());
        }

        // The content id is handed on whether or not metadata was given.
        documentService.updateDocument(PARTNER_DOCUMENT, documentId, updateDocument.getContentId(), props, markerAspects);
    }

    public void deletePartnerDocument(String documentId) {
        documentService.deleteDocument(PARTNER_DOCUMENT, documentId);
    }
}
