/*
 * Fills the creator, creation date, modifier and modification date of an Auditable from a property
 * map keyed by converted Alfresco content-model names. For each key only the first listed value is
 * used, and a missing key or empty list leaves that field unset.
 */
package be.briritix.ecm.alfresco.mapping;

import static be.briritix.ecm.alfresco.mapping.MapperUtils.alfToApix;
import static be.briritix.ecm.alfresco.mapping.MapperUtils.stringToDate;

import be.briritix.ecm.api.model.properties.Auditable;

import eu.xenit.apix.data.QName;

import java.util.List;
import java.util.Map;

import org.alfresco.model.ContentModel;

public class AuditableMapping extends Auditable {

    public AuditableMapping(Map<QName, List<String>> props) {

        QName creator_key = alfToApix(ContentModel.PROP_CREATOR);
        if (props.containsKey(creator_key) && !props.get(creator_key).isEmpty()) {
            setCreator(props.get(creator_key).get(0));
        }

        // Date strings go through stringToDate, so an unparseable creation or modification date
        // throws IllegalStateException from the constructor instead of being skipped.
        QName created_key = alfToApix(ContentModel.PROP_CREATED);
        if (props.containsKey(created_key) && !props.get(created_key).isEmpty()) {
            setCreated(stringToDate(props.get(created_key).get(0)));
        }

        QName modifier_key = alfToApix(ContentModel.PROP_MODIFIER);
        if (props.containsKey(modifier_key) && !props.get(modifier_key).isEmpty()) {
            setModifier(props.get(modifier_key).get(0));
        }

        QName modified_key = alfToApix(ContentModel.PROP_MODIFIED);
        if (props.containsKey(modified_key) && !props.get(modified_key).isEmpty()) {
            setModified(stringToDate(props.get(modified_key).get(0)));
        }
    }
}
