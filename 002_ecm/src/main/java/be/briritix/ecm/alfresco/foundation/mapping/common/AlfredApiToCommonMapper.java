/*
 * Builds the API's common document model from repository node metadata. toCommonDocument picks an
 * empty concrete document for the node's type QName through createDocument, passes it through
 * AlfredApiToFoundationMapper.fill, and then walks down the fill methods from Level 1 to Level 3.
 * Each level checks the document with instanceof, copies the properties that level adds, and hands
 * the same object and props map to the next level. Every fill method returns the object it was
 * given, so the caller receives the instance created at the start. A type without a matching
 * branch at any level ends in an IllegalArgumentException.
 */
package be.briritix.ecm.alfresco.foundation.mapping.common;

import static be.briritix.alfresco.models.CommonModel.*;
import static be.briritix.alfresco.models.BriritixModel.*;

import be.briritix.ecm.alfresco.foundation.mapping.AlfredApiToFoundationMapper;
import be.briritix.ecm.alfresco.mapping.MapperUtils;
import be.briritix.ecm.api.model.common.BewijsPremieBetaling;
import be.briritix.ecm.api.model.common.CommonDocument;
import be.briritix.ecm.api.model.common.CommonLifePolicyDocument;
import be.briritix.ecm.api.model.common.CommonNonLifePolicyDocument;
import be.briritix.ecm.api.model.common.CommonPolicyDocument;
import be.briritix.ecm.api.model.common.CommonTargetSystem;
import be.briritix.ecm.api.model.common.CommonTargetSystemName;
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
import eu.xenit.apix.node.NodeMetadata;

import java.util.List;
import java.util.Map;

/**
 * Static-only mapper. Supporting a new document type takes a branch in createDocument and a branch
 * in the fill method of its parent level. Without the second branch, the type passes
 * createDocument and then throws further down.
 */
public class AlfredApiToCommonMapper {
    private AlfredApiToCommonMapper() {
    } // prevent instantiation

    /**
     * Compares the node type with each known model type constant after converting it through
     * MapperUtils.alfToApix, and returns a new, empty instance for the first match. Nothing is
     * filled here; every property comes from the later fill calls.
     */
    private static CommonDocument createDocument(QName docType) {
        if (MapperUtils.alfToApix(TYPE_COMMON_WINSTC).equals(docType)) {
            return new WinstC();
        }
        if (MapperUtils.alfToApix(TYPE_COMMON_BEWIJS_PREMIE_BETALING).equals(docType)) {
            return new BewijsPremieBetaling();
        }
        if (MapperUtils.alfToApix(TYPE_COMMON_FIC_ASS_SRD).equals(docType)) {
            return new FicAssSrd();
        }
        if (MapperUtils.alfToApix(TYPE_COMMON_FIN_OV_MANTEL).equals(docType)) {
            return new FinOvMantel();
        }
        if (MapperUtils.alfToApix(TYPE_COMMON_DOM_OV_POLIS).equals(docType)) {
            return new DomOvPolis();
        }
        if (MapperUtils.alfToApix(TYPE_COMMON_ONDERTEK_MAN_DOM).equals(docType)) {
            return new OndertekManDom();
        }
        if (MapperUtils.alfToApix(TYPE_COMMON_DET_AFREK).equals(docType)) {
            return new DetAfrek();
        }
        if (MapperUtils.alfToApix(TYPE_COMMON_DAILY_MAIL).equals(docType)) {
            return new DailyMail();
        }
        if (MapperUtils.alfToApix(TYPE_COMMON_KANTOOR_CIJFERS).equals(docType)) {
            return new KantoorCijfers();
        }
        if (MapperUtils.alfToApix(TYPE_COMMON_INC_REKUIT).equals(docType)) {
            return new IncRekuit();
        }
        if (MapperUtils.alfToApix(TYPE_COMMON_INC_TERBOR).equals(docType)) {
            return new IncTerbor();
        }
        if (MapperUtils.alfToApix(TYPE_COMMON_KLANTWIJZIGING).equals(docType)) {
            return new KlantWijziging();
        }
        if (MapperUtils.alfToApix(TYPE_COMMON_LIFE_ACTION_VRST).equals(docType)) {
            return new LifeActionVRST();
        }
        if (MapperUtils.alfToApix(TYPE_COMMON_LIFE_ACTION_80PCT).equals(docType)) {
            return new LifeAction80PCT();
        }
        if (MapperUtils.alfToApix(TYPE_COMMON_LIFE_ACTION_NGP).equals(docType)) {
            return new LifeActionNGP();
        }
        if (MapperUtils.alfToApix(TYPE_COMMON_LIFE_ACTION_VAPZ).equals(docType)) {
            return new LifeActionVAPZ();
        }
        if (MapperUtils.alfToApix(TYPE_COMMON_RAPPORTAGE_LIFE).equals(docType)) {
            return new RapportageLife();
        }
        if (MapperUtils.alfToApix(TYPE_COMMON_LIFE_RAPPEL_COMMISSIE).equals(docType)) {
            return new LifeRappelCommissie();
        }
        if (MapperUtils.alfToApix(TYPE_COMMON_REGLEMENT).equals(docType)) {
            return new Reglement();
        }
        if (MapperUtils.alfToApix(TYPE_COMMON_QUIT_3VOL).equals(docType)) {
            return new Quit3Vol();
        }
        // Reached for any node type not listed above. The message uses the full QName value,
        // namespace included.
        throw new IllegalArgumentException(
                "ECM-API can not yet handle document type " + docType.getValue() + " in createDocument");
    }

