/*
 * Copies the addressee, originator and subject values of an Alfresco property map into the to,
 * from and subject fields of an Email. Each field takes the first value of its list and stays
 * unset when the key is absent or the list is empty.
 */
package be.briritix.ecm.alfresco.mapping;

import static be.briritix.ecm.alfresco.mapping.MapperUtils.alfToApix;

import be.briritix.ecm.api.model.properties.Email;

import eu.xenit.apix.data.QName;

import java.util.List;
import java.util.Map;

import org.alfresco.model.ContentModel;

public class EmailMapping extends Email {

    public EmailMapping(Map<QName, List<String>> props) {

        QName to_key = alfToApix(ContentModel.PROP_ADDRESSEE);
        if(props.containsKey(to_key) && !props.get(to_key).isEmpty()){
            setTo(props.get(to_key).get(0));
        }

        QName from_key = alfToApix(ContentModel.PROP_ORIGINATOR);
        if(props.containsKey(from_key) && !props.get(from_key).isEmpty()){
            setFrom(props.get(from_key).get(0));
        }

        QName subject_key = alfToApix(ContentModel.PROP_SUBJECT);
        if(props.containsKey(subject_key) && !props.get(subject_key).isEmpty()){
            setSubject(props.get(subject_key).get(0));
        }
    }
}
