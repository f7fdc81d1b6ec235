/*
 * Turns a common-domain document into the property map sent to the repository through the Alfred
 * API, keyed by QName with String-array values. The two public entry points run MapperUtils
 * checks, copy the insurance-taker names onto policy documents as parties, take the base map from
 * FoundationToAlfredApiMapper, and add producer number and category. A chain of private methods
 * then walks down the document class tree with instanceof tests. Each node writes the properties
 * its branch shares and passes the same map to the first matching child, and each leaf writes its
 * own fields. A class the chain does not reach ends in an IllegalArgumentException naming the
 * method where dispatch stopped.
 */
package be.briritix.ecm.alfresco.foundation.mapping.common;

import be.briritix.alfresco.models.CommonModel;
import be.briritix.alfresco.models.BriritixModel;
import be.briritix.ecm.alfresco.foundation.mapping.FoundationToAlfredApiMapper;
import be.briritix.ecm.alfresco.mapping.MapperUtils;
import be.briritix.ecm.api.model.common.BewijsPremieBetaling;
import be.briritix.ecm.api.model.common.CommonDocument;
import be.briritix.ecm.api.model.common.CommonLifePolicyDocument;
import be.briritix.ecm.api.model.common.CommonNonLifePolicyDocument;
import be.briritix.ecm.api.model.common.CommonPolicyDocument;
import be.briritix.ecm.api.model.common.DailyMail;
import be.briritix.ecm.api.model.common.DetAfrek;
import be.briritix.ecm.api.model.common.DomOvPolis;
import be.briritix.ecm.api.model.common.FicAssSrd;
import be.briritix.ecm.api.model.common.FinOvMantel;
import be.briritix.ecm.api.model.common.FinancePolicyDocument;
import be.briritix.ecm.api.model.common.FinanceProducerDocument;
import be.briritix.ecm.api.model.common.IncRekuit;
import be.briritix.ecm.api.model.common.IncTerbor;
import be.briritix.ecm.api.model.common.KantoorCijfers;
import be.briritix.ecm.api.model.common.KlantWijziging;
import be.briritix.ecm.api.model.common.LifeAction80PCT;
import be.briritix.ecm.api.model.common.LifeActionNGP;
import be.briritix.ecm.api.model.common.LifeActionVAPZ;
import be.briritix.ecm.api.model.common.LifeActionVRST;
import be.briritix.ecm.api.model.common.LifeProducerDocument;
import be.briritix.ecm.api.model.common.LifeRappelCommissie;
import be.briritix.ecm.api.model.common.OndertekManDom;
import be.briritix.ecm.api.model.common.ProducerDocument;
import be.briritix.ecm.api.model.common.Quit3Vol;
import be.briritix.ecm.api.model.common.RapportageLife;
import be.briritix.ecm.api.model.common.Reglement;
import be.briritix.ecm.api.model.common.WinstC;
import be.briritix.ecm.api.model.common.type.ReportPeriod;
import be.briritix.ecm.api.model.properties.Party;

import eu.xenit.apix.data.QName;

import java.util.Map;

/**
 * Holds only static methods that share no state beyond the map passed down each call; every put
 * method writes into that map in place and returns the same instance.
 */
public class CommonToAlfredApiMapper {
    /**
     * Private, so the class is used only through its static methods and never instantiated.
     */
    private CommonToAlfredApiMapper() {
    }

    // region common attributes
    private static void putPeriodProperties(Map<QName, String[]> properties, ReportPeriod period) {
        // A missing period is not an error: no period, start date or end date is passed on, and
        // the caller carries on with the rest of its properties.
        if (period == null) {
            return;
        }

        // All three values come from one ReportPeriod, so they are passed to putProperty together,
        // or none of them is when the period is null.
        MapperUtils.putProperty(properties, CommonModel.PROP_COMMON_PERIOD, period.getPeriod());
        MapperUtils.putProperty(properties, CommonModel.PROP_COMMON_START_DATE, period.getStartDate());
        MapperUtils.putProperty(properties, CommonModel.PROP_COMMON_END_DATE, period.getEndDate());
    }
    // endregion

    // region common life policy document
    // region Leafs 1/2
    private static Map<QName, String[]> putPropertiesWinstC(Map<QName, String[]> properties, WinstC doc) {
        // Adds the sub-type and target system name on top of the origin system entries that
        // putPropertiesLifePolicyDocument already placed.
        MapperUtils.putProperty(properties, CommonModel.PROP_COMMON_SUB_TYPE, doc.getSubType());
        MapperUtils.putProperty(properties, BriritixModel.PROP_BRIRITIX_TARGET_SYSTEM_NAME, doc.getTargetSystemName());

        return properties;
    }