    // ===========================================================================================================================
    // Helpers
    // ===========================================================================================================================
    private static CommonTargetSystem commonTargetSystem(Map<QName, List<String>> props) {
        // Always returns a new object, so DailyMail always gets a non-null target system. Its
        // fields stay unset when props lack the target system keys.
        CommonTargetSystem targetSystem = new CommonTargetSystem();
        // The stored text goes through CommonTargetSystemName.fromValue before it is set, unlike
        // WinstC, which keeps the same property as a plain string.
        MapperUtils.setStringProperty(props, PROP_BRIRITIX_TARGET_SYSTEM_NAME, val -> targetSystem.setName(CommonTargetSystemName.fromValue(val)));
        MapperUtils.setStringProperty(props, PROP_BRIRITIX_TARGET_SYSTEM_KEY, targetSystem::setKey);
        return targetSystem;
    }

    /**
     * Shared by Quit3Vol, DetAfrek, KantoorCijfers and every FinanceProducerDocument. It always
     * creates a fresh ReportPeriod, so a missing period or missing dates leave those fields unset
     * rather than leaving the period null.
     */
    public static ReportPeriod reportPeriod(Map<QName, List<String>> props) {
        ReportPeriod period = new ReportPeriod();
        MapperUtils.setIntegerProperty(props, PROP_COMMON_PERIOD, period::setPeriod);
        MapperUtils.setDateProperty(props, PROP_COMMON_START_DATE, period::setStartDate);
        MapperUtils.setDateProperty(props, PROP_COMMON_END_DATE, period::setEndDate);
        return period;
    }

    //===========================================================================================================================
    // Level 3
    //===========================================================================================================================
    private static WinstC fillWinstC(Map<QName, List<String>> props, WinstC doc) {
        MapperUtils.setStringProperty(props, PROP_COMMON_SUB_TYPE, doc::setSubType);
        // The target system name is stored here as raw text on the document. DailyMail instead
        // builds a CommonTargetSystem object from the same property.
        MapperUtils.setStringProperty(props, PROP_BRIRITIX_TARGET_SYSTEM_NAME, doc::setTargetSystemName);
        return doc;
    }

    /**
     * The origin system fields, policy number and applicable year are already set by
     * fillLifePolicyDocument and fillPolicyDocument before this runs.
     */
    private static BewijsPremieBetaling fillBewijsPremieBetaling(Map<QName, List<String>> props, BewijsPremieBetaling doc) {
        MapperUtils.setStringProperty(props, PROP_COMMON_MORTGAGE, doc::setMortgage);
        MapperUtils.setStringProperty(props, PROP_COMMON_INVALIDITY, doc::setInvalidity);
        MapperUtils.setStringProperty(props, PROP_COMMON_ADVANCE, doc::setAdvance);
        MapperUtils.setStringProperty(props, PROP_COMMON_SUB_TYPE, doc::setSubType);

        return doc;
    }

    /**
     * Only the reference is added. The origin system fields come from fillLifePolicyDocument.
     */
    private static FicAssSrd fillFicAssSrd(Map<QName, List<String>> props, FicAssSrd doc) {
        // no subtypes
        MapperUtils.setStringProperty(props, PROP_COMMON_REFERENCE, doc::setReference);
        return doc;
    }

