/*
 * Declares the qualified names of the base content model: one document type, eight aspects and the
 * shared properties, all in one namespace. Other code refers to these constants instead of
 * spelling the names out. The string form of a constant is the key used in metadata documents,
 * such as {briritix.model}documentUuid.
 */
package be.briritix.alfresco.models;

import org.alfresco.service.namespace.QName;

/**
 * The BririTix base content model: the document type, shared properties and aspects.
 */
public interface BriritixModel {

    /**
     * This is a bare namespace string; in string form, each name below becomes {briritix.model}
     * followed by its local name.
     */
    String BRIRITIX_MODEL_URI = "briritix.model";

    QName TYPE_BRIRITIX_DOCUMENT = QName.createQName(BRIRITIX_MODEL_URI, "document");

    QName ASPECT_BRIRITIX_ARCHIVE_INFO = QName.createQName(BRIRITIX_MODEL_URI, "archiveInfo");
    QName ASPECT_BRIRITIX_COMPLAINT = QName.createQName(BRIRITIX_MODEL_URI, "complaint");
    QName ASPECT_BRIRITIX_DIGITAL_SIGNATURE = QName.createQName(BRIRITIX_MODEL_URI, "digitalSignature");
    QName ASPECT_BRIRITIX_DUPLICATE = QName.createQName(BRIRITIX_MODEL_URI, "duplicate");
    QName ASPECT_BRIRITIX_EMAIL = QName.createQName(BRIRITIX_MODEL_URI, "email");
    QName ASPECT_BRIRITIX_FRAUD = QName.createQName(BRIRITIX_MODEL_URI, "fraud");
    QName ASPECT_BRIRITIX_MEDICAL = QName.createQName(BRIRITIX_MODEL_URI, "medical");
    QName ASPECT_BRIRITIX_REGISTERED_MAIL = QName.createQName(BRIRITIX_MODEL_URI, "registeredMail");