    private static Map<QName, String[]> putPropertiesBewijsPremieBetaling(Map<QName, String[]> properties,
        BewijsPremieBetaling doc) {
        // Besides the sub-type, copies the mortgage, invalidity and advance values, each under its
        // own common property.
        MapperUtils.putProperty(properties, CommonModel.PROP_COMMON_SUB_TYPE, doc.getSubType());
        MapperUtils.putProperty(properties, CommonModel.PROP_COMMON_MORTGAGE, doc.getMortgage());
        MapperUtils.putProperty(properties, CommonModel.PROP_COMMON_INVALIDITY, doc.getInvalidity());
        MapperUtils.putProperty(properties, CommonModel.PROP_COMMON_ADVANCE, doc.getAdvance());

        return properties;
    }

    private static Map<QName, String[]> putPropertiesFicAssSrd(Map<QName, String[]> properties, FicAssSrd doc) {
        // The reference is the only field this leaf adds.
        MapperUtils.putProperty(properties, CommonModel.PROP_COMMON_REFERENCE, doc.getReference());

        return properties;
    }
    // endregion

    // region Node 1/1
    private static Map<QName, String[]> putPropertiesLifePolicyDocument(Map<QName, String[]> properties,
        CommonLifePolicyDocument doc) {
        // Origin system name and job name are written here once for every life policy document, so
        // the leaf methods below do not repeat them.
        MapperUtils.putProperty(properties, BriritixModel.PROP_BRIRITIX_ORIGIN_SYSTEM_NAME, doc.getOriginSystemName());
        MapperUtils.putProperty(properties, BriritixModel.PROP_BRIRITIX_ORIGIN_SYSTEM_JOB_NAME, doc.getOriginSystemJobName());

        // The checks run in order and the first match returns, so a class that passed more than
        // one test would only get the properties of the earliest branch.
        if (doc instanceof WinstC) {
            return putPropertiesWinstC(properties, (WinstC) doc);
        }

        if (doc instanceof BewijsPremieBetaling) {
            return putPropertiesBewijsPremieBetaling(properties, (BewijsPremieBetaling) doc);
        }

        if (doc instanceof FicAssSrd) {
            return putPropertiesFicAssSrd(properties, (FicAssSrd) doc);
        }

        // Reached for a life policy document of any other class; the message names this method,
        // which shows the level at which dispatch failed.
        throw new IllegalArgumentException(
            "API not yet capable of handling documents of class " +
                doc.getClass().getName() + " in putPropertiesLifePolicyDocument");
    }
    // endregion
    // endregion

    // region common finance policy document
    // region Leafs 2/3
    private static Map<QName, String[]> putPropertiesFinOvMantel(Map<QName, String[]> properties, FinOvMantel doc) {
        // Only the payment date is added; policy number and applicable year are already in the map
        // from putPropertiesPolicyDocument.
        MapperUtils.putProperty(properties, CommonModel.PROP_COMMON_DATE_OF_PAYMENT, doc.getDateOfPayment());

        return properties;
    }

    private static Map<QName, String[]> putPropertiesDomOvPolis(Map<QName, String[]> properties, DomOvPolis doc) {
        // Uses the same payment-date property as FinOvMantel and adds the policy number suffix,
        // which sits next to the policy number written higher up the chain.
        MapperUtils.putProperty(properties, CommonModel.PROP_COMMON_DATE_OF_PAYMENT, doc.getDateOfPayment());
        MapperUtils.putProperty(properties, BriritixModel.PROP_BRIRITIX_POLICY_NUMBER_SUFFIX, doc.getPolicyNumberSuffix());

        return properties;
    }

    private static Map<QName, String[]> putPropertiesOndertekManDom(Map<QName, String[]> properties, OndertekManDom doc) {
        // The signing date is the only leaf-specific property.
        MapperUtils.putProperty(properties, CommonModel.PROP_COMMON_DATE_SIGNED, doc.getDateSigned());

        return properties;
    }

    private static Map<QName, String[]> putPropertiesQuit3Vol(Map<QName, String[]> properties, Quit3Vol doc) {
        // Delegates entirely to putPeriodProperties, so a Quit3Vol without a report period gets no
        // leaf properties at all.
        putPeriodProperties(properties, doc.getReportPeriod());

        return properties;
    }
    // endregion