    /**
     * Only the payment date is added. The sub type property is not read for this type.
     */
    private static FinOvMantel fillFinOvMantel(Map<QName, List<String>> props, FinOvMantel doc) {
        // subtype will be ignored

        MapperUtils.setDateProperty(props, PROP_COMMON_DATE_OF_PAYMENT, doc::setDateOfPayment);
        return doc;
    }

    /**
     * The suffix is stored next to the policy number that fillPolicyDocument already set. It is
     * kept as its own field, not appended to that number.
     */
    private static DomOvPolis fillDomOvPolis(Map<QName, List<String>> props, DomOvPolis doc) {
        // subtype will be ignored

        MapperUtils.setDateProperty(props, PROP_COMMON_DATE_OF_PAYMENT, doc::setDateOfPayment);
        MapperUtils.setStringProperty(props, PROP_BRIRITIX_POLICY_NUMBER_SUFFIX, doc::setPolicyNumberSuffix);
        return doc;
    }

    private static OndertekManDom fillOndertekManDom(Map<QName, List<String>> props, OndertekManDom doc) {
        // The signing date is the only field this type adds beyond its finance policy parents.
        MapperUtils.setDateProperty(props, PROP_COMMON_DATE_SIGNED, doc::setDateSigned);
        return doc;
    }

    private static Quit3Vol fillQuit3Vol(Map<QName, List<String>> props, Quit3Vol doc) {
        // Only the report period is added. The origin system name and job name were set by
        // fillFinancePolicyDocument.
        doc.setReportPeriod(reportPeriod(props));
        return doc;
    }

    /**
     * fillNonLifePolicyDocument sets no origin system fields, so this non-life type reads both
     * origin system properties itself, together with its report period.
     */
    private static DetAfrek fillDetAfrek(Map<QName, List<String>> props, DetAfrek doc) {
        MapperUtils.setStringProperty(props, PROP_COMMON_SUB_TYPE, doc::setSubType);
        MapperUtils.setStringProperty(props, PROP_COMMON_DECLARATION_NUMBER, doc::setDeclarationNumber);
        MapperUtils.setStringProperty(props, PROP_BRIRITIX_ORIGIN_SYSTEM_NAME, doc::setOriginSystemName);
        MapperUtils.setStringProperty(props, PROP_BRIRITIX_ORIGIN_SYSTEM_JOB_NAME, doc::setOriginSystemJobName);
        doc.setReportPeriod(reportPeriod(props));

        return doc;
    }

    /**
     * Reads only the origin system name, not the job name. Like DetAfrek, it gets no origin fields
     * from its non-life parent.
     */
    private static DailyMail fillDailyMail(Map<QName, List<String>> props, DailyMail doc) {
        MapperUtils.setStringProperty(props, PROP_BRIRITIX_ORIGIN_SYSTEM_NAME, doc::setOriginSystemName);
        doc.setTargetSystem(commonTargetSystem(props));
        return doc;
    }

    /**
     * KantoorCijfers is dispatched straight from fillProducerDocument, with no intermediate level.
     * It therefore sets its own origin system fields and report period, which
     * FinanceProducerDocument types receive from their parent.
     */
    private static KantoorCijfers fillKantoorCijfers(Map<QName, List<String>> props, KantoorCijfers doc) {
        MapperUtils.setStringProperty(props, PROP_COMMON_LANGUAGE, doc::setLanguage);

        MapperUtils.setStringProperty(props, PROP_COMMON_REPORT_STATUS, doc::setReportStatus);
        MapperUtils.setStringProperty(props, PROP_COMMON_REPORT_TYPE, doc::setReportType);
        MapperUtils.setStringProperty(props, PROP_BRIRITIX_ORIGIN_SYSTEM_NAME, doc::setOriginSystemName);
        MapperUtils.setStringProperty(props, PROP_BRIRITIX_ORIGIN_SYSTEM_JOB_NAME, doc::setOriginSystemJobName);
        doc.setReportPeriod(reportPeriod(props));

        return doc;
    }

    /**
     * Returns the document unchanged. The report period and origin fields come from
     * fillFinanceProducerDocument.
     */
    private static IncRekuit fillIncRekuit(Map<QName, List<String>> props, IncRekuit doc) {
        // no subtypes
        return doc;
    }

    /**
     * Returns the document unchanged. All its mapped fields are set by
     * fillFinanceProducerDocument.
     */
    private static IncTerbor fillIncTerbor(Map<QName, List<String>> props, IncTerbor doc) {
        return doc;
    }

