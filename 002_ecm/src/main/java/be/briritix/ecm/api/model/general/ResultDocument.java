/*
 * Wraps one document's identifier, metadata and content, and adds to its generic parent only the
 * serialization setup and covariant fluent builders. The metadata type is bound to EcmDocument.
 * Each builder delegates to the parent and then returns this instance typed as ResultDocument.
 */
package be.briritix.ecm.api.model.general;

import be.briritix.ecm.api.model.accounting.AccountingDocument;
import be.briritix.ecm.api.model.accounting.P2pInvoiceDocument;
import be.briritix.ecm.api.model.common.BewijsPremieBetaling;
import be.briritix.ecm.api.model.common.DetAfrek;
import be.briritix.ecm.api.model.common.DomOvPolis;
import be.briritix.ecm.api.model.common.FicAssSrd;
import be.briritix.ecm.api.model.common.FinOvMantel;
import be.briritix.ecm.api.model.common.IncRekuit;
import be.briritix.ecm.api.model.common.IncTerbor;
import be.briritix.ecm.api.model.common.KantoorCijfers;
import be.briritix.ecm.api.model.common.KlantWijziging;
import be.briritix.ecm.api.model.common.LifeAction80PCT;
import be.briritix.ecm.api.model.common.LifeActionNGP;
import be.briritix.ecm.api.model.common.LifeActionVAPZ;
import be.briritix.ecm.api.model.common.LifeActionVRST;
import be.briritix.ecm.api.model.common.LifeRappelCommissie;
import be.briritix.ecm.api.model.common.OndertekManDom;
import be.briritix.ecm.api.model.common.Quit3Vol;
import be.briritix.ecm.api.model.common.RapportageLife;
import be.briritix.ecm.api.model.common.Reglement;
import be.briritix.ecm.api.model.common.WinstC;
import be.briritix.ecm.api.model.life.LifeDocument;
import be.briritix.ecm.api.model.life.LifeLegacyDamageCareDocument;
import be.briritix.ecm.api.model.life.LifeLegacyDocument;
import be.briritix.ecm.api.model.life.LifeLegacyList201Document;
import be.briritix.ecm.api.model.life.LifeLegacyMedicalCareDocument;
import be.briritix.ecm.api.model.life.LifeLegacyPolicyDocument;
import be.briritix.ecm.api.model.life.LifeLegacyProdInfoDocument;
import be.briritix.ecm.api.model.nonlife.NonLifeDocument;
import be.briritix.ecm.api.model.nonlife.NonLifeInboundDocument;
import be.briritix.ecm.api.model.nonlife.NonLifeLegacyDocument;
import be.briritix.ecm.api.model.nonlife.NonLifeOutboundDocument;
import be.briritix.ecm.api.model.properties.Content;

import com.fasterxml.jackson.annotation.JsonInclude;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlSeeAlso;

/**
 * NON_EMPTY makes Jackson leave out properties that are null or empty, such as unset content or an
 * empty string, instead of writing them as null.
 */
@JsonInclude(JsonInclude.Include.NON_EMPTY)
@XmlRootElement
@XmlSeeAlso({
    LifeDocument.class,
    LifeLegacyDocument.class,
    LifeLegacyMedicalCareDocument.class,
    LifeLegacyPolicyDocument.class,
    LifeLegacyProdInfoDocument.class,
    LifeLegacyList201Document.class,
    LifeLegacyDamageCareDocument.class,
    NonLifeDocument.class,
    NonLifeInboundDocument.class,
    NonLifeOutboundDocument.class,
    NonLifeLegacyDocument.class,
    BewijsPremieBetaling.class,
    DetAfrek.class,
    DomOvPolis.class,
    FicAssSrd.class,
    FinOvMantel.class,
    IncRekuit.class,
    IncTerbor.class,
    KantoorCijfers.class,
    KlantWijziging.class,
    LifeAction80PCT.class,
    LifeActionNGP.class,
    LifeActionVAPZ.class,
    LifeActionVRST.class,
    LifeRappelCommissie.class,
    OndertekManDom.class,
    RapportageLife.class,
    Reglement.class,
    WinstC.class,
    Quit3Vol.class,
    be.briritix.ecm.api.model.general.GenericResultDocument.class,
    be.briritix.ecm.api.model.general.BririTixDocument.class,
    be.briritix.ecm.api.model.general.EcmDocument.class,
    AccountingDocument.class,
    P2pInvoiceDocument.class
})
public class ResultDocument<T extends EcmDocument> extends GenericResultDocument<T> {

    // Each override calls the parent to store the value and then returns this, so a chain such as
    // new ResultDocument<EcmDocument>().documentId(id).metadata(doc).content(c) compiles without
    // casting back from the parent type.
    @Override
    public ResultDocument<T> documentId(String documentId) {
      super.documentId(documentId);
      return this;
    }

    @Override
    public ResultDocument<T> metadata(T metadata) {
      super.metadata(metadata);
      return this;
    }

    // Content is a separate type from the metadata, so T does not constrain it.
    @Override
    public ResultDocument<T> content(Content content) {
      super.content(content);
      return this;
    }
}
