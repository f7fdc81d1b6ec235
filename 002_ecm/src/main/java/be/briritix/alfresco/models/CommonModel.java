/*
 * Declares the qualified names of the common content model: a base document type, twenty more
 * document types and the properties they use, all in one namespace.
 */
package be.briritix.alfresco.models;

import org.alfresco.service.namespace.QName;

/**
 * The common content model: common, common life and common non-life document types.
 */
public interface CommonModel {

    /**
     * This is a bare namespace string; each name below prints as {common.model} followed by its
     * local name in metadata document keys.
     */
    String COMMON_MODEL_URI = "common.model";

    QName TYPE_COMMON_DOCUMENT = QName.createQName(COMMON_MODEL_URI, "document");
    /**
     * The local names are kept exactly as spelled, digits included (lifeAction80pct, quit3vol). A
     * qualified name compares its local name character for character, so a different spelling is a
     * different type.
     */
    QName TYPE_COMMON_BEWIJS_PREMIE_BETALING = QName.createQName(COMMON_MODEL_URI, "bewijsPremieBetaling");
    QName TYPE_COMMON_DAILY_MAIL = QName.createQName(COMMON_MODEL_URI, "dailyMail");
    QName TYPE_COMMON_DET_AFREK = QName.createQName(COMMON_MODEL_URI, "detAfrek");
    QName TYPE_COMMON_DOM_OV_POLIS = QName.createQName(COMMON_MODEL_URI, "domOvPolis");
    QName TYPE_COMMON_FIC_ASS_SRD = QName.createQName(COMMON_MODEL_URI, "ficAssSrd");
    QName TYPE_COMMON_FIN_OV_MANTEL = QName.createQName(COMMON_MODEL_URI, "finOvMantel");
    QName TYPE_COMMON_INC_REKUIT = QName.createQName(COMMON_MODEL_URI, "incRekuit");
    QName TYPE_COMMON_INC_TERBOR = QName.createQName(COMMON_MODEL_URI, "incTerbor");
    QName TYPE_COMMON_KANTOOR_CIJFERS = QName.createQName(COMMON_MODEL_URI, "kantoorCijfers");
    QName TYPE_COMMON_KLANTWIJZIGING = QName.createQName(COMMON_MODEL_URI, "klantwijziging");
    QName TYPE_COMMON_LIFE_ACTION_80PCT = QName.createQName(COMMON_MODEL_URI, "lifeAction80pct");
    QName TYPE_COMMON_LIFE_ACTION_NGP = QName.createQName(COMMON_MODEL_URI, "lifeActionNgp");
    QName TYPE_COMMON_LIFE_ACTION_VAPZ = QName.createQName(COMMON_MODEL_URI, "lifeActionVapz");
    QName TYPE_COMMON_LIFE_ACTION_VRST = QName.createQName(COMMON_MODEL_URI, "lifeActionVrst");
    QName TYPE_COMMON_LIFE_RAPPEL_COMMISSIE = QName.createQName(COMMON_MODEL_URI, "lifeRappelCommissie");
    QName TYPE_COMMON_ONDERTEK_MAN_DOM = QName.createQName(COMMON_MODEL_URI, "ondertekManDom");
    QName TYPE_COMMON_QUIT_3VOL = QName.createQName(COMMON_MODEL_URI, "quit3vol");
    QName TYPE_COMMON_RAPPORTAGE_LIFE = QName.createQName(COMMON_MODEL_URI, "rapportageLife");
    QName TYPE_COMMON_REGLEMENT = QName.createQName(COMMON_MODEL_URI, "reglement");
    QName TYPE_COMMON_WINSTC = QName.createQName(COMMON_MODEL_URI, "winstc");

    /**
     * Local names here recur in other models, such as applicableYear in life.model and category in
     * several. Each one pairs with its own namespace, so PROP_COMMON_CATEGORY and
     * LifeModel.PROP_LIFE_CATEGORY are distinct names.
     */
    QName PROP_COMMON_ADVANCE = QName.createQName(COMMON_MODEL_URI, "advance");
    QName PROP_COMMON_APPLICABLE_YEAR = QName.createQName(COMMON_MODEL_URI, "applicableYear");
    QName PROP_COMMON_CATEGORY = QName.createQName(COMMON_MODEL_URI, "category");
    QName PROP_COMMON_DATE_OF_PAYMENT = QName.createQName(COMMON_MODEL_URI, "dateOfPayment");
    QName PROP_COMMON_DATE_SENT = QName.createQName(COMMON_MODEL_URI, "dateSent");
    QName PROP_COMMON_DATE_SIGNED = QName.createQName(COMMON_MODEL_URI, "dateSigned");
    QName PROP_COMMON_DECLARATION_NUMBER = QName.createQName(COMMON_MODEL_URI, "declarationNumber");
    /**
     * If the dictionary declares these as dates, AlfrescoAdapter converts incoming strings to the
     * date class and outgoing values back to strings with the default type converter.
     */
    QName PROP_COMMON_END_DATE = QName.createQName(COMMON_MODEL_URI, "endDate");
    QName PROP_COMMON_INVALIDITY = QName.createQName(COMMON_MODEL_URI, "invalidity");
    QName PROP_COMMON_LANGUAGE = QName.createQName(COMMON_MODEL_URI, "language");
    /**
     * This is a property named mortgage in the common.model namespace, distinct from anything in
     * MortgageModel's mortgage.model namespace.
     */
    QName PROP_COMMON_MORTGAGE = QName.createQName(COMMON_MODEL_URI, "mortgage");
    QName PROP_COMMON_PERIOD = QName.createQName(COMMON_MODEL_URI, "period");
    QName PROP_COMMON_REFERENCE = QName.createQName(COMMON_MODEL_URI, "reference");
    QName PROP_COMMON_REPORT_STATUS = QName.createQName(COMMON_MODEL_URI, "reportStatus");
    QName PROP_COMMON_REPORT_TYPE = QName.createQName(COMMON_MODEL_URI, "reportType");
    QName PROP_COMMON_START_DATE = QName.createQName(COMMON_MODEL_URI, "startDate");
    QName PROP_COMMON_SUB_TYPE = QName.createQName(COMMON_MODEL_URI, "subType");
}
