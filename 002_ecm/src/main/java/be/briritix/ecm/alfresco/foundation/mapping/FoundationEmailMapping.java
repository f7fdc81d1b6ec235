/*
 * Extends the shared EmailMapping with an attachment flag. The constructor first hands the
 * property map to EmailMapping, then sets attachment from the has-attachment property when that
 * property is present and non-empty.
 */
package be.briritix.ecm.alfresco.foundation.mapping;

import be.briritix.alfresco.models.BriritixModel;
import be.briritix.ecm.alfresco.mapping.EmailMapping;
import be.briritix.ecm.alfresco.mapping.MapperUtils;

import eu.xenit.apix.data.QName;

import java.util.List;
import java.util.Map;

public class FoundationEmailMapping extends EmailMapping{

    public FoundationEmailMapping(Map<QName, List<String>> props){
        super(props);

        //mapping for EMAIL_HAS_ATTACHMENT
        QName hasAttachment = MapperUtils.alfToApix(BriritixModel.PROP_BRIRITIX_EMAIL_HAS_ATTACHMENT);
        if (props.containsKey(hasAttachment) && !props.get(hasAttachment).isEmpty()) {
            // Boolean.parseBoolean yields true only for "true" in any letter case; any other
            // string, such as "yes", gives false.
            this.setAttachment(Boolean.parseBoolean(props.get(hasAttachment).get(0)));
        }
    }
}