    // region Node 2/2
    private static Map<QName, String[]> putPropertiesFinancePolicyDocument(Map<QName, String[]> properties,
        FinancePolicyDocument doc) {
        // Example: a DomOvPolis that reaches this method gets origin system name and job name
        // here. putPropertiesDomOvPolis then adds the payment date and policy number suffix to the
        // map that already holds policy number and applicable year.
        MapperUtils.putProperty(properties, BriritixModel.PROP_BRIRITIX_ORIGIN_SYSTEM_NAME, doc.getOriginSystemName());
        MapperUtils.putProperty(properties, BriritixModel.PROP_BRIRITIX_ORIGIN_SYSTEM_JOB_NAME, doc.getOriginSystemJobName());

        if (doc instanceof FinOvMantel) {
            return putPropertiesFinOvMantel(properties, (FinOvMantel) doc);
        }

        if (doc instanceof DomOvPolis) {
            return putPropertiesDomOvPolis(properties, (DomOvPolis) doc);
        }

        if (doc instanceof OndertekManDom) {
            return putPropertiesOndertekManDom(properties, (OndertekManDom) doc);
        }

        if (doc instanceof Quit3Vol) {
            return putPropertiesQuit3Vol(properties, (Quit3Vol) doc);
        }

        // Reached when a finance policy document matches none of the four leaf classes checked
        // above.
        throw new IllegalArgumentException(
            "API not yet capable of handling documents of class " +
                doc.getClass().getName() + " in putPropertiesFinancePolicyDocument");
    }
    // endregion
    // endregion

    // region common non life policy document
    // region Leafs 3/3
    private static Map<QName, String[]> putPropertiesDetAfrek(Map<QName, String[]> properties, DetAfrek doc) {
        // The non-life node writes no shared properties, unlike the life and finance nodes. This
        // leaf therefore sets origin system name and job name itself, along with sub-type and
        // declaration number.
        MapperUtils.putProperty(properties, CommonModel.PROP_COMMON_SUB_TYPE, doc.getSubType());
        MapperUtils.putProperty(properties, CommonModel.PROP_COMMON_DECLARATION_NUMBER, doc.getDeclarationNumber());
        MapperUtils.putProperty(properties, BriritixModel.PROP_BRIRITIX_ORIGIN_SYSTEM_NAME, doc.getOriginSystemName());
        MapperUtils.putProperty(properties, BriritixModel.PROP_BRIRITIX_ORIGIN_SYSTEM_JOB_NAME, doc.getOriginSystemJobName());

        // The report period is added last; a null period only skips these entries and leaves the
        // four above in place.
        putPeriodProperties(properties, doc.getReportPeriod());

        return properties;
    }

    private static Map<QName, String[]> putPropertiesDailyMail(Map<QName, String[]> properties, DailyMail doc) {
        // DailyMail writes the origin system name but, unlike DetAfrek, no origin job name.
        MapperUtils.putProperty(properties, BriritixModel.PROP_BRIRITIX_ORIGIN_SYSTEM_NAME, doc.getOriginSystemName());
        // The name is turned into a string with name(). A document whose target system or its name
        // is null fails here with a NullPointerException instead of skipping the property.
        MapperUtils.putProperty(properties, BriritixModel.PROP_BRIRITIX_TARGET_SYSTEM_NAME,
            doc.getTargetSystem().getName().name());
        // The key comes from the same target system object as the name, so both entries describe
        // one target system.
        MapperUtils.putProperty(properties, BriritixModel.PROP_BRIRITIX_TARGET_SYSTEM_KEY, doc.getTargetSystem().getKey());

        return properties;
    }
    // endregion

    // region Node 3/3
    private static Map<QName, String[]> putPropertiesNonLifePolicyDocument(Map<QName, String[]> properties,
        CommonNonLifePolicyDocument doc) {
        // Pure dispatch: nothing is written at this level before the leaf is chosen.
        if (doc instanceof DetAfrek) {
            return putPropertiesDetAfrek(properties, (DetAfrek) doc);
        }

        if (doc instanceof DailyMail) {
            return putPropertiesDailyMail(properties, (DailyMail) doc);
        }

        throw new IllegalArgumentException(
            "API not yet capable of handling documents of class " +
                doc.getClass().getName() + " in putPropertiesNonLifePolicyDocument");
    }
    // endregion
    // endregion