    /**
     * Returns the document unchanged. All its mapped fields are set by
     * fillFinanceProducerDocument.
     */
    private static KlantWijziging fillKlantWijziging(Map<QName, List<String>> props, KlantWijziging doc) {
        return doc;
    }

    /**
     * The four LifeAction fill methods read the same three properties. Only the target class
     * differs, so a change to one usually applies to all four.
     */
    private static LifeActionVRST fillLifeActionVRST(Map<QName, List<String>> props, LifeActionVRST doc) {
        MapperUtils.setDateProperty(props, PROP_COMMON_DATE_SENT, doc::setDateSent);
        MapperUtils.setIntegerProperty(props, PROP_COMMON_APPLICABLE_YEAR, doc::setApplicableYear);
        MapperUtils.setStringProperty(props, PROP_COMMON_SUB_TYPE, doc::setSubType);
        return doc;
    }

    private static LifeAction80PCT fillLifeAction80PCT(Map<QName, List<String>> props, LifeAction80PCT doc) {
        MapperUtils.setDateProperty(props, PROP_COMMON_DATE_SENT, doc::setDateSent);
        MapperUtils.setIntegerProperty(props, PROP_COMMON_APPLICABLE_YEAR, doc::setApplicableYear);
        MapperUtils.setStringProperty(props, PROP_COMMON_SUB_TYPE, doc::setSubType);
        return doc;
    }

    private static LifeActionNGP fillLifeActionNGP(Map<QName, List<String>> props, LifeActionNGP doc) {
        MapperUtils.setDateProperty(props, PROP_COMMON_DATE_SENT, doc::setDateSent);
        MapperUtils.setIntegerProperty(props, PROP_COMMON_APPLICABLE_YEAR, doc::setApplicableYear);
        MapperUtils.setStringProperty(props, PROP_COMMON_SUB_TYPE, doc::setSubType);
        return doc;
    }

    private static LifeActionVAPZ fillLifeActionVAPZ(Map<QName, List<String>> props, LifeActionVAPZ doc) {
        MapperUtils.setDateProperty(props, PROP_COMMON_DATE_SENT, doc::setDateSent);
        MapperUtils.setIntegerProperty(props, PROP_COMMON_APPLICABLE_YEAR, doc::setApplicableYear);
        MapperUtils.setStringProperty(props, PROP_COMMON_SUB_TYPE, doc::setSubType);
        return doc;
    }

    /**
     * Returns the document unchanged. Only the origin fields from fillLifeProducerDocument are
     * mapped for this type.
     */
    private static RapportageLife fillRapportageLife(Map<QName, List<String>> props, RapportageLife doc) {
        return doc;
    }

    /**
     * Adds only the applicable year, without the date sent or sub type that the LifeAction types
     * read.
     */
    private static LifeRappelCommissie fillLifeRappelCommissie(Map<QName, List<String>> props, LifeRappelCommissie doc) {
        MapperUtils.setIntegerProperty(props, PROP_COMMON_APPLICABLE_YEAR, doc::setApplicableYear);
        return doc;
    }

    /**
     * Dispatched directly from fillProducerDocument, so unlike the other producer types it
     * receives no origin system fields.
     */
    private static Reglement fillReglement(Map<QName, List<String>> props, Reglement doc) {
        MapperUtils.setStringProperty(props, PROP_COMMON_LANGUAGE, doc::setLanguage);
        MapperUtils.setStringProperty(props, PROP_COMMON_REPORT_TYPE, doc::setReportType);
        return doc;
    }

    //===========================================================================================================================
    // Level 2
    //===========================================================================================================================
    private static CommonLifePolicyDocument fillLifePolicyDocument(Map<QName, List<String>> props, CommonLifePolicyDocument doc) {
        // The origin fields are set before dispatch, so every life policy subtype gets them even
        // when its own fill method reads nothing else.
        MapperUtils.setStringProperty(props, PROP_BRIRITIX_ORIGIN_SYSTEM_JOB_NAME, doc::setOriginSystemJobName);
        MapperUtils.setStringProperty(props, PROP_BRIRITIX_ORIGIN_SYSTEM_NAME, doc::setOriginSystemName);
        // Each branch returns immediately, so only the first matching subtype fill runs. A class
        // that is none of these three throws, even though its origin fields were already set.
        if (doc instanceof WinstC) return fillWinstC(props, (WinstC) doc);
        if (doc instanceof BewijsPremieBetaling) return fillBewijsPremieBetaling(props, (BewijsPremieBetaling) doc);
        if (doc instanceof FicAssSrd) return fillFicAssSrd(props, (FicAssSrd) doc);
        throw new IllegalArgumentException(
                "ECM-API can not yet handle document type " + doc.getClass().getName() + " in fillLifePolicyDocument");
    }

