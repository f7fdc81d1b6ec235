/*
 * Converts a PartnerDocument into a map from property QNames to string arrays for node metadata.
 * It starts from the properties built by the shared foundation mapper, then adds partner-specific
 * and origin-system values. getProperties first runs the MapperUtils required-field and read-only
 * checks and then delegates to getPropertiesWithoutRequiredCheck, which adds an entry only for
 * each non-null field.
 */
package be.briritix.ecm.alfresco.foundation.mapping.partner;

import be.briritix.alfresco.models.PartnerModel;
import be.briritix.alfresco.models.BriritixModel;
import be.briritix.ecm.alfresco.foundation.mapping.FoundationToAlfredApiMapper;
import be.briritix.ecm.alfresco.mapping.MapperUtils;
import be.briritix.ecm.api.model.partner.PartnerDocument;
import be.briritix.ecm.api.model.partner.PartnerOriginSystem;

import eu.xenit.apix.data.QName;

import java.util.Map;

public class PartnerToAlfredApiMapper {

    public static Map<QName, String[]> getPropertiesWithoutRequiredCheck(PartnerDocument doc) {

        // Partner entries are put into the map returned by the foundation mapper, so any key set
        // both there and here ends up holding the value put here.
        Map<QName, String[]> result = FoundationToAlfredApiMapper.getProperties(doc);

        // Partner specific
        if (doc.getCategory() != null) {
            // Category and document type are stored through toString(), so the stored text is
            // whatever those types render; each value is wrapped in a one-element array.
            result.put(MapperUtils.alfToApix(PartnerModel.PROP_PARTNER_CATEGORY),
                    new String[]{doc.getCategory().toString()});
        }
        if (doc.getDocumentType() != null) {
            result.put(MapperUtils.alfToApix(PartnerModel.PROP_PARTNER_DOCUMENT_TYPE),
                    new String[]{doc.getDocumentType().toString()});
        }

        if (doc.getContractNumber() != null) {
            // The contract number is written under the policy-number property, not under a
            // property named after contracts.
            result.put(MapperUtils.alfToApix(BriritixModel.PROP_BRIRITIX_POLICY_NUMBER),
                    new String[]{doc.getContractNumber()});
        }

        // Origin System
        if (doc.getOriginSystem() != null) {
            // Origin-system fields are looked at only when the origin system itself is non-null.
            // Each field is then added on its own, so a partly filled origin system yields entries
            // only for its non-null fields.
            PartnerOriginSystem os = doc.getOriginSystem();

           if (os.getName() != null) {
                result.put(MapperUtils.alfToApix(BriritixModel.PROP_BRIRITIX_ORIGIN_SYSTEM_NAME),
                        new String[]{os.getName().toString()});
            }
            if (os.getKey() != null) {
                result.put(MapperUtils.alfToApix(BriritixModel.PROP_BRIRITIX_ORIGIN_SYSTEM_KEY),
                        new String[]{os.getKey()});
            }
            if (os.getJobName() != null) {
                result.put(MapperUtils.alfToApix(BriritixModel.PROP_BRIRITIX_ORIGIN_SYSTEM_JOB_NAME),
                        new String[]{os.getJobName()});
            }
            if (os.getDepartment() != null) {
                result.put(MapperUtils.alfToApix(BriritixModel.PROP_BRIRITIX_ORIGIN_SYSTEM_DEPARTMENT),
                        new String[]{os.getDepartment()});
            }
        }

        return result;
    }

    public static Map<QName, String[]> getProperties(PartnerDocument doc) {
        // Both checks run before any mapping, so an invalid document throws before a property map
        // is built. Callers that must accept partial metadata can call
        // getPropertiesWithoutRequiredCheck directly to skip them.
        MapperUtils.throwErrorOnMissingFields(doc);
        MapperUtils.throwErrorIfReadOnlyFieldsFilled(doc);

        return getPropertiesWithoutRequiredCheck(doc);
    }
}