    // region common
    // region Node 2/4
    private static Map<QName, String[]> putPropertiesPolicyDocument(Map<QName, String[]> properties,
        CommonPolicyDocument doc) {
        // Policy number and applicable year are written for every policy document before the
        // branch is chosen, so all three subtrees below receive them.
        MapperUtils.putProperty(properties, BriritixModel.PROP_BRIRITIX_POLICY_NUMBER, doc.getPolicyNumber());
        MapperUtils.putProperty(properties, CommonModel.PROP_COMMON_APPLICABLE_YEAR, doc.getApplicableYear());

        // Life is tested before finance and non-life, and the first match returns.
        if (doc instanceof CommonLifePolicyDocument) {
            return putPropertiesLifePolicyDocument(properties, (CommonLifePolicyDocument) doc);
        }

        if (doc instanceof FinancePolicyDocument) {
            return putPropertiesFinancePolicyDocument(properties, (FinancePolicyDocument) doc);
        }

        if (doc instanceof CommonNonLifePolicyDocument) {
            return putPropertiesNonLifePolicyDocument(properties, (CommonNonLifePolicyDocument) doc);
        }

        // A policy document outside the three branches stops here, after policy number and
        // applicable year were already put into the map.
        throw new IllegalArgumentException(
            "API not yet capable of handling documents of class " +
                doc.getClass().getName() + " in putPropertiesPolicyDocument");
    }
    // endregion

    // region producer document
    // region Leafs 4/4
    private static Map<QName, String[]> putPropertiesKantoorCijfers(Map<QName, String[]> properties, KantoorCijfers doc) {
        // KantoorCijfers is dispatched straight from putPropertiesProducerDocument and no
        // intermediate node writes for it. It therefore sets language, report type, report status
        // and both origin system entries itself, then its report period.
        MapperUtils.putProperty(properties, CommonModel.PROP_COMMON_LANGUAGE, doc.getLanguage());
        MapperUtils.putProperty(properties, CommonModel.PROP_COMMON_REPORT_TYPE, doc.getReportType());
        MapperUtils.putProperty(properties, CommonModel.PROP_COMMON_REPORT_STATUS, doc.getReportStatus());
        MapperUtils.putProperty(properties, BriritixModel.PROP_BRIRITIX_ORIGIN_SYSTEM_NAME, doc.getOriginSystemName());
        MapperUtils.putProperty(properties, BriritixModel.PROP_BRIRITIX_ORIGIN_SYSTEM_JOB_NAME, doc.getOriginSystemJobName());

        putPeriodProperties(properties, doc.getReportPeriod());

        return properties;
    }

    private static Map<QName, String[]> putPropertiesIncRekuit(Map<QName, String[]> properties, IncRekuit doc) {
        // Adds nothing, so an IncRekuit leaves with only the origin system and period entries set
        // by putPropertiesFinanceProducerDocument.
        return properties;
    }

    private static Map<QName, String[]> putPropertiesIncTerbor(Map<QName, String[]> properties, IncTerbor doc) {
        // Adds nothing beyond what the finance producer node already wrote.
        return properties;
    }

    private static Map<QName, String[]> putPropertiesKlantWijziging(Map<QName, String[]> properties, KlantWijziging doc) {
        // Adds nothing beyond what the finance producer node already wrote.
        return properties;
    }

    private static Map<QName, String[]> putPropertiesLifeActionVRST(Map<QName, String[]> properties,
        LifeActionVRST doc) {
        // All four life action leaves write the same three properties. Applicable year is set here
        // because producer documents never pass through putPropertiesPolicyDocument, where policy
        // documents get it.
        MapperUtils.putProperty(properties, CommonModel.PROP_COMMON_DATE_SENT, doc.getDateSent());
        MapperUtils.putProperty(properties, CommonModel.PROP_COMMON_APPLICABLE_YEAR, doc.getApplicableYear());
        MapperUtils.putProperty(properties, CommonModel.PROP_COMMON_SUB_TYPE, doc.getSubType());

        return properties;
    }

    private static Map<QName, String[]> putPropertiesLifeAction80PCT(Map<QName, String[]> properties,
        LifeAction80PCT doc) {
        MapperUtils.putProperty(properties, CommonModel.PROP_COMMON_DATE_SENT, doc.getDateSent());
        MapperUtils.putProperty(properties, CommonModel.PROP_COMMON_APPLICABLE_YEAR, doc.getApplicableYear());
        MapperUtils.putProperty(properties, CommonModel.PROP_COMMON_SUB_TYPE, doc.getSubType());

        return properties;
    }

