/*
 * Handles legacy life documents, which all use one repository type whatever their create request
 * class. Every create goes through one helper. It validates the metadata (MapperUtils rules first,
 * then the document group and category match), maps it to properties and marker aspects, and calls
 * FoundationDocumentService. Outbound requests are checked first, copied field by field into a
 * life document chosen by their category, and wrapped in a new create request so they follow the
 * same path. Reads, searches, updates and deletes go straight to the document service with the
 * same type.
 */
package be.briritix.ecm.alfresco.foundation.service;

import be.briritix.alfresco.models.LifeModel;
import be.briritix.ecm.alfresco.api.exceptions.InvalidValueException;
import be.briritix.ecm.alfresco.api.exceptions.MissingPropertyException;
import be.briritix.ecm.alfresco.foundation.api.rest.v1.life.LifeLegacySearchFilter;
import be.briritix.ecm.alfresco.foundation.mapping.FoundationToAlfredApiMapper;
import be.briritix.ecm.alfresco.foundation.mapping.life.AlfredApiToLifeMapper;
import be.briritix.ecm.alfresco.foundation.mapping.life.LifeToAlfredApiMapper;
import be.briritix.ecm.alfresco.mapping.MapperUtils;
import be.briritix.ecm.alfresco.service.DocumentBuilder;
import be.briritix.ecm.api.model.general.CreateDocument;
import be.briritix.ecm.api.model.general.PaginatedResultDocuments;
import be.briritix.ecm.api.model.general.ResultDocument;
import be.briritix.ecm.api.model.general.UpdateDocument;
import be.briritix.ecm.api.model.life.CreateLifeLegacyDamageCareDocument;
import be.briritix.ecm.api.model.life.CreateLifeLegacyList201Document;
import be.briritix.ecm.api.model.life.CreateLifeLegacyMedicalCareDocument;
import be.briritix.ecm.api.model.life.CreateLifeLegacyPolicyDocument;
import be.briritix.ecm.api.model.life.CreateLifeLegacyProdInfoDocument;
import be.briritix.ecm.api.model.life.CreateLifeOutboundDocument;
import be.briritix.ecm.api.model.life.LifeCategory;
import be.briritix.ecm.api.model.life.LifeLegacyDocument;
import be.briritix.ecm.api.model.life.LifeOutboundDocument;
import be.briritix.ecm.api.model.life.util.LifeBusinessModelUtil;
import be.briritix.ecm.api.model.properties.DocumentIdResult;
import be.briritix.ecm.api.model.properties.LifeDocumentGroup;

import eu.xenit.apix.data.QName;

import java.util.List;
import java.util.Map;

import org.springframework.http.ResponseEntity;

public class LifeLegacyDocumentService {

    private final FoundationDocumentService documentService;
    /**
     * Protected and non-final. Every operation in this class passes this single type, so the
     * medical care, policy, damage care, list 201 and product info creates differ only in their
     * request class and metadata.
     */
    protected static QName LIFE_LEGACY_DOCUMENT = MapperUtils.alfToApix(LifeModel.TYPE_LIFE_LEGACY_DOCUMENT);

    public LifeLegacyDocumentService(FoundationDocumentService documentService) {
        this.documentService = documentService;
    }

    /**
     * Validation runs first, so an invalid request throws before any mapping or repository call.
     * Both mappers read the same metadata object.
     */
    private ResponseEntity<DocumentIdResult> createLifeDocument(QName documentType,
            CreateDocument<? extends LifeLegacyDocument> createDocumentLifeDocument) {
        validateCreateDocument(createDocumentLifeDocument);
        Map<QName, String[]> props = LifeToAlfredApiMapper.getProperties(createDocumentLifeDocument.getMetadata());
        List<QName> markerAspects = FoundationToAlfredApiMapper.getAspects(createDocumentLifeDocument.getMetadata());

        return documentService.createDocument(documentType, createDocumentLifeDocument, props, markerAspects);
    }

    public ResponseEntity<DocumentIdResult> createLifeMedicalCareDocument(
            CreateLifeLegacyMedicalCareDocument createLifeLegacyMedicalCareDocument) {
        return createLifeDocument(LIFE_LEGACY_DOCUMENT, createLifeLegacyMedicalCareDocument);
    }

    public ResponseEntity<DocumentIdResult> createLifePolicyDocument(
            CreateLifeLegacyPolicyDocument createLifeLegacyPolicyDocument) {
        return createLifeDocument(LIFE_LEGACY_DOCUMENT, createLifeLegacyPolicyDocument);
    }

    public ResponseEntity<DocumentIdResult> createLifeDamageCareDocument(
            CreateLifeLegacyDamageCareDocument createLifeLegacyDamageCareDocument) {
        return createLifeDocument(LIFE_LEGACY_DOCUMENT, createLifeLegacyDamageCareDocument);
    }

    public ResponseEntity<DocumentIdResult> createLifeList201Document(
            CreateLifeLegacyList201Document createLifeLegacyList201Document) {
        return createLifeDocument(LIFE_LEGACY_DOCUMENT, createLifeLegacyList201Document);
    }

    public ResponseEntity<DocumentIdResult> createLifeProdInfoDocument(
            CreateLifeLegacyProdInfoDocument createLifeLegacyProdInfoDocument) {
        return createLifeDocument(LIFE_LEGACY_DOCUMENT, createLifeLegacyProdInfoDocument);
    }

