/*
 * Converts a BririTixDocument into aspect QNames and a property map for the eu.xenit.apix node
 * API, with every key translated from an Alfresco QName by MapperUtils.alfToApix. getAspects turns
 * the document's flags into aspects, and getProperties turns its fields into string-array values.
 * The direction part of getProperties depends on the runtime class: InboundDocument and
 * OutboundDocument each reject the opposite direction and delegate to a private helper, while
 * other documents may carry either direction but not both. Both public methods are stateless and
 * can be called in either order.
 */
package be.briritix.ecm.alfresco.foundation.mapping;

import be.briritix.alfresco.models.BriritixModel;
import be.briritix.ecm.alfresco.mapping.MapperUtils;
import be.briritix.ecm.api.model.general.InboundDocument;
import be.briritix.ecm.api.model.general.OutboundDocument;
import be.briritix.ecm.api.model.general.BririTixDocument;
import be.briritix.ecm.api.model.properties.Inbound;
import be.briritix.ecm.api.model.properties.Outbound;
import be.briritix.ecm.api.model.properties.Party;

import eu.xenit.apix.data.QName;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.alfresco.model.ContentModel;
import org.alfresco.util.ISO8601DateFormat;

public class FoundationToAlfredApiMapper {

    /**
     * Private constructor, so the class is only used through its static methods.
     */
    private FoundationToAlfredApiMapper() {}

    /**
     * Returns a new list with one aspect per raised flag; a null Boolean counts as false, so
     * fraud=null with duplicate=true yields only the duplicate aspect.
     */
    public static List<QName> getAspects(BririTixDocument doc) {

        List<QName> result = new ArrayList<>();

        if (doc.getFraud() != null && doc.getFraud()) {
            result.add(MapperUtils.alfToApix(BriritixModel.ASPECT_BRIRITIX_FRAUD));
        }

        if (doc.getDuplicate() != null && doc.getDuplicate()) {
            result.add(MapperUtils.alfToApix(BriritixModel.ASPECT_BRIRITIX_DUPLICATE));
        }

        if (doc.getMedical() != null && doc.getMedical()) {
            result.add(MapperUtils.alfToApix(BriritixModel.ASPECT_BRIRITIX_MEDICAL));
        }

        // The email aspect depends only on an email object being present, not on its fields, so an
        // email with every field null still adds it.
        if (doc.getEmail() != null) {
            result.add(MapperUtils.alfToApix(BriritixModel.ASPECT_BRIRITIX_EMAIL));
        }

        return result;
    }