    private static Map<QName, String[]> putPropertiesLifeActionNGP(Map<QName, String[]> properties, LifeActionNGP doc) {
        MapperUtils.putProperty(properties, CommonModel.PROP_COMMON_DATE_SENT, doc.getDateSent());
        MapperUtils.putProperty(properties, CommonModel.PROP_COMMON_APPLICABLE_YEAR, doc.getApplicableYear());
        MapperUtils.putProperty(properties, CommonModel.PROP_COMMON_SUB_TYPE, doc.getSubType());

        return properties;
    }

    private static Map<QName, String[]> putPropertiesLifeActionVAPZ(Map<QName, String[]> properties,
        LifeActionVAPZ doc) {
        MapperUtils.putProperty(properties, CommonModel.PROP_COMMON_DATE_SENT, doc.getDateSent());
        MapperUtils.putProperty(properties, CommonModel.PROP_COMMON_APPLICABLE_YEAR, doc.getApplicableYear());
        MapperUtils.putProperty(properties, CommonModel.PROP_COMMON_SUB_TYPE, doc.getSubType());

        return properties;
    }

    private static Map<QName, String[]> putPropertiesRapportageLife(Map<QName, String[]> properties,
        RapportageLife doc) {
        // Adds nothing, so a RapportageLife carries only the origin system entries from
        // putPropertiesLifeProducerDocument.
        return properties;
    }

    private static Map<QName, String[]> putPropertiesLifeRappelCommissie(Map<QName, String[]> properties,
        LifeRappelCommissie doc) {
        // Only the applicable year is added here.
        MapperUtils.putProperty(properties, CommonModel.PROP_COMMON_APPLICABLE_YEAR, doc.getApplicableYear());

        return properties;
    }

    private static Map<QName, String[]> putPropertiesReglement(Map<QName, String[]> properties, Reglement doc) {
        // Reglement is reached straight from putPropertiesProducerDocument. Unlike the other
        // producer leaves, it gets no origin system entries and no period, only language and
        // report type.
        MapperUtils.putProperty(properties, CommonModel.PROP_COMMON_LANGUAGE, doc.getLanguage());
        MapperUtils.putProperty(properties, CommonModel.PROP_COMMON_REPORT_TYPE, doc.getReportType());

        return properties;
    }
    // endregion

    // region Node 3/4
    private static Map<QName, String[]> putPropertiesFinanceProducerDocument(Map<QName, String[]> properties,
        FinanceProducerDocument doc) {
        // Origin system entries and the report period are written for every finance producer
        // document before its leaf is chosen, so the three leaves below need not write them.
        MapperUtils.putProperty(properties, BriritixModel.PROP_BRIRITIX_ORIGIN_SYSTEM_NAME, doc.getOriginSystemName());
        MapperUtils.putProperty(properties, BriritixModel.PROP_BRIRITIX_ORIGIN_SYSTEM_JOB_NAME, doc.getOriginSystemJobName());

        putPeriodProperties(properties, doc.getReportPeriod());

        // None of the three leaf methods adds anything, so the branch taken only decides whether
        // the map is returned or an exception is thrown.
        if (doc instanceof IncRekuit) {
            return putPropertiesIncRekuit(properties, (IncRekuit) doc);
        }

        if (doc instanceof IncTerbor) {
            return putPropertiesIncTerbor(properties, (IncTerbor) doc);
        }

        if (doc instanceof KlantWijziging) {
            return putPropertiesKlantWijziging(properties, (KlantWijziging) doc);
        }

        throw new IllegalArgumentException(
            "API not yet capable of handling documents of class " +
                doc.getClass().getName() + " in putPropertiesFinanceProducerDocument");
    }