    /**
     * Each property constant is only a name. AlfrescoAdapter types an incoming value by the
     * dictionary definition for that name, and a name the dictionary lacks leaves the value as
     * strings.
     */
    QName PROP_BRIRITIX_ARCHIVE_TYPE = QName.createQName(BRIRITIX_MODEL_URI, "archiveType");
    QName PROP_BRIRITIX_BOX_ID = QName.createQName(BRIRITIX_MODEL_URI, "boxId");
    QName PROP_BRIRITIX_BRAND = QName.createQName(BRIRITIX_MODEL_URI, "brand");
    QName PROP_BRIRITIX_CHANNEL = QName.createQName(BRIRITIX_MODEL_URI, "channel");
    QName PROP_BRIRITIX_CLAIM_NUMBER = QName.createQName(BRIRITIX_MODEL_URI, "claimNumber");
    /**
     * company2 is a different qualified name from AccountingModel's company property, whose
     * namespace differs.
     */
    QName PROP_BRIRITIX_COMPANY_2 = QName.createQName(BRIRITIX_MODEL_URI, "company2");
    QName PROP_BRIRITIX_CONFIDENTIALITY = QName.createQName(BRIRITIX_MODEL_URI, "confidentiality");
    QName PROP_BRIRITIX_DIRECTION = QName.createQName(BRIRITIX_MODEL_URI, "direction");
    QName PROP_BRIRITIX_DOCUMENT_DATE = QName.createQName(BRIRITIX_MODEL_URI, "documentDate");
    /**
     * This is the same name that AlfrescoMetadataValidator.PROP_DOCUMENT_UUID spells as the string
     * {briritix.model}documentUuid. The validator's rule writes a random UUID into it when
     * Util.isNullOrEmpty reports the current value as missing, so renaming one side without the
     * other breaks that rule.
     */
    QName PROP_BRIRITIX_DOCUMENT_UUID = QName.createQName(BRIRITIX_MODEL_URI, "documentUuid");
    /**
     * This property differs from ASPECT_BRIRITIX_EMAIL: aspect and property names both resolve to
     * qualified names in the same namespace and are told apart by local name only.
     */
    QName PROP_BRIRITIX_EMAIL_HAS_ATTACHMENT = QName.createQName(BRIRITIX_MODEL_URI, "emailHasAttachment");
    QName PROP_BRIRITIX_IMPRINT = QName.createQName(BRIRITIX_MODEL_URI, "imprint");
    QName PROP_BRIRITIX_INDEXING_COMMENT = QName.createQName(BRIRITIX_MODEL_URI, "indexingComment");
    QName PROP_BRIRITIX_INDEXING_DATE = QName.createQName(BRIRITIX_MODEL_URI, "indexingDate");
    QName PROP_BRIRITIX_INDEXING_OPERATOR = QName.createQName(BRIRITIX_MODEL_URI, "indexingOperator");
    QName PROP_BRIRITIX_LINE_OF_BUSINESS = QName.createQName(BRIRITIX_MODEL_URI, "lineOfBusiness");
    QName PROP_BRIRITIX_ORIGINAL_FILE_NAME = QName.createQName(BRIRITIX_MODEL_URI, "originalFileName");
    QName PROP_BRIRITIX_ORIGIN_SYSTEM_BUNDLE_ID = QName.createQName(BRIRITIX_MODEL_URI, "originSystemBundleId");
    QName PROP_BRIRITIX_ORIGIN_SYSTEM_DEPARTMENT = QName.createQName(BRIRITIX_MODEL_URI, "originSystemDepartment");
    QName PROP_BRIRITIX_ORIGIN_SYSTEM_JOB_NAME = QName.createQName(BRIRITIX_MODEL_URI, "originSystemJobName");
    QName PROP_BRIRITIX_ORIGIN_SYSTEM_KEY = QName.createQName(BRIRITIX_MODEL_URI, "originSystemKey");
    QName PROP_BRIRITIX_ORIGIN_SYSTEM_NAME = QName.createQName(BRIRITIX_MODEL_URI, "originSystemName");
    QName PROP_BRIRITIX_PARTIES = QName.createQName(BRIRITIX_MODEL_URI, "parties");
    QName PROP_BRIRITIX_POLICY_NUMBER = QName.createQName(BRIRITIX_MODEL_URI, "policyNumber");
    QName PROP_BRIRITIX_POLICY_NUMBER_SUFFIX = QName.createQName(BRIRITIX_MODEL_URI, "policyNumberSuffix");
    QName PROP_BRIRITIX_PRODUCER_NUMBER = QName.createQName(BRIRITIX_MODEL_URI, "producerNumber");
    QName PROP_BRIRITIX_SCANNER = QName.createQName(BRIRITIX_MODEL_URI, "scanner");
    QName PROP_BRIRITIX_SCAN_DATE = QName.createQName(BRIRITIX_MODEL_URI, "scanDate");
    QName PROP_BRIRITIX_SCAN_LOCATION = QName.createQName(BRIRITIX_MODEL_URI, "scanLocation");
    QName PROP_BRIRITIX_SCAN_OPERATOR = QName.createQName(BRIRITIX_MODEL_URI, "scanOperator");
    QName PROP_BRIRITIX_SCAN_PREPARER = QName.createQName(BRIRITIX_MODEL_URI, "scanPreparer");
    QName PROP_BRIRITIX_SIGNED_STATUS = QName.createQName(BRIRITIX_MODEL_URI, "signedStatus");
    QName PROP_BRIRITIX_SIGNING_DATE = QName.createQName(BRIRITIX_MODEL_URI, "signingDate");
    QName PROP_BRIRITIX_TARGET_SYSTEM_KEY = QName.createQName(BRIRITIX_MODEL_URI, "targetSystemKey");
    QName PROP_BRIRITIX_TARGET_SYSTEM_NAME = QName.createQName(BRIRITIX_MODEL_URI, "targetSystemName");
    QName PROP_BRIRITIX_TRACK_ID = QName.createQName(BRIRITIX_MODEL_URI, "trackId");
}