    /**
     * Same pattern as the life branch: both origin system fields first, then one subtype fill
     * chosen by the first instanceof that matches.
     */
    private static FinancePolicyDocument fillFinancePolicyDocument(Map<QName, List<String>> props, FinancePolicyDocument doc) {
        MapperUtils.setStringProperty(props, PROP_BRIRITIX_ORIGIN_SYSTEM_JOB_NAME, doc::setOriginSystemJobName);
        MapperUtils.setStringProperty(props, PROP_BRIRITIX_ORIGIN_SYSTEM_NAME, doc::setOriginSystemName);
        if (doc instanceof FinOvMantel) return fillFinOvMantel(props, (FinOvMantel) doc);
        if (doc instanceof DomOvPolis) return fillDomOvPolis(props, (DomOvPolis) doc);
        if (doc instanceof OndertekManDom) return fillOndertekManDom(props, (OndertekManDom) doc);
        if (doc instanceof Quit3Vol) return fillQuit3Vol(props, (Quit3Vol) doc);
        throw new IllegalArgumentException(
                "ECM-API can not yet handle document type " + doc.getClass().getName() + " in fillFinancePolicyDocument");
    }

    private static CommonNonLifePolicyDocument fillNonLifePolicyDocument(Map<QName, List<String>> props, CommonNonLifePolicyDocument doc) {
        // No common fields are set at this level. Each non-life subtype maps its own origin data.
        if (doc instanceof DetAfrek) return fillDetAfrek(props, (DetAfrek) doc);
        if (doc instanceof DailyMail) return fillDailyMail(props, (DailyMail) doc);
        throw new IllegalArgumentException(
                "ECM-API can not yet handle document type " + doc.getClass().getName() + " in fillNonLifePolicyDocument");
    }

    private static CommonPolicyDocument fillPolicyDocument(Map<QName, List<String>> props, CommonPolicyDocument doc) {
        // Policy number and applicable year are set once here for every policy document, before
        // the life, finance or non-life branch runs.
        MapperUtils.setStringProperty(props, PROP_BRIRITIX_POLICY_NUMBER, doc::setPolicyNumber);
        MapperUtils.setIntegerProperty(props, PROP_COMMON_APPLICABLE_YEAR, doc::setApplicableYear);
        // These two names are read from the document's own parties, not from props. They therefore
        // reflect only what was set before this call, which is the foundation fill in
        // toCommonDocument.
        doc.setNameInsuranceTaker(doc.getParty(Party.Role.NAME_INSURANCE_TAKER));
        doc.setFirstNameInsuranceTaker(doc.getParty(Party.Role.FIRST_NAME_INSURANCE_TAKER));
        // Checked in this order, and the first matching family wins. A document that matches none
        // of the three fails here after its policy fields were already set.
        if (doc instanceof CommonLifePolicyDocument) return fillLifePolicyDocument(props, (CommonLifePolicyDocument) doc);
        if (doc instanceof FinancePolicyDocument) return fillFinancePolicyDocument(props, (FinancePolicyDocument) doc);
        if (doc instanceof CommonNonLifePolicyDocument) return fillNonLifePolicyDocument(props, (CommonNonLifePolicyDocument) doc);
        throw new IllegalArgumentException(
                "ECM-API can not yet handle document type " + doc.getClass().getName() + " in fillPolicyDocument");
    }

    private static FinanceProducerDocument fillFinanceProducerDocument(Map<QName, List<String>> props, FinanceProducerDocument doc) {
        // The report period is set before dispatch, so IncRekuit, IncTerbor and KlantWijziging all
        // carry it although their own fill methods are empty.
        doc.setReportPeriod(reportPeriod(props));
        MapperUtils.setStringProperty(props, PROP_BRIRITIX_ORIGIN_SYSTEM_JOB_NAME, doc::setOriginSystemJobName);
        MapperUtils.setStringProperty(props, PROP_BRIRITIX_ORIGIN_SYSTEM_NAME, doc::setOriginSystemName);
        if (doc instanceof IncRekuit) return fillIncRekuit(props, (IncRekuit) doc);
        if (doc instanceof IncTerbor) return fillIncTerbor(props, (IncTerbor) doc);
        if (doc instanceof KlantWijziging) return fillKlantWijziging(props, (KlantWijziging) doc);
        throw new IllegalArgumentException(
                "ECM-API can not yet handle document type " + doc.getClass().getName() + " in fillFinanceProducerDocument");
    }

