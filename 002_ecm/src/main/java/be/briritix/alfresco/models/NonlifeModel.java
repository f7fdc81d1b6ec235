/*
 * Declares the qualified names of the non-life content model and, as nested enums, the allowed
 * values of five of its properties. Each enum keeps its stored text in a field and writes it
 * through toString, which Jackson also uses for JSON output. It reads the text back through a
 * static fromValue that Jackson calls when parsing, and an unknown text gives null there rather
 * than an error.
 */
package be.briritix.alfresco.models;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

import org.alfresco.service.namespace.QName;

/**
 * The non-life content model.
 */
public interface NonlifeModel {

    /**
     * This is a bare namespace string; names print as {nonlife.model} followed by their local
     * name.
     */
    String NONLIFE_MODEL_URI = "nonlife.model";

    QName TYPE_NONLIFE_DOCUMENT = QName.createQName(NONLIFE_MODEL_URI, "document");
    QName TYPE_NONLIFE_LEGACY_DOCUMENT = QName.createQName(NONLIFE_MODEL_URI, "legacyDocument");

    QName ASPECT_NONLIFE_URGENT = QName.createQName(NONLIFE_MODEL_URI, "urgent");

    QName PROP_NONLIFE_CLIENT_LANGUAGE = QName.createQName(NONLIFE_MODEL_URI, "clientLanguage");
    QName PROP_NONLIFE_CONTRACT_TYPE = QName.createQName(NONLIFE_MODEL_URI, "contractType");
    QName PROP_NONLIFE_DERIVED_DOCUMENT_TYPE = QName.createQName(NONLIFE_MODEL_URI, "derivedDocumentType");
    QName PROP_NONLIFE_DOCUMENT_NAME = QName.createQName(NONLIFE_MODEL_URI, "documentName");
    QName PROP_NONLIFE_DOMAIN = QName.createQName(NONLIFE_MODEL_URI, "domain");
    QName PROP_NONLIFE_FLEET_NUMBER = QName.createQName(NONLIFE_MODEL_URI, "fleetNumber");
    QName PROP_NONLIFE_MAILBOX_BAL = QName.createQName(NONLIFE_MODEL_URI, "mailboxBal");
    QName PROP_NONLIFE_MANTEL = QName.createQName(NONLIFE_MODEL_URI, "mantel");
    QName PROP_NONLIFE_PARENT_CONTRACT = QName.createQName(NONLIFE_MODEL_URI, "parentContract");
    /**
     * The enum PrimaryDocumentType below lists the values for this property. SubType,
     * DerivedDocumentType, ContractType and ClientLanguage match the properties of the same names.
     */
    QName PROP_NONLIFE_PRIMARY_DOCUMENT_TYPE = QName.createQName(NONLIFE_MODEL_URI, "primaryDocumentType");
    QName PROP_NONLIFE_PROJECT_NUMBER = QName.createQName(NONLIFE_MODEL_URI, "projectNumber");
    QName PROP_NONLIFE_SUB_TYPE = QName.createQName(NONLIFE_MODEL_URI, "subType");
    QName PROP_NONLIFE_S_2PACK = QName.createQName(NONLIFE_MODEL_URI, "s2pack");
    QName PROP_NONLIFE_TYPE = QName.createQName(NONLIFE_MODEL_URI, "type");

    /**
     * The primary document type of a non-life legacy document. The value stored in Alfresco is {@link #toString()}.
     */
    enum PrimaryDocumentType {
        /**
         * Each constant's stored text equals its name, but toString and fromValue go through the
         * field, so renaming a constant does not change the value written to Alfresco or JSON.
         */
        EMAIL("EMAIL"), LETTER("LETTER");

        private final String value;

        PrimaryDocumentType(String value) {
            this.value = value;
        }

        /**
         * Because of the JsonValue annotation, Jackson serialises the enum as this text; for
         * example, EMAIL becomes the JSON string "EMAIL".
         */
        @Override
        @JsonValue
        public String toString() {
            return value;
        }

        @JsonCreator
        public static PrimaryDocumentType fromValue(String text) {
            // This is a linear scan over the two constants, comparing with equals, so the match is
            // case-sensitive: "EMAIL" gives EMAIL, while "email" or null gives null.
            for (PrimaryDocumentType b : PrimaryDocumentType.values()) {
                if (b.value.equals(text)) {
                    return b;
                }
            }
            return null;
        }
    }

    /**
     * The sub type of a non-life legacy document. The value stored in Alfresco is {@link #toString()}.
     */
    enum SubType {
        ORIGINAL("ORIGINAL"), COPY("COPY");

        private final String value;

        SubType(String value) {
            this.value = value;
        }

        @Override
        @JsonValue
        public String toString() {
            return value;
        }

        @JsonCreator
        public static SubType fromValue(String text) {
            // This is the same lookup as PrimaryDocumentType.fromValue: exact, case-sensitive, and
            // null when no constant matches, so "copy" gives null.
            for (SubType b : SubType.values()) {
                if (b.value.equals(text)) {
                    return b;
                }
            }
            return null;
        }
    }

    /**
     * The derived document type of a non-life legacy document. The value stored in Alfresco is {@link #toString()}.
     */
    enum DerivedDocumentType {
        ATTACHMENT("ATTACHMENT"), TRANSLATION("TRANSLATION");

        private final String value;

        DerivedDocumentType(String value) {
            this.value = value;
        }

        @Override
        @JsonValue
        public String toString() {
            return value;
        }

        @JsonCreator
        public static DerivedDocumentType fromValue(String text) {
            // The match is exact on the stored text: "TRANSLATION" gives TRANSLATION, and any
            // other text gives null.
            for (DerivedDocumentType b : DerivedDocumentType.values()) {
                if (b.value.equals(text)) {
                    return b;
                }
            }
            return null;
        }
    }

    /**
     * The contract type of a non-life legacy document. The value stored in Alfresco is {@link #toString()}.
     */
    enum ContractType {
        INDIVIDUAL("INDIVIDUAL"), FLEET("FLEET");

        private final String value;

        ContractType(String value) {
            this.value = value;
        }

        @Override
        @JsonValue
        public String toString() {
            return value;
        }

        @JsonCreator
        public static ContractType fromValue(String text) {
            // The match is exact: "FLEET" gives FLEET, while "Fleet" gives null.
            for (ContractType b : ContractType.values()) {
                if (b.value.equals(text)) {
                    return b;
                }
            }
            return null;
        }
    }

    /**
     * The language of the client of a non-life legacy document. The value stored in Alfresco is {@link #toString()}.
     */
    enum ClientLanguage {
        NL("NL"), FR("FR");

        private final String value;

        ClientLanguage(String value) {
            this.value = value;
        }

        @Override
        @JsonValue
        public String toString() {
            return value;
        }

        @JsonCreator
        public static ClientLanguage fromValue(String text) {
            // The match is exact: "NL" and "FR" are the only texts that give a constant, and
            // anything else, including null, gives null.
            for (ClientLanguage b : ClientLanguage.values()) {
                if (b.value.equals(text)) {
                    return b;
                }
            }
            return null;
        }
    }
}
