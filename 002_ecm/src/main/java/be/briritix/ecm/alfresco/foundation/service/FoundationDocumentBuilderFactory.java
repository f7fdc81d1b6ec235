/*
 * Chooses the mapper that turns node metadata into an API document, based on the tenant encoded in
 * the document id. The tenant is extracted once and compared, ignoring case, against a fixed set
 * of names. The first match returns a lambda wrapping that tenant's mapper, and an unmatched
 * tenant throws IllegalStateException. Each returned lambda casts its result unchecked to T, so
 * the caller's type is not verified against what the mapper actually returns.
 */
package be.briritix.ecm.alfresco.foundation.service;

import be.briritix.ecm.alfresco.foundation.mapping.AlfredApiToMortgageMapper;
import be.briritix.ecm.alfresco.foundation.mapping.accountinig.AlfredApiToAccountingMapper;
import be.briritix.ecm.alfresco.foundation.mapping.common.AlfredApiToCommonMapper;
import be.briritix.ecm.alfresco.foundation.mapping.health.AlfredApiToHealthMapper;
import be.briritix.ecm.alfresco.foundation.mapping.life.AlfredApiToLifeMapper;
import be.briritix.ecm.alfresco.foundation.mapping.nonlife.AlfredApiToNonLifeMapper;
import be.briritix.ecm.alfresco.foundation.mapping.partner.AlfredApiToPartnerMapper;
import be.briritix.ecm.alfresco.service.DocumentBuilder;
import be.briritix.ecm.alfresco.service.DocumentBuilderFactory;
import be.briritix.ecm.alfresco.utils.DocumentIdUtil;
import be.briritix.ecm.api.model.general.EcmDocument;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class FoundationDocumentBuilderFactory implements DocumentBuilderFactory {

    private static final Logger logger = LoggerFactory.getLogger(FoundationDocumentBuilderFactory.class);

    @Override
    public <T extends EcmDocument> DocumentBuilder<T> getDocumentBuilder(String documentId) {

        logger.debug("Requesting a DocumentBuilder for documentId {}", documentId);

        // Extracting once avoids parsing the id again for each comparison below.
        final String tenant = DocumentIdUtil.extractTenant(documentId);

        // "life-legacy" and "life" share the same life mapper.
        if ("life-legacy".equalsIgnoreCase(tenant) ||
                "life".equalsIgnoreCase(tenant)) {
            logger.debug("Returning a Life Legacy document builder");
            // The (T) cast is erased at runtime, so a caller expecting the wrong subtype gets a
            // ClassCastException where it uses the result, not here.
            return nodeMetadata -> (T) AlfredApiToLifeMapper.toLifeDocument(nodeMetadata);
        }

        if ("nonlife".equalsIgnoreCase(tenant)) {
            logger.debug("Returning a NonLife document builder");
            return nodeMetadata -> (T) AlfredApiToNonLifeMapper.getDocument(nodeMetadata);
        }

        if ("accounting".equalsIgnoreCase(tenant)) {
            logger.debug("Returning an Accountant document builder");
            return nodeMetadata -> (T) AlfredApiToAccountingMapper.toAccountingDocument(nodeMetadata);
        }

        // The three common tenants share one mapper; they are the same names that
        // CommonDocumentService checks ids against.
        if ("common".equalsIgnoreCase(tenant) ||
                "common-life".equalsIgnoreCase(tenant) ||
                "common-nonlife".equalsIgnoreCase(tenant)) {
            logger.debug("Returning a common document builder");
            return nodeMetadata -> (T) AlfredApiToCommonMapper.toCommonDocument(nodeMetadata);
        }

        if ("partner".equalsIgnoreCase(tenant)) {
            logger.debug("Returning a Partner document builder");
            return nodeMetadata -> (T) AlfredApiToPartnerMapper.getDocument(nodeMetadata);
        }

        if ("health".equalsIgnoreCase(tenant)) {
            logger.debug("Returning a Health document builder");
            return nodeMetadata -> (T) AlfredApiToHealthMapper.getDocument(nodeMetadata);
        }

        if ("mortgage".equalsIgnoreCase(tenant)) {
            logger.debug("Returning a Mortgage document builder");
            return nodeMetadata -> (T) AlfredApiToMortgageMapper.getDocument(nodeMetadata);
        }

        // For example, an id whose tenant is "claims" reaches this line and fails with both the
        // tenant and the full id in the message.
        throw new IllegalStateException("Unsupported tenant '" + tenant + "' in documentId: " + documentId);
    }
}