    private static Map<QName, String[]> putPropertiesLifeProducerDocument(Map<QName, String[]> properties,
        LifeProducerDocument doc) {
        // Origin system entries are shared by all six life producer leaves; unlike the finance
        // producer node, no period is written here.
        MapperUtils.putProperty(properties, BriritixModel.PROP_BRIRITIX_ORIGIN_SYSTEM_NAME, doc.getOriginSystemName());
        MapperUtils.putProperty(properties, BriritixModel.PROP_BRIRITIX_ORIGIN_SYSTEM_JOB_NAME, doc.getOriginSystemJobName());

        if (doc instanceof LifeActionVRST) {
            return putPropertiesLifeActionVRST(properties, (LifeActionVRST) doc);
        }

        if (doc instanceof LifeAction80PCT) {
            return putPropertiesLifeAction80PCT(properties, (LifeAction80PCT) doc);
        }

        if (doc instanceof LifeActionNGP) {
            return putPropertiesLifeActionNGP(properties, (LifeActionNGP) doc);
        }

        if (doc instanceof LifeActionVAPZ) {
            return putPropertiesLifeActionVAPZ(properties, (LifeActionVAPZ) doc);
        }

        if (doc instanceof RapportageLife) {
            return putPropertiesRapportageLife(properties, (RapportageLife) doc);
        }

        if (doc instanceof LifeRappelCommissie) {
            return putPropertiesLifeRappelCommissie(properties, (LifeRappelCommissie) doc);
        }

        // Any other life producer class ends here.
        throw new IllegalArgumentException(
            "API not yet capable of handling documents of class " +
                doc.getClass().getName() + " in putPropertiesLifeProducerDocument");
    }
    // endregion

    // region Node 2/4
    private static Map<QName, String[]> putPropertiesProducerDocument(Map<QName, String[]> properties,
        ProducerDocument doc) {
        // LifeProducerDocument is tested first, then KantoorCijfers, the finance branch and
        // Reglement. Nothing is written at this level.
        if (doc instanceof LifeProducerDocument) {
            return putPropertiesLifeProducerDocument(properties, (LifeProducerDocument) doc);
        }

        if (doc instanceof KantoorCijfers) {
            return putPropertiesKantoorCijfers(properties, (KantoorCijfers) doc);
        }

        if (doc instanceof FinanceProducerDocument) {
            return putPropertiesFinanceProducerDocument(properties, (FinanceProducerDocument) doc);
        }

        if (doc instanceof Reglement) {
            return putPropertiesReglement(properties, (Reglement) doc);
        }

        throw new IllegalArgumentException(
            "API not yet capable of handling documents of class " +
                doc.getClass().getName() + " in putPropertiesProducerDocument");
    }
    // endregion
    // endregion

    public static Map<QName, String[]> getPropertiesWithoutRequiredCheck(CommonDocument doc) {
        // The read-only check runs first, before the document is changed or any map is built.
        MapperUtils.throwErrorIfReadOnlyFieldsFilled(doc);

        // For policy documents, the insurance-taker name and first name are copied onto the
        // document as parties under their two roles. This changes the caller's object, and it
        // happens before the base map is built, so that build sees the parties.
        if (doc instanceof CommonPolicyDocument) {
            doc.setParty(
                Party.Role.NAME_INSURANCE_TAKER, ((CommonPolicyDocument) doc).getNameInsuranceTaker());
            doc.setParty(
                Party.Role.FIRST_NAME_INSURANCE_TAKER, ((CommonPolicyDocument) doc).getFirstNameInsuranceTaker());
        }

        // The base map comes from the foundation mapper; every later step adds to this same map,
        // and it is the object finally returned.
        Map<QName, String[]> properties = FoundationToAlfredApiMapper.getProperties(doc);

        // Producer number and category are put for every common document, including a plain
        // CommonDocument.
        MapperUtils.putProperty(properties, BriritixModel.PROP_BRIRITIX_PRODUCER_NUMBER, doc.getProducerNumber());
        MapperUtils.putProperty(properties, CommonModel.PROP_COMMON_CATEGORY, doc.getCategory());

        // Policy documents are tested before producer documents, and the first matching branch
        // returns the filled map.
        if (doc instanceof CommonPolicyDocument) {
            return putPropertiesPolicyDocument(properties, (CommonPolicyDocument) doc);
        }

        if (doc instanceof ProducerDocument) {
            return putPropertiesProducerDocument(properties, (ProducerDocument) doc);
        }

        // This is an exact class comparison. A plain CommonDocument is accepted with only the
        // base, producer number and category entries, while a subclass not routed above does not
        // pass this test.
        if (doc.getClass().equals(CommonDocument.class)) {
            return properties;
        }

        // Reached by any CommonDocument subclass that is neither a policy nor a producer document.
        throw new IllegalArgumentException(
            "API not yet capable of handling documents of class " +
                doc.getClass().getName() + " in getPropertiesWithoutRequiredCheck");
    }

    public static Map<QName, String[]> getProperties(CommonDocument doc) {
        // The missing-field check runs before everything in getPropertiesWithoutRequiredCheck,
        // ahead of the read-only check, the party update and any mapping.
        MapperUtils.throwErrorOnMissingFields(doc);
        return getPropertiesWithoutRequiredCheck(doc);
    }
    // endregion
}