    /**
     * Builds a new map where each non-null field becomes one entry; null fields add no key at all
     * rather than an empty value. Values are arrays because the parties property can hold several
     * values; every other entry is a single-element array.
     */
    public static Map<QName, String[]> getProperties(BririTixDocument doc) {

        Map<QName, String[]> result = new HashMap<>();

        if (doc.getProducerNumber() != null) {
            result.put(MapperUtils.alfToApix(BriritixModel.PROP_BRIRITIX_PRODUCER_NUMBER),
                    new String[]{doc.getProducerNumber()});
        }

        if (doc.getBusinessReference() != null) {
            result.put(MapperUtils.alfToApix(BriritixModel.PROP_BRIRITIX_TARGET_SYSTEM_KEY),
                    new String[]{doc.getBusinessReference()});
        }

        if (doc.getDocumentDate() != null) {
            // Dates are stored as ISO 8601 text produced by Alfresco's ISO8601DateFormat.
            result.put(MapperUtils.alfToApix(BriritixModel.PROP_BRIRITIX_DOCUMENT_DATE), new String[]{ISO8601DateFormat.format(
                    doc.getDocumentDate())});
        }

        if (doc.getBrand() != null) {
            result.put(MapperUtils.alfToApix(BriritixModel.PROP_BRIRITIX_BRAND), new String[]{doc.getBrand().toString()});
        }

        if (doc.getTrackId() != null) {
            result.put(MapperUtils.alfToApix(BriritixModel.PROP_BRIRITIX_TRACK_ID),
                    new String[]{String.valueOf(doc.getTrackId())});
        }

        if (doc.getConfidentiality() != null) {
            result.put(MapperUtils.alfToApix(BriritixModel.PROP_BRIRITIX_CONFIDENTIALITY),
                    new String[]{doc.getConfidentiality().toString()});
        }

        // InboundDocument and OutboundDocument fix the direction, so supplying the opposite block
        // throws IllegalArgumentException before anything from it is mapped.
        if (doc instanceof InboundDocument) {
            if (doc.getOutbound() != null) {
                throw new IllegalArgumentException("Providing outbound property not allowed with this endpoint");
            }
            result.putAll(getInboundProperties((InboundDocument) doc));
        }

        if (doc instanceof OutboundDocument) {
            if (doc.getInbound() != null) {
                throw new IllegalArgumentException("Providing inbound property not allowed with this endpoint");
            }
            result.putAll(getOutboundProperties((OutboundDocument) doc));
        } else {
            // A generic document takes its direction from whichever block is present, but having
            // both at once is rejected.
            if (doc.getOutbound() != null && doc.getInbound() != null) {
                throw new IllegalArgumentException("Outbound and Inbound properties are mutually exclusive");
            }

            if (doc.getOutbound() != null) {
                result.put(MapperUtils.alfToApix(BriritixModel.PROP_BRIRITIX_DIRECTION), new String[]{"OUTBOUND"});

                Outbound outbound = doc.getOutbound();

                if (outbound.getChannel() != null) {
                    // Outbound channels are written through getAlfrescoValue, while inbound
                    // channels below use toString, so the two channel types are converted
                    // differently.
                    result.put(MapperUtils.alfToApix(BriritixModel.PROP_BRIRITIX_CHANNEL),
                            new String[]{outbound.getChannel().getAlfrescoValue()});
                }
                if (outbound.getCollectionId() != null) {
                    result.put(MapperUtils.alfToApix(BriritixModel.PROP_BRIRITIX_ORIGIN_SYSTEM_BUNDLE_ID),
                            new String[]{outbound.getCollectionId()});
                }
            }

            if (doc.getInbound() != null) {
                result.put(MapperUtils.alfToApix(BriritixModel.PROP_BRIRITIX_DIRECTION), new String[]{"INBOUND"});

                Inbound inbound = doc.getInbound();

                if (inbound.getChannel() != null) {
                    result.put(MapperUtils.alfToApix(BriritixModel.PROP_BRIRITIX_CHANNEL),
                            new String[]{inbound.getChannel().toString()});
                }

                if (inbound.getIndexingComment() != null) {
                    result.put(MapperUtils.alfToApix(BriritixModel.PROP_BRIRITIX_INDEXING_COMMENT),
                            new String[]{inbound.getIndexingComment()});
                }
            }
        }

        if (doc.getTitle() != null) {
            result.put(MapperUtils.alfToApix(ContentModel.PROP_TITLE), new String[]{doc.getTitle()});
        }

        if (doc.getDescription() != null) {
            result.put(MapperUtils.alfToApix(ContentModel.PROP_DESCRIPTION), new String[]{doc.getDescription()});
        }

        // Each email field is mapped independently, so a partly filled email produces only the
        // matching entries.
        if (doc.getEmail() != null) {

            if (doc.getEmail().getFrom() != null) {
                result.put(MapperUtils.alfToApix(ContentModel.PROP_ORIGINATOR), new String[]{doc.getEmail().getFrom()});
            }

            if (doc.getEmail().getTo() != null) {
                result.put(MapperUtils.alfToApix(ContentModel.PROP_ADDRESSEE), new String[]{doc.getEmail().getTo()});
            }

            if (doc.getEmail().getSubject() != null) {
                result.put(MapperUtils.alfToApix(ContentModel.PROP_SUBJECT),
                        new String[]{doc.getEmail().getSubject()});
            }

            // isAttachment returns a Boolean, so null is skipped; otherwise the value is written
            // as "true" or "false".
            if (doc.getEmail().isAttachment() != null) {
                result.put(MapperUtils.alfToApix(BriritixModel.PROP_BRIRITIX_EMAIL_HAS_ATTACHMENT),
                        new String[]{Boolean.toString(doc.getEmail().isAttachment())});
            }
        }

        // Each party becomes "role:id" in list order under one property; roles A and B with ids 1
        // and 2 give ["A:1", "B:2"]. An empty list is treated like null and adds nothing.
        if (doc.getParties() != null && !doc.getParties().isEmpty()) {
            List<String> partiesAsStringList = new ArrayList<>();
            for (Party party : doc.getParties()) {
                partiesAsStringList.add(party.getRole().toString() + ":" + party.getId());
            }

            result.put(MapperUtils.alfToApix(BriritixModel.PROP_BRIRITIX_PARTIES), partiesAsStringList.toArray(new String[0]));
        }

        if (doc.getCompany2() != null) {
            result.put(MapperUtils.alfToApix(BriritixModel.PROP_BRIRITIX_COMPANY_2), new String[]{doc.getCompany2()});
        }

        return result;
    }

    /**
     * Returns an empty map when the inbound block is null, so the caller's putAll then adds
     * nothing.
     */
    private static Map<QName, String[]> getInboundProperties(InboundDocument doc) {
        Map<QName, String[]> result = new HashMap<>();

        if (doc.getInbound() != null) {
            result.put(MapperUtils.alfToApix(BriritixModel.PROP_BRIRITIX_DIRECTION), new String[]{"INBOUND"});

            Inbound inbound = doc.getInbound();

            if (inbound.getChannel() != null) {
                result.put(MapperUtils.alfToApix(BriritixModel.PROP_BRIRITIX_CHANNEL),
                        new String[]{inbound.getChannel().toString()});
            }
        }

        return result;
    }

    /**
     * Same shape as the inbound helper: the channel is written through getAlfrescoValue and the
     * collection id is stored as the origin-system bundle id.
     */
    private static Map<QName, String[]> getOutboundProperties(OutboundDocument doc) {
        Map<QName, String[]> result = new HashMap<>();

        if (doc.getOutbound() != null) {
            result.put(MapperUtils.alfToApix(BriritixModel.PROP_BRIRITIX_DIRECTION), new String[]{"OUTBOUND"});

            Outbound outbound = doc.getOutbound();

            if (outbound.getChannel() != null) {
                result.put(MapperUtils.alfToApix(BriritixModel.PROP_BRIRITIX_CHANNEL),
                        new String[]{outbound.getChannel().getAlfrescoValue()});
            }
            if (outbound.getCollectionId() != null) {
                result.put(MapperUtils.alfToApix(BriritixModel.PROP_BRIRITIX_ORIGIN_SYSTEM_BUNDLE_ID),
                        new String[]{outbound.getCollectionId()});
            }
        }

        return result;
    }

}