    /**
     * Outbound metadata gets the same three MapperUtils checks that validateCreateDocument
     * applies. Its category then decides which LifeLegacyDocument object is created and filled.
     */
    public ResponseEntity<DocumentIdResult> createOutboundDocument(CreateLifeOutboundDocument createOutbound) {
        LifeOutboundDocument outbound = createOutbound.getMetadata();
        MapperUtils.throwErrorOnMissingFields(outbound);
        MapperUtils.throwErrorIfReadOnlyFieldsFilled(outbound);
        MapperUtils.throwErrorOnAllowedValuesViolation(outbound);
        LifeLegacyDocument lifeDocument = LifeBusinessModelUtil.createLifeDocBasedOnCategory(outbound.getCategory());
        populateLifeLegacyDocument(lifeDocument, outbound);

        // Only the metadata and the content id carry over into the new request. createLifeDocument
        // validates the filled document again, including the group and category match.
        CreateDocument<LifeLegacyDocument> createRequest = new CreateDocument<LifeLegacyDocument>().metadata(
                lifeDocument).contentId(createOutbound.getContentId());
        return createLifeDocument(LIFE_LEGACY_DOCUMENT, createRequest);
    }

    /**
     * Copies sixteen fields one to one. Category and document group are not copied here. A field
     * added to the outbound model reaches the repository only if it is also copied in this method.
     */
    protected void populateLifeLegacyDocument(LifeLegacyDocument lifeDocument,
            LifeOutboundDocument outbound) {
        lifeDocument.setContractNumber(outbound.getContractNumber());
        lifeDocument.setClaimNumber(outbound.getClaimNumber());
        lifeDocument.setProducerNumber(outbound.getProducerNumber());
        lifeDocument.setApplicableYear(outbound.getApplicableYear());
        lifeDocument.setOriginSystem(outbound.getOriginSystem());
        lifeDocument.setTargetSystem(outbound.getTargetSystem());
        lifeDocument.setDocumentDate(outbound.getDocumentDate());
        lifeDocument.setOutbound(outbound.getOutbound());
        lifeDocument.setEmail(outbound.getEmail());
        lifeDocument.setBrand(outbound.getBrand());
        lifeDocument.setConfidentiality(outbound.getConfidentiality());
        lifeDocument.setBusinessReference(outbound.getBusinessReference());
        lifeDocument.setDescription(outbound.getDescription());
        lifeDocument.setTitle(outbound.getTitle());
        lifeDocument.setTrackId(outbound.getTrackId());
        lifeDocument.setBusinessDocumentType(outbound.getBusinessDocumentType());
    }

    /**
     * The builder maps repository node metadata to the API model with the life mapper.
     */
    public ResultDocument<LifeLegacyDocument> getLifeDocument(String documentId) {
        DocumentBuilder<LifeLegacyDocument> builder = (m -> AlfredApiToLifeMapper.toLifeDocument(m));
        return documentService.getDocument(LIFE_LEGACY_DOCUMENT, documentId, builder);
    }

    /**
     * Filtering and paging are left to the generic document service, with the legacy life type
     * fixed.
     */
    public <T extends LifeLegacyDocument> PaginatedResultDocuments<T, ResultDocument<T>> getLifeDocuments(
            LifeLegacySearchFilter filter) {
        return documentService.getDocuments(LIFE_LEGACY_DOCUMENT, filter);
    }

    /**
     * Without metadata, props and markerAspects stay null, so only the content id is passed on.
     * With metadata, the properties come from getPropertiesWithoutChecks rather than the
     * getProperties call used on create.
     */
    public void updateLifeDocument(String documentId, UpdateDocument<? extends LifeLegacyDocument> updateDocument) {
        Map<QName, String[]> props = null;
        List<QName> markerAspects = null;
        if (updateDocument.getMetadata() != null) {
            props = LifeToAlfredApiMapper.getPropertiesWithoutChecks(updateDocument.getMetadata());
            markerAspects = FoundationToAlfredApiMapper.getAspects(updateDocument.getMetadata());
        }
        documentService.updateDocument(LIFE_LEGACY_DOCUMENT, documentId, updateDocument.getContentId(), props,
                markerAspects);
    }

    public void deleteLifeDocument(String documentId) {
        documentService.deleteDocument(LIFE_LEGACY_DOCUMENT, documentId);
    }

    /**
     * Package-private. The checks run in a fixed order: MapperUtils rules, then null checks on
     * documentGroup and category, then the match between them. A category that belongs to a
     * different group than the one requested fails with InvalidValueException, which lists the
     * allowed category values for the requested group.
     */
    void validateCreateDocument(CreateDocument<? extends LifeLegacyDocument> create) {
        LifeLegacyDocument document = create.getMetadata();
        MapperUtils.throwErrorOnMissingFields(document);
        MapperUtils.throwErrorIfReadOnlyFieldsFilled(document);
        MapperUtils.throwErrorOnAllowedValuesViolation(document);

        LifeDocumentGroup documentGroup = document.getDocumentGroup();
        if (documentGroup == null) {
            throw new MissingPropertyException("documentGroup");
        }

        LifeCategory category = document.getCategory();
        if (category == null) {
            throw new MissingPropertyException("category");
        }

        // equals is called on documentGroup, which is non-null at this point. A null group on the
        // category therefore just fails the match rather than throwing a NullPointerException.
        if (!documentGroup.equals(category.getDocumentGroup())) {
            String msg = String.format(
                    "Category value '%s' is not valid for document group %s",
                    category.getValue(),
                    documentGroup);

            String[] allowedValues = LifeCategory.allowedValuesFor(documentGroup);
            throw new InvalidValueException(msg, "metadata.category", category.getValue(), allowedValues);
        }
    }

}