    /**
     * Sets the origin fields for all six life producer types, then dispatches to exactly one of
     * them.
     */
    private static LifeProducerDocument fillLifeProducerDocument(Map<QName, List<String>> props, LifeProducerDocument doc) {
        MapperUtils.setStringProperty(props, PROP_BRIRITIX_ORIGIN_SYSTEM_JOB_NAME, doc::setOriginSystemJobName);
        MapperUtils.setStringProperty(props, PROP_BRIRITIX_ORIGIN_SYSTEM_NAME, doc::setOriginSystemName);
        if (doc instanceof LifeActionVRST) return fillLifeActionVRST(props, (LifeActionVRST) doc);
        if (doc instanceof LifeAction80PCT) return fillLifeAction80PCT(props, (LifeAction80PCT) doc);
        if (doc instanceof LifeActionNGP) return fillLifeActionNGP(props, (LifeActionNGP) doc);
        if (doc instanceof LifeActionVAPZ) return fillLifeActionVAPZ(props, (LifeActionVAPZ) doc);
        if (doc instanceof RapportageLife) return fillRapportageLife(props, (RapportageLife) doc);
        if (doc instanceof LifeRappelCommissie) return fillLifeRappelCommissie(props, (LifeRappelCommissie) doc);
        // Reached only by a LifeProducerDocument subclass that has no branch above.
        throw new IllegalArgumentException(
                "ECM-API can not yet handle document type " + doc.getClass().getName() + "in fillLifeProducerDocument");
    }

    private static ProducerDocument fillProducerDocument(Map<QName, List<String>> props, ProducerDocument doc) {
        // Producer documents are split by branch: two go through an intermediate level, while
        // KantoorCijfers and Reglement are filled directly. Checks run in this order and the first
        // match returns.
        if (doc instanceof LifeProducerDocument) return fillLifeProducerDocument(props, (LifeProducerDocument) doc);
        if (doc instanceof KantoorCijfers) return fillKantoorCijfers(props, (KantoorCijfers) doc);
        if (doc instanceof FinanceProducerDocument) return fillFinanceProducerDocument(props, (FinanceProducerDocument) doc);
        if (doc instanceof Reglement) return fillReglement(props, (Reglement) doc);
        throw new IllegalArgumentException(
                "ECM-API can not yet handle document type " + doc.getClass().getName() + " in fillProducerDocument");
    }

    //===========================================================================================================================
    // Level 1
    //===========================================================================================================================
    public static CommonDocument toCommonDocument(NodeMetadata nodeMetadata) {
        // The node's type drives both the class chosen by createDocument and the instanceof
        // dispatch that follows.
        QName docType = nodeMetadata.type;
        // createDocument runs first, so an unknown type throws before any foundation mapping
        // happens. Foundation fields must be filled before fillPolicyDocument reads the document's
        // parties.
        CommonDocument doc = AlfredApiToFoundationMapper.fill(createDocument(docType), nodeMetadata);

        // Keeps only the local name after the namespace. For example, "{ns}winstC" becomes
        // "winstC". If the value has no '}', lastIndexOf returns -1, the substring starts at 0 and
        // the whole value is kept.
        doc.setType(docType.getValue().substring(docType.getValue().lastIndexOf('}') + 1));

        Map<QName, List<String>> props = nodeMetadata.properties;
        // Producer number and category are set for every document before the split into policy and
        // producer families.
        MapperUtils.setStringProperty(props, PROP_BRIRITIX_PRODUCER_NUMBER, doc::setProducerNumber);
        MapperUtils.setStringProperty(props, PROP_COMMON_CATEGORY, doc::setCategory);

        // Every class that createDocument returns is meant to fall into one of these two families.
        // The lower levels then narrow it down to the concrete type.
        if (doc instanceof CommonPolicyDocument) return fillPolicyDocument(props, (CommonPolicyDocument) doc);
        if (doc instanceof ProducerDocument) return fillProducerDocument(props, (ProducerDocument) doc);

        // Reached only for a created document that is neither a policy nor a producer document.
        // The common fields set above are discarded along with the exception.
        throw new IllegalArgumentException(
                "ECM-API can not yet handle document type " + docType.getValue() + "in toCommonDocument");
    }
}
