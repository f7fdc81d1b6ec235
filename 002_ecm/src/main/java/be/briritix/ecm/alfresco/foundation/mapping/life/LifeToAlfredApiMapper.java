/*
 * Converts a life legacy document into an Apix property map keyed by QName, where each value is a
 * one-element string array. The shared foundation properties are built first, then life-specific
 * fields are added on top, each only when it is non-null. The nested origin system, target system
 * and james objects are walked only when they are present. getProperties delegates straight to
 * getPropertiesWithoutChecks, so both entry points return the same map.
 */
package be.briritix.ecm.alfresco.foundation.mapping.life;

import be.briritix.alfresco.models.LifeModel;
import be.briritix.alfresco.models.BriritixModel;
import be.briritix.ecm.alfresco.foundation.mapping.FoundationToAlfredApiMapper;
import be.briritix.ecm.alfresco.mapping.MapperUtils;
import be.briritix.ecm.api.model.life.LifeLegacyDocument;
import be.briritix.ecm.api.model.properties.LifeLegacyJames;
import be.briritix.ecm.api.model.properties.LifeLegacyOriginSystem;
import be.briritix.ecm.api.model.properties.LifeLegacyTargetSystem;

import eu.xenit.apix.data.QName;

import java.util.Map;

public class LifeToAlfredApiMapper {

    /**
     * Returns null for a null document. Each field that is present becomes one entry holding
     * exactly one string, and absent fields add no key at all rather than a null or empty value.
     */
    public static Map<QName, String[]> getPropertiesWithoutChecks(LifeLegacyDocument doc) {
        if (doc == null) {
            return null;
        }
        // The foundation mapper supplies the base map, and every later put writes into it, so that
        // map must accept writes. Any entry it already holds under the same QName is replaced.
        Map<QName, String[]> result = FoundationToAlfredApiMapper.getProperties(doc);

        if (doc.getClaimNumber() != null) {
            result.put(MapperUtils
                .alfToApix(BriritixModel.PROP_BRIRITIX_CLAIM_NUMBER), new String[]{doc.getClaimNumber()});
        }
        if (doc.getContractNumber() != null) {
            result.put(MapperUtils
                .alfToApix(BriritixModel.PROP_BRIRITIX_POLICY_NUMBER), new String[]{doc.getContractNumber()});
        }
        if (doc.getBusinessDocumentType() != null) {
            result.put(MapperUtils
                .alfToApix(LifeModel.PROP_LIFE_TYPE), new String[]{doc.getBusinessDocumentType()});
        }
        // Origin system fields are checked one by one, so a document can carry, for example, a key
        // without a name.
        if (doc.getOriginSystem() != null) {
            LifeLegacyOriginSystem os = doc.getOriginSystem();
            // The name is stored through toString, while the key and job name are passed in as
            // they are.
            if (os.getName() != null) {
                result.put(MapperUtils
                    .alfToApix(BriritixModel.PROP_BRIRITIX_ORIGIN_SYSTEM_NAME), new String[]{os.getName().toString()});
            }
            if (os.getKey() != null) {
                result.put(MapperUtils
                    .alfToApix(BriritixModel.PROP_BRIRITIX_ORIGIN_SYSTEM_KEY), new String[]{os.getKey()});
            }
            if (os.getJobName() != null) {
                result.put(MapperUtils
                    .alfToApix(BriritixModel.PROP_BRIRITIX_ORIGIN_SYSTEM_JOB_NAME), new String[]{os.getJobName()});
            }
        }
        if (doc.getTargetSystem() != null) {
            LifeLegacyTargetSystem ts = doc.getTargetSystem();
            if (ts.getName() != null) {
                result.put(MapperUtils
                    .alfToApix(BriritixModel.PROP_BRIRITIX_TARGET_SYSTEM_NAME), new String[]{ts.getName().toString()});
            }
            if (ts.getKey() != null) {
                result.put(MapperUtils
                    .alfToApix(BriritixModel.PROP_BRIRITIX_TARGET_SYSTEM_KEY), new String[]{ts.getKey()});
            }
            // James fields can only be reached through a target system; without a target system
            // none of them are mapped.
            if (ts.getJames() != null) {
                LifeLegacyJames james = ts.getJames();
                if (james.getRequestType() != null) {
                    result.put(MapperUtils
                        .alfToApix(LifeModel.PROP_LIFE_JAMES_REQUEST_TYPE),
                        new String[]{james.getRequestType()});
                }

                if (james.getRequestSubType() != null) {
                    result.put(MapperUtils
                        .alfToApix(LifeModel.PROP_LIFE_JAMES_REQUEST_SUB_TYPE),
                        new String[]{james.getRequestSubType()});
                }

                if (james.getRequestSubSubType() != null) {
                    result.put(MapperUtils
                        .alfToApix(LifeModel.PROP_LIFE_JAMES_REQUEST_SUB_SUB_TYPE),
                        new String[]{james.getRequestSubSubType()});
                }

                // Priority and physical dossier are stored in their toString form.
                if (james.getPriority() != null) {
                    result.put(MapperUtils
                        .alfToApix(LifeModel.PROP_LIFE_JAMES_PRIORITY),
                        new String[]{james.getPriority().toString()});
                }

                if (james.getPhysicalDossier() != null) {
                    result.put(MapperUtils
                        .alfToApix(LifeModel.PROP_LIFE_JAMES_PHYSICAL_DOSSIER),
                        new String[]{james.getPhysicalDossier().toString()});
                }
            }
        }

        if (doc.getDocumentGroup() != null) {
            result.put(MapperUtils
                .alfToApix(LifeModel.PROP_LIFE_DOCUMENT_GROUP), new String[]{doc.getDocumentGroup().toString()});
        }
        // The null check comes before Integer.toString unboxes the year, which avoids a
        // NullPointerException. A year of 7 is stored as "7".
        if (doc.getApplicableYear() != null) {
            result.put(MapperUtils
                .alfToApix(LifeModel.PROP_LIFE_APPLICABLE_YEAR),
                new String[]{Integer.toString(doc.getApplicableYear())});
        }

        // Category is stored through getValue rather than toString.
        if (doc.getCategory() != null) {
            result.put(MapperUtils
                .alfToApix(LifeModel.PROP_LIFE_CATEGORY), new String[]{doc.getCategory().getValue()});
        }
        return result;
    }

    /**
     * Gives the same result as getPropertiesWithoutChecks, including null for a null document; no
     * extra validation happens here.
     */
    public static Map<QName, String[]> getProperties(LifeLegacyDocument doc) {
        return getPropertiesWithoutChecks(doc);
    }

}
